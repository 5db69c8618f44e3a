/*
 * Handles raw file-transfer frames for both directions; the operation code sits in byte 22. For
 * 0x81, the peer's acknowledgement of a pack this device sent, it cancels the pack timeout and
 * points the current FileSendQueue file at the next 1024-byte pack. It then arms a timer that
 * resends that pack, or, after the last pack, one that sends the finish command; when either timer
 * runs out, the queue moves on. For 0x01, an incoming pack, it copies the payload after the
 * 35-byte header into fileBuffer, notifies listeners when the last pack lands and replies with the
 * latest pack number. Transfer state lives in this singleton's fields, which both paths and all
 * the timer callbacks share.
 */
package com.rensanex.vdp.network_update;

import android.os.Environment;
import android.os.Message;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.business.GVSBaseBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收pc发送的文件
 */

public class FileReceiveBusiness extends GVSBaseBusiness {

    //多线程访问，进行static加锁操作
    private static volatile FileReceiveBusiness instance;

    /**
     * 返回对象实例
     */
    public static FileReceiveBusiness getInstance() {
        // Double-checked locking on the volatile field: only a caller that still finds the field
        // null while holding the class lock creates the instance.
        if (instance == null) {
            synchronized (FileReceiveBusiness.class) {
                if (instance == null) {
                    instance = new FileReceiveBusiness();
                }
            }
        }
        return instance;
    }


    // 文件包长度
    private final int packSize = 1024;
    // 文件长度
    private int fileLen;
    // 总包数
    private int totalPackNo;
    // 当前包数
    private int currentPackNo;
    // 包长度
    private int packLen;
    // 文件编号
    private int fileSerialNo;
    // 定时器名字
    private final String packTimerName = "upload_file_pack_timer";
    // 上次发送的包数
    private int lastAckedPackNo = 1;
    // 上次回复的包数
    private int lastReplyPackNo = 1;
    // 文件数据buffer
    private byte fileBuffer[];

    //文件接收监听列表
    private List<OnReceiveFileListener> receiveListeners = new ArrayList();

    //文件保存地址
    private final String photoDir = Environment.getExternalStorageDirectory().getPath() + "/msgPhoto/";

    /**
     * 消息处理
     *
     * @param msg Message
     */
    protected void messageDeal(Message msg) {
        switch (msg.what) {
            case 0:
                // The frame layout used below is: serial number in bytes 23-26, file length in
                // 27-30, total packs in 31-32, pack number in 33-34 and payload from byte 35.
                byte[] buf = (byte[]) msg.obj;
                switch (ChangNumUtils.changeBytesToInt(new byte[]{buf[22]})) {
                    case 0x81:
                        /*文件包应答*/
                        byte[] currentPackNoByte = new byte[]{buf[33], buf[34]};
                        currentPackNo = ChangNumUtils.changeBytesToInt(currentPackNoByte);
                        byte[] fileSerialNoByte = new byte[]{buf[23], buf[24], buf[25], buf[26]};
                        fileSerialNo = ChangNumUtils.changeBytesToInt(fileSerialNoByte);
                        byte[] totalPackNoByte = new byte[]{buf[31], buf[32]};
                        totalPackNo = ChangNumUtils.changeBytesToInt(totalPackNoByte);

                        //当前包已经应答,停止超时定时器
                        if (currentPackNo == lastAckedPackNo) {
                            ExTimerManage.destoryExTimer(packTimerName);
                        }

                        //当前包等于总包数直接启动计时器进行下一个文件获取
                        if (currentPackNo == totalPackNo) {
                            //最后一包直接启动超时器
                            ExTimerManage.destoryExTimer(packTimerName);
                            //注册文件包发送传输超时,超过3次对下一个文件进行传送
                            ExTimerManage.registerExTimer("upload_file_finish_timer", 4, 0, 500, new ExTimerManage.TimerRun() {
                                @Override
                                public void run(String timerName, int timerCount) {
                                    // Counts 1 to 3 send the finish command. Count 4 is reached
                                    // only if no finish reply from FileUploadBusiness has
                                    // cancelled this timer; it gives up and advances the queue.
                                    switch (timerCount) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            /*文件发送完成指令*/
                                            GVS_Protocol.sendFileFinish(FileSendQueue.getInstance().getCurrentFile());
                                            break;
                                        case 4:
                                            FileSendQueue.getInstance().nextFile(fileSerialNo);
                                            break;
                                    }
                                }
                            });
                            lastAckedPackNo = 1;
                            break;
                        }

                        // The acknowledged number plus one is the pack to send; for example, an
                        // ack for pack 2 of 3 moves to pack 3 at offset 2048.
                        currentPackNo += 1;
                        //发送下一个包
                        FileSendQueue.getInstance().getCurrentFile().setCurrentPackNO(currentPackNo);

                        lastAckedPackNo = currentPackNo;

                        FileSendQueue.getInstance().getCurrentFile().setOffset((currentPackNo - 1) * packSize);

                        //设置包长
                        if (currentPackNo == totalPackNo) {
                            // The last pack carries the remainder: a 2500-byte file has 3 packs
                            // and the third holds 2500 % 1024 = 452 bytes, while an exact multiple
                            // keeps a full 1024.
                            if (FileSendQueue.getInstance().getCurrentFile().getData().length % packSize == 0) {
                                packLen = packSize;
                            } else {
                                packLen = FileSendQueue.getInstance().getCurrentFile().getData().length % packSize;
                            }
                        } else {
                            packLen = packSize;
                        }
                        //设置包长
                        FileSendQueue.getInstance().getCurrentFile().setPackLen(packLen);

                        //注册文件包发送传输超时,超过3次对下一个文件进行传送
                        ExTimerManage.registerExTimer(packTimerName, 4, 0, 500, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int timerCount) {
                                switch (timerCount) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        /*发送下一包*/
                                        GVS_Protocol.sendFileData(FileSendQueue.getInstance().getCurrentFile());
                                        break;
                                    case 4:
                                        FileSendQueue.getInstance().nextFile(fileSerialNo);
                                        break;
                                }
                            }
                        });
                        break;
                    case 0x01:/*文件包发送*/
                        /*组合文件数据*/
                        if (buf.length < 35) {
                            return;
                        }
                        currentPackNo = ChangNumUtils.changeBytesToInt(new byte[]{buf[33], buf[34]});
                        fileSerialNo = ChangNumUtils.changeBytesToInt(new byte[]{buf[23], buf[24], buf[25], buf[26]});
                        totalPackNo = ChangNumUtils.changeBytesToInt(new byte[]{buf[31], buf[32]});
                        fileLen = ChangNumUtils.changeBytesToInt(new byte[]{buf[27], buf[28], buf[29], buf[30]});
                        //首包负责根据文件长度创建存储的字节数组
                        if (currentPackNo == 1) {
                            // The first pack allocates fileLen bytes, refusing a negative length
                            // or more than totalPackNo packs can hold. A refused file leaves the
                            // buffer null, so its later packs are dropped until a new first pack
                            // arrives.
                            if (fileLen < 0 || (long) fileLen > (long) totalPackNo * packSize) {
                                fileBuffer = null;
                                return;
                            }
                            fileBuffer = new byte[fileLen];
                        }

                        // A pack that arrives with no buffer, such as before a first pack or after
                        // a finished file, is dropped with no reply.
                        if (null == fileBuffer) {
                            return;
                        }
                        // The offset is computed as a long so that a large pack number cannot
                        // overflow before the bounds check; the check also rejects pack 0 and
                        // payloads that run past the buffer.
                        long packOffset = (long) (currentPackNo - 1) * packSize;
                        int packDataLen = buf.length - 35;
                        if (currentPackNo < 1 || packOffset + packDataLen > fileBuffer.length) {
                            return;
                        }
                        System.arraycopy(buf, 35, fileBuffer, (int) packOffset, packDataLen);/*保存文件数据*/

                        // The file counts as complete when the pack numbered totalPackNo arrives
                        // and the fileLen in this frame still equals the buffer size.
                        if ((currentPackNo == totalPackNo) && (fileBuffer.length == fileLen)) {
                            //文件接收完毕,通知监听
                            for (OnReceiveFileListener listener : receiveListeners) {
                                listener.onReceive(fileSerialNo, fileBuffer);
                            }
                            fileBuffer = null;
                        }

                        /*文件包接收回复,回复序列号设置为接收的当前包号*/
                        ExTimerManage.destoryExTimer("TIMER_SEND_FILE_PACK_REPLAY");

                        ExTimerManage.registerExTimer("TIMER_SEND_FILE_PACK_REPLAY", 3, 0, 500, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int timerCount) {
                                // The fields are read when the timer fires, not when it is
                                // registered, so each reply carries whatever pack the latest frame
                                // set.
                                GVS_Protocol.sendFileDataReplay(new FileDataBean.Builder()
                                        .setFileSerialNO(fileSerialNo)
                                        .setFileLen(fileLen)
                                        .setTotalPack(totalPackNo)
                                        .setCurrentPackNO(currentPackNo)
                                        .build());
                            }
                        });
                        lastReplyPackNo = currentPackNo;
                        break;
                }
                break;
        }
    }

    /**
     * 添加文件接收监听器
     */
    public void addOnReceiveFileListener(OnReceiveFileListener onReceiveFileListener) {
        receiveListeners.add(onReceiveFileListener);
    }
}
