/*
 * Imports content from a removable card into the device's external storage when the card is
 * mounted. Mount and unmount broadcasts are handed to a thread pool, where getKnxData checks that
 * the card is mounted read-write. Once per insertion, tracked by a static flag, it then copies
 * range images and home-screen pictures and parses a KNX JSON device list. Copied pictures go into
 * fixed folders built at class load, and each recognised picture name posts an EventBus event so
 * the UI can reload it. The parsed list is stored in Hawk under "KNX_DATA", and an unmount only
 * clears the flag so that the next mount imports again.
 */
package com.rensanex.kc1957.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.utils.FileReadUtil;
import com.rensanex.kc1957.utils.FileUtils;
import com.rensanex.kc1957.utils.GetJsonDataUtil;
import com.rensanex.kc1957.utils.QueryImageUtil;
import com.rensanex.kc1957.utils.SDCardUtil;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SdcardReceiver extends BroadcastReceiver {

    private static final String TAG = "SdcardReceiver";
    /**
     * Destination folders are built once, when the class loads, from the primary external storage
     * root rather than from the card; the card-side source folders are found separately through
     * SDCardUtil. SCREEN_SAVER_PIC_PATH_SEPARATOR names the same folder as SCREEN_SAVER_PIC_PATH
     * with a trailing separator added.
     */
    private static final String PATH =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "rangeImg";
    public static final String HOME_PIC_PATH =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "smartHome";
    public static final String SCREEN_SAVER_PIC_PATH =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "screenSaver";
    public static final String SCREEN_SAVER_PIC_PATH_SEPARATOR =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "screenSaver" + File.separator;

    //已有SD卡插入,不再执行插入广播
    private static boolean isSdAvailable = false;

    /**
     * Holds the last device list that parsed without an exception; each import overwrites it, and
     * it stays on this receiver instance between calls.
     */
    private DeviceBean result;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("TF卡", "sdcard action" + action);
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {// SD卡插入的意图
            // The string event is posted on the broadcast thread before the import starts, so
            // subscribers hear of the mount even when the background import later finds nothing to
            // copy.
            EventBus.getDefault().post("TEST_SDCARD_MOUNTED");
            LogUtil.d("TF卡插入", "sdcard mounted");

            // Copying and JSON parsing run on the shared pool instead of in onReceive, which runs
            // on the main thread, so the import finishes some time after onReceive has returned.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    getKnxData(0);
                }
            });

        } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {// SD卡拔出的意图

            EventBus.getDefault().post("TEST_SDCARD_UNMOUNTED");
            LogUtil.d("TF卡拔出", "sdcard unmounted");

            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // State 1 only clears the static flag; nothing already copied to local storage
                    // is removed.
                    getKnxData(1);
                }
            });

        }
    }
    //设置当前SD卡状态,调整相关数据读取
    private void getKnxData(int state){
        // State codes: 0 is a mount, 1 an unmount and 2 a damaged card, which also shows a toast;
        // any other value just clears the flag. A mount whose checkSdState returns false fails
        // this test, matches neither 1 nor 2 and lands in the final else, so a card reporting
        // "mounted_ro" resets isSdAvailable to false instead of importing.
        if (state == 0 && checkSdState()) {
            // The flag is static, so it is shared by every instance of this receiver in the
            // process, and it is set before the copies begin rather than after they succeed; a
            // second mount broadcast before an unmount therefore imports nothing.
            if (!isSdAvailable) {
                isSdAvailable = true;
                QueryImageUtil.setPathKey(false);
                // The three imports run one after another on the same pool thread, so the device
                // list is parsed only after both picture folders have been handled.
                getRangeImg();
                getHomePic();
                getKnxIconData();
            }
        } else if (state == 1) {
            if (isSdAvailable) {
                isSdAvailable = false;
            }
        }else if(state == 2){
            if (isSdAvailable) {
                isSdAvailable = false;
            }
            ToastUtils.show("TF卡介质损坏，请格式化后重试!");
        } else {
            if (isSdAvailable) {
                isSdAvailable = false;
            }
        }
    }

    //获取KNX_Data数据
    private void getKnxIconData() {
        // The path comes from QueryImageUtil.getLicenseFromSD with a "json" type and the
        // "knx_data" name; a null or empty path ends the method quietly, with no toast.
        final String knxJsonPath = QueryImageUtil.getLicenseFromSD("json", "knx_data");
        if (knxJsonPath != null && knxJsonPath.length() > 0) {
            String jsonResult = FileReadUtil.readFromFile(knxJsonPath);
            try {
                // If parsing throws, only the error toast is shown and the checks below are
                // skipped.
                result = new Gson().fromJson(jsonResult, DeviceBean.class);
                LogUtil.i(TAG, "onEvent: knxdata" + result.getDeviceList().toString());
            } catch (Exception e) {
                ToastUtils.show("数据格式错误!");
                LogUtil.i(TAG, "read data error" + e.getMessage());
                return;
            }

            if (result == null) {
                ToastUtils.show("数据内容为空!");
            } else {
                ToastUtils.show("读取KNX数据成功!");
                // A successful parse replaces whatever is stored under "KNX_DATA", including a
                // value written by initKnxData, which uses the same key.
                Hawk.put("KNX_DATA", result);
            }
        }
    }

    //从SD卡复制指定图片到外部存储根目录
    private void getKnxDataPic(String picName) {
        //第一步，获取图片路径
        String logoPngPath = QueryImageUtil.getLicenseFromSD("png", picName);
        // The copy is saved in the external storage root under picName itself, so asking for
        // "toplogo.png" writes the root file toplogo.png.
        File pngFile = new File(logoPngPath);
        //获取外部存储根目录
        File sdCardDir = Environment.getExternalStorageDirectory();

        if (pngFile.exists() && pngFile.isFile()) {
            if (pngFile.exists() && pngFile.isFile()) {
                double fileSize = pngFile.length();
                // Files over 1 MiB (1,048,576 bytes) are skipped silently: a 1,048,577-byte
                // picture is neither copied nor announced.
                if(fileSize > 1024*1024){
                    return;
                }
                //第二步,建立目标文件
                File imgFile = new File(sdCardDir.toString(), picName);
                //第三步，定义一个输出流，将logo图片写入内部存储
                FileOutputStream outputStream;
                FileInputStream inputStream;
                try {
                    // Append mode is false, so an existing root file with the same name is
                    // truncated and replaced.
                    outputStream = new FileOutputStream(imgFile, false);
                    inputStream = new FileInputStream(pngFile);
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    while ((length = (inputStream.read(buffer))) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();
                    // Only toplogo.png posts the logo event, and only after the whole copy ran
                    // without an exception; any failure just prints the stack trace and posts
                    // nothing.
                    if(picName.equals("toplogo.png")){
                        EventBusBean pngBus = new EventBusBean("CUSTOM_UI_LOGO_EVENT");
                        EventBus.getDefault().post(pngBus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //读取sd卡screenSaver文件夹中的屏保图片
    private void getScreenSaverPic() {
        // The source is the card's screenSaver folder under the secondary storage path; the
        // destination folder is created with mkdir when missing, which makes a single directory
        // level.
        final String externalPath = SDCardUtil.getSecondaryStoragePath(MyApp.mContext);
        File file = new File(externalPath + File.separator + "screenSaver");

        if (file.exists() && (file.listFiles().length != 0)) {

            File saverPath = new File(SCREEN_SAVER_PIC_PATH);
            if (!saverPath.exists()) {
                saverPath.mkdir();
            }
            for (File f : file.listFiles()) {
                // Pictures up to 2 MiB (2,097,152 bytes) pass here, twice the limit used for home
                // pictures. Each file is tested against screen_saver_1 to screen_saver_3 in png
                // and jpg with endsWith on the full path, so "old_screen_saver_2.jpg" is saved as
                // screen_saver_2.jpg and "screen_saver_4.png" is ignored.
                if (f.length() <= 1024 * 1024 * 2) {
                    for (int i = 1; i < 4; i++) {
                        String pngNmae = "screen_saver_" + i + ".png";
                        String jpgNmae = "screen_saver_" + i + ".jpg";
                        if (f.getPath().endsWith(pngNmae)) {
                            savePic(f, SCREEN_SAVER_PIC_PATH, pngNmae);
                        }
                        if (f.getPath().endsWith(jpgNmae)) {
                            savePic(f, SCREEN_SAVER_PIC_PATH, jpgNmae);
                        }
                    }
                }
            }
        }

    }

    //读取sd卡smartHome文件夹中的首页图片
    private void getHomePic() {
        // Copies files with eight recognised names from the card's smartHome folder into
        // HOME_PIC_PATH; files over 1 MiB are skipped before any name is tested, and other names
        // are ignored.
        final String externalPath = SDCardUtil.getSecondaryStoragePath(MyApp.mContext);
        File file = new File(externalPath + File.separator + "smartHome");

        if (file.exists() && (file.listFiles().length != 0)) {

            File homePath = new File(HOME_PIC_PATH);
            if (!homePath.exists()) {
                homePath.mkdir();
            }

            for (File f : file.listFiles()) {

                if (f.length() > 1024 * 1024) continue;

                // The else-if chain gives each file at most one match, tested with endsWith on the
                // full path, so "my_home_2.png" still maps to home_2.png. When both a png and a
                // jpg of one picture are present, both are copied.
                if (f.getPath().endsWith("home_2.png")) {
                    savePic(f, "home_2.png");
                } else if (f.getPath().endsWith("home_2.jpg")) {
                    savePic(f, "home_2.jpg");
                } else if (f.getPath().endsWith("home_3.png")) {
                    savePic(f, "home_3.png");
                } else if (f.getPath().endsWith("home_3.jpg")) {
                    savePic(f, "home_3.jpg");
                } else if (f.getPath().endsWith("home_1.png")) {
                    savePic(f, "home_1.png");
                } else if (f.getPath().endsWith("home_1.jpg")) {
                    savePic(f, "home_1.jpg");
                } else if (f.getPath().endsWith("toplogo.png")) {
                    savePic(f, "toplogo.png");
                } else if (f.getPath().endsWith("toplogo.jpg")) {
                    savePic(f, "toplogo.jpg");
                }
            }
        }
    }

    /**
     * The destination is path/name; an existing file is deleted and recreated, and the delete
     * result is only logged. If the delete fails, FileOutputStream still truncates the file, so no
     * bytes of a longer old picture remain. Events are posted only when the copy loop ends without
     * an IOException.
     */
    private void savePic(File resFile, String path, String name) {
        Log.d(TAG, "savePic: name " + name);
        FileOutputStream fileOutput = null;
        FileInputStream fileInput = null;
        File scrFile = new File(path, name);
        try {
            if (scrFile.exists()) {//如果目标文件已存在，就删除该文件重新创建
                Log.d("MyLog", "delete leave :" + scrFile.delete());
            }
            scrFile.createNewFile();
            fileOutput = new FileOutputStream(scrFile);
            fileInput = new FileInputStream(resFile);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = fileInput.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, read);
            }

            // Each name maps to one UI event: toplogo to the logo, home_1 to smart home, home_2 to
            // leave home and home_3 to go home. These posts happen before the streams are closed
            // in the finally block.
            switch (name) {
                case "toplogo.png":
                case "toplogo.jpg":
                    EventBusBean pngBus = new EventBusBean("CUSTOM_UI_LOGO_EVENT");
                    EventBus.getDefault().post(pngBus);
                    break;

                case "home_1.png":
                case "home_1.jpg":
                    EventBusBean layOutThreeBus = new EventBusBean("CUSTOM_UI_SMART_HOME_EVENT");
                    EventBus.getDefault().post(layOutThreeBus);
                    break;

                case "home_2.png":
                case "home_2.jpg":
                    EventBusBean layOutOneBus = new EventBusBean("CUSTOM_UI_LEAVE_HOME_EVENT");
                    EventBus.getDefault().post(layOutOneBus);
                    break;

                case "home_3.png":
                case "home_3.jpg":
                    EventBusBean layOutTwoBus = new EventBusBean("CUSTOM_UI_GO_HOME_EVENT");
                    EventBus.getDefault().post(layOutTwoBus);
                    break;

            }

            // A screen_saver_1 to _3 name posts one screen-saver event; the six suffixes are
            // distinct, so one call posts at most one such event.
            for (int i = 1; i < 4; i++) {
                String pngNmae = "screen_saver_" + i + ".png";
                String jpgNmae = "screen_saver_" + i + ".jpg";
                if (name.endsWith(pngNmae) || name.endsWith(jpgNmae)) {
                    EventBusBean pngsaver = new EventBusBean("CUSTOM_SCREEN_SAVER_EVENT");
                    EventBus.getDefault().post(pngsaver);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy failed; a failure while closing is
            // only printed.
            try {
                if (fileOutput != null) {
                    fileOutput.close();
                }

                if (fileInput != null) {
                    fileInput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like the three-argument version, with the same delete, copy and event dispatch, but
     * the destination is always HOME_PIC_PATH; getHomePic uses this overload.
     */
    private void savePic(File resFile, String name) {
        Log.d(TAG, "savePic: name " + name);
        FileOutputStream fileOutput = null;
        FileInputStream fileInput = null;
        File scrFile = new File(HOME_PIC_PATH, name);
        try {
            if (scrFile.exists()) {//如果目标文件已存在，就删除该文件重新创建
                Log.d("MyLog", "delete leave :" + scrFile.delete());
            }
            scrFile.createNewFile();
            fileOutput = new FileOutputStream(scrFile);
            fileInput = new FileInputStream(resFile);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = fileInput.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, read);
            }

            switch (name) {
                case "toplogo.png":
                case "toplogo.jpg":
                    EventBusBean pngBus = new EventBusBean("CUSTOM_UI_LOGO_EVENT");
                    EventBus.getDefault().post(pngBus);
                    break;

                case "home_1.png":
                case "home_1.jpg":
                    EventBusBean layOutThreeBus = new EventBusBean("CUSTOM_UI_SMART_HOME_EVENT");
                    EventBus.getDefault().post(layOutThreeBus);
                    break;

                case "home_2.png":
                case "home_2.jpg":
                    EventBusBean layOutOneBus = new EventBusBean("CUSTOM_UI_LEAVE_HOME_EVENT");
                    EventBus.getDefault().post(layOutOneBus);
                    break;

                case "home_3.png":
                case "home_3.jpg":
                    EventBusBean layOutTwoBus = new EventBusBean("CUSTOM_UI_GO_HOME_EVENT");
                    EventBus.getDefault().post(layOutTwoBus);
                    break;

            }

            for (int i = 1; i < 4; i++) {
                String pngNmae = "screen_saver_" + i + ".png";
                String jpgNmae = "screen_saver_" + i + ".jpg";
                if (name.endsWith(pngNmae) || name.endsWith(jpgNmae)) {
                    EventBusBean pngsaver = new EventBusBean("CUSTOM_SCREEN_SAVER_EVENT");
                    EventBus.getDefault().post(pngsaver);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutput != null) {
                    fileOutput.close();
                }

                if (fileInput != null) {
                    fileInput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean checkSdState() {
        // The returned instance is not kept; the call is made just before the static getSDState
        // query.
        QueryImageUtil.getInstance(MyApp.mContext);
        String sdState = QueryImageUtil.getSDState();
        LogUtil.i(TAG, "checkSdState: " + sdState);

        // Only "mounted", compared case-insensitively, yields true. Null, "mounted_ro" and every
        // other state yield false after logging, so a read-only card is never imported.
        if (sdState == null) {
            LogUtil.i(TAG, "checkSdState: 外置路径为空,SD不存在");
            return false;
        }
        if (sdState.equalsIgnoreCase("mounted")) {
            LogUtil.i(TAG, "checkSdState: SD卡存在,可正常读写");

        } else if (sdState.equalsIgnoreCase("mounted_ro")) {
            LogUtil.i(TAG, "checkSdState: 虽然SD存在，但是为只读状态");
        } else if (sdState.equalsIgnoreCase("removed")) {
            LogUtil.i(TAG, "checkSdState: SD被移除");
        } else if (sdState.equalsIgnoreCase("shared")) {
            LogUtil.i(TAG, "checkSdState: 虽然SD卡存在，但是正与PC等相连接");
        } else if (sdState.equalsIgnoreCase("bad_removal")) {
            LogUtil.i(TAG, "checkSdState: SD卡在挂载状态下被错误取出");
        } else if (sdState.equalsIgnoreCase("checking")) {
            LogUtil.i(TAG, "checkSdState: 正在检查SD卡");
        } else if (sdState.equalsIgnoreCase("nofs")) {
            LogUtil.i(TAG, "checkSdState: 虽然SD卡存在，但其文件系统不被支持");
        } else if (sdState.equalsIgnoreCase("unmountable")) {
            LogUtil.i(TAG, "checkSdState: 虽然SD卡存在，但是无法被挂载");
        } else if (sdState.equalsIgnoreCase("unmounted")) {
            LogUtil.i(TAG, "checkSdState: 虽然SD卡存在，但是未被挂载");
        } else {
            LogUtil.i(TAG, "checkSdState: SD卡异常");
        }

        // The logging chain above does not affect the result; the decision rests on this single
        // comparison.
        if (sdState.equalsIgnoreCase("mounted")) {

            return true;
        } else {
            return false;
        }
    }

    //1. 读取sd卡rangeImg文件夹中的图片
    private void getRangeImg() {
        //获取外置SD卡路径
        final String externalPath = SDCardUtil.getSecondaryStoragePath(MyApp.mContext);
        // Source is the card's rangeImg folder; when it is missing or empty the method returns and
        // the local rangeImg folder is left as it was.
        File file = new File(externalPath + File.separator + "rangeImg");

        if (file.exists() && (file.listFiles().length != 0)) {

            //2. 在外部存储目录下重新创建rangeImg文件目录
            File pathSevenSegImg = new File(PATH);
            // When the card folder has files, the local folder is wiped and recreated before
            // copying, so it mirrors the card: a picture removed from the card disappears locally
            // at the next mount.
            if (pathSevenSegImg.exists()) {
                //删除所有文件
                FileUtils.deleteDir(PATH);
            }
            pathSevenSegImg.mkdir();

            //3. 循环读取sd卡rangeImg文件夹里的文件
            for (File f : file.listFiles()) {

                //只复制不超过1MB的png/jpg文件
                if ((f.getPath().endsWith(".png") || f.getPath().endsWith(".jpg")) && (f.length() <= 1024 * 1024)) {

                    // The existing filter compares case-sensitively, so names ending in ".PNG" or
                    // ".JPG" are skipped; the 1 MiB bound is inclusive.
                    FileInputStream fileInput = null;
                    FileOutputStream fileOutput = null;
                    //4. 读取文件内容, 将文件内容写到目标目录去
                    try {
                        // Each copy keeps the card file's name; a failure on one file is printed
                        // and the loop moves on to the next file.
                        File scrFile = new File(PATH, f.getName());
                        scrFile.createNewFile();
                        fileOutput = new FileOutputStream(scrFile);
                        fileInput = new FileInputStream(f);
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = fileInput.read(buffer)) != -1) {
                            fileOutput.write(buffer, 0, read);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fileOutput != null) {
                                fileOutput.close();
                            }

                            if (fileInput != null) {
                                fileInput.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }

        }
    }

    private void initKnxData() {
        // Reads the bundled knx_data.json through GetJsonDataUtil and stores the parsed list under
        // "KNX_DATA". A parse failure is only logged and shows no toast, leaving any earlier
        // stored value in place.
        String jsonResult = new GetJsonDataUtil().getJson(MyApp.mContext, "knx_data.json");//读取本地json文件
        try {
            Hawk.put("KNX_DATA", new Gson().fromJson(jsonResult, DeviceBean.class));
        } catch (Exception e) {
            LogUtil.i(TAG, "read data error" + e.getMessage());
        }
    }
}
