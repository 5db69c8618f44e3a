package com.rensanex.kc1957.business.networkupdate;

import android.os.Message;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.general.upload.UploadFileManager;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.ChangNumUtils;

import java.util.Arrays;

/**
 * File transfer commands with the management PC (function 0x20): the start and finish of a file
 * that the PC sends, and the PC's replies to a file that this panel uploads. The packs themselves
 * go over port 8304 (UploadFileBusiness).
 */
public class NetWorkUpdateBusiness extends GVSBaseBusiness {

    private static final String TAG = "NetWorkUpdateBusiness";
    private static volatile NetWorkUpdateBusiness instance;

    public static NetWorkUpdateBusiness getInstance() {
        if (instance == null) {
            synchronized (NetWorkUpdateBusiness.class) {
                if (instance == null) {
                    instance = new NetWorkUpdateBusiness();
                }
            }
        }
        return instance;
    }

    private int fileSerialNo;

    @Override
    protected void messageDeal(Message msg) {
        if (msg.what != 0) {
            return;
        }
        BaseCommonData data = (BaseCommonData) msg.obj;
        byte fileType = data.getData()[0];
        int serialNo = ChangNumUtils.changeBytesToInt(Arrays.copyOfRange(data.getData(), 1, 5));
        switch (data.getOperationCode()) {
            case GVS_Protocol.COM_SEND_START_ASK:
                // The PC starts sending a file
                GVS_Protocol.sendFileStartReplay(new FileDataBean.Builder().setFileType(fileType).setFileSerialNO(serialNo).build());
                break;
            case GVS_Protocol.COM_SEND_FINISH_ASK:
                // The PC has sent the whole file
                GVS_Protocol.sendFileFinishReplay(new FileDataBean.Builder().setFileType(fileType).setFileSerialNO(serialNo).build());
                break;
            case GVS_Protocol.COM_SEND_START_REPLY:
                // The PC accepts our file: send its packs, the first one three times at most
                ExTimerManage.destoryExTimer("upload_file_start_timer");
                fileSerialNo = serialNo;
                FileDataBean file = UploadFileManager.getInstance().getCurrentFile();
                if (file == null) {
                    return;
                }
                file.setCurrentPackNO(1);
                file.setOffset(0);
                file.setPackLen(Math.min(file.getData().length, 1024));
                ExTimerManage.registerExTimer("upload_file_pack_timer", 4, 0, 500, new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String timerName, int timerState) {
                        switch (timerState) {
                            case 1:
                            case 2:
                            case 3:
                                GVS_Protocol.sendFileData(UploadFileManager.getInstance().getCurrentFile());
                                break;
                            case 4:
                                UploadFileManager.getInstance().nextFile(fileSerialNo);
                                break;
                        }
                    }
                });
                break;
            case GVS_Protocol.COM_SEND_FINISH_REPLY:
                // The PC has the whole file: go on to the next one
                ExTimerManage.destoryExTimer("upload_file_finish_timer");
                UploadFileManager.getInstance().nextFile(serialNo);
                break;
            default:
                break;
        }
    }
}
