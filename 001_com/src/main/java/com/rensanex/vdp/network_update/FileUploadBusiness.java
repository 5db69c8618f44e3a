/*
 * Handles file-transfer control frames carried as BaseCommonData, keyed by operation code. For an
 * outgoing file, a start reply (0x82) cancels the start timer set by FileSendQueue, resets the
 * current file to its first pack and arms the pack timer. FileReceiveBusiness handles the acks for
 * that pack timer. A finish reply (0x83) cancels the finish timer and advances the queue. Start
 * (0x02) and finish (0x03) commands from the PC are answered by echoing their file type and serial
 * number.
 */
package com.rensanex.vdp.network_update;

import android.os.Message;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.business.GVSBaseBusiness;

import java.util.Arrays;

/**
 * 文件上传控制
 */

public class FileUploadBusiness extends GVSBaseBusiness {

    //多线程访问，进行static加锁操作
    private static volatile FileUploadBusiness instance;

    /**
     * 返回对象实例
     */
    public static FileUploadBusiness getInstance() {
        if (instance == null) {
            synchronized (FileUploadBusiness.class) {
                if (instance == null) {
                    instance = new FileUploadBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * 上传的文件编号
     */
    private int fileSerialNo;

    /**
     * 消息处理
     *
     * @param msg Message
     */
    protected void messageDeal(Message msg) {
        switch (msg.what) {
            case 0:
                // The frame arrives already parsed: its data holds the payload, with the file type
                // in byte 0.
                BaseCommonData baseCommonData = (BaseCommonData) msg.obj;
                switch (baseCommonData.getOperationCode()) {
                    case 0x82://文件开始回复
                        ExTimerManage.destoryExTimer("upload_file_start_timer");

                        //文件序列号
                        fileSerialNo = ChangNumUtils.changeBytesToInt(Arrays.copyOfRange(baseCommonData.getData(), 1, 5));

                        //待上传文件初始化
                        FileSendQueue.getInstance().getCurrentFile().setCurrentPackNO(1);
                        FileSendQueue.getInstance().getCurrentFile().setOffset(0);

                        // A file under 1024 bytes fits in one pack of its own length; for example,
                        // 700 bytes gives a pack length of 700.
                        if (FileSendQueue.getInstance().getCurrentFile().getFileLen() < 1024) {
                            FileSendQueue.getInstance().getCurrentFile().setPackLen(FileSendQueue.getInstance().getCurrentFile().getFileLen());
                        }

                        //开始传送文件包
                        ExTimerManage.registerExTimer("upload_file_pack_timer", 4, 0, 500, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int timerCount) {
                                switch (timerCount) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        GVS_Protocol.sendFileData(FileSendQueue.getInstance().getCurrentFile());
                                        break;
                                    case 4:
                                        FileSendQueue.getInstance().nextFile(fileSerialNo);
                                        break;
                                }
                            }
                        });
                        break;
                    case 0x02://收到pc文件开始指令
                        int length = ChangNumUtils.changeBytesToInt(baseCommonData.getDataLength());
                        byte fileType = baseCommonData.getData()[0];
                        byte[] serialByte = Arrays.copyOfRange(baseCommonData.getData(), 1, 5);
                        byte[] saveTime = Arrays.copyOfRange(baseCommonData.getData(), 5, 9);
                        //回复文件开始指令
                        GVS_Protocol.sendFileStartReplay(new FileDataBean.Builder().setFileType(fileType).setFileSerialNO(ChangNumUtils.changeBytesToInt(serialByte)).build());
                        break;
                    case 0x03://收到pc文件结束指令
                        byte handFileType = baseCommonData.getData()[0];
                        byte[] fileNumberByte = Arrays.copyOfRange(baseCommonData.getData(), 1, 5);
                        GVS_Protocol.sendFileFinishReplay(new FileDataBean.Builder().setFileType(handFileType).setFileSerialNO(ChangNumUtils.changeBytesToInt(fileNumberByte)).build());
                        break;
                    case 0x83://文件结束回复
                        /*文件类型1字节 文件编号4字节*/
                        ExTimerManage.destoryExTimer("upload_file_finish_timer");
                        byte[] bytes = Arrays.copyOfRange(baseCommonData.getData(), 1, 5);
                        // The serial comes from the reply, so if it does not match the current
                        // file, nextFile leaves that file queued and it starts again.
                        FileSendQueue.getInstance().nextFile(ChangNumUtils.changeBytesToInt(bytes));
                        break;
                }
                break;
        }
    }
}
