/*
 * Runs a Wi-Fi throughput test with iperf against an IP address that is typed in or picked from
 * four preset labels. initView first checks for the iperf binary in the system bin directory; if
 * it is missing, it copies the binary out of the app assets and installs it with root shell
 * commands. The confirm button checks the address with isIP, then registers the "test_wifi"
 * ExTimerManage timer. Its ticks count down on the button, start iperf on a pool thread at tick 1
 * and restore the button at tick max. onStop destroys the timer by the same tag.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.utils.FileAssetsToSdUtils;
import com.rensanex.kc1957.utils.FileUtils;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestWifiFragment extends Fragment implements View.OnClickListener{
    private final static String TAG = "TestWifiFragment";
    private TextView ip1, ip2, ip3, ip4;

    private EditText etIp;
    private Button button;
    private String count;

    private String state = "";
    private int max = 3;
    /**
     * getRootDirectory is the system partition, so this is the iperf binary in the system bin
     * directory.
     */
    private String testFilePath = Environment.getRootDirectory().getPath() + "/bin/iperf";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_wifi, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The copy and install run only when the binary is absent; success or failure is only
        // logged.
        if (!FileUtils.fileIsExists(testFilePath)){
            FileAssetsToSdUtils.getInstance(MyApp.mContext)
                    .copyAssetsToSD("wifi_test/iperf","")
                    .setFileOperateCallback(new FileAssetsToSdUtils.FileOperateCallback() {
                        @Override
                        public void onSuccess() {
                            // Remounts /system, copies the file from sdcard/wifiTest into
                            // system/bin with its attributes kept, then sets mode 755 so it can be
                            // run. All three commands go through SuperServer.shell in this order.
                            SuperServer.getInstance().shell("mount -o remount /system");
                            SuperServer.getInstance().shell("cp -rpf sdcard/wifiTest/iperf system/bin/");
                            SuperServer.getInstance().shell("chmod 755 system/bin/iperf ");
                            LogUtil.i(TAG, "onSuccess: ");
                        }

                        @Override
                        public void onFailed(String error) {
                            LogUtil.i(TAG, "onFailed: "+error);
                        }
                    });
        }
        etIp = view.findViewById(R.id.et_ip);
        ip1 = view.findViewById(R.id.tv_ip1);
        ip2 = view.findViewById(R.id.tv_ip2);
        ip3 = view.findViewById(R.id.tv_ip3);
        ip4 = view.findViewById(R.id.tv_ip4);
        ip1.setOnClickListener(this);
        ip2.setOnClickListener(this);
        ip3.setOnClickListener(this);
        ip4.setOnClickListener(this);
        button = view.findViewById(R.id.btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip = etIp.getText().toString();
                // Invalid input only shows a toast and starts no timer.
                if (isIP(ip)) {
                    ExTimerManage.registerExTimer("test_wifi", max
                            , 0, 1000, new ExTimerManage.TimerRun() {
                                @Override
                                public void run(String tag, final int tick) {
                                    // requireNonNull throws NullPointerException if a tick arrives
                                    // after the fragment has left its activity; onStop destroys
                                    // the timer to end the ticks.
                                    Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The text is max minus tick. With max 3, tick 1 shows
                                            // 2 and tick 2 shows 1. Tick 3 shows 0, and the next
                                            // posted runnable then replaces it with 确认.
                                            count = (max - tick)+"";
                                            button.setText(count);
                                        }
                                    });
                                    // At tick 1 the button is disabled until tick max. iperf goes
                                    // to ThreadPoolManager so the shell call runs off the timer
                                    // callback and the UI thread.
                                    if (tick == 1){
                                        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                button.setEnabled(false);
                                            }
                                        });
                                        ThreadPoolManager.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // iperf client mode (-c) to the given address, with
                                                // -d for a simultaneous two-way test and -t 5 for
                                                // five seconds. Its output is not read here.
                                                SuperServer.getInstance().shell("iperf -c "+ip+" -d -t 5");
                                            }
                                        });
                                    }
                                    if (tick == max) {
                                        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                button.setText("确认");
                                                button.setEnabled(true);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    Toast.makeText(getActivity(),"IP地址不合法，请重新输入",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /*
     *  判断IP是否合法
     * */
    public boolean isIP(String addr) {
        if (addr.length() < 7 || addr.length() > 15 || "".equals(addr)) {
            return false;
        }
        /**
         * 判断IP格式和范围
         */
        String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

        Pattern pat = Pattern.compile(rexp);
        Matcher mat = pat.matcher(addr);
        boolean ipAddress = mat.find();

        if (ipAddress) {
            String a[] = addr.split("\\.");

            if (a.length != 4) {

                return false;
            }

            for (String str1 : a) {
                try {
                    if (Integer.parseInt(str1) < 0 || Integer.parseInt(str1) > 255) {

                        return false;
                    }
                } catch (Exception e) {

                    return false;
                }
            }
            return true;
        }
        return ipAddress;
    }

    @Override
    public void onStop() {
        super.onStop();
        ExTimerManage.destoryExTimer("test_wifi");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ip1:
                // Fills the field with the trimmed label text; it is validated only when the
                // button is pressed.
                etIp.setText(ip1.getText().toString().trim());
                break;
            case R.id.tv_ip2:
                etIp.setText(ip2.getText().toString().trim());
                break;
            case R.id.tv_ip3:
                etIp.setText(ip3.getText().toString().trim());
                break;
            case R.id.tv_ip4:
                etIp.setText(ip4.getText().toString().trim());
                break;
        }
    }
}
