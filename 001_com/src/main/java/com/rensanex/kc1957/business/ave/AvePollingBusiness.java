/*
 * Keeps an AVE bridge's alarm state current by polling it over HTTP and posting each result as an
 * AveStateBean on the default EventBus. A background thread ticks once a second and, while the
 * static polling flag is set, calls refresh every ten ticks. Refresh rebuilds the request URL from
 * settings and, if that works, enqueues a GET whose callbacks parse the reply or post a fallback
 * state. The last parsed state is kept so an alarm survives a failed poll. The class also runs the
 * main-unit check: it answers peers' asks and times its own ask with a named timer.
 */
package com.rensanex.kc1957.business.ave;

import android.os.Message;
import android.util.Log;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.bean.AveStateBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.ChangNumUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AvePollingBusiness extends GVSBaseBusiness {
    private final String TAG = this.getClass().getSimpleName();



    private static volatile AvePollingBusiness instance;
    private final String TIMER_MAIN_UNIT ="TIMER_MAIN_UNIT";

    /**
     * Every field the loop reads is assigned before thread.start, because the loop may call
     * refresh before this constructor returns.
     */
    private AvePollingBusiness() {
        isPolling = false;
        url = new StringBuilder();
        lastAveState = null;
        client = new OkHttpClient();
        // Polling starts enabled when either smart-home or security mode is "1";
        // setAveSecurityFlag changes it later, and the loop rereads the static field on every
        // tick.
        aveSecurityFlag = SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME").equals("1") ||
                SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY").equals("1");
        pollingRunnable = new PollingRunnable(this);
        thread = new Thread(pollingRunnable);
        thread.start();
        //提前初始化响铃业务，使其注册状态事件
        AveRingBusiness.getInstance();
    }

    /**
     * Result of setMainUnit: true when the timer runs out with no reply, false as soon as a reply
     * arrives.
     */
    public interface OnCheckMainUnit{
        /**
         * @param isSingleUnit true-单机 false-多机
         */
        void onCheckMainUnitCallback(boolean isSingleUnit);
    }

    public static AvePollingBusiness getInstance() {
        if (instance == null) {
            synchronized (AvePollingBusiness.class) {
                if (instance == null) {
                    instance = new AvePollingBusiness();
                }
            }
        }
        return instance;
    }

    //AVE轮询标志，为true时才去获取数据
    private static boolean aveSecurityFlag;

    //设置AVE轮询标志
    public void setAveSecurityFlag(boolean aveSecurityFlag) {
        AvePollingBusiness.aveSecurityFlag = aveSecurityFlag;
    }



    /**
     * Held weakly, so the listener must be kept alive elsewhere; once it is collected, both
     * callback sites skip the call.
     */
    WeakReference<OnCheckMainUnit> onCheckMainUnit;
    @Override
    protected void messageDeal(Message message) {
        // message.obj is cast without a check, so only BaseCommonData messages may reach this
        // handler; other operation codes fall through the switch.
        BaseCommonData data = (BaseCommonData) message.obj;
        int operationCode = data.getOperationCode();
        switch (operationCode){
            case GVS_Protocol.COM_CHECK_MAIN_UNIT_ASK:
                byte[] sour = data.getSour_address();
                byte[] localAddr = GVS_Protocol.localAddr;
                // Drops the device's own ask (first six source-address bytes equal the local
                // address), so a unit never answers itself.
                if (ChangNumUtils.bytesCompare(sour, 0, localAddr, 0, 6)) {
                    return;
                }
                // Only a device whose SETTING_MAIN_UNIT is "1" replies.
                if(SettingBusiness.getInstance().readSettingItem("SETTING_MAIN_UNIT").equals("1")){
                    GVS_Protocol.sendCheckMainReply(data.getDes_address(),data.getDestIp(),data.getDestPort());
                }
                break;
            case GVS_Protocol.COM_CHECK_MAIN_UNIT_REPLY:
                // Destroying the timer first keeps it from later also reporting true (single unit)
                // after this false.
                ExTimerManage.destoryExTimer(TIMER_MAIN_UNIT);
                if(onCheckMainUnit!=null && onCheckMainUnit.get()!=null){
                    onCheckMainUnit.get().onCheckMainUnitCallback(false);
                }
                break;
        }
    }

    private String curUrl;  //当前的轮询地址
    /**
     * True when the base URL, before any status suffix, equals the previous one; onResponse then
     * drops lastAveState on a parse failure.
     */
    private boolean isChangeUrl; //轮询地址是否与上次相同

    private boolean isPolling;//是否在进行轮询

    private StringBuilder url;//完整的url

    private Request request;

    private AveStateBean lastAveState;//上一次的状态

    private OkHttpClient client;

    private final PollingRunnable pollingRunnable;

    private final Thread thread;

    /**
     * Static with a weak reference so the thread does not keep the business alive; once the
     * reference clears, refresh does nothing.
     */
    static class PollingRunnable implements Runnable {

        private int count;

        WeakReference<AvePollingBusiness> weakReference;

        public PollingRunnable(AvePollingBusiness business) {
            count = 0;
            weakReference = new WeakReference<>(business);
        }

        @Override
        public void run() {
            // Timing example: refresh sets count to 10 and the same tick lowers it to 9; the next
            // nine ticks see 9 down to 1, and the tenth sees 0 and refreshes again, so polls are
            // about ten seconds apart. While the flag is false, count is frozen.
            while (true) {
                try {
                    if (aveSecurityFlag) {
                        if (count <= 0) {
                            refresh();
                        }
                        count--;
                    }
                    Thread.sleep(1000);//时钟周期，1秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 刷新AVE参数与轮询操作,每10s更新一次
         */
        private synchronized void refresh() {
            // Synchronized on the runnable, so the loop and the public refresh never run this at
            // once; a manual call also restarts the ten-tick wait by resetting count.
            AvePollingBusiness business = weakReference.get();
            if (business != null) {
                business.pollingAddressChange();
                if (business.isPolling) {
                    // isPolling is false when no URL is configured or the request could not be
                    // built, so no call is made then.
                    business.getState();
                }
                count = 10;
            }
        }
    }

    /**
     * 更新轮询地址并生成请求
     */
    public void pollingAddressChange() {
        //获取用户设置的轮询地址，如果未启用AVE或尚未设置轮询地址，此处为空字符串
        String pollingUrl = getPollingUrl();
        Log.d(TAG, "pollingAddressChange: pollingUrl "+pollingUrl);
        isPolling = true;
        if (StringUtil.isEmpty(pollingUrl)) {
            isPolling = false;
            return;
        }
        String baseUrl = NetWorkTools.urlAddHttp(pollingUrl);
        // The builder is reused across polls, so it is cleared before each rebuild.
        url.setLength(0);
        url.append(baseUrl).append("/bridge.php?command=LSF");

        // curUrl is taken before the status suffix is added, so a change in status alone does not
        // count as a URL change.
        isChangeUrl = !StringUtil.isEmpty(curUrl) && curUrl.equals(url.toString());
        curUrl = url.toString();
        Log.d(TAG, "pollingAddressChange: curUrl "+curUrl);
        if (SettingBusiness.getInstance().readSettingItem("SETTING_MAIN_UNIT").equals("1")) {
            String autoUnlock = SettingBusiness.getInstance().readSettingItem("auto_unlock");
            String autoUnlock1 = SettingBusiness.getInstance().readSettingItem("auto_unlock1");
            String autoUnlock2 = SettingBusiness.getInstance().readSettingItem("auto_unlock2");
            String autoUnlock3 = SettingBusiness.getInstance().readSettingItem("auto_unlock3");
            int statusA = GVSDefence.getInstance().getIsSOSAlarm() ? 1 : 0;
            int statusB = TalkBackBusiness.getInstance().isTalking ? 1 : 0;
            int statusC = MediaBusiness.isDoorbellRing ? 1 : 0;
            String statusD = !autoUnlock.equals("1") ? "0" : autoUnlock1;
            String statusE = !autoUnlock.equals("1") ? "0" : autoUnlock2;
            String statusF = !autoUnlock.equals("1") ? "0" : autoUnlock3;
            // Six fields in order: talking, SOS alarm, doorbell, then auto_unlock1..3, each forced
            // to "0" unless auto_unlock is "1". Example: talking, no SOS, doorbell ringing,
            // auto_unlock "1" with "1","0","1" gives "&status=101101".
            url.append("&status=").append(statusB).append(statusA).append(statusC).append(statusD).append(statusE).append(statusF);
        }

        isPolling = initRequest();
    }

    /**
     * An existing request is rebuilt through newBuilder so its other settings carry over. If
     * OkHttp rejects the URL with IllegalArgumentException, NOTECH is posted, request keeps its
     * previous URL and false stops this round's poll.
     */
    private boolean initRequest() {
        try {
            if (request == null) {
                request = new Request.Builder().url(NetWorkTools.urlAddHttp(url.toString())).get().build();
            } else {
                request = request.newBuilder().url(NetWorkTools.urlAddHttp(url.toString())).build();
            }

        } catch (IllegalArgumentException e){
            sendDefault();
            LogUtil.d(TAG, "initRequest error:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Returns "" unless SETTING_AVE_APPS is "1"; the smart-home address wins when both modes are
     * "1", and "" is returned when neither is. AveScenarioBusiness uses the same address.
     */
    public String getPollingUrl(){
        if (!"1".equals(SettingBusiness.getInstance().readSettingItem("SETTING_AVE_APPS"))) {
            return "";
        }
        if ("1".equals(SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME"))) {
            return SettingBusiness.getInstance().readSettingItem("AVE_SMART_HOME");

        } else if ("1".equals(SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY"))) {
            return SettingBusiness.getInstance().readSettingItem("AVE_SECURITY");
        }
        return "";
    }

    /**
     * 获取AVE系统状态
     */
    public void getState() {
        // Asynchronous: the callbacks run on an OkHttp thread, so AveRingBusiness, subscribed with
        // the default thread mode, handles the posted events there.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(TAG, "onFailure e："+e.getMessage());
                AveStateBean aveState;
                // If the last parsed state had either alarm PRESENT it is reposted, so an
                // unreachable bridge does not end an alarm; otherwise both alarms are posted as
                // OFFLINE.
                if (lastAveState != null && (lastAveState.getAdditionalAlarmState() == AveState.PRESENT.getState()
                        || lastAveState.getSystemAlarmState() == AveState.PRESENT.getState())) {
                    aveState = lastAveState;
                    EventBus.getDefault().post(aveState);
                } else {
                    LogUtil.w(TAG, "sendDefault event");
                    aveState = new AveStateBean();
                    aveState.setSystemAlarmState(AveState.OFFLINE.getState());
                    aveState.setAdditionalAlarmState(AveState.OFFLINE.getState());
                    EventBus.getDefault().post(aveState);
                }
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AveStateBean aveState;
                if (response.isSuccessful()) {
                    String xmlString = Objects.requireNonNull(response.body()).string();
                    LogUtil.w(TAG, "xmlString："+xmlString);
                    // An empty body posts NOTECH and leaves lastAveState unchanged.
                    if (xmlString.isEmpty()){
                        sendDefault();
                        LogUtil.w(TAG, "EMPTY XML");
                        return;
                    }
                    aveState = AveXmlParse.getAveState(xmlString);
                    if (aveState == null) {
                        // A parse failure on an unchanged URL clears the remembered state, so
                        // later failures stop replaying an old alarm; after a URL change it is
                        // kept.
                        if (isChangeUrl) {
                            lastAveState = null;
                        }
                        sendDefault();
                        LogUtil.w(TAG, "Error parse xml："+isChangeUrl);
                        return;
                    }
                    // Only parsed states are remembered for the fallbacks.
                    lastAveState = aveState;
                } else {
                    // Same fallback as onFailure for a non-2xx reply; the body is not read, so the
                    // response is closed here.
                    if (lastAveState != null && (lastAveState.getAdditionalAlarmState() == AveState.PRESENT.getState()
                            || lastAveState.getSystemAlarmState() == AveState.PRESENT.getState())) {
                        aveState = lastAveState;
                    } else {
                        aveState = new AveStateBean();
                        aveState.setSystemAlarmState(AveState.OFFLINE.getState());
                        aveState.setAdditionalAlarmState(AveState.OFFLINE.getState());

                    }
                    LogUtil.w(TAG, "ave device is off");
                    response.close();
                }
                EventBus.getDefault().post(aveState);
            }
        });
    }
    /**
     * For timer counts below 4 the callback broadcasts an ask, and from count 4 on it reports a
     * single unit (true); a reply handled in messageDeal destroys the timer and reports false.
     */
    public void setMainUnit(){

        ExTimerManage.registerExTimer(TIMER_MAIN_UNIT,4,300,300, (timerName, count)->{
            if(count<4){
                GVS_Protocol.sendCheckMainAsk();
            }else{
                if(onCheckMainUnit!=null && onCheckMainUnit.get()!=null){
                    onCheckMainUnit.get().onCheckMainUnitCallback(true);
                }
            }
        });
    }
    /**
     * Posts NOTECH (0) for both alarms, unlike the OFFLINE (5) posted when the bridge cannot be
     * reached.
     */
    private void sendDefault() {
        LogUtil.w(TAG, "sendDefault event");
        AveStateBean aveState = new AveStateBean();
        aveState.setSystemAlarmState(AveState.NOTECH.getState());
        aveState.setAdditionalAlarmState(AveState.NOTECH.getState());
        EventBus.getDefault().post(aveState);
    }

    public void sendClose() {
        LogUtil.w(TAG, "sendClose event");
        AveStateBean aveState = new AveStateBean();
        aveState.setSystemAlarmState(AveState.NOTECH.getState());
        aveState.setAdditionalAlarmState(AveState.NOTECH.getState());
        EventBus.getDefault().post(aveState);
    }

    /**
     * Polls now and restarts the ten-second wait, even while the polling flag is false.
     */
    public void refresh() {
        pollingRunnable.refresh();
    }

    public void setOnCheckMainUnit(OnCheckMainUnit onCheckMainUnit) {
        this.onCheckMainUnit = new WeakReference<>( onCheckMainUnit);
    }
}
