/*
 * Transfers files over a packet protocol in 1024-byte packs, both sending and receiving.
 * messageDeal reads a command byte at offset 22: 1 is an incoming data pack, handled by
 * onReceivedData, and 0x81 acknowledges a pack this side sent, handled by onSendDataReplay. The
 * sender advances NetworkUpdateModule's current file pack by pack, resending through a named timer
 * until acknowledged, and ends with a file-finish message. The receiver rebuilds the packs into
 * one array, gives it to registered listeners and acknowledges each pack through another timer.
 * The shared counters hold header fields of the most recently handled packet.
 */
package com.rensanex.kc1957.business.fileupload;

import android.os.Environment;
import android.os.Message;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.vdp.network_update.NetworkUpdateModule;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.ChangNumUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadFileBusiness extends GVSBaseBusiness {
    private static final String TAG = "UploadFileBusiness";
    private static volatile UploadFileBusiness uploadFileBusiness;

    public static UploadFileBusiness getInstance() {
        if (uploadFileBusiness == null) {
            synchronized (UploadFileBusiness.class) {
                if (uploadFileBusiness == null) {
                    uploadFileBusiness = new UploadFileBusiness();
                }
            }
        }
        return uploadFileBusiness;
    }

    /**
     * Header fields come from fixed offsets: bytes 23 to 26 hold the serial number, 27 to 30 the
     * file length, 31 and 32 the total packs and 33 and 34 the pack number; the payload starts at
     * byte 35.
     */
    private int fileSerialNo;
    private int totalPackNum;
    private int filePackNO;
    private int receivedPackNO;
    private int sendedPackNO;
    private int filePackLen;
    /**
     * Every pack retry uses this one timer name, so destroying it by name cancels whichever pack
     * is pending.
     */
    private final String UPLOAD_FILE_PACK_TIMER = "upload_file_pack_timer";
    private final String PATH = Environment.getExternalStorageDirectory().getPath() + "/msgPhoto/";


    @Override
    protected void messageDeal(Message msg) {
        // Only what 0 carries a raw packet; other message codes are ignored, as are command bytes
        // other than 1 and 0x81.
        if (msg.what == 0) {
            byte[] buffer = (byte[]) msg.obj;
            int head = ChangNumUtils.changeBytesToInt(new byte[]{buffer[22]});
            switch (head) {
                case 01:
                    onReceivedData(buffer);
                    break;
                case 0x81:
                    onSendDataReplay(buffer);
                    break;
            }

        }
    }

    private List<OnReceiveFileListener> onReceiveFileListeners = new ArrayList<>();

    /**
     * Pack numbers are one-based, so both counters start at the first pack.
     */
    public UploadFileBusiness() {
        receivedPackNO = 1;
        sendedPackNO = 1;
    }

    /**
     * 发送数据应答
     *
     * @param buffer
     */
    private void onSendDataReplay(byte[] buffer) {
        filePackNO = ChangNumUtils.changeBytesToInt(new byte[]{buffer[33], buffer[34]});
        totalPackNum = ChangNumUtils.changeBytesToInt(new byte[]{buffer[31], buffer[32]});
        fileSerialNo = ChangNumUtils.changeBytesToInt(new byte[]{buffer[23], buffer[24], buffer[25], buffer[26]});

        // An acknowledgement for the pack last sent stops its resend timer; an acknowledgement for
        // any other pack leaves it running.
        if (filePackNO == sendedPackNO) {
            ExTimerManage.destoryExTimer(UPLOAD_FILE_PACK_TIMER);
        }

        if (filePackNO == totalPackNum) {
            ExTimerManage.destoryExTimer(UPLOAD_FILE_PACK_TIMER);
            // The callback sends the finish message on timer states 1 to 3 and calls nextFile with
            // the serial number on state 4.
            ExTimerManage.registerExTimer("upload_file_finish_timer", 4, 0, 500, new ExTimerManage.TimerRun() {
                @Override
                public void run(String timerName, int timerState) {
                    switch (timerState) {
                        case 1:
                        case 2:
                        case 3:
                            GVS_Protocol.sendFileFinish(NetworkUpdateModule.getInstance().getCurrentFile());
                            break;
                        case 4:
                            NetworkUpdateModule.getInstance().nextFile(fileSerialNo);
                            break;
                    }
                }
            });
            // Reset so the next file's sending starts again from pack 1.
            sendedPackNO = 1;
            return;
        }

        filePackNO += 1;
        NetworkUpdateModule.getInstance().getCurrentFile().setCurrentPackNO(filePackNO);
        sendedPackNO = filePackNO;
        // Offsets follow from fixed 1024-byte packs. The last pack carries the remainder, or a
        // full 1024 when the size divides evenly; a 2500-byte file has 3 packs, and pack 3 starts
        // at 2048 with length 452.
        NetworkUpdateModule.getInstance().getCurrentFile().setOffset((filePackNO - 1) * 1024);
        if (filePackNO == totalPackNum) {
            if (NetworkUpdateModule.getInstance().getCurrentFile().getData().length % 1024 == 0) {
                filePackLen = 1024;
            } else {
                filePackLen = NetworkUpdateModule.getInstance().getCurrentFile().getData().length % 1024;
            }
        } else {
            filePackLen = 1024;
        }
        NetworkUpdateModule.getInstance().getCurrentFile().setPackLen(filePackLen);
        // States 1 to 3 send the current pack again; state 4 moves on with nextFile.
        ExTimerManage.registerExTimer(UPLOAD_FILE_PACK_TIMER, 4, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timerState) {
                switch (timerState) {
                    case 1:
                    case 2:
                    case 3:
                        GVS_Protocol.sendFileData(NetworkUpdateModule.getInstance().getCurrentFile());
                        break;
                    case 4:
                        NetworkUpdateModule.getInstance().nextFile(fileSerialNo);
                        break;
                }
            }
        });
    }

    private int receiveFileLength;
    //TODO 接收文件大小之后 定义字节数组长度
    private byte[] receiveData;

    /**
     * 接收文件数据
     *
     * @param buffer
     */
    private void onReceivedData(byte[] buffer) {
        // Shorter buffers cannot hold the 35-byte header.
        if (buffer.length < 35) return;
        filePackNO = ChangNumUtils.changeBytesToInt(new byte[]{buffer[33], buffer[34]});
        fileSerialNo = ChangNumUtils.changeBytesToInt(new byte[]{buffer[23], buffer[24], buffer[25], buffer[26]});
        totalPackNum = ChangNumUtils.changeBytesToInt(new byte[]{buffer[31], buffer[32]});
        receiveFileLength = ChangNumUtils.changeBytesToInt(new byte[]{buffer[27], buffer[28], buffer[29], buffer[30]});
        if (filePackNO == 1) {
            // The first pack sets the buffer size. A negative length, or one larger than
            // totalPackNum full packs, is rejected; comparing in long avoids int overflow of
            // totalPackNum*1024. Rejecting also clears the buffer, so later packs of that file are
            // dropped.
            if (receiveFileLength < 0 || (long) receiveFileLength > (long) totalPackNum * 1024) {
                receiveData = null;
                return;
            }
            receiveData = new byte[receiveFileLength];
        }
        // Packs that arrive without an accepted first pack are dropped and not acknowledged.
        if (receiveData == null) return;
        int packOffset = (filePackNO - 1) * 1024;
        int packLen = buffer.length - 35;
        // Pack numbers below 1, and payloads that would run past the buffer end, are dropped
        // before copying. In the 2500-byte example, pack 3 with 452 bytes lands at 2048, which is
        // exactly 2500-452, so it fits.
        if (filePackNO < 1 || packOffset > receiveData.length - packLen) return;
        System.arraycopy(buffer, 35, receiveData, packOffset, packLen);
        // Delivery happens when the last-numbered pack arrives and the buffer size matches the
        // header length; the buffer is then cleared for the next file.
        if (filePackNO == totalPackNum && receiveData.length == receiveFileLength) {
            for (OnReceiveFileListener onReceiveFileListener :
                    onReceiveFileListeners) {
                onReceiveFileListener.onReceive(fileSerialNo, receiveData);
            }
            receiveData = null;
        }

        // Destroying the timer and registering it again restarts the reply timer for each pack.
        // The callback reads the fields when it fires, so it acknowledges whichever pack was
        // handled most recently.
        ExTimerManage.destoryExTimer("TIMER_SEND_FILE_PACK_REPLAY");
        ExTimerManage.registerExTimer("TIMER_SEND_FILE_PACK_REPLAY", 3, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timerState) {
                GVS_Protocol.sendFileDataReplay(new FileDataBean.Builder()
                        .setFileSerialNO(fileSerialNo)
                        .setFileLen(receiveFileLength)
                        .setTotalPack(totalPackNum)
                        .setCurrentPackNO(filePackNO)
                        .build());
            }
        });

        receivedPackNO = filePackNO;
    }

    //监听接收文件
    public void addOnReceiveFileListener(OnReceiveFileListener onReceiveFileListener) {
        // Listeners are called in the order they were added, and a listener added twice is called
        // twice.
        onReceiveFileListeners.add(onReceiveFileListener);
    }

    public interface OnReceiveFileListener {
        void onReceive(int fileSerialNo, byte[] array);
    }
}
