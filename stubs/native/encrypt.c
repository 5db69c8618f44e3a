/* A plain stand-in for the panel's native libencrypt.so: only the UDP head's communication id, copied as it is. The chip's TEA cipher is not here, so the encryption-chip check can't pass. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_rensanex_general_encrypt_GVS_1Encrypt_udpEecrypt(JNIEnv *env, jclass c, jbyteArray data, jbyteArray out)
{
    jsize n = (*env)->GetArrayLength(env, data);
    jsize m = (*env)->GetArrayLength(env, out);
    jbyte buf[64];
    if (n > m) n = m;
    if (n > 64) n = 64;
    (*env)->GetByteArrayRegion(env, data, 0, n, buf);
    (*env)->SetByteArrayRegion(env, out, 0, n, buf);
}
