/*
 * Stores call records and reports them over the IoT event channel, then uploads their pictures.
 * saveRecord writes a record and then scans for unreported rows, queuing them as one batch. init
 * starts two endless consumers on the thread pool. The first turns each batch into TalkRecordParam
 * entries, reports them, and on success marks the rows reported. The second takes picture-upload
 * requests, loads the named records, sends their picture files and sets their report flag from the
 * outcome. When the host check fails, both consumers wait 20 s and requeue their item. Nothing is
 * consumed until init has run.
 */
package com.rensanex.kc1957.business.Iot.call;

import com.google.gson.Gson;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.event.EventManage;
import com.rensanex.h.bc_iothub.event.bean.TalkRecordParam;
import com.rensanex.kc1957.bean.PictureFileBean;
import com.rensanex.kc1957.bean.TalkCallRecordBean;
import com.rensanex.kc1957.bean.UploadCallRecordPictureBean;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.database.record.TalkCallRecordManager;
import com.rensanex.kc1957.utils.NetworkUtils;
import com.rensanex.kc1957.utils.StringUtil;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class CallRecordBusiness {

    /**
     * Bounds both queues; put blocks its caller while 220 items are waiting.
     */
    private static final int MAX_CAPACITY = 220;
    /**
     * Milliseconds, so a failed host check stalls the calling consumer for 20 seconds.
     */
    private static final int NOT_NETWORK_WAIT_TIME = 20 * 1000;
    private static final String TAG = "CallRecordUpload---------->";
    /**
     * volatile lets the unsynchronized first check in getInstance see only a fully constructed
     * object.
     */
    private static volatile CallRecordBusiness instance = null;
    /**
     * Each element is the whole list from one scan, so a record can sit in several batches until
     * its report flag is written.
     */
    LinkedBlockingQueue<List<TalkCallRecordBean>> uploadCallRecordQueue = new LinkedBlockingQueue<>(MAX_CAPACITY);
    LinkedBlockingQueue<UploadCallRecordPictureBean> uploadCallRecordPictureQueue = new LinkedBlockingQueue<>(MAX_CAPACITY);
    private final Gson gson = new Gson();


    private CallRecordBusiness() {

    }

    /**
     * The save runs on the thread pool. On success the database scan queues every unreported
     * record, the new one included. onFail queues nothing, so a failed save is never
     * uploaded.
     */
    public void saveRecord(TalkCallRecordBean bean) {
        ThreadPoolManager.getInstance().execute(() -> TalkCallRecordManager.getInstance().saveOne(bean,
                new TalkCallRecordManager.databaseOperationCallBack<TalkCallRecordBean>() {
                    @Override
                    public void onSuccess(TalkCallRecordBean bean, boolean isSave) {
                        checkUnUploadedData();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from both constructing one.
     */
    public static CallRecordBusiness getInstance() {
        if (instance == null) {
            synchronized (CallRecordBusiness.class) {
                if (instance == null) {
                    instance = new CallRecordBusiness();
                }
            }
        }
        return instance;
    }


    /**
     * Loads rows from getUnReportList, keeps only those whose isReport() is false and queues them
     * as a single batch; an empty result queues nothing. put can block the caller when the queue
     * is full.
     */
    final void checkUnUploadedData() {
        System.out.println(TAG + "check unUpload msg ----->start");
        List<TalkCallRecordBean> unReportList = TalkCallRecordManager.getInstance().getUnReportList();
        List<TalkCallRecordBean> unUploadRecord = new ArrayList<>();
        for (TalkCallRecordBean talkCallRecordBean : unReportList) {
            if (!talkCallRecordBean.isReport()) {
                unUploadRecord.add(talkCallRecordBean);
            }
        }
        System.out.println(TAG + "check unUpload msg ----->  unUpload count--->" + unUploadRecord.size());

        if (unUploadRecord.size() > 0) {
            addNewUnUploadRecord(unUploadRecord);
        }
    }

    /**
     * Each call starts two more consumer loops; the closing scan queues records left unreported
     * from earlier runs.
     */
    public void init() {
        System.out.println(TAG + "init");

        ThreadPoolManager.getInstance().execute(() -> {
            while (true) {
                try {
                    List<TalkRecordParam> recordParams;
                    // Blocks until a batch is queued.
                    List<TalkCallRecordBean> records = uploadCallRecordQueue.take();
                    // True means the host was unreachable. The batch goes back to the tail of the
                    // queue after the 20 s pause; if the queue is full the records stay unreported
                    // and the next scan queues them again.
                    if (checkNetWorkAndIotInit()) {
                        uploadCallRecordQueue.offer(records);
                        continue;
                    }
                    // Becomes 1 if any record in the batch yields a picture name, and is reported
                    // once for the whole batch.
                    int hasPicture = 0;
                    // upload data
                    System.out.println(TAG + "check msg ---->start upload record");
                    // The queue cannot hold null, so in practice this drops empty lists.
                    if (records == null || records.size() <= 0) {
                        continue;
                    }
                    // A new key is made on every pass, so a batch that was requeued is reported
                    // under a different key.
                    final String key = StringUtil.getUUID32();
                    recordParams = new ArrayList<>();
                    for (TalkCallRecordBean bean : records) {

                        StringBuilder pictureNames = new StringBuilder();
                        try {
                            // A null name gives a null bean and an empty name list; malformed JSON
                            // throws, so the record is left out of this batch and stays unreported
                            // for later scans.
                            final PictureFileBean pictureBean = gson.fromJson(bean.getScreenshotName(), PictureFileBean.class);
                            if (pictureBean != null && pictureBean.getPictureFileData() != null) {
                                for (int i = 0; i < pictureBean.getPictureFileData().size(); i++) {
                                    final String takePictureName = pictureBean.getPictureFileData().get(i).getTakePictureName();
                                    // Keeps each name up to its last dot and appends a comma, so
                                    // "a.jpg" and "b.png" give "a,b,". A name without a dot is
                                    // kept whole.
                                    final int dot = takePictureName.lastIndexOf(".");
                                    pictureNames.append(takePictureName, 0, dot < 0 ? takePictureName.length() : dot);
                                    pictureNames.append(",");
                                    hasPicture = 1;
                                }
                            }
                        } catch (Exception e) {
                            System.out.println(TAG + "---->get take picture name error...");
                            // the broken record is skipped
                            continue;
                        }
                        final TalkRecordParam param = new TalkRecordParam(bean.getTalkId(),
                                bean.getTalkDuration(),
                                bean.getTalkTime(),
                                bean.getSourceType(),
                                bean.getSourceAddr(),
                                bean.getDestType(),
                                bean.getDestAddr(),
                                pictureNames.toString().isEmpty() ? null : pictureNames.toString());
                        recordParams.add(param);
                    }

                    final List<TalkRecordParam> finalRecordParams = recordParams;
                    System.out.println(TAG + "check msg----> upload count:" + recordParams.size()
                            + " upload Record JSON :" + gson.toJson(recordParams));
                    // Only onSuccess marks rows reported; on failure nothing changes, and the
                    // records are queued again by the next scan, which runs on the next save or
                    // the next init.
                    EventManage.reportTalkRecord(key, recordParams, hasPicture, new IotRequestCallback() {
                        @Override
                        public void onSuccess(String msg) {
                            System.out.println(TAG + "check msg---->  upload  onSuccess：s" + msg);
                            // Marks exactly the records sent, not the ones skipped by the JSON
                            // parse.
                            updateRecord(finalRecordParams);
                        }

                        @Override
                        public void onFail(int code) {
                            System.out.println(TAG + "check msg---->  upload  onFail");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ThreadPoolManager.getInstance().execute(() -> {
            while (true) {
                try {
                    // Each request carries finished talk ids plus the url and token used for the
                    // file upload.
                    UploadCallRecordPictureBean uploadCallRecordPictureBean = uploadCallRecordPictureQueue.take();
                    // The request is put back with put, so this consumer can block if the picture
                    // queue is full.
                    if (checkNetWorkAndIotInit()) {
                        addUploadCallRecordPicture(uploadCallRecordPictureBean);
                        continue;
                    }
                    // upload file
                    if (uploadCallRecordPictureBean != null) {
                        System.out.println(TAG + "upload picture file---->  join");
                        List<PictureFileBean.PictureFileDataDTO> uploadPictureFileList = new ArrayList<>();
                        List<TalkCallRecordBean> onSuccessTalkRecord = new ArrayList<>();
                        if (uploadCallRecordPictureBean.getSyncFinishRecords() != null) {
                            for (int j = 0; j < uploadCallRecordPictureBean.getSyncFinishRecords().size(); j++) {
                                // Looks up rows by talk id; several rows may share one id, and
                                // each is handled.
                                final List<TalkCallRecordBean> call = getByTalkId(uploadCallRecordPictureBean.getSyncFinishRecords().get(j));
                                if (call != null) {
                                    for (TalkCallRecordBean bean : call) {
                                        // Records whose screenshot name is null, empty or the
                                        // literal string "null" have no pictures; they are neither
                                        // uploaded nor flagged here.
                                        if (bean.getScreenshotName() == null ||
                                                bean.getScreenshotName().equals("null") ||
                                                bean.getScreenshotName().isEmpty()) continue;
                                        onSuccessTalkRecord.add(bean);
                                        final PictureFileBean pictureBean = gson.fromJson(bean.getScreenshotName(), PictureFileBean.class);
                                        if (pictureBean != null) {
                                            uploadPictureFileList.addAll(pictureBean.getPictureFileData());
                                        }
                                    }
                                }
                            }
                            System.out.println(TAG + "upload picture file count---->" + uploadPictureFileList.size());
                            // Sends every collected file in one request; success sets the report
                            // flag to true and failure sets it to false, in both cases only for
                            // records that had a screenshot name.
                            IotBusiness.getInstance().sendSyncTalkRecordFile(uploadPictureFileList,
                                    uploadCallRecordPictureBean.getUrl(), uploadCallRecordPictureBean.getToken(), new IotBusiness.uploadCallBack() {
                                        @Override
                                        public void onStart() {
                                            System.out.println(TAG + "upload picture file---->  onStart");
                                        }

                                        @Override
                                        public void onSuccess(String msg) {
                                            System.out.println(TAG + "upload picture file---->  onSuccess");
                                            setRecordReport(onSuccessTalkRecord, true);
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            System.out.println(TAG + "upload picture file---->  onFail" + msg);
                                            setRecordReport(onSuccessTalkRecord, false);
                                        }

                                        @Override
                                        public void onEnd() {
                                            System.out.println(TAG + "upload picture file---->  onEnd");
                                        }
                                    });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // check data
        checkUnUploadedData();

    }

    /**
     * Collects the talk ids of the sent params, reloads those rows from the database and writes
     * each back with setIsReport(true). For example, params for ids A and B call
     * getTalkIds(["A","B"]) and update every row returned. A null or empty list does nothing.
     */
    final void updateRecord(List<TalkRecordParam> recordParams) {
        if (recordParams == null || recordParams.isEmpty()) return;
        String[] id = new String[recordParams.size()];
        for (int i = 0; i < recordParams.size(); i++) {
            id[i] = recordParams.get(i).getTalkId();
        }

        final List<TalkCallRecordBean> call = TalkCallRecordManager.getInstance().getTalkIds(id);
        System.out.println(TAG + "check msg---->  records" + call);

        if (call != null) {
            for (int i = 0; i < call.size(); i++) {
                final TalkCallRecordBean bean = call.get(i);
                bean.setIsReport(true);
                TalkCallRecordManager.getInstance().update(bean);
            }
        }
    }

    /**
     * Returns true when the host is unreachable, the reverse of what the name suggests. After a
     * failed check it sleeps 20 s on the calling thread, restarts IotBusiness if IotHelper is not
     * initialised, and reports failure so the caller requeues its item. An interrupt during the
     * sleep only ends the wait early.
     */
    private boolean checkNetWorkAndIotInit() {
        final String domain = "relay.call-service.example";
        final boolean netWorkConnect = NetworkUtils.analysisNet(domain);
        if (!netWorkConnect) {
            try {
                Thread.sleep(NOT_NETWORK_WAIT_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!IotHelper.getInstance().isInitDone()) {
                IotBusiness.getInstance().init();
            }
            return true;
        }
        return false;
    }

    /**
     * put waits for free space, so a full queue blocks the caller. If the thread is interrupted
     * the batch is dropped, and its records stay unreported until a later scan.
     */
    public void addNewUnUploadRecord(List<TalkCallRecordBean> records) {
        if (uploadCallRecordQueue == null) {
            uploadCallRecordQueue = new LinkedBlockingQueue<>(MAX_CAPACITY);
        }

        try {
            uploadCallRecordQueue.put(records);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same blocking behaviour as addNewUnUploadRecord; the picture consumer also uses it to
     * requeue a request after a failed host check.
     */
    public void addUploadCallRecordPicture(UploadCallRecordPictureBean bean) {
        if (uploadCallRecordPictureQueue == null) {
            uploadCallRecordPictureQueue = new LinkedBlockingQueue<>(MAX_CAPACITY);
        }

        try {
            uploadCallRecordPictureQueue.put(bean);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 这里应该做 原子处理
    final synchronized void setRecordReport(List<TalkCallRecordBean> beans, boolean isReport) {
        for (TalkCallRecordBean bean : beans) {
            bean.setReport(isReport);
            TalkCallRecordManager.getInstance().update(bean);
        }
    }

    /**
     * Delegates to TalkCallRecordManager.selectTalkId; the picture loop checks the result for null
     * before using it.
     */
    public List<TalkCallRecordBean> getByTalkId(String talkId) {
        return TalkCallRecordManager.getInstance().selectTalkId(talkId);
    }
}
