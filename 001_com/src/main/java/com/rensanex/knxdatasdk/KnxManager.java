/*
 * Entry point for the app: opens the serial link through KNXDriver, sends octrl commands through
 * KNXProtocal, and exposes the device state held in static fields of KNXDataBusiness. It can also
 * replay frames saved in knx_data.txt. readCacheData opens the file and sets running. A background
 * ReadThread, started when the singleton is created at class load, splits the bytes into frames
 * from "#" to "*" and hands each one to KNXDataAnalyzer.handleMessage. Most members are static;
 * the instance mainly starts that thread and carries the setters for the callback, knx state and
 * log level.
 */
package com.rensanex.knxdatasdk;

import android.os.SystemClock;

import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.AQIBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.LinkBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.PsetBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.SceneBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.rensanex.knxdatasdk.bean.ValueBean;
import com.rensanex.knxdatasdk.utils.FileReadUtil;
import com.rensanex.knxdatasdk.utils.LogUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class KnxManager {

    private static final String TAG = "KnxManager";

    /**
     * Created eagerly when the class loads, so the reading thread is already running before init
     * or readCacheData is called.
     */
    private static final KnxManager ourInstance = new KnxManager();
    private static ReadThread readThread;

    public static KnxManager getInstance() {
        return ourInstance;
    }

    /**
     * Optional listener told of every command sent through sendCmd; null means no notification.
     * The field is static, so setting it through the instance replaces it for all callers.
     */
    public static IKnxSendCmd iKnxSendCmd;

    public void setiKnxSendCmd(IKnxSendCmd iKnxSendCmd) {
        KnxManager.iKnxSendCmd = iKnxSendCmd;
    }

    private KnxManager() {
        readThread = new ReadThread();
        readThread.start();
    }

    /**
     * Opens the serial port named by devPostfix, then calls KNXDataBusiness.getInstance() solely
     * to create that singleton, as the trailing comment notes.
     */
    public static void init(String devPostfix) {
        KNXDriver.getInstance().initSerial(devPostfix);
        KNXDataBusiness.getInstance();// init data
    }

    public static void deInit() {
        KNXDriver.getInstance().deInitSerial();
    }

    /**
     * Stream of the cache file, replaced by readCacheData and read by ReadThread; this field and
     * running are volatile so the thread sees a new stream and flag.
     */
    private static volatile FileInputStream inputStream = null;
    public static volatile boolean running = false;
    /**
     * Set only through setSaveCacheData; nothing in this class reads it.
     */
    public static boolean isSave = false;

    public static void setSaveCacheData(boolean save) {
        isSave = save;
    }

    // Cache data
    public static void readCacheData() {
        // Closes the stream of any earlier replay, including one already closed at end of file,
        // before opening the file again, so each call replays from the start.
        FileInputStream previous = inputStream;
        if (previous != null) {
            try {
                previous.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        inputStream = FileReadUtil.read(FileReadUtil.rootPath + "/knx_data.txt");
        // Set after the new stream is stored, so once the thread sees running it reads that
        // stream.
        running = true;
    }

    /**
     * While running is false the thread checks it again every 3 seconds; while running is true it
     * reads one byte per loop pass.
     */
    private static class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();

            StringBuilder stringBuilder = new StringBuilder();

            int c;
            while (true) {
                if (!running) {
                    SystemClock.sleep(3000);
                    continue;
                }

                try {
                    FileInputStream stream = inputStream;
                    if (stream != null) {
                        c = stream.read();
                        if (c != -1) {
                            // A "#" starts a new frame and drops any partial one, so bytes or a
                            // truncated frame before it are discarded.
                            if (c == '#') {
                                stringBuilder.setLength(0);
                                stringBuilder.append((char) c);
                            } else {
                                stringBuilder.append((char) c);
                                // "*" closes the frame; the whole text from "#" to "*" inclusive
                                // is handed on, then the buffer is cleared.
                                if (c == '*') {
                                    KNXDataAnalyzer.getInstance().handleMessage(stringBuilder.toString());
                                    LogUtil.d(TAG, "readCacheData run: buff " + stringBuilder.toString());
                                    stringBuilder.setLength(0);

                                    // A 50 ms pause after each frame paces the replay instead of
                                    // delivering the whole file at once.
                                    SystemClock.sleep(50);
                                }
                            }
                        } else {
                            // At end of file the replay stops: running goes false and the stream
                            // is closed, though the field keeps pointing at it until the next
                            // readCacheData.
                            running = false;
                            stream.close();
                        }
                    }
                } catch (Exception e) {
                    // Any read or handler error is printed and the loop continues with the next
                    // byte.
                    e.printStackTrace();
                }
            }
        }
    }

    // frameNO;octrl;uid=uid,ofun=0,c01=值;* c01-年月日时分秒
    // frameNO;octrl;uid=uid,ofun=0,c02=0;* 刷新配置

    // frameNO;octrl;uid=uid,ofun=ofun,x=y;
    public static void sendCmd(String uid, String ofun, String x, String y) {
        // For example, sendCmd("1.2", "1", "c01", "1") sends "uid=1.2,ofun=1,c01=1" under the
        // title octrl, numbered by cmdframeNO.
        KNXProtocal.sendCmd(KNXProtocal.OCTRL, "uid=" + uid + ",ofun=" + ofun + "," + x + "=" + y);

        // The listener gets the same four arguments after the frame has been passed to the driver.
        if (iKnxSendCmd != null) {
            iKnxSendCmd.sendCallBack(uid, ofun, x, y);
        }
    }

    // Leaf Shade2 data
    public static List<LeafShadeBean2> getLeafShadeBeans2() {
        // Each getter returns the list object held in KNXDataBusiness itself, so callers share
        // that list rather than a snapshot.
        return KNXDataBusiness.leafShadeBeans2;
    }

    // Curtain2 data
    public static List<CurtainsBean2> getCurtainsBeans2() {
        return KNXDataBusiness.curtainsBeans2;
    }

    // Link data
    public static List<LinkBean> getLinkBeans() {
        return KNXDataBusiness.linkBeans;
    }

    // Light data
    public static List<LightBean> getLightBeans() {
        return KNXDataBusiness.lightBeans;
    }

    // Dimming data
    public static List<DimmerBean> getDimmerBeans() {
        return KNXDataBusiness.dimmerBeans;
    }

    // Leaf Shade data
    public static List<LeafShadeBean> getLeafShadeBeans() {
        return KNXDataBusiness.leafShadeBeans;
    }

    // Scene data
    public static List<SceneBean> getSceneBeans() {
        return KNXDataBusiness.sceneBeans;
    }

    // Shutter data
    public static List<ShutterBean> getShutterBeans() {
        return KNXDataBusiness.shutterBeans;
    }

    // Curtain
    public static List<CurtainsBean> getCurtainsBeans() {
        return KNXDataBusiness.curtainsBeans;
    }

    // Value data
    public static List<ValueBean> getValueBeans() {
        return KNXDataBusiness.valueBeans;
    }

    // Energy data
    public static List<EnergyBean> getEnergyBeans() {
        return KNXDataBusiness.energyBeans;
    }

    // Pset data
    public static List<PsetBean> getPsetBeans() {
        return KNXDataBusiness.psetBeans;
    }

    // Oset data
    public static List<OsetBean> getOsetBean() {
        return KNXDataBusiness.osetBeans;
    }

    // AQI Data
    public static List<AQIBean> getAqiBeans() {
        return KNXDataBusiness.aqiBeans;
    }

    public static List<HVACBean> getHvacBeans() {
        return KNXDataBusiness.hvacBeans;
    }

    public static List<ACBean> getAcBeans() {
        return KNXDataBusiness.acBeans;
    }

    public static List<MusicBean> getMusicBeans() {
        return KNXDataBusiness.musicBeans;
    }

    public static List<RGBBean> getRgbBeans() {
        return KNXDataBusiness.rgbBeans;
    }

    public static List<FloorHeatingBean> getFloorHeatingBeans() {
        return KNXDataBusiness.floorHeatingBeans;
    }

    public static List<FreshAirBean> getFreshAirBeans() {
        return KNXDataBusiness.freshAirBeans;
    }

    public static boolean isIsInitDone() {
        return KNXDataBusiness.isInitDone;
    }

    public static String getSpwd() {
        return KNXDataBusiness.spwd;
    }

    public static String getVersion() {
        return KNXDataBusiness.version;
    }

    public static int getSavermode() {
        return KNXDataBusiness.savermode;
    }

    public static String getBacklight() {
        // Concatenating with "" turns the backlight value into a String.
        return KNXDataBusiness.backlight + "";
    }

    public static int getClosetime() {
        return KNXDataBusiness.closetime;
    }

    public static int getSavertime() {
        return KNXDataBusiness.savertime;
    }

    public static int getTouchtone() {
        return KNXDataBusiness.touchtone;
    }

    public static int getTempunit() {
        return KNXDataBusiness.tempunit;
    }

    public static String getLanguage() {
        return KNXDataBusiness.language;
    }

    public static int getPageSize() {
        return KNXDataBusiness.PAGE_SIZE;
    }

    public static String getIsLinked() {
        return KNXDataBusiness.isLinked;
    }

    public static String getKnxState() {
        return KNXDataBusiness.knxState;
    }

    public void sendKnxState(int state) {
        // Passes the state on to KNXDataBusiness.sendKnxState.
        KNXDataBusiness.getInstance().sendKnxState(state);
    }

    public void setDebugLog(int level) {
        // The log level is set through LogUtil.setTAG.
        LogUtil.setTAG(level);
    }

}
