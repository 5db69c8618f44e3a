/*
 * Runs a settings screen that searches for devices, lets the user pick one of up to six results,
 * shows its video, and adds it to slot "1" or "2" once an address check passes. The slot comes
 * from the "miniNum" argument and fills the last byte of deviceID and pingDeviceID, which are both
 * built from GVS_Protocol.localAddr. Search results reach miniBeans through the listener set in
 * initData, and a row tap sets miniBean. The add button starts checkIpConflict, whose timer and
 * the "event_ping" EventBus events both feed pingReplay; checkIpFlag makes sure only the first
 * outcome of a check acts. onStop tears down the listener, the event registration, the video and
 * the device configuration state.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.gvs_talkback.VideoBusiness;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.minios.MiniOSBean;
import com.rensanex.kc1957.business.minios.MiniOSBusiness;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentMiniOsBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.TaskingDialogFragment;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiniOsFragment extends BaseNoModelFragment<FragmentMiniOsBinding> {
    private static final String TAG = "MiniOsFragment";
    private ImageView ivVideo;
    private TextView tvNoDeviceTips;
    /**
     * Holds the six device rows in the order tv_device1 to tv_device6, so a list index equals the
     * position that setMiniNum reads from miniBeans.
     */
    private List<TextView> textViews;
    /**
     * Holds the device picked by the last row tap. It stays null until a tap hits a row that has a
     * search result, and while it is null the add button only shows select_device.
     */
    private MiniOSBean miniBean;
    private Handler handler;

    /**
     * Holds the slot read from the arguments. "1" selects slot one, and any other value is treated
     * as slot two by initView and configMiniOS.
     */
    private String miniNum = "1";
    /**
     * Holds the latest search result. It is null until the first onSearch callback arrives.
     */
    private List<MiniOSBean> miniBeans;

    /**
     * Holds localAddr[1..5], with the last byte replaced in initView by the slot number. It is
     * passed to setMiniOSNum.
     */
    private byte[] deviceID;
    /**
     * Holds 0x62 followed by localAddr[1..4] and the slot byte. Converted to an IP string, it is
     * the address that is pinged and matched against ping replies.
     */
    private byte[] pingDeviceID;

    /**
     * Is true only while a conflict check is running. pingReplay ignores every call while it is
     * false, so a late reply or a last timer tick after an outcome does nothing.
     */
    private boolean checkIpFlag;
    /**
     * Holds the id of the row currently disabled as the choice. It starts at tv_device1, so the
     * first pick re-enables that row.
     */
    private int lastSelected;
    private TaskingDialogFragment addMiniOSDialog;


    /**
     * GVS_Protocol.localAddr must hold at least six bytes when this runs. deviceID[4] and
     * pingDeviceID[5] get a provisional value here, and initView overwrites it once the arguments
     * can be read.
     */
    public MiniOsFragment() {
        handler = new Handler();
        textViews = new ArrayList<>();
        deviceID = new byte[5];
        deviceID[0] = GVS_Protocol.localAddr[1];
        deviceID[1] = GVS_Protocol.localAddr[2];
        deviceID[2] = GVS_Protocol.localAddr[3];
        deviceID[3] = GVS_Protocol.localAddr[4];
        deviceID[4] = GVS_Protocol.localAddr[5];
        pingDeviceID = new byte[6];
        pingDeviceID[0] = (byte) 0x62;
        pingDeviceID[1] = GVS_Protocol.localAddr[1];
        pingDeviceID[2] = GVS_Protocol.localAddr[2];
        pingDeviceID[3] = GVS_Protocol.localAddr[3];
        pingDeviceID[4] = GVS_Protocol.localAddr[4];
        pingDeviceID[5] = deviceID[4];

        checkIpFlag = false;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_mini_os;
    }

    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 1);
        dataBinding.tvMiniOs1.setSelected(true);
        dataBinding.view1.setVisibility(View.VISIBLE);
        dataBinding.tvMiniOs2.setSelected(false);
        dataBinding.view2.setVisibility(View.GONE);
        lastSelected = R.id.tv_device1;
        miniNum = getArguments().getString("miniNum", "1");
        // Turns the slot string into the address byte, so "2" gives 2. A non-numeric argument
        // would throw NumberFormatException here.
        deviceID[4] = (byte) Integer.parseInt(miniNum);
        // Keeps the ping address's last byte the same as deviceID's.
        pingDeviceID[5] = deviceID[4];
        // Highlights the tab and underline for the chosen slot, replacing the slot-one default set
        // above.
        if ("1".equals(miniNum)) {
            dataBinding.tvMiniOs1.setSelected(true);
            dataBinding.view1.setVisibility(View.VISIBLE);
            dataBinding.tvMiniOs2.setSelected(false);
            dataBinding.view2.setVisibility(View.GONE);
        } else {
            dataBinding.tvMiniOs1.setSelected(false);
            dataBinding.view1.setVisibility(View.GONE);
            dataBinding.tvMiniOs2.setSelected(true);
            dataBinding.view2.setVisibility(View.VISIBLE);
        }
        ivVideo = view.findViewById(R.id.iv_video);
        tvNoDeviceTips = view.findViewById(R.id.tv_no_device_tips);
        // Rows are added in display order so that list index i matches search result i.
        textViews.add((TextView) addViewOnClick(R.id.tv_device1));
        textViews.add((TextView) addViewOnClick(R.id.tv_device2));
        textViews.add((TextView) addViewOnClick(R.id.tv_device3));
        textViews.add((TextView) addViewOnClick(R.id.tv_device4));
        textViews.add((TextView) addViewOnClick(R.id.tv_device5));
        textViews.add((TextView) addViewOnClick(R.id.tv_device6));
        addViewOnClick(R.id.iv_add);

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // Frames are posted through handler, which belongs to the looper of the thread that built
        // the fragment, so the bitmap is set there and not on the callback's thread.
        VideoBusiness.getInstance().setVideoFrameListener(new VideoBusiness.OnVideoFrameListener() {
            @Override
            public void onVideoFrame(final Bitmap videoFrame) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ivVideo.setImageBitmap(videoFrame);
                    }
                });
            }
        });
        MiniOSBusiness.getInstance().setOnAddMiniOSListener(new MiniOSBusiness.OnAddMiniOSListener() {
            @Override
            public void onSearch(final List<MiniOSBean> osBeans) {
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Labels only the first min(results, 6) rows. For example, 8 results label
                        // six rows as the device string plus 1 to 6, and rows past the result
                        // count keep their earlier text.
                        for (int i = 0; i < osBeans.size() && i < textViews.size(); i++) {
                            textViews.get(i).setText(getString(R.string.device) + (1 + i));
                        }
                        if (osBeans.size() == 0) {
                            tvNoDeviceTips.setVisibility(View.VISIBLE);
                        } else {
                            tvNoDeviceTips.setVisibility(View.GONE);
                        }
                    }
                });
                // Assigned on the callback's thread, outside the posted Runnable, so miniBeans can
                // change before the labels update.
                miniBeans = osBeans;
            }

            @Override
            public void onSearchFailed() {
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvNoDeviceTips.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onAddSuccess(byte result) {
                // Runs before every result dialog, as the counterpart of the showDialogNoTime call
                // made by the add button.
                showDialogNoTimeDismiss();
                // Announces the added device on EventBus with the slot number as arg2 and TAG as
                // the source.
                EventBusBean bean = new EventBusBean("event_mini_add");
                bean.setSource(TAG);
                bean.setArg2(miniNum);
                EventBus.getDefault().post(bean);
                showDialogAutoDismiss(R.string.add_sucess, new ShowDialogFragment.OnMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        // After the success dialog closes, waits 1000 ms, then syncs and opens
                        // MainActivity. The getActivity check skips this if the fragment has been
                        // detached by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    IndoorSyncBusiness.getInstance().syncAll(false);
                                    Intent mainActivity = new Intent(getActivity(), MainActivity.class);
                                    startActivity(mainActivity);
                                }
                            }
                        }, 1000L);
                    }
                });
            }

            @Override
            public void onAddFailed(byte result) {
                showDialogNoTimeDismiss();
                showDialogAutoDismiss(R.string.add_fail);
            }

            @Override
            public void onTimeout(byte result) {
                showDialogNoTimeDismiss();
                if (getActivity() != null) {
                    showDialogAutoDismiss(R.string.minios_config_timeout);
                    Intent mainActivity = new Intent(getActivity(), MainActivity.class);
                    startActivity(mainActivity);
                }
            }
        });
        // The search starts only after the listener is set, so its results have a receiver.
        MiniOSBusiness.getInstance().searchMiniOS();
        // onStart also registers, but only when not yet registered, so the two calls never
        // register twice.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Both tab clicks replace this screen with a fresh instance for slot "1" or "2", so
            // the constructor and initView rebuild the addresses for the new slot.
            case R.id.ll_left:
                MiniOsFragment fragmentLeft = new MiniOsFragment();
                Bundle bundleLeft = new Bundle();
                bundleLeft.putString("miniNum", "1");
                fragmentLeft.setArguments(bundleLeft);
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(fragmentLeft, R.string.add_mini_os);
                break;
            case R.id.ll_right:
                Fragment fragment = new MiniOsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("miniNum", "2");
                fragment.setArguments(bundle);
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(fragment, R.string.add_mini_os);
                break;
            // Row tv_deviceN passes position N-1 along with its own id.
            case R.id.tv_device1:
                setMiniNum(0, view.getId());
                break;
            case R.id.tv_device2:
                setMiniNum(1, view.getId());
                break;
            case R.id.tv_device3:
                setMiniNum(2, view.getId());
                break;
            case R.id.tv_device4:
                setMiniNum(3, view.getId());
                break;
            case R.id.tv_device5:
                setMiniNum(4, view.getId());
                break;
            case R.id.tv_device6:
                setMiniNum(5, view.getId());
                break;
            case R.id.iv_add:
                if (miniBean != null) {
                    showDialogNoTime(R.string.connecting, false);
                    checkIpConflict();
                } else {
                    showDialogAutoDismiss(R.string.select_device);
                }

                break;
            default:
                break;
        }
    }

    private void checkIpConflict() {
        LogUtil.d(TAG, "checkIpConflict:" + ConvertIP.change_IDToIP(pingDeviceID));
        checkIpFlag = true;
        if (ConvertIP.change_IDToIP(pingDeviceID).equals("10.2.193.6")) {
            pingReplay("noipreplay");
            checkIpFlag = false;
            return;
        }
        ExTimerManage.registerExTimer("TIMER_PING_MINIOS_ASK", 4, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timerTimes) {
                switch (timerTimes) {
                    case 1:
                    case 2:
                    case 3:
                        GVS_Protocol.sendPingAsk(pingDeviceID);
                        break;
                    case 4:
                        pingReplay("noipreplay");
                        checkIpFlag = false;
                        break;
                }
            }
        });
    }


    /**
     * Ignores taps on rows that have no result. For example, with two results, position 3 fails
     * the size check and returns. Otherwise it sends an exit-config ask to every found device,
     * takes the picked one, moves the disabled state from the previous row to this one, assigns it
     * with deviceID and starts video. The screen-saver flag is cleared even when the picked entry
     * is null.
     */
    private void setMiniNum(int position, int id) {
        if (miniBeans == null || miniBeans.size() == 0) {
            return;
        }
        if (miniBeans.size() < position + 1) {
            return;
        }
        for (int i = 0; i < miniBeans.size(); i++) {
            MiniOSBean miniOSBean = miniBeans.get(i);
            if (miniOSBean != null) {
                MiniOSBusiness.getInstance().miniISExitConfigAsk(miniOSBean);
            }
        }
        miniBean = miniBeans.get(position);
        if (miniBean != null) {
            findView(lastSelected).setEnabled(true);
            findView(id).setEnabled(false);
            lastSelected = id;
            MiniOSBusiness.getInstance().setMiniOSNum(miniBean, deviceID);
            VideoBusiness.getInstance().startRecvVideo();
        }
        MyActivityManager.setScreenSaverFlag(false);
    }

    private synchronized void pingReplay(String ip) {
        if (!checkIpFlag) return;
        LogUtil.d(TAG, "pingReplay: " + ip);
        if (TextUtils.isEmpty(ip)) return;
        if (miniBean == null) return;
        if (ip.equals(ConvertIP.change_IDToIP(pingDeviceID))) {
            ExTimerManage.destoryExTimer("TIMER_PING_MINIOS_ASK");
            checkIpFlag = false;
            boolean isGVS = false;
            if ("10.2.193.0".equals(ConvertIP.change_IDToIP(GVS_Protocol.localAddr))) {
                for (int i = 0; i < miniBeans.size(); i++) {
                    if ("10.2.193.6".equals(miniBeans.get(i).getDeviceIP())) {
                        isGVS = true;
                    }
                }
            }
            if (ip.equals("10.2.193.192")) {
                configMiniOS();
            } else if (isGVS) {
                configMiniOS();
            } else {
                addMiniOSDialog = TaskingDialogFragment.newInstance("", getActivity().getResources().getString(R.string.minios_conflict)).setOnCountDownListener(new TaskingDialogFragment.OnCountDownListener() {
                    @Override
                    public void onCountDown(TaskingDialogFragment fragment, TextView tv) {
                        // When the conflict dialog's countdown fires, waits 1000 ms and then
                        // finishes the host activity if the fragment is still attached.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }, 1000);
                    }
                });
                addMiniOSDialog.showDialog(getFragmentManager());
            }
        } else if (ip.equals("noipreplay")) {
            checkIpFlag = false;
            configMiniOS();
        }
    }

    /**
     * Reads the slot's stored hex key. If it decodes to exactly 8 bytes, sends a reset ask, using
     * that key, to the slot's address (0x62, localAddr[1..4], then 1 or 2). It then stores the
     * picked device's key as hex under the slot's setting and starts its configuration. For
     * example, slot "2" uses "mini2_secretkey" and an address ending in 2. miniBean is non-null
     * here because pingReplay checks it first.
     */
    private void configMiniOS() {
        if ("1".equals(miniNum)) {
            String mini1SecretKey = SettingBusiness.getInstance().readSettingItem("mini1_secretkey");
            byte[] key = ByteUtil.hexStrToByteArray(mini1SecretKey);
            if (key.length == 8) {
                byte[] deviceAddr = new byte[6];
                deviceAddr[0] = (byte) 0x62;
                deviceAddr[1] = GVS_Protocol.localAddr[1];
                deviceAddr[2] = GVS_Protocol.localAddr[2];
                deviceAddr[3] = GVS_Protocol.localAddr[3];
                deviceAddr[4] = GVS_Protocol.localAddr[4];
                deviceAddr[5] = (byte) 1;
                GVS_Protocol.miniResetAsk(deviceAddr, ConvertIP.change_IDToIP(deviceAddr), key);
            }
            mini1SecretKey = ByteUtil.byteArrayToHexStr(miniBean.getSecretKey());
            SettingBusiness.getInstance().setSettingItem("mini1_secretkey", mini1SecretKey);
        } else {
            String mini2SecretKey = SettingBusiness.getInstance().readSettingItem("mini2_secretkey");
            byte[] key = ByteUtil.hexStrToByteArray(mini2SecretKey);
            if (key.length == 8) {
                byte[] deviceAddr = new byte[6];
                deviceAddr[0] = (byte) 0x62;
                deviceAddr[1] = GVS_Protocol.localAddr[1];
                deviceAddr[2] = GVS_Protocol.localAddr[2];
                deviceAddr[3] = GVS_Protocol.localAddr[3];
                deviceAddr[4] = GVS_Protocol.localAddr[4];
                deviceAddr[5] = (byte) 2;
                GVS_Protocol.miniResetAsk(deviceAddr, ConvertIP.change_IDToIP(deviceAddr), key);
            }
            mini2SecretKey = ByteUtil.byteArrayToHexStr(miniBean.getSecretKey());
            SettingBusiness.getInstance().setSettingItem("mini2_secretkey", mini2SecretKey);
        }
        MiniOSBusiness.getInstance().freeEngineerConfig(miniBean);
    }


    /**
     * POSTING mode delivers on the poster's thread, so pingReplay may run off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPingReplay(EventBusBean bean) {
        if (bean.event.equals("event_ping")) {
            pingReplay(bean.arg2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears the listener so search and add callbacks stop reaching this fragment. Every found
     * device gets exit-config and video-exit asks, video stops, and the screen-saver flag is set
     * back on, reversing what setMiniNum did.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(false, 1);
        MiniOSBusiness.getInstance().setOnAddMiniOSListener(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (miniBeans != null && miniBeans.size() > 0) {
            for (int i = 0; i < miniBeans.size(); i++) {
                MiniOSBean miniOSBean = miniBeans.get(i);
                if (miniOSBean != null) {
                    MiniOSBusiness.getInstance().miniISExitConfigAsk(miniOSBean);
                    MiniOSBusiness.getInstance().miniVideoExitAsk(miniOSBean);
                }
            }
        }
        VideoBusiness.getInstance().stopRecvVideo();
        MyActivityManager.setScreenSaverFlag(true);
    }
}
