/*
 * Runs one long-lived thread that owns a Looper and a Handler, and routes each received UDP
 * datagram to a business module's Handler. It registers six endpoints with UDPService, passing
 * each one this thread's Handler, which handleUdpMessage serves. Each packet is checked for a
 * minimum length and a fixed header, and then msg.what picks the path. Command-port packets are
 * parsed into a BaseCommonData and dispatched by function code; file, audio and video packets are
 * forwarded as raw bytes. run() must create the Handler before init(), because the register beans
 * capture it. Registration runs on a helper thread under a lock that reConnect also takes, so
 * unregistering and re-registering never overlap.
 */
package com.rensanex.kc1957.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.udp.bean.UDPRegisterBean;
import com.rensanex.general.udp.UDPService;
import com.rensanex.vdp.network_update.NetworkUpdateModule;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.business.entrance_guard.EntranceGuardBusiness;
import com.rensanex.kc1957.business.fileupload.UploadFileBusiness;
import com.rensanex.kc1957.business.gvs_talkback.AudioBusiness;
import com.rensanex.kc1957.business.gvs_talkback.CloudManageBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.gvs_talkback.VideoBusiness;
import com.rensanex.kc1957.business.indoor.IndoorDeviceBusiness;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.lift.LiftBusiness;
import com.rensanex.kc1957.business.manager.ManagerBusiness;
import com.rensanex.kc1957.business.minios.MiniOSBusiness;
import com.rensanex.vdp.network_update.FileUploadBusiness;
import com.rensanex.kc1957.business.notification.NotificationBusiness;
import com.rensanex.kc1957.business.powermanager.PowerBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.net.DatagramPacket;
import java.util.Arrays;

/**
 * description 负责IOThread相关模块，端口接受的数据进行分类转发到对应的数据处理模块。
 */

public class UDPDataAnalyzer extends Thread {
    public static final String MODULE_NAME = "UDPDataAnalyzer";
    /**
     * Bound to this thread's Looper in run() and null until then; every register bean receives it.
     */
    private Handler mUDPDataHandler;
    private static final String TAG = "UDPDataAnalyzer";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile UDPDataAnalyzer mUDPDataAnalyzer;
    private UDPRegisterBean comPort;
    private UDPRegisterBean filePort;
    private UDPRegisterBean audioPort;
    private UDPRegisterBean videoPort;
    /**
     * The same command port, bound to the address from the multi_ip setting.
     */
    private UDPRegisterBean comPort_multi;
    /**
     * The same file port, bound to the address from the multi_ip setting.
     */
    private UDPRegisterBean filePort_multi;

    /**
     * Guards start() so the thread is started only once; a second Thread.start() would throw
     * IllegalThreadStateException.
     */
    private boolean initFlag = false;
    //使用单例，避免重复运行
    public static UDPDataAnalyzer getInstance(){
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that passed the outer one from both constructing it.
        if (mUDPDataAnalyzer == null){
            synchronized (UDPDataAnalyzer.class){
                if (mUDPDataAnalyzer == null)
                    mUDPDataAnalyzer = new UDPDataAnalyzer();
            }
        }
        return mUDPDataAnalyzer;
    }

    @Override
    public void run() {
        // The no-argument Handler below binds to the current thread's Looper, so prepare() must
        // come first or its construction throws.
        Looper.prepare();//Looper.prepare() Looper.loop() 是开启消息循环机制
        mUDPDataHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                handleUdpMessage(msg);
            }
        };
        // init() runs on this thread once the Handler exists; packets that arrive before loop()
        // starts wait in the queue.
        init();
        // Blocks for the life of the thread, passing each queued message to handleUdpMessage.
        Looper.loop();
    }

    @Override
    public synchronized void start() {
        if (!initFlag){
            initFlag = true;
            super.start();
        }
    }

    /**
     * 数据分类转发
     * @param msg
     */
    public void handleUdpMessage(Message msg){
        // msg.obj must be a DatagramPacket; the copy trims the packet buffer to the received
        // length, so forwarded modules hold their own bytes.
        DatagramPacket datagramPacket = (DatagramPacket) msg.obj;
        byte[] recData = Arrays.copyOfRange(datagramPacket.getData(), 0, datagramPacket.getLength());
        // 16 bytes cover the 10-byte header and the destination address; shorter packets are
        // logged and dropped.
        if (recData.length < 16){
            LogUtil.e(TAG,"invalid udp packet!");
            return;
        }
        byte[] publicHead = Arrays.copyOfRange(recData, 0, 10);
        // The first 10 bytes must match GVS_Protocol.publicHead, or the packet is dropped.
        if (!ChangNumUtils.bytesCompare(publicHead, 0, GVS_Protocol.publicHead, 0, GVS_Protocol.publicHead.length)){
            LogUtil.e(TAG,"nomatch public head!");
            return;
        }
        // 源地址
        byte[] sour_Address = Arrays.copyOfRange(recData, 16, 22);
        // 目的地址
        byte[] des_Address = Arrays.copyOfRange(recData, 10, 16);
        // msg.what carries the port the packet came in on, and other values are ignored. Bytes
        // 10-15 are the destination address and 16-21 the source; for packets shorter than 22
        // bytes, copyOfRange pads the source with zero bytes.
        switch (msg.what) {
            // Command packets need the full 42-byte header: head 0-9, destination 10-15, source
            // 16-21, random 22-29, encryption 30-37, function code 38, operation code 39 and data
            // length 40-41.
            case GVS_Protocol.COMMON_PORT:
                // 命令
                if (recData.length < 42) {
                    return;
                }
                BaseCommonData baseCommonData = new BaseCommonData();
                // The sender's IP and port are stored in the destination fields of the parsed
                // object.
                baseCommonData.setDestIp(datagramPacket.getAddress().getHostAddress());
                baseCommonData.setDestPort(datagramPacket.getPort());
                // HEAD
                baseCommonData.setHead(publicHead);
                // DES_ADDRESS
                baseCommonData.setDes_address(des_Address);
                // SOUR_ADDRESS
                baseCommonData.setSour_address(sour_Address);
                // RANDOM
                baseCommonData.setRandomCode(Arrays.copyOfRange(recData, 22, 30));
                // ENCRYPTION
                baseCommonData.setEncryptionCode(Arrays.copyOfRange(recData, 30, 38));
                // FUNCTION_CODE
                byte[] back = new byte[1];
                back[0] = recData[38];
                int functionCode_int = ChangNumUtils.changeBytesToInt(back);
                baseCommonData.setFunctionCode(functionCode_int);
                // OPERATION_CODE
                byte[] back1 = new byte[1];
                back1[0] = recData[39];
                int OperationCode_int = ChangNumUtils.changeBytesToInt(back1);
                baseCommonData.setOperationCode(OperationCode_int);
                // DATA_LENGTH
                baseCommonData.setDataLength(Arrays.copyOfRange(recData, 40, 42));
                // The data is then copied from byte 42 to 1168, so it is always 1126 bytes long.
                // Shorter packets are zero-padded and bytes past 1168 are dropped; the data-length
                // field is stored but not used to trim it.
                LogUtil.d(TAG,baseCommonData.getFunctionCode() + "--" +  baseCommonData.getOperationCode());
                // DATA
                baseCommonData.setData(Arrays.copyOfRange(recData, 42, 1168));

                // 根据功能码来判断是哪个模块
                switch (functionCode_int) {
                    // Each case hands the same BaseCommonData to one module's Handler with what =
                    // 0, so it is processed on that Handler's thread; a function code with no case
                    // is dropped.
                    case GVS_Protocol.CLOUD_MANAGE_FUNCTION:
                        Handler mCloudManageBusinessHandler = CloudManageBusiness.getInstance().getHandler();
                        Message cloudMessage = mCloudManageBusinessHandler.obtainMessage();
                        cloudMessage.what = 0;
                        cloudMessage.obj = baseCommonData;
                        mCloudManageBusinessHandler.sendMessage(cloudMessage);
                        break;
                    case GVS_Protocol.MANAGER_FUNCTION:
                        Handler mLinkedListBusinessHandler = ManagerBusiness.getInstance().getHandler();
                        Message linkedlistMessage = mLinkedListBusinessHandler.obtainMessage();
                        linkedlistMessage.what = 0;
                        linkedlistMessage.obj = baseCommonData;
                        mLinkedListBusinessHandler.sendMessage(linkedlistMessage);
                        break;
                    case GVS_Protocol.INDOOR_FUNCTION:
                        Handler mHomestationBusinessHandler = MiniOSBusiness.getInstance().getHandler();
                        Message homestationMessage = mHomestationBusinessHandler.obtainMessage();
                        homestationMessage.what = 0;
                        homestationMessage.obj = baseCommonData;
                        mHomestationBusinessHandler.sendMessage(homestationMessage);
                        break;
                    // For talkback, operation code 144 is consumed here: the named upload timer is
                    // cancelled, the network update module starts the upload, and TalkBackBusiness
                    // never receives the packet.
                    case GVS_Protocol.TALKBACK_FUNCTION:
                        // 操作码144：开始上传通话记录文件
                        if (baseCommonData.getOperationCode() == 144) {
                            ExTimerManage.destoryExTimer("CALL_RECORD_UPLOAD_TIMER");
                            NetworkUpdateModule.getInstance().startUploadFile();
                            break;
                        }
                        Handler mTalkbackBusinessHandler = TalkBackBusiness.getInstance().getHandler();
                        Message talkbackMessage = mTalkbackBusinessHandler.obtainMessage();
                        talkbackMessage.what = 0;
                        talkbackMessage.obj = baseCommonData;
                        mTalkbackBusinessHandler.sendMessage(talkbackMessage);
                        break;
                    case GVS_Protocol.NETWORKUPDATE_FUNCTION:
                        Handler mNetworkUpDataBusinessHandler = FileUploadBusiness.getInstance().getHandler();
                        Message networkupdataMessage = mNetworkUpDataBusinessHandler.obtainMessage();
                        networkupdataMessage.what = 0;
                        networkupdataMessage.obj = baseCommonData;
                        mNetworkUpDataBusinessHandler.sendMessage(networkupdataMessage);
                        break;
                    case GVS_Protocol.ENTRANCEGUARD_FUNCTION:
                        Handler mEntranceGuardBusinessHandler = EntranceGuardBusiness.getInstance().getHandler();
                        Message entranceguardMessage = mEntranceGuardBusinessHandler.obtainMessage();
                        entranceguardMessage.what = 0;
                        entranceguardMessage.obj = baseCommonData;
                        mEntranceGuardBusinessHandler.sendMessage(entranceguardMessage);
                        break;
                    case GVS_Protocol.SECURITYALARM_FUNCTION:
                        Handler mAlarmBusinessHandler = AlarmBusiness.getInstance().getHandler();
                        Message alarmMessage = mAlarmBusinessHandler.obtainMessage();
                        alarmMessage.what = 0;
                        alarmMessage.obj = baseCommonData;
                        mAlarmBusinessHandler.sendMessage(alarmMessage);
                        break;
                    case GVS_Protocol.POWER_FUNCTION:
                        Handler mPowerBusinessHandler = PowerBusiness.getInstance().getHandler();
                        Message powerMessage = mPowerBusinessHandler.obtainMessage();
                        powerMessage.what = 0;
                        powerMessage.obj = baseCommonData;
                        mPowerBusinessHandler.sendMessage(powerMessage);
                        break;
                    case GVS_Protocol.AVE_FUNCTION:
                        Handler mAveBusinessHandler = AvePollingBusiness.getInstance().getHandler();
                        Message aveMessage = mAveBusinessHandler.obtainMessage();
                        aveMessage.what = 0;
                        aveMessage.obj = baseCommonData;
                        mAveBusinessHandler.sendMessage(aveMessage);
                        break;
                    case GVS_Protocol.DEVICESYNC_FUNCTION:
                        Handler mSyncBusinessHandler = IndoorSyncBusiness.getInstance().getHandler();
                        Message indoorMessage = mSyncBusinessHandler.obtainMessage();
                        indoorMessage.what = 0;
                        indoorMessage.obj = baseCommonData;
                        mSyncBusinessHandler.sendMessage(indoorMessage);
                        // Device-sync packets also refresh the sender's address in
                        // IndoorDeviceBusiness after being queued for IndoorSyncBusiness.
                        IndoorDeviceBusiness.getInstance().refreshAddr(baseCommonData.getSour_address());
                        break;
                    case GVS_Protocol.MESSAGE_FUNCTION:
                        Handler mNofificationBusinessHandler = NotificationBusiness.getInstance().getHandler();
                        Message eventMessage = mNofificationBusinessHandler.obtainMessage();
                        eventMessage.what = 0;
                        eventMessage.obj = baseCommonData;
                        mNofificationBusinessHandler.sendMessage(eventMessage);
                        break;
                    case GVS_Protocol.LIFTLINK_FUNCTION:
                        Handler mLiftBusinessHandler = LiftBusiness.getInstance().getHandler();
                        Message productMessage = mLiftBusinessHandler.obtainMessage();
                        productMessage.what = 0;
                        productMessage.obj = baseCommonData;
                        mLiftBusinessHandler.sendMessage(productMessage);
                        break;
                }
                break;
            // File, audio and video packets skip parsing; the module receives the whole trimmed
            // packet, header included.
            case GVS_Protocol.FILE_PORT: //文件
                Handler mUploadFileBusinessHandler = UploadFileBusiness.getInstance().getHandler();
                Message fileMessage = mUploadFileBusinessHandler.obtainMessage();
                fileMessage.what = 0;
                fileMessage.obj = recData;
                mUploadFileBusinessHandler.sendMessage(fileMessage);
                break;
            case GVS_Protocol.AUDIO_PORT: //音频
                Handler mAudioBusinessHandler = AudioBusiness.getInstance().getHandler();
                Message audioMessage = mAudioBusinessHandler.obtainMessage();
                audioMessage.what = 0;
                audioMessage.obj = recData;
                mAudioBusinessHandler.sendMessage(audioMessage);
                break;
            case GVS_Protocol.VIDEO_PORT: //视频
                Handler mVideoBusinessHandler = VideoBusiness.getInstance().getHandler();
                Message videoMessage = mVideoBusinessHandler.obtainMessage();
                videoMessage.what = 0;
                videoMessage.obj = recData;
                mVideoBusinessHandler.sendMessage(videoMessage);
                break;
        }
    }

    /**
     * The local address is a blank 6-byte array unless the doortype setting is INDOORSTATION or
     * VILLA, in which case it is built from indoorNumber with the indoor-phone device type.
     */
    private void init() {
        // 本机地址，室内机和别墅按房号生成
        byte[] localaddr = new byte[6];
        String dortype = MyApp.getSettingBusiness().readSettingItem("doortype");
        if (dortype.equals("INDOORSTATION")||dortype.equals("VILLA")){
            String indoorNumber = MyApp.getSettingBusiness().readSettingItem("indoorNumber");
            localaddr = GVS_Protocol.strToAddr(GVS_Protocol.DEV_INDOORPHONE,indoorNumber);
        }
        // 初始化udp
        GVS_Protocol.udpService = UDPService.getInstance();
        GVS_Protocol.setLocalAddr(localaddr);
        // 实例化业务逻辑层
        TalkBackBusiness.getInstance();
        EntranceGuardBusiness.getInstance();
        VideoBusiness.getInstance();
        AudioBusiness.getInstance();
        ManagerBusiness.getInstance();
        MiniOSBusiness.getInstance();
        LiftBusiness.getInstance();
        // NetworkUpdateModule also needs init() beyond getInstance().
        NetworkUpdateModule.getInstance().init();
        UploadFileBusiness.getInstance();
        NotificationBusiness.getInstance();
        AlarmBusiness.getInstance();
        // Runs last, once the local address and the modules are set up.
        intUdpConnect();
    }

    /**
     * Non-null while a registration thread exists; that thread clears it inside lock when it
     * finishes.
     */
    private Thread initThread = null;
    /**
     * True only after all six beans are registered; reConnect does nothing while it is false.
     */
    private boolean udpInitFlag = false;
    /**
     * Serializes registration with reConnect's unregistering.
     */
    private Object lock = new Object();
    /**
     * 初始化udp的连接
     */
    private void intUdpConnect(){
        // Does nothing if registration has finished or a registration thread exists. reConnect
        // clears udpInitFlag first, and initThread is already null by then, so the check passes.
        if (!udpInitFlag && initThread == null){
            initThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The new thread waits on lock. When reConnect starts it while holding lock,
                    // registering begins only after all six beans have been unregistered.
                    synchronized (lock){
                        LogUtil.d(TAG,"udp connect init start...");
                        // The addresses are read on every registration, so a reConnect picks up
                        // changed ip and multi_ip settings.
                        String localIP = SystemConfigHelper.getInstance().readSettingItem("ip");
                        String localIP_multi = SystemConfigHelper.getInstance().readSettingItem("multi_ip");
                        // Every bean is named TAG and delivers to mUDPDataHandler, which is why
                        // run() creates the Handler before init().
                        comPort = new UDPRegisterBean(TAG,localIP, GVS_Protocol.COMMON_PORT, 5, mUDPDataHandler);
                        filePort = new UDPRegisterBean(TAG,localIP, GVS_Protocol.FILE_PORT,10, mUDPDataHandler);
                        audioPort = new UDPRegisterBean(TAG,localIP,GVS_Protocol.AUDIO_PORT,10,mUDPDataHandler);
                        videoPort = new UDPRegisterBean(TAG,localIP,GVS_Protocol.VIDEO_PORT,10,mUDPDataHandler);
                        comPort_multi = new UDPRegisterBean(TAG,localIP_multi,GVS_Protocol.COMMON_PORT,5,mUDPDataHandler);
                        filePort_multi = new UDPRegisterBean(TAG,localIP_multi,GVS_Protocol.FILE_PORT,10,mUDPDataHandler);
                        UDPService.getInstance().register(comPort);
                        UDPService.getInstance().register(filePort);
                        UDPService.getInstance().register(audioPort);
                        UDPService.getInstance().register(videoPort);
                        UDPService.getInstance().register(comPort_multi);
                        UDPService.getInstance().register(filePort_multi);
                        udpInitFlag = true;
                        LogUtil.d(TAG,"udp connect init done...");
                        // Cleared inside lock so that a later intUdpConnect can start a new
                        // thread.
                        initThread = null;
                    }
                }
            });
            initThread.start();
        }
    }
    /**
     * 重连udp服务
     */
    public void reConnect(){
        // Unregisters all six beans and then starts a fresh registration; before the first
        // registration has finished, udpInitFlag is false and the call is ignored.
        synchronized (lock){
            if (udpInitFlag){
                LogUtil.d(TAG,"reConnect...");
                udpInitFlag = false;
                UDPService.getInstance().unregister(comPort);
                UDPService.getInstance().unregister(comPort_multi);
                UDPService.getInstance().unregister(audioPort);
                UDPService.getInstance().unregister(videoPort);
                UDPService.getInstance().unregister(filePort);
                UDPService.getInstance().unregister(filePort_multi);
                intUdpConnect();
            }
        }
    }
}
