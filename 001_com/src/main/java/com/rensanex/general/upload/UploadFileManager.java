package com.rensanex.general.upload;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of files to upload to the management PC, one at a time. For the first file in the
 * queue the start ask goes out up to three times, 500 ms apart; the PC's start reply (which
 * destroys upload_file_start_timer) lets the packs go, and nextFile moves on once the file is done
 * or the PC did not answer.
 */
public class UploadFileManager {
    private static UploadFileManager instance;

    private final List<FileDataBean> pendingFiles = new ArrayList<>();
    private FileDataBean currentFile;
    private boolean ready = true;

    public static synchronized UploadFileManager getInstance() {
        if (instance == null) {
            instance = new UploadFileManager();
        }
        return instance;
    }

    public synchronized FileDataBean getCurrentFile() {
        return currentFile;
    }

    /** Queues the file and starts sending when nothing else is being sent. */
    public synchronized void uploadFile(FileDataBean fileDataBean) {
        pendingFiles.add(fileDataBean);
        startUploadFile();
    }

    /** Sends the next queued file, unless one is being sent. */
    public synchronized void startUploadFile() {
        if (!ready || pendingFiles.isEmpty()) {
            return;
        }
        ready = false;
        final FileDataBean file = pendingFiles.get(0);
        currentFile = file;
        ExTimerManage.destoryExTimer("upload_file_start_timer");
        ExTimerManage.registerExTimer("upload_file_start_timer", 4, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int count) {
                if (count < 4) {
                    GVS_Protocol.sendFileStart(file);
                } else {
                    nextFile(file.getFileSerialNO());
                }
            }
        });
    }

    /** Ends the file with this serial number (when it is the current one) and sends the next. */
    public synchronized void nextFile(int serialNo) {
        if (currentFile != null && currentFile.getFileSerialNO() == serialNo) {
            pendingFiles.remove(currentFile);
        }
        ready = true;
        startUploadFile();
    }
}
