/*
 * Produces a QR code bitmap of 600 pixels whose content is the Base64 form of a QrBean serialized
 * by Gson. The bean carries business id 1, expire time -1 and a payload listing one device: this
 * unit's IoT device id with a fixed name. getQRCode calls getData on every call, so the device id
 * is read again each time and the bitmap is never cached.
 */
package com.rensanex.kc1957.cloud_talk;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.rensanex.h.bc_iothub.IotHelper;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class QRCodeHelper {
    private static QRCodeHelper qrCodeHelper;
    private static String TAG = QRCodeHelper.class.getSimpleName();

    public static QRCodeHelper getInstance() {
        if (qrCodeHelper == null) {
            synchronized (QRCodeHelper.class) {
                if (qrCodeHelper == null) {
                    qrCodeHelper = new QRCodeHelper();
                }
            }
        }
        return qrCodeHelper;
    }


    public Bitmap getQRCode() {
        Bitmap bitmap = CodeUtils.createQRCode(getData(), 600, null);

        return bitmap;
    }

    /**
     * 生成二维码内容（Base64编码的JSON）
     */
    private String getData() {
        QrBean qrBean = new QrBean();
        QrBean.PayloadDTO payloadDTO = new QrBean.PayloadDTO();
        List<QrBean.PayloadDTO.DevicesDTO> devicesDTOList = new ArrayList<>();
        QrBean.PayloadDTO.DevicesDTO devicesDTO = new QrBean.PayloadDTO.DevicesDTO();
        devicesDTO.setDeviceId(String.valueOf(IotHelper.getDeviceId()));
        devicesDTO.setDeviceName("室内机");
        devicesDTOList.add(devicesDTO);
        payloadDTO.setDevices(devicesDTOList);
        qrBean.setBusinessId(1);
        qrBean.setExpireTime(-1);
        qrBean.setPayload(payloadDTO);
        String data = new Gson().toJson(qrBean);
        Log.e("data", data);
        // getBytes uses the platform default charset, which is UTF-8 on Android, so the Chinese
        // device name goes in as UTF-8 bytes. Base64.DEFAULT pads with '=' and breaks lines every
        // 76 characters, and those newlines become part of the QR content.
        String base64Data = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
        return base64Data;
    }


}
