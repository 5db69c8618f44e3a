/*
 * Merges a camera list imported as JSON into the stored RTSP camera list, keeping at most 64
 * entries and rejecting duplicate names. It also writes the current list to a JSON file on
 * external storage and uploads it through NetworkUpdateModule in 1024-byte packs. Results are
 * saved with Hawk, and IotBusiness is told to refresh its device list. The remaining public
 * helpers check name and per-address link limits on camera lists.
 */
package com.rensanex.kc1957.utils;

import android.os.Environment;
import android.util.Log;

import com.base.logger.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.utils.FileUtils;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.vdp.network_update.NetworkUpdateModule;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.enmu.CameraListCode;
import com.rensanex.kc1957.security.SampleSecurityFileManager;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CameraListUtils {
    private CameraListUtils() {

    }

    /**
     * Removes null entries in place, so later code can call getName() on every element; the list
     * must be modifiable.
     */
    private static void checkListError(List<CameraBean> cameraList) {
        Iterator<CameraBean> iterator = cameraList.iterator();
        while (iterator.hasNext()) {
            CameraBean element = iterator.next();
            if (element == null) {
                iterator.remove();// 安全移除当前元素
            }
        }
    }

    public static CameraListCode importCameraList(String fileData) {
        List<CameraBean> importList;
        try {
            Gson gson = new Gson();
            importList = gson.fromJson(fileData, new TypeToken<List<CameraBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return CameraListCode.CAMERA_CONTENT_ERROR;
        }
        if (importList != null) {
            // 检查有没有空的Bean
            checkListError(importList);
            // 检查是否已经有内容
            List<CameraBean> cameraList = RTSPVideoBusiness.getInstance().getCameraBeanList();
            if (cameraList == null) {
                // 未存过视频地址
                return getEmptyCameraListCode(importList);
            }
            // 原有视频地址 + 新的地址
            return getCameraListCode(cameraList, importList);
        }
        return CameraListCode.CAMERA_LIST_NULL;
    }

    private static CameraListCode getCameraListCode(List<CameraBean> cameraList,
                                                    List<CameraBean> importList) {
        // 已经导入64个了就不能导入了
        if (cameraList.size() >= MAX_CAMERA_SIZE) {
            return CameraListCode.CAMERA_COUNT_MAX;
        }
        // 检查名字是否重复
        List<String> repeatNameList = new ArrayList<>();
        for (CameraBean cameraBean : importList) {
            repeatNameList.add(cameraBean.getName());
        }
        for (CameraBean cameraBean : cameraList) {
            repeatNameList.add(cameraBean.getName());
        }
        // 查重名
        if (isRepeatList(repeatNameList)) {
            return CameraListCode.CAMERA_NAME_REPEAT;
        }
        // 看总数没有超过64个
        if (importList.size() + cameraList.size() <= MAX_CAMERA_SIZE) {
            // 总数没超就直接添加
            cameraList.addAll(importList);
            saveRtspList(cameraList);
            return CameraListCode.CAMERA_ADD_SUCCESS;
        } else {
            // 总数超了64
            List<CameraBean> enableAddList = new ArrayList<>();
            // Example: 60 existing and 10 imported give remainSize 4, so only the first 4 imported
            // cameras are added and CAMERA_COUNT_ADD_TO_MAX is returned.
            int remainSize = MAX_CAMERA_SIZE - cameraList.size();
            for (int i = 0; i < remainSize; i++) {
                enableAddList.add(importList.get(i));
            }
            cameraList.addAll(enableAddList);
            saveRtspList(cameraList);
            return CameraListCode.CAMERA_COUNT_ADD_TO_MAX;
        }
    }

    private static CameraListCode getEmptyCameraListCode(List<CameraBean> importList) {
        // 检查名字是否重复
        List<String> repeatNameList = new ArrayList<>();
        for (CameraBean cameraBean : importList) {
            repeatNameList.add(cameraBean.getName());
        }
        // 查重名
        if (isRepeatList(repeatNameList)) {
            return CameraListCode.CAMERA_NAME_REPEAT;
        }
        if (importList.size() <= MAX_CAMERA_SIZE) {
            saveRtspList(importList);
            return CameraListCode.CAMERA_ADD_SUCCESS;
        } else {
            List<CameraBean> saveList = new ArrayList<>();
            // Example: 70 imported cameras keep the first 64 in file order.
            for (int i = 0; i < MAX_CAMERA_SIZE; i++) {
                saveList.add(importList.get(i));
            }
            saveRtspList(saveList);
            return CameraListCode.CAMERA_COUNT_ADD_TO_MAX;
        }
    }

    /**
     * LINK_MAX limits how many cameras may share one destination address; see checkMonitorLinkMax.
     */
    private static final int LINK_MAX = 4;
    private static final int MAX_CAMERA_SIZE = 64;
    private static final String TAG = "CameraListUtils";
    /**
     * Fixed file at the root of external storage; it is overwritten on every upload.
     */
    private static final String UPLOAD_CAMERA_LIST_PATH = Environment
            .getExternalStorageDirectory() + File.separator + "MonitorList.json";

    /**
     * 上传摄像头列表
     */
    public static void uploadCameraList(BaseCommonData baseCommonData) {
        List<CameraBean> cameraList = RTSPVideoBusiness.getInstance().getCameraBeanList();
        File file = new File(UPLOAD_CAMERA_LIST_PATH);

        // 检查文件是否为符号链接（安全检查）
        if (SampleSecurityFileManager.getInstance().isSymbolicLink(file)) {
            Log.w(TAG, "uploadCameraList: detected symbolic link, aborting operation for security");
            return;
        }

        String names = new Gson().toJson(cameraList);
        Log.d(TAG, "uploadCameraList: " + names);

        if (file.exists() && SampleSecurityFileManager.getInstance().isSymbolicLink(file)) {
            Log.w(TAG, "uploadCameraList: detected symbolic link on existing file, aborting deletion");
        }


        // The old file is deleted and the current list is rewritten as Gson JSON.
        FileUtil.delete(UPLOAD_CAMERA_LIST_PATH);
        FileUtils.saveString(names, UPLOAD_CAMERA_LIST_PATH);
        try {
            File availableFile = new File(UPLOAD_CAMERA_LIST_PATH);

            // 再次检查文件是否为符号链接（安全检查）
            if (SampleSecurityFileManager.getInstance().isSymbolicLink(availableFile)) {
                Log.w(TAG, "uploadCameraList: detected symbolic link after creation, aborting operation");
                return;
            }

            // 安全地读取文件内容
            int fileLen = 0;
            byte[] data = null;
            
            try (java.io.FileInputStream fis = new java.io.FileInputStream(availableFile)) {
                // The length is cast to int, and the loop handles short reads. If fewer bytes
                // arrive than the length, the upload is abandoned.
                fileLen = (int) availableFile.length();
                data = new byte[fileLen];
                
                int bytesRead = 0;
                int totalRead = 0;
                while (totalRead < fileLen && (bytesRead = fis.read(data, totalRead, fileLen - totalRead)) != -1) {
                    totalRead += bytesRead;
                }
                
                if (totalRead != fileLen) {
                    Log.e(TAG, "uploadCameraList: 未能读取完整的文件数据，期望: " + fileLen + ", 实际: " + totalRead);
                    return;
                }
            }
            int totalPack = 0;
            // Ceiling division by the pack size: 2500 bytes give 3 packs, 2048 give 2, and 0 gives
            // 0.
            if (fileLen > 0) {
                if (fileLen % 1024 != 0) {
                    totalPack = (fileLen / 1024) + 1;
                } else {
                    totalPack = fileLen / 1024;
                }
            }
            Log.d(TAG, "uploadCameraList: fileLen " + fileLen);
            // The requester is sent the file length as 4 bytes before the file itself is uploaded.
            GVS_Protocol
                    .getCameraListReplay(ChangNumUtils.longToByte4(fileLen), baseCommonData.getDestIp(),
                            baseCommonData.getSour_address());
            // 统一的串口文件ID，到65535后从10重新累加
            int requestId = 10;
            // The serial number is persisted under file_serial_no with a default of 10. A stored
            // 65535 resets to 10, and the value is then incremented. So the first call sends 11,
            // and after 65535 the sequence starts again at 11.
            int newRequestId = SharedPreferencesTool.getInt("file_serial_no", requestId);
            if (newRequestId == 65535) {
                newRequestId = 10;
            }
            newRequestId++;
            SharedPreferencesTool.putInt("file_serial_no", newRequestId);
            // File type 9 and a pack length of 1024 match the totalPack count computed above.
            FileDataBean fileDataBean = new FileDataBean.Builder()
                    .setFileSerialNO(newRequestId)
                    .setFileType(9)
                    .setTotalPack(totalPack)
                    .setPackLen(1024)
                    .setData(data)
                    .setFileLen(fileLen)
                    .build();
            Log.d(TAG, "uploadNameList: 开始上传文件");
            NetworkUpdateModule.getInstance().uploadFile(fileDataBean);
        } catch (Exception e) {
            // Failures are only logged, so callers get no signal that the upload did not happen.
            Log.w(TAG, "uploadNameList: 上传文件失败 " + e);
        }
    }

    /**
     * 检查名字是不是重复了
     *
     * @param dataList 数组列表
     * @return true 重复了
     */
    public static boolean isRepeatList(List<String> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        // A set drops repeats, so a smaller size means at least one name occurs twice. Two null
        // names count as a repeat.
        return !(new HashSet<>(dataList).size() == dataList.size());
    }

    /**
     * 检查设备名字是否已在列表中
     *
     * @param monitorList 设备
     * @param name        设备名字
     * @return true 在
     */
    public static boolean checkMonitorExist(List<CameraBean> monitorList, String name) {
        if (monitorList == null || monitorList.isEmpty()) {
            return false;
        }
        for (CameraBean cameraBean : monitorList) {
            if (cameraBean == null) {
                continue;
            }
            // Exact, case-sensitive match; null entries in the list are skipped.
            if (cameraBean.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是不是已经4路视频了
     *
     * @param monitorList 当前的视频列表
     * @param destAddress 目标地址
     * @return true 达到4路
     */
    public static boolean checkMonitorLinkMax(List<CameraBean> monitorList,
                                              String destAddress) {
        // Counts non-null cameras whose dest_addr equals destAddress. Four or more matches return
        // true, and an empty or null list gives 0.
        int size = 0;
        if (monitorList != null && !monitorList.isEmpty()) {
            for (CameraBean cameraBean : monitorList) {
                if (cameraBean == null) {
                    continue;
                }
                if (cameraBean.getDest_addr() != null && cameraBean.getDest_addr()
                        .equals(destAddress)) {
                    size++;
                }
            }
        }
        return size >= LINK_MAX;
    }

    public static void saveRtspList(List<CameraBean> cameraList) {
        // Stored under the RTSP_MONITOR_LIST key; IotBusiness is notified only after the save.
        Hawk.put("RTSP_MONITOR_LIST", cameraList);
        // 通知设备列表更新
        LogUtil.d(TAG, "saveRtspList notifyDeviceList");
        IotBusiness.getInstance().notifyDeviceList();
    }
}
