/*
 * Runs one file transfer at a time from a pending list, using the workerThread object as both lock
 * and wake signal. When ready, the worker takes the head of pendingFiles as currentFile and arms a
 * timer that sends the file start command up to three times. The file stays in the list until
 * nextFile or the timer's fourth count removes it and sets ready again. addFile only queues,
 * wakeWorker only wakes, and uploadFile does both.
 */
package com.rensanex.vdp.network_update;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件更新队列
 */

public class FileSendQueue {


    //多线程访问，进行static加锁操作
    private static volatile FileSendQueue instance;

    /**
     * 返回对象实例
     */
    public static FileSendQueue getInstance() {
        if (instance == null) {
            synchronized (FileSendQueue.class) {
                if (instance == null) {
                    instance = new FileSendQueue();
                }
            }
        }
        return instance;
    }

    private FileSendQueue() {
        // Instance field initialisers run before the constructor body, so workerThread already
        // exists here; the thread starts with the first getInstance call.
        workerThread.start();
    }

    //当前正在更新文件
    private FileDataBean currentFile;
    private boolean ready = true;
    //待更新文件
    private List<FileDataBean> pendingFiles = new ArrayList<>();

    private Thread workerThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (true) {
                // Checking and claiming the head under this lock stops addFile, deleteFile and
                // nextFile from changing the list in between.
                synchronized (workerThread) {
                    if (pendingFiles.size() > 0 && ready) {
                        // ready stays false until nextFile or the timer's count 4 runs, so a
                        // second file cannot start while one is in flight.
                        ready = false;
                        currentFile = pendingFiles.get(0);
                        ExTimerManage.registerExTimer("upload_file_start_timer", 4, 0, 500, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int timerCount) {
                                switch (timerCount) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        /*文件开始指令*/
                                        GVS_Protocol.sendFileStart(currentFile);
                                        break;
                                    case 4:
                                        //先注销本定时器,否则被唤醒的线程无法注册下一个文件的定时器
                                        ExTimerManage.destoryExTimer(timerName);
                                        synchronized (workerThread) {
                                            if (pendingFiles.contains(currentFile)) {
                                                pendingFiles.remove(currentFile);
                                            }
                                            ready = true;
                                            workerThread.notify();
                                        }
                                        break;
                                }
                            }
                        });
                    } else {
                        try {
                            synchronized (workerThread) {
                                // wait releases the monitor, including the outer hold, so the
                                // other methods can lock it and call notify.
                                workerThread.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    });

    public FileDataBean getCurrentFile() {
        return currentFile;
    }

    /**
     * 添加文件到更新序列,添加后需要启动更新才会对此文件进行更新
     */
    public void addFile(FileDataBean fileDataBean) {
        synchronized (workerThread) {
            pendingFiles.add(fileDataBean);
        }
    }

    /**
     * 从更新序列中删除文件
     */
    public void deleteFile(FileDataBean fileDataBean) {
        synchronized (workerThread) {
            if (pendingFiles.contains(fileDataBean)) {
                pendingFiles.remove(fileDataBean);
            }
        }
    }

    /**
     * 启动文件更新
     */
    public void wakeWorker() {
        // If ready is still false, the worker only rechecks and waits again.
        synchronized (workerThread){
            workerThread.notify();
        }
    }

    /**
     * 添加文件到更新队列中,并启动更新
     */
    public void uploadFile(FileDataBean fileDataBean) {
        synchronized (workerThread) {
            pendingFiles.add(fileDataBean);
            workerThread.notify();
        }
    }

    /**
     * 进行下一个文件更新
     */
    public void nextFile(int serialNo) {
        synchronized (workerThread) {
            // currentFile must already be set, or this throws. A serial that does not match leaves
            // the file in the list, so the worker starts the head file again.
            if (serialNo == currentFile.getFileSerialNO()) {
                //判断是否还在更新列表中,不是则是主动删除更新文件
                if (pendingFiles.contains(currentFile)) {
                    pendingFiles.remove(currentFile);
                }
            }
            ready = true;
            workerThread.notify();
        }
    }
}
