/*
 * Runs a three-step handshake with the MCU as a state machine. startEncrypt asks for a random
 * code, and the reply (operation code 2) is passed through GVS_Encrypt.tea_Encrypt and sent back
 * with a fresh local random. The MCU's ciphertext (code 3) must then match the local encryption of
 * that random, and a final code 4 frame completes the handshake. Each wait is bounded by a 1500 ms
 * Timer whose expiry returns to idle and reports false, and callbackMcuData ignores frames that do
 * not match the current state.
 */
package com.rensanex.vdp.mcu.encrypt;

import com.rensanex.general.encrypt.GVS_Encrypt;
import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.MCUDevEncryptBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

public class DevEncrypt extends BaseMCUModule<MCUDevEncryptBean> {
    private static DevEncrypt instance = null;
    private static String TAG = DevEncrypt.class.getSimpleName();
    /**
     * States in handshake order: state leaves ENCRYPT_STA_IDEL only through startEncrypt, and it
     * returns to idle on success, on mismatch and on any timeout.
     */
    private final int ENCRYPT_STA_IDEL = 0;
    private final int ENCRYPT_STA_WAIT_RAMDOM = 1;
    private final int ENCRYPT_STA_WAIT_KEY = 2;
    private final int ENCRYPT_STA_WAIT_FACTORY = 3;
    private static final int RANDDOM_TIMEOUT = 1500;//MILLISECONDS
    private static final int ENCRYPT_CODE_TIMEOUT = 1500;
    private static final int PRODUCER_CODE_TIME = 1500;
    private Timer encryptTimer = null;
    /**
     * mcuEncryptCode holds the answer sent for the MCU's random code, and myEncryptCode holds the
     * ciphertext expected back for the local random.
     */
    private byte[] mcuEncryptCode = new byte[8];
    private byte[] myEncryptCode = new byte[8];
    private final SecureRandom secureRandom = new SecureRandom();

    private int state = 0;
    /**
     * Static, so a callback set by setDevEncryptCallBack or by an earlier startEncrypt(callBack)
     * is also used by the no-argument startEncrypt.
     */
    private static IDevEncryptCallBack devEncryptCallBack = null;

    private DevEncrypt() {
        super();
    }

    public static DevEncrypt getInstance() {
        if (instance == null) {
            instance = new DevEncrypt();
        }
        return instance;
    }

    public void callbackMcuData(MCUDevEncryptBean bean) {
        if (bean.getOpCode() == 2 && state == ENCRYPT_STA_WAIT_RAMDOM) {
            LogUtil.i(TAG, "随机数已经返回...");
            if (encryptTimer != null) {
                encryptTimer.cancel();
                encryptTimer = null;
            }
            // A new local random is drawn on each code 2 reply, so myEncryptCode changes with
            // every handshake.
            byte[] ramdomNum = ChangNumUtils.getBytes(secureRandom.nextLong());
            GVS_Encrypt.tea_Encrypt(bean.getRandomCode(), mcuEncryptCode);
            sendEncryptCode2MCU(mcuEncryptCode);

            try {
                // Leaves a 2 ms gap between the two outgoing frames.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendRandomSum(ramdomNum);
            GVS_Encrypt.tea_Encrypt(ramdomNum, myEncryptCode);
            encryptTimer = new Timer();
            encryptTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.i(TAG, "MCU 返回密文超时");
                    state = ENCRYPT_STA_IDEL;
                    if (devEncryptCallBack != null) {
                        devEncryptCallBack.devEncryptResultDeal(false);
                    }
                }
            }, ENCRYPT_CODE_TIMEOUT);
            state = ENCRYPT_STA_WAIT_KEY;
        }

        if (bean.getOpCode() == 3 && state == ENCRYPT_STA_WAIT_KEY) {
            LogUtil.i(TAG, "密文已经返回...");
            if (encryptTimer != null) {
                encryptTimer.cancel();
                encryptTimer = null;
            }
            // On a mismatch the handshake stops at once with false, and no further timer is
            // started.
            if(!judgeCode(bean.getRandomCode(),myEncryptCode)){
                LogUtil.e(TAG,"密文校验不成功...");
                state = ENCRYPT_STA_IDEL;
                if (devEncryptCallBack != null) {
                    devEncryptCallBack.devEncryptResultDeal(false);
                }
                return;
            }
            encryptTimer = new Timer();
            encryptTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "厂商代码返回超时...");
                    state = ENCRYPT_STA_IDEL;
                    if (devEncryptCallBack != null) {
                        devEncryptCallBack.devEncryptResultDeal(false);
                    }
                }
            },PRODUCER_CODE_TIME);
            state = ENCRYPT_STA_WAIT_FACTORY;
        }
//判断是否已请求厂商代码
        if (bean.getOpCode() == 4 && state == ENCRYPT_STA_WAIT_FACTORY) {
            // Reached only after a matching ciphertext; only the timely arrival of the code 4
            // frame counts, and its payload is not checked.
            if (encryptTimer != null) {
                encryptTimer.cancel();
                encryptTimer = null;
            }
            state = ENCRYPT_STA_IDEL;
            if (devEncryptCallBack != null) {
                devEncryptCallBack.devEncryptResultDeal(true);
            }
        }
    }

    private void sendEncryptCode2MCU(byte[] buf) {
        MCU_Protocol.sendEncryptKeyReply(buf);
    }

    private void sendRandomSum(byte[] buf) {
        MCU_Protocol.sendEncryptRandomCode(buf);
    }

    private boolean judgeCode(byte[] a,byte[] b){
        // Compares byte by byte. Two nulls or arrays of different lengths count as a mismatch, so
        // a short reply always fails.
        if(a != null && b != null && a.length == b.length){
            for(int i = 0 ;i < a.length ; ++i){
                if(a[i] != b[i]){
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    @Override
    public void analyzeData(McuFrameDataBean frameData) {
        MCUDevEncryptBean bean = new MCUDevEncryptBean();
        // The whole payload is stored as the random code for every operation code, and
        // callbackMcuData decides from the opcode and state what it means.
        bean.setRandomCode(frameData.getData());
        bean.setOpCode(frameData.getOperationCode());
        callbackMcuData(bean);
    }

    public void startEncrypt(IDevEncryptCallBack callBack) {
        // A call during a handshake only logs a warning and leaves the running handshake and its
        // callback untouched.
        if (state == ENCRYPT_STA_IDEL) {
            devEncryptCallBack = callBack;
            encryptTimer = new Timer();
            encryptTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "请求的随机数返回超时...");
                    state = ENCRYPT_STA_IDEL;
                    if (devEncryptCallBack != null) {
                        devEncryptCallBack.devEncryptResultDeal(false);
                    }
                }
            }, RANDDOM_TIMEOUT);
            state = ENCRYPT_STA_WAIT_RAMDOM;
            // The timer is armed and the state set before the request goes out, so an immediate
            // reply is already accepted.
            MCU_Protocol.sendRandomCodeAsk();
        } else {
            LogUtil.w(TAG, "dev encrypt is busy now!");
        }
    }

    /**
     * Runs the same sequence as startEncrypt(callBack) but keeps whatever callback is already
     * stored, possibly none.
     */
    public void startEncrypt() {
        if (state == ENCRYPT_STA_IDEL) {
            encryptTimer = new Timer();
            encryptTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "请求的随机数返回超时...");
                    state = ENCRYPT_STA_IDEL;
                    if (devEncryptCallBack != null) {
                        devEncryptCallBack.devEncryptResultDeal(false);
                    }
                }
            }, RANDDOM_TIMEOUT);
            state = ENCRYPT_STA_WAIT_RAMDOM;
            MCU_Protocol.sendRandomCodeAsk();
        } else {
            LogUtil.w(TAG, "dev encrypt is busy now!");
        }
    }

    public static void setDevEncryptCallBack(IDevEncryptCallBack callBack) {
        devEncryptCallBack = callBack;
    }

    public interface IDevEncryptCallBack {
        /**
         * 设备加密返回回调
         *
         * @param success 是否加密成功
         */
        public void devEncryptResultDeal(boolean success);
    }
}
