/*
 * Handles lift and relay replies that arrive as BaseCommonData inside a Message, and picks the
 * action from the operation code in messageDeal. Relay status replies update the matching
 * RelayBean from the Hawk list "RELAY_LIST" and post it on EventBus. Call-lift replies cancel
 * their named ExTimer and post a UI event. A floor request is answered with the stored FLOOR
 * setting. A relay poll reply is mapped to a door station or perimeter gate address and reported
 * to DevicePollList, and checkRelayExist sends a check request to each of two relays.
 */
package com.rensanex.kc1957.business.lift;

import android.os.Message;
import android.util.Log;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.RelayBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Used as a process-wide singleton, and its messages reach it through the overridden messageDeal.
 */
public class LiftBusiness extends GVSBaseBusiness{

    private static final String TAG = "LiftBusiness";

    /**
     * This field is volatile so that a thread reading it outside the lock sees a fully constructed
     * instance.
     */
    private static volatile LiftBusiness liftBusiness;

    public static LiftBusiness getInstance(){
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock keeps two racing threads from each creating one.
        if (liftBusiness == null){
            synchronized(LiftBusiness.class){
                if (liftBusiness == null){
                    liftBusiness = new LiftBusiness();
                }
            }
        }
        return liftBusiness;
    }

    @Override
    protected void messageDeal(Message msg) {
        // msg.obj must be a BaseCommonData, or this cast throws ClassCastException.
        BaseCommonData baseCommonData = (BaseCommonData) msg.obj;
        Log.d(TAG, "messageDeal: " + baseCommonData.toString());

        switch(baseCommonData.getOperationCode()){
            case GVS_Protocol.COM_IS_UNLOCK_ELECTRIC_RELAY_REPLY:
            case GVS_Protocol.COM_IS_CHECK_ELECTRIC_RELAY_REPLY : { // 获取继电器状态
                byte[] relayData = baseCommonData.getData();
                // Both relay bytes are needed, so a missing or shorter payload is ignored and no
                // event is posted.
                if (relayData == null || relayData.length < 2) {
                    break;
                }
                // The bean is found by comparing the reply's getDestIp with each stored bean's
                // getRtspUrl, and a reply with no match is dropped.
                RelayBean relayBean = checkIpRelayBean(baseCommonData.getDestIp());
                if (relayBean != null) {
                    // 修改继电器状态
                    relayBean.setRelay1Select(relayData[0] == 1);
                    // A byte value of exactly 1 marks the relay as selected, and any other value
                    // clears it.
                    relayBean.setRelay2Select(relayData[1] == 1);

                    EventBus.getDefault().post(relayBean);
                }
                break;
            }

            case GVS_Protocol.COM_CALLLIFT_REPLY: { // 一键呼梯应答
                // 停止定时器
                ExTimerManage.destoryExTimer("TIMER_CALL_LIFT");

                // 更新UI状态
                EventBusBean busBean = new EventBusBean("event_calllift");
                EventBus.getDefault().post(busBean);

                break;
            }
            // Code 129 is handled like the call-lift reply above, but with its own timer name and
            // event string, so the two calls are cancelled and shown on their own.
            case 129: { // hht一键呼梯应答
                // 停止定时器
                ExTimerManage.destoryExTimer("TIMER_HHT_CALL_LIFT");

                // 更新UI状态
                EventBusBean busBean = new EventBusBean("event_hht_calllift");
                EventBus.getDefault().post(busBean);

                break;
            }
            case GVS_Protocol.COM_FLOOR_ASK:{ // 获取楼层请求
                // 获取楼层
                String data = SettingBusiness.getInstance().readSettingItem("FLOOR");
                // Integer.parseInt throws NumberFormatException unless the FLOOR setting holds a
                // plain integer string.
                GVS_Protocol.sendLiftFloorReply(baseCommonData.getDestIp(),Integer.parseInt(data));
                break;
            }
            case GVS_Protocol.COM_CHECK_RELAY_REPLY:{ // 硬件poll
                // 对方mac地址
                byte[] destMac = baseCommonData.getSour_address();
                // 最终设置的mac地址
                byte[] mac ;

                boolean isIpExist = false;

                // Source bytes 1 and 2 equal to 0xA0 and 0x00 select the perimeter-gate branch,
                // and every other address is treated as a door station; the source address must
                // have at least five bytes.
                if (destMac[1] == (byte) 0xA0 && destMac[2] == 0x00){
                    mac = new byte[6];
                    Arrays.fill(mac,(byte)0);
                    // The perimeter gate address is built from zeros, with the type in byte 0 and
                    // the unit number in byte 2; no other source bytes are carried over.
                    mac[0] = GVS_Protocol.DEV_PERIMETERGATE;

                    // 处理第5个字节
                    int fifthByte = destMac[4] & 0xFF;

                    // The byte's hex digits are read as decimal digits, so 0x25 becomes the string
                    // "25" and then the int 25.
                    int decimal = Integer.parseInt(Integer.toHexString(fifthByte));

                    // 如果是单数，则加1；否则保持不变
                    if (decimal % 2 != 0) {
                        decimal += 1; // 单数加1
                        isIpExist = true;
                    }

                    // The halved value goes to hexStr2Bytes as a decimal string such as "13", and
                    // its first byte becomes byte 2.
                    mac[2] = ChangNumUtils.hexStr2Bytes(String.valueOf(decimal / 2))[0];
                }else{ // 门口机

                    // 深拷贝
                    mac = Arrays.copyOf(destMac, destMac.length);

                    mac[0] = GVS_Protocol.DEV_DOORSTATION;

                    // 处理第5个字节，先减16（BCD十进制）
                    int fifthByte = ConvertIP.BCDToInt(mac[4]) - 16;

                    // 如果是单数，则加1；否则保持不变
                    if (fifthByte % 2 != 0) {
                        fifthByte += 1; // 单数加1
                        isIpExist = true;
                    }

                    mac[4] = ChangNumUtils.hexStr2Bytes(String.valueOf(fifthByte / 2))[0];
                }

                // 门口机
                if (mac[0] == GVS_Protocol.DEV_DOORSTATION) {
                    // The second argument is 1 when the relay number was odd and rounded up, and 2
                    // when it was even.
                    DevicePollList.getInstance().doorStationUpdate(mac,isIpExist ? 1 : 2);
                }else{  // 围墙机
                    if (mac[0] == GVS_Protocol.DEV_PERIMETERGATE){
                        DevicePollList.getInstance().perimeterGateUpdate(mac,isIpExist ? 1 : 2);
                    }
                }

                break;
            }
        }

    }

    private RelayBean checkIpRelayBean(String destIp) {
        // Returns the first non-null bean whose getRtspUrl equals destIp, or null when the list is
        // absent, empty or has no match.
        List<RelayBean> relayBeans = Hawk.get("RELAY_LIST",null);

        if (relayBeans != null && relayBeans.size() > 0){
            for (RelayBean relayBean : relayBeans){
                if (relayBean != null){
                    if (relayBean.getRtspUrl().equals(destIp)){
                        return relayBean;
                    }
                }
            }
        }
        return null;
    }

    // 向两个继电器发送检测请求
    public void checkRelayExist(byte[] relay1,String ip1,byte[] relay2,String ip2){
        // One check is sent to each relay in the order given, and nothing here waits for a reply.
        GVS_Protocol.sendRelayCheck(relay1,ip1);
        GVS_Protocol.sendRelayCheck(relay2,ip2);
    }
}
