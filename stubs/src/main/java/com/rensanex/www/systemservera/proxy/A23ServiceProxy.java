// A stand-in for the device's system-server app's service (another program): it keeps what the app sets and touches nothing on this machine.
package com.rensanex.www.systemservera.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.rensanex.www.systemservera.IPBean2;
import com.rensanex.www.systemservera.ISystemServerInterface;
import com.rensanex.www.systemservera.MultipleLanguageBean;
import com.rensanex.www.systemservera.ScreenBrightnessBean;
import com.rensanex.www.systemservera.SystemLanguageBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SystemConfigHelper binds to this component. Each call is kept in {@link SystemServer}, where it
 * can be read back: the clock, backlight, screen state, language, MAC, network and device config.
 */
public class A23ServiceProxy extends Service {

    private final SystemServer server = new SystemServer();

    @Override
    public IBinder onBind(Intent intent) {
        return server;
    }

    public SystemServer getServer() {
        return server;
    }

    public static class SystemServer extends ISystemServerInterface.Stub {
        private String systemTime;
        private int brightness = -1;
        private boolean screenOn = true;
        private String language;
        private Locale locale;
        private String mac;
        private IPBean2 ipConfig;
        private final Map<String, String> deviceConfig = new HashMap<>();
        private boolean touchVoice = true;

        @Override
        public synchronized void setSystemTime(String time) {
            systemTime = time;
        }

        @Override
        public synchronized void setSystemScreenBrightness(ScreenBrightnessBean bean) {
            brightness = bean.getmBrightness();
        }

        @Override
        public synchronized void screenOff() {
            screenOn = false;
        }

        @Override
        public synchronized void screenOn() {
            screenOn = true;
        }

        @Override
        public synchronized void updateSystemLanguage(SystemLanguageBean bean) {
            language = bean.getmLanguage();
            locale = null;
        }

        @Override
        public synchronized void updateMultipleLanguage(MultipleLanguageBean bean) {
            locale = (Locale) bean.getmBundle().getSerializable("language");
            language = null;
        }

        @Override
        public synchronized void writeMac(String mac) {
            this.mac = mac;
        }

        @Override
        public synchronized void writeDeviceConfig(String key, String value) {
            deviceConfig.put(key, value);
        }

        @Override
        public synchronized void setSystemIP3(IPBean2 bean) {
            ipConfig = bean;
        }

        @Override
        public synchronized void openTouchVoice() {
            touchVoice = true;
        }

        @Override
        public synchronized void closeTouchVoice() {
            touchVoice = false;
        }

        public synchronized String getSystemTime() {
            return systemTime;
        }

        /** The last level set, or -1 when none was. */
        public synchronized int getBrightness() {
            return brightness;
        }

        public synchronized boolean isScreenOn() {
            return screenOn;
        }

        /** The last code set through updateSystemLanguage, such as "_EN"; null after a Locale. */
        public synchronized String getLanguage() {
            return language;
        }

        /** The last Locale set through updateMultipleLanguage; null after a language code. */
        public synchronized Locale getLocale() {
            return locale;
        }

        public synchronized String getMac() {
            return mac;
        }

        public synchronized IPBean2 getIpConfig() {
            return ipConfig;
        }

        public synchronized String getDeviceConfig(String key) {
            return deviceConfig.get(key);
        }

        public synchronized boolean isTouchVoiceOpen() {
            return touchVoice;
        }
    }
}
