/*
 * Shows the progress of an app update reported through UpdateManage and then installs the
 * downloaded package. While the screen is started it registers itself as the update callback;
 * onDestroy hands the callback back to the application's update business. The three callback
 * methods do no view work themselves: they post messages with what 0, 1 or 2 to mHadler, which
 * updates the views and picks the install path. An .apk goes to SuperServer.installApp with a
 * 60-second failure timer. A .tar is unpacked and its update.sh replayed on a worker thread, which
 * reports back with message 3 or 4. installFlag is shared by all these paths and blocks new
 * callbacks while an install is running.
 */
package com.rensanex.kc1957.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.logger.LogUtil;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.general.update.IUpdateCallback;
import com.rensanex.general.update.UpdateManage;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.vdp.mcu.reboot.RebootControl;
import com.rensanex.vdp.mcu.watchdog.WatchdogSwitch;
import com.rensanex.vdp.mcu.watchdog.WatdogControll;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateActivity extends BaseNoModelActivity implements IUpdateCallback {

    private Button mBtnCutCall;
    private final String TAG = UpdateActivity.class.getSimpleName();
    private TextView currentVersion = null;
    private TextView newVersion = null;
    private TextView infoText = null;
    private ProgressBar mProgressBar = null;

    /**
     * Replaced in initData by the "newVersion" extra; getPacketName picks the update file whose
     * name contains this string.
     */
    private String newStr = "null";

    /**
     * True from the start of an install until the timeout, message 3 or message 4 clears it; while
     * true, updateStart refuses with -1 and progress and finish callbacks are dropped.
     */
    private boolean installFlag = false;

    @Override
    protected void onStart() {
        super.onStart();
        WatdogControll.getInstance().swichtWatchdog(WatchdogSwitch.CLOSE);
        // Routes update events to this screen instead of the app-wide handler that onDestroy
        // restores.
        UpdateManage.getInstance().setiUpdateCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending install timeout so its runnable does not touch the views of a finished
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        UpdateManage.getInstance().setiUpdateCallback(MyApp.getUpdateBusiness());
    }

    @Override
    protected void initView() {
        currentVersion = findViewById(R.id.current_version_value);
        newVersion = findViewById(R.id.new_version_value);
        infoText = findViewById(R.id.updating);
        mBtnCutCall = findViewById(R.id.btn_cut_call);
        mProgressBar = findViewById(R.id.update_progress);
        mBtnCutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Silences and cancels the defence alarm and turns off the screen saver for the whole
        // update; onStop restores the screen saver and the updating flag, but the "UPDATE"
        // preference is not reset in this class.
        DefenceBusiness.getInstance().stopAlarmVoice();
        DefenceBusiness.getInstance().cancel();
        MyActivityManager.setScreenSaverFlag(false);
        DefenceBusiness.getInstance().setIsUpdating(true);
        SharedPreferencesTool.putBoolean("UPDATE", true);
    }

    @Override
    protected void initData() {
        String curStr = getIntent().getStringExtra("currentVersion");
        newStr = getIntent().getStringExtra("newVersion");
        currentVersion.setText(curStr + ".apk");
        newVersion.setText(newStr);
        // Progress is a percentage: updateProcess passes pgss straight to setProgress, which
        // clamps it to 0..100.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
    }

    /**
     * Lists the update directory without recursing and returns the full path of the first regular
     * file whose name contains newStr, or null if the directory cannot be listed or nothing
     * matches. Because this is a substring match and listFiles gives no defined order, any file
     * that contains the version string can be chosen.
     */
    public String getPacketName() {
        String packetName = null;
        File rbootFilePath = new File("/mnt/sdcard/app_update/");
        File[] fileList = rbootFilePath.listFiles();
        if (fileList == null) {
            return null;
        }
        for (File file : fileList) {
            if (!file.isDirectory()) {
                String dpk = file.getName();
                if (dpk.contains(newStr)) {
                    packetName = "/mnt/sdcard/app_update/" + dpk;
                    break;
                }
            }
        }
        return packetName;
    }

    @Override
    public int updateStart(String filename, String md5) {
        if (installFlag) {
            LogUtil.w(TAG, "installing now!");
            return -1;
        }
        Message msg = mHadler.obtainMessage();
        msg.what = 0;
        mHadler.sendMessage(msg);
        return 0;
    }

    @Override
    public int updateProcess(String filename, int pgss) {
        if (installFlag) {
            return 0;
        }
        Message msg = mHadler.obtainMessage();
        // The percentage travels in arg1, which case 1 of the handler reads.
        msg.what = 1;
        msg.arg1 = pgss;
        mHadler.sendMessage(msg);
        return 0;
    }

    @Override
    public int updateFinish(String filename, boolean status) {
        if (installFlag) {
            return 0;
        }
        Message msg = mHadler.obtainMessage();
        msg.what = 2;
        // The download status travels in a Bundle under "result", which case 2 of the handler
        // reads.
        Bundle data = new Bundle();
        data.putBoolean("result", status);
        msg.setData(data);
        mHadler.sendMessage(msg);
        return 0;
    }

    private Timer mTimer;
    /**
     * Runs on the thread that creates the activity, so every view change below happens there.
     * Codes: 0 download started, 1 progress, 2 download finished, 3 incremental upgrade succeeded,
     * 4 incremental upgrade failed.
     */
    private Handler mHadler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Hides the exit button until the download or install reaches an end state;
                    // every failure branch shows it again.
                    mBtnCutCall.setVisibility(View.INVISIBLE);
                    infoText.setText(R.string.downloading);
                    break;
                case 1:
                    int process = msg.arg1;
                    mProgressBar.setProgress(process);
                    break;
                case 2:
                    boolean result = msg.getData().getBoolean("result");
                    if (result) {
                        infoText.setText("Download success, installing...");
                        String packetName = getPacketName();
                        // The file extension decides the path: .apk is handed to the system
                        // installer, .tar goes to incrementalUpgrade, and anything else or no file
                        // is reported as unsupported.
                        if (packetName != null && packetName.endsWith(".apk")) {
                            AmbientLightingBusiness.getInstance().clearScene();
                            infoText.setText(R.string.download_success);
                            SuperServer.getInstance().installApp(getPacketName());
                            // If this screen still exists 60 s after installApp, the timer reports
                            // an install failure, shows the exit button and clears installFlag so
                            // a new update can start.
                            installFlag = true;
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the Timer's own thread, so the view
                                    // changes are moved to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            infoText.setText(R.string.install_fail);
                                            mBtnCutCall.setVisibility(View.VISIBLE);
                                            mTimer.cancel();
                                            mTimer = null;
                                            installFlag = false;
                                        }
                                    });
                                }
                            }, 60000);
                        } else if (packetName != null && packetName.endsWith(".tar")) {
                            LogUtil.d(TAG, "incrementalUpgrade--->" + packetName);

                            // The flag is set before the worker starts so callbacks that arrive
                            // during the upgrade are ignored.
                            installFlag = true;
                            // The untar and the script run on a worker thread, off the handler's
                            // thread. After a 5 s pause the worker posts 3 on success or 4 on
                            // failure.
                            new Thread(() -> {
                                boolean upgradeOk = incrementalUpgrade(packetName);
                                SystemClock.sleep(5000);
                                Message message = mHadler.obtainMessage();
                                message.what = upgradeOk ? 3 : 4;
                                mHadler.sendMessage(message);
                            }).start();
                            break;
                        } else {
                            infoText.setText("unsupport update file, please retry");
                            mBtnCutCall.setVisibility(View.VISIBLE);
                        }
                    } else {
                        infoText.setText(R.string.update_fail);
                        mBtnCutCall.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    installFlag = false;
                    // The dialog's count-down end triggers RebootControl.reboot().
                    ShowDialogFragment.newInstance("update success!", 2)
                            .setOnCountDownEndListener(() -> RebootControl.getInstance().reboot())
                            .showDialog(getSupportFragmentManager());
                    infoText.setText("update success!");
                    mBtnCutCall.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    installFlag = false;
                    infoText.setText(R.string.update_fail);
                    mBtnCutCall.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onStop() {
        super.onStop();
        // Reverses the screen-saver and updating flags set in initView.
        MyActivityManager.setScreenSaverFlag(true);
        DefenceBusiness.getInstance().setIsUpdating(false);
    }

    /**
     * Extracts the tar into the update directory through su and returns false if tar exits
     * non-zero. It then derives the extracted directory and runs its update.sh. Finally it removes
     * that directory and syncs. Only the script result is returned, so rm and sync failures are
     * ignored. Example: "/mnt/sdcard/app_update/TS-SMART10_v2.tar" gives
     * "/mnt/sdcard/app_update/TS-SMART_v2/".
     */
    private boolean incrementalUpgrade(String packetPath) {
        String intoUpgradeDir;
        String updatePath = "/mnt/sdcard/app_update/";
        if (execute("tar xvf " + packetPath + " -C " + updatePath) != 0) {
            return false;
        }
        SystemClock.sleep(500);
        // the extracted directory uses the generic "TS-SMART" model name
        String upgradePath = packetPath;
        if (packetPath.contains("TS-SMART10")) {
            upgradePath = packetPath.replace("TS-SMART10", "TS-SMART");
        }
        if (packetPath.contains("TS-SMART7")) {
            upgradePath = packetPath.replace("TS-SMART7", "TS-SMART");
        }
        // String.replace swaps every ".tar" in the path for "/", not only the extension.
        intoUpgradeDir = upgradePath.replace(".tar", "/");
        boolean shOk = executeSh(intoUpgradeDir + "update.sh");

        execute("rm -r " + intoUpgradeDir);
        execute("sync");
        return shOk;
    }

    /**
     * Opens a su shell, writes the command with its output discarded, then "exit". It waits and
     * returns the shell's exit value; "exit" without an argument passes on the status of the last
     * command. Any exception gives -1.
     */
    private int execute(String command) {
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            LogUtil.d(TAG, command);
            os.writeBytes( command + " > /dev/null 2>&1\n");
            os.flush();
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            return process.exitValue();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Does not run the file as one script. Each non-empty line is sent as a separate
     * SuperServer.shell call, and the results are not checked. true therefore only means the file
     * was read without an IOException; a missing file gives false.
     */
    private boolean executeSh(String shPath) {
        String readLine = "";

        try {
            InputStream shElfis = new FileInputStream(new File(shPath));
            InputStreamReader shElfReader = new InputStreamReader(shElfis);
            BufferedReader shElfBufferedReader = new BufferedReader(shElfReader);
            while ((readLine = shElfBufferedReader.readLine()) != null) {
                if (!readLine.equals("")) {
                    SuperServer.getInstance().shell(readLine);
                }
            }
            shElfis.close();
            shElfReader.close();
            shElfBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_update;
    }
}
