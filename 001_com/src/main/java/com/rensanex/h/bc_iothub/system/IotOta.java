/*
 * Handles over-the-air updates as both the OTA listener and the APK installer. onReceive posts
 * UPDATE_EVENT on the default EventBus, and the other progress and failure callbacks only log.
 * install chooses what to do from the file extension: an .apk goes to pm install, while a .tar is
 * unpacked beside itself, the update.sh of its first extracted directory runs line by line, and
 * the folder is then deleted. Callers share one instance through getInstance.
 */
package com.rensanex.h.bc_iothub.system;

import android.content.Context;

import com.base.logger.LogUtil;
import com.rensanex.devicecenter.callback.IApkInstall;
import com.rensanex.devicecenter.callback.OnOtaListener;
import com.rensanex.general.super_server.ExeCommand;
import com.rensanex.h.lib_utils.super_server.SuperServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;

public class IotOta implements OnOtaListener,IApkInstall {


    private final String TAG = IotOta.class.getSimpleName();
    private static IotOta mIotOta;

    private Context mContext;

    public static IotOta getInstance() {
        if (null == mIotOta) {
            synchronized (IotOta.class) {
                if (null == mIotOta) {
                    mIotOta = new IotOta();
                }
            }
        }
        return mIotOta;
    }

    /**
     * The event is posted as a plain String, so a subscriber must accept String events and compare
     * them with this constant.
     */
    public static final String UPDATE_EVENT = "UPDATE_EVENT";
    @Override
    public void onReceive() {
        LogUtil.d(TAG,"onReceive...");
        EventBus.getDefault().post(UPDATE_EVENT);
    }

    @Override
    public void onDownload(int i, String s) {
        LogUtil.d(TAG,"onDownload-->"+i);
    }

    @Override
    public void onDownloadFinish(String s) {

    }

    @Override
    public void onVerify() {
        LogUtil.d(TAG,"onVerify...");
    }

    @Override
    public void onInstall() {
        LogUtil.d(TAG,"onInstall...");
    }

    @Override
    public void onReboot() {
        LogUtil.d(TAG,"onReboot...");
    }

    @Override
    public void onDownloadFail() {
        LogUtil.d(TAG,"onDownloadFail...");
    }

    @Override
    public void onVerifyFail() {
        LogUtil.d(TAG,"onVerifyFail...");
    }

    @Override
    public void onInstallFail() {
        LogUtil.d(TAG,"onInstallFail...");
    }

    //升级逻辑：apk 直接安装，tar 走增量升级
    @Override
    public boolean install(String filePath) {
        LogUtil.d(TAG,"install-->"+filePath);
        if (filePath.endsWith(".apk")) {
            LogUtil.d(TAG, "install apk--->" + filePath);

            // The -r flag replaces an installed package and -d allows a lower version code. The
            // result is judged only by the word Success in the command output, so any other
            // output, including an empty one, returns false.
            String cmd = "pm install -r -d " + filePath;
            String result = new ExeCommand().run(cmd, -1).getResult();
            LogUtil.d(TAG, "install result:" + result);
            return result.contains("Success");
        } else if (filePath.endsWith(".tar")) {
            LogUtil.d(TAG, "incrementalUpgrade--->" + filePath);
            return incrementalUpgrade(filePath);
        } else {
            LogUtil.e(TAG, "unsupport update file, please retry");
        }
        return false;
    }

    //增量升级的操作方法
    public boolean incrementalUpgrade(String tarPath) {
        // All work happens in the tar's own folder. For /sdcard/ota/up.tar, dirPath is
        // /sdcard/ota; the archive is extracted there, and that whole folder, tar included, is
        // removed at the end.
        String dirPath = tarPath.substring(0, tarPath.lastIndexOf("/"));
        File file = new File(dirPath);
        if (!file.exists()) {
            SuperServer.shell("mkdir "+dirPath);

        }
        String cmd = "tar xvf " + tarPath + " -C " + dirPath;
        String result = new ExeCommand().run(cmd, -1).getResult();
        LogUtil.d(TAG, "Extract upgrade package finish-->" + result);
        // Only the first directory returned by listFiles is used, and it becomes the base for its
        // update.sh. If the archive produced no directory, ok stays false.
        File[] files = file.listFiles();
        boolean ok = false;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                String shellPath = files[i].getAbsolutePath();
                ok = executeSh(shellPath+"/update.sh",shellPath);
                break;
            }
        }
        SuperServer.shell("rm -r "+dirPath);
        return ok;
    }

    //升级包中执行脚本的操作，逐行执行脚本
    public  boolean executeSh(String resPath,String newPath) {
        File file = new File(resPath);
        InputStream instream = null;
        InputStreamReader inputreader =null;
        BufferedReader buffreader =null;
        String line;
        try {
            instream = new FileInputStream(file);
            inputreader = new InputStreamReader(instream);
            buffreader = new BufferedReader(inputreader);
            // Each non-empty line goes to its own ExeCommand run, and the line's result is only
            // logged. A return of true therefore means the script was read to the end, not that
            // its commands succeeded.
            while ((line = buffreader.readLine()) != null) {
                if (!line.equals("")) {
                    // Every ./ in the line, not only a leading one, becomes the package path. With
                    // newPath /sdcard/ota/pkg, sh ./bin/run.sh becomes sh
                    // /sdcard/ota/pkg/bin/run.sh.
                    line=line.replace("./",newPath+"/");
                    String result = new ExeCommand().run(line, -1).getResult();
                    LogUtil.d(TAG, line+"-->" + result);
                }
            }
            instream.close();
            inputreader.close();
            buffreader.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when update.sh cannot be opened or read.
            return false;
        }
    }
}
