/*
 * Lets the user turn the Wi-Fi radio on and off, shows scanned networks, and connects to one, with
 * a progress dialog for each stage. WifiHelper scans and reports back through resultSuc and
 * connectedWifiCallback; row clicks go to dealWithConnect, or to the host through CallBack for a
 * secured network that has no saved config. Connection progress arrives as EventBus
 * EVENT_NET_STATE events, which onEvent turns into dialogs, ExTimerManage timeouts and stored
 * credentials. The connectWifi, ssid, encrypt and wifiState fields carry one connection attempt
 * from the click through to its result event.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.WireNetworkAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.WifiSavedBean;
import com.rensanex.kc1957.databinding.FragmentWirenetworkBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogNoTimeFragment;
import com.rensanex.kc1957.dialog.WifiDialogFragment;
import com.rensanex.kc1957.utils.ToastReSetUtil;
import com.rensanex.kc1957.utils.time.ITimeSyncCallBack;
import com.rensanex.kc1957.utils.time.TimeSettingPresenter;
import com.rensanex.kc1957.utils.time.TimeSync;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiHelper;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.kc1957.utils.wifiscan.listener.ScanResultListener;
import com.rensanex.kc1957.view.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WireNetworkFragment extends BaseNoModelFragment<FragmentWirenetworkBinding> implements ScanResultListener {
    private static final String TAG = "WireNetworkFragment";
    private CallBack callBack;
    private WireNetworkAdapter adapter;
    private WifiHelper helper;
    /**
     * Backs the adapter; resultSuc replaces it with each new scan and then hands the new list to
     * the adapter through setNewData.
     */
    private List<ScanResult> wireNetworkBeanList = new ArrayList<>();
    /**
     * Stays null until connectedWifiCallback reports a connected network, so the connected-row
     * click does nothing before then.
     */
    private WifiInfo mInfo;
    /**
     * Last net-state code handled by onEvent; 0 means none since the radio was switched off, so
     * the next connected event is acted on again.
     */
    private int wifiState = 0;
    private ShowDialogNoTimeFragment dialogNoTime;
    /**
     * Non-empty from dealWithConnect until the next scan result; while set, list clicks are
     * refused with the auto-connect toast.
     */
    private String connectWifi; //这里保存的是选中的wifi
    /**
     * Keeps the chosen name after connectWifi is cleared. The net-state handler uses it to drop
     * the stored password.
     */
    private String ssid; //保存true 选中的wifi
    /**
     * Scan results used to look up the security string of the connected network by BSSID in
     * onViewClick.
     */
    private List<ScanResult> netWorkWithNowConnectList = new ArrayList<>(); //保存当前连接的网络
    /**
     * Stays -1 except when an open network is joined from the list, where it holds the encryption
     * type so that a later success stores it with an empty password.
     */
    private int encrypt = -1;//保存连接时的type

    @Override
    protected int onCreate() {
        return R.layout.fragment_wirenetwork;
    }

    @Override
    protected void initView() {
        // Checked first so that calling initView again does not register this fragment twice with
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        printWifiMsg();

        // The helper calls back into this fragment through the ScanResultListener methods.
        helper = new WifiHelper((AppCompatActivity) getActivity(), this);
        dataBinding.swTouchscreenSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    ((WifiManager) MyApp.mContext.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(isChecked);
                    if (isChecked) {
                        helper.startScan();
                        String ssid = WifiUtil.getTargetSSID(Objects.requireNonNull(getActivity()));
                        // Auto-connect starts only when a target SSID is stored and
                        // getWifiAddressInfo(100) returns null.
                        if (!"".equals(ssid)) {
                            String info = WifiUtil.getWifiAddressInfo(100);
                            if (info == null) {
                                WifiUtil.autoConnectWifi(ssid);
                            }
                        }
                        // chView is shown while a scan is pending; resultSuc hides it again once
                        // results arrive.
                        dataBinding.chView.setVisibility(View.VISIBLE);
                    } else {
                        closeWifi();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dataBinding.tvClearWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, true, true, "", getString(R.string.cancel), getString(R.string.confirm_only), getString(R.string.forget_all_wifi_tips));
                dialogFragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        // Unchecking the switch runs its listener, which turns the radio off and
                        // calls closeWifi before the saved data is removed.
                        dataBinding.swTouchscreenSound.setChecked(false);
                        // Picks which system Wi-Fi store file to delete by MyApp.getSize(), then
                        // clears the target SSID and both Hawk keys that this fragment and
                        // WifiUtil read.
                        if (MyApp.getSize() == MyApp.SIZE_17) {
                            SuperServer.getInstance().shell("rm -rf /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml");
                        } else {
                            SuperServer.getInstance().shell("rm -rf /data/misc/wifi/wpa_supplicant.conf");
                        }

                        WifiUtil.clearTargetSSID();
                        Hawk.delete("WIFI_SAVED");
                        Hawk.delete("WIFI_LIST_KEY");
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                dialogFragment.showDialog(getChildFragmentManager());
            }
        });
    }

    private void printWifiMsg() {

        // Hawk returns null for a missing key, so an empty list stands in to keep toString from
        // failing; the method only logs.
        List<WifiSavedBean> wifiSaved = Hawk.get("WIFI_SAVED") == null? new ArrayList<>() : Hawk.get("WIFI_SAVED");
        Log.d("MyLog", "target ssid:" + WifiUtil.getTargetSSID());
        Log.d("MyLog", "WIFI_SAVED:" + wifiSaved.toString());
    }

    private void closeWifi() {
        // Hides every Wi-Fi view and the progress dialog, and stops the auto-connect timer before
        // WifiUtil.delWifiAll(false).
        showDialogNoTimeDismiss();
        dataBinding.chView.setVisibility(View.GONE);
        dataBinding.view.setVisibility(View.GONE);
        dataBinding.llWifi.setVisibility(View.GONE);
        dataBinding.rvNetworkList.setVisibility(View.GONE);
        ExTimerManage.destoryExTimer("autoConnectWifi");
        WifiUtil.delWifiAll(false);
        // Resetting to 0 lets the next connected event pass the wifiState != 2 check in onEvent.
        wifiState = 0;

    }

    @Override
    public void onResume() {
        super.onResume();

        // The switch follows the real radio state on every resume. setChecked fires the
        // listener only when the checked state changes.
        boolean mConnectWifi = WifiUtil.isWifiConnect();
        LogUtil.i(TAG, "onResume: mConnectWifi" + mConnectWifi);
        if (mConnectWifi) {
            dataBinding.chView.setVisibility(View.VISIBLE);
            // Scans and retries the stored target before the switch is set, using the same steps
            // as the switch listener's enable branch.
            helper.startScan();
            String ssid = WifiUtil.getTargetSSID(Objects.requireNonNull(getActivity()));
            if (!"".equals(ssid)) {
                String info = WifiUtil.getWifiAddressInfo(100);
                if (info == null) {
                    WifiUtil.autoConnectWifi(ssid);
                }
            }
        }
        dataBinding.swTouchscreenSound.setChecked(mConnectWifi);

    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // While the auto-connect timer is registered, every view click only shows a toast.
        if(ExTimerManage.exTimers_find("autoConnectWifi") !=null){
            ToastReSetUtil.showRight(getString(R.string.wifi_auto_connect_tip));
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more:
            case R.id.ll_wifi:
                if (mInfo == null) {
                    return;
                }
                String security = "";
                // If several scan entries share the connected BSSID, the last one decides the
                // security string; it stays empty if none matches.
                for (int i = 0; i < netWorkWithNowConnectList.size(); i++) {
                    if (netWorkWithNowConnectList.get(i).BSSID.equals(mInfo.getBSSID())) {
                        security = netWorkWithNowConnectList.get(i).capabilities;
                    }
                }
                // calculateSignalLevel with 5 levels gives a bar index from 0 to 4, passed to the
                // dialog as text.
                int level = WifiManager.calculateSignalLevel(mInfo.getRssi(), 5);
                WifiDialogFragment wifiDialogFragment = WifiDialogFragment.newInstance(mInfo.getSSID(), mInfo.getBSSID(), mInfo.getFrequency() + "", mInfo.getLinkSpeed() + "", security, level + "");
                wifiDialogFragment.setOnTaskRun(new WifiDialogFragment.OnTaskRun() {
                    @Override
                    public void onTask(WifiDialogFragment dialogFragment, String ssid) {
                        WifiUtil.delWifiSaved(ssid);
                        WifiUtil.disconnectWifi(ssid);
                        WifiUtil.saveTargetSSID(getActivity(), "");
                        adapter.notifyDataSetChanged();
                    }
                });
                wifiDialogFragment.showDialog(Objects.requireNonNull(getActivity()).getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // The adapter starts on the field's list; resultSuc later swaps in each new scan.
        adapter = new WireNetworkAdapter(wireNetworkBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        dataBinding.rvNetworkList.setLayoutManager(manager);
        dataBinding.rvNetworkList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A connection started from the list is still pending until resultSuc clears
                // connectWifi.
                if (!StringUtil.isEmpty(connectWifi)) {
                    ToastReSetUtil.showRight(getString(R.string.wifi_auto_connect_tip));
                    return;
                }

                ScanResult resultBean = wireNetworkBeanList.get(position);
                switch (view.getId()) {
                    case R.id.ll_item: //联网
                        // Disables the switch for 800 ms so the radio cannot be toggled right
                        // after a connect starts.
                        enableWifi();
                        encrypt = -1;
                        int type = 0;
                        // A network without a saved entry either connects at once when open, or is
                        // passed to the host through CallBack, which needs a password for it.
                        if (!WifiUtil.isExsits(resultBean.SSID)) { //不存在之前保存的网络

                            if (WifiUtil.getSecurity(resultBean) == 0) { //如果是非加密
                                type = WifiUtil.getEncrypt(resultBean);
                               encrypt = type;
                                dealWithConnect(resultBean.SSID, "", type);
                            } else {
                                if (callBack != null)
                                    callBack.getPosition(resultBean);
                            }
                        } else {
                            // For a saved network, type 0 and the empty password are used only if
                            // getExitsWifiConfig finds nothing.
                            dealWithConnect(resultBean.SSID, "", type);
                        }
                        break;
                    case R.id.ll_info: //点击网络跳出界面操作
                        // The row's scan level is turned into a 0 to 4 bar index, the same way as
                        // for the connected row.
                        int level = WifiManager.calculateSignalLevel(resultBean.level, 5);
                        WifiDialogFragment wifiDialogFragment = WifiDialogFragment.newInstance(resultBean.SSID, resultBean.BSSID, resultBean.frequency + "", "", resultBean.capabilities, level + "");
                        wifiDialogFragment.setOnTaskRun(new WifiDialogFragment.OnTaskRun() {
                            @Override
                            public void onTask(WifiDialogFragment dialogFragment, String ssid) {
                                WifiUtil.delWifiSaved(ssid);
                                // Unlike the connected-row dialog, this calls forgetNetwork
                                // instead of disconnectWifi and leaves the stored target SSID as
                                // it is.
                                WifiUtil.forgetNetwork(ssid);
                                WireNetworkFragment.this.adapter.notifyDataSetChanged();
                            }
                        });
                        wifiDialogFragment.showDialog(getActivity().getSupportFragmentManager());
                        break;
                }
            }
        });

    }

    /**
     * 控制wifi按钮可点击的事件
     */
    private void enableWifi() {
        dataBinding.swTouchscreenSound.setEnabled(false);
        final Timer timer = new Timer();
        // The timer cancels itself after its one run; if the fragment is detached by then, the
        // switch is not re-enabled.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if(getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataBinding.swTouchscreenSound.setEnabled(true);
                    }
                });
                timer.cancel();
            }
        }, 800);
    }

    /**
     * 处理连接
     *
     * @param result
     */
    private void dealWithConnect(String result, String pwd, int type) {
        // Opens the progress dialog that onEvent later updates or dismisses.
        dialogNoTime = showDialogNoTime(R.string.connecting, false);
        WifiSavedBean exitsWifiConfig;
        LogUtil.i(TAG, "resultSuc: result.SSID" + result + "--pwd--" + pwd + "---type:" + type);
        // A stored WifiSavedBean wins over the arguments, so a saved network reconnects with its
        // own password and encryption type.
        exitsWifiConfig = WifiUtil.getExitsWifiConfig(result);
        LogUtil.i(TAG, "resultSuc: exitsWifiConfig:" + exitsWifiConfig);
        if (exitsWifiConfig == null) {
            WifiUtil.addNetWork(WifiUtil.CreateWifiInfo(result, pwd, type));
        } else {
            WifiUtil.addNetWork(WifiUtil.CreateWifiInfo(exitsWifiConfig.getSsid(), exitsWifiConfig.getPwd(), exitsWifiConfig.getEncrypt()));
        }
        // Both fields are set: connectWifi blocks further clicks until the next scan, while ssid
        // survives for the password handling in onEvent.
        connectWifi = result;
        ssid = connectWifi;


        // When the timer callback reports times == 30, the connecting dialog is replaced by a
        // timeout message; onEvent destroys this timer on success, failure or wrong password.
        ExTimerManage.registerExTimer("ConnectWifiTimeOut", 30, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String s, int times) {
                if (times == 30) {
                    showDialogNoTimeDismiss();
                    showDialogAutoDismiss(R.string.connect_time_out);
                }
            }
        });
    }

    @Override
    public void resultSuc(List<ScanResult> wifiList, boolean is5G) {
        LogUtil.i(TAG, "resultSuc: list.size" + wifiList.size() + "--isLastTime--" + is5G);
        // Results that arrive after the switch is turned off are ignored, so the list stays
        // hidden.
        if (!dataBinding.swTouchscreenSound.isChecked())
            return;
        dataBinding.chView.setVisibility(View.GONE);


        System.out.println("----wifiList---" + wifiList);
        if (wireNetworkBeanList != null) {
            // Clears the list the adapter currently holds before the field is pointed at the new
            // scan list.
            wireNetworkBeanList.clear();
        } else {
            wireNetworkBeanList = new ArrayList<>();
        }
        wireNetworkBeanList = WifiUtil.getScanList(wifiList);
        netWorkWithNowConnectList = WifiUtil.getScanListWithConnect(wifiList);
        String collect = new Gson().toJson(wifiList);

        // The raw scan is stored as JSON under WIFI_LIST_KEY, the key the clear-all action
        // deletes.
        Hawk.put("WIFI_LIST_KEY", collect);
        // Logs only whether the scan JSON contains the SSID of the last connect attempt.
        if (!StringUtil.isEmpty(collect) && !StringUtil.isEmpty(ssid)) {
            LogUtil.i(TAG, "resultSuc: put wifi to list success:" + collect.contains(ssid));
        }
        if (wireNetworkBeanList.size() > 0) {
            dataBinding.rvNetworkList.setVisibility(View.VISIBLE);
            adapter.setNewData(wireNetworkBeanList);
            adapter.notifyDataSetChanged();
        } else {
            dataBinding.rvNetworkList.setVisibility(View.GONE);
        }


        // This local shadows the ssid field and holds the stored target SSID.
        String ssid = WifiUtil.getTargetSSID(Objects.requireNonNull(getActivity()));
        boolean haveWifi = false;
        for (ScanResult item : wireNetworkBeanList) {
            LogUtil.i(TAG, "resultSuc: result.SSID" + item.SSID + "--ssid--" + ssid + "---" + item.SSID.equals(ssid));
            if (item.SSID.equals(ssid)) {
                haveWifi = true;
            }
        }
        // If the target network is missing from this scan, the auto-connect timer is stopped.
        if (!haveWifi) {
            ExTimerManage.destoryExTimer("autoConnectWifi");
        }
        // Clearing this here re-enables list clicks after every scan, whether or not the pending
        // connection has finished.
        connectWifi = null;
    }

    @Override
    public void filterFailure() {

    }

    @Override
    public void connectedWifiCallback(int encryptType, WifiInfo mInfo, boolean mConnectWifi) {
        LogUtil.d(TAG, "ssid:" + mInfo.getSSID() + " isConnect:" + mConnectWifi + " encryptType:" + encryptType);
        System.out.println(TAG + "------------" + mInfo.toString());
        // A report that is not connected, or an SSID of "0x", hides the connected row and keeps
        // the previous mInfo.
        if (!mConnectWifi || "0x".equals(mInfo.getSSID())) {
            dataBinding.view.setVisibility(View.GONE);
            dataBinding.llWifi.setVisibility(View.GONE);
            return;
        }
        this.mInfo = mInfo;
        // The reported SSID comes wrapped in quotes; for example "\"Home\"" becomes Home before it
        // is shown.
        String ssid = mInfo.getSSID().replace("\"", "");
        dataBinding.tvWifi.setText(ssid);
        dataBinding.view.setVisibility(View.VISIBLE);
        dataBinding.llWifi.setVisibility(View.VISIBLE);
        // Encryption type 0 gets the unlocked icon; every other type gets the locked one.
        if (encryptType == 0) {
            dataBinding.ivEncrypt.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.wifi_unlock, true));
        } else {
            dataBinding.ivEncrypt.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.wirenetwork_wifi, true));
        }
    }

    /**
     * 回调  连接位置
     */
    public interface CallBack {
        public void getPosition(ScanResult position);
    }

    /**
     * Without this, clicking a secured, unsaved network does nothing, because of the null check on
     * callBack.
     */
    public void getData(CallBack callBack) {
        this.callBack = callBack;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan helper and the two connect timeouts before leaving EventBus.
        helper.destroy();
        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
        ExTimerManage.destoryExTimer("ConnectWifiGetIPTimeOut");

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 继承eventbus 消息处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // Events are handled only while the switch is on.
        if (!dataBinding.swTouchscreenSound.isChecked())
            return;
        switch (event.getEvent()) {
            case "EVENT_NET_STATE":
                LogUtil.i(TAG, "onEvent: " + event.getArg1());
                switch (event.getArg1()) {
                    case 2: //网络已经连接
                        // The wifiState check runs the success steps once per change into state 2,
                        // so repeated state-2 events do not sync time or reopen MainActivity.
                        if (wifiState != event.getArg1()) {
                            // 去同步一下时间
                            TimeSync.getInstance().sync(true, new ITimeSyncCallBack() {
                                @Override
                                public void onTimeSyncCallBack(boolean isSuccess, String time) {
                                    TimeSettingPresenter presenter = new TimeSettingPresenter();
                                    presenter.setSystemTime(time);
                                }
                            });
                            ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                            ExTimerManage.destoryExTimer("ConnectWifiGetIPTimeOut");

                            showDialogNoTimeDismiss();
                            showDialogAutoDismiss(R.string.connect_success, new ShowDialogFragment.OnMyDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Closing the success dialog opens MainActivity and finishes
                                    // the current activity.
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                    Objects.requireNonNull(getActivity()).finish();
                                }
                            });
                            // Saves the network that is actually connected now as the target.
                            String connectedSsid = ((WifiManager) MyApp.mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID().replace("\"", "");
                            WifiUtil.saveTargetSSID(Objects.requireNonNull(getActivity()), connectedSsid);
                            // encrypt is not -1 only after the open-network path in the list
                            // click, so an empty password is stored with that type; it is then
                            // reset.
                            if (encrypt != -1) {
                                WifiUtil.saveWifiPassword(ssid,encrypt,"");
                                encrypt = -1;
                            }
                            wifiState = event.getArg1();
                        }
                        break;
                    case 5: //网络正在连接（密码正确）  但是不会获取ip
                        wifiState = event.getArg1();
                        // Reopens the connecting dialog only when none is showing, for example
                        // after a timeout closed it.
                        if (dialogNoTime == null || !dialogNoTime.isAdded()) {
                            dialogNoTime = showDialogNoTime(R.string.connecting, false);
                        }
                        break;
                    case 4: //网络连接上了但是没有获取到ip
                        // Once state 2 has been handled, a later state 4 does not change the
                        // dialog or wifiState.
                        if (wifiState != 2){
                            ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                            wifiState = event.getArg1();
                            if(dialogNoTime !=null && dialogNoTime.isAdded()){
                                dialogNoTime.setContent(getString(R.string.wifi_get_ip));
                            }else{
                                dialogNoTime = showDialogNoTime(R.string.wifi_get_ip, false);
                            }
                        }
                        // This timeout is registered on every state-4 event, even after success;
                        // the success branch of a later state-2 event destroys it.
                        ExTimerManage.registerExTimer("ConnectWifiGetIPTimeOut", 30, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String s, int times) {
                                if (times == 30) {
                                    showDialogNoTimeDismiss();
                                    showDialogAutoDismiss(R.string.connect_time_out);
                                }
                            }
                        });
                        break;
                    case 3: // 网络连接失败
                        wifiState = event.getArg1();
                        // The failed network's stored password is removed, using the ssid field
                        // kept from dealWithConnect.
                        WifiUtil.delConnectWifiPassword(ssid);

                        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                        showDialogNoTimeDismiss();
                        showDialogAutoDismiss(R.string.connect_fail);
                        break;
                    case 1: //密码错误
                        wifiState = event.getArg1();
                        WifiUtil.delConnectWifiPassword(ssid);

                        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                        // A wrong password also stops the auto-connect timer.
                        ExTimerManage.destoryExTimer("autoConnectWifi");
                        showDialogNoTimeDismiss();
                        showDialogAutoDismiss(R.string.pw_error);
                        break;

                }
                break;
        }
    }
}
