/*
 * Builds a TLS 1.2 socket factory for MQTT connections that trusts the certificate stored in the
 * app's assets as mqtt.crt. The certificate goes into an empty in-memory key store, and that store
 * feeds a trust manager factory. The key manager factory is initialised without keys, so no client
 * certificate is offered. Any checked failure is printed and null is returned, so callers have to
 * handle a null factory.
 */
package com.rensanex.devicecenter.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ConnectUtil {
    public static SSLSocketFactory getMqttsCerificate(Context context) {
        SSLSocketFactory sf = null;

        try {
            KeyStore keyStore = null;
            TrustManagerFactory trustManagerFactory = null;
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");

            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store; without it setCertificateEntry throws,
            // because the store is uninitialised.
            keyStore.load(null, null);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            InputStream inputStream = context.getAssets().open("mqtt.crt");
            X509Certificate certificate;
            try {
                certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            } finally {
                // Closed in finally, so the asset stream is released even when parsing fails.
                inputStream.close();
            }
            // The subject's distinguished name serves only as the alias; trust depends on the
            // certificate itself, which is the only entry in the store.
            keyStore.setCertificateEntry(certificate.getSubjectX500Principal().getName(), certificate);

            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] tms = trustManagerFactory.getTrustManagers();


            keyManagerFactory.init(null, null);
            SSLContext context1 = SSLContext.getInstance("TLSv1.2");
            context1.init(keyManagerFactory.getKeyManagers(), tms, new SecureRandom());
            sf = context1.getSocketFactory();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }

        return sf;
    }
}
