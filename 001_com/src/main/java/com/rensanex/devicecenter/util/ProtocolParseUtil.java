/*
 * Builds and parses the device's hex-encoded MQTT payloads and derives the keys and signatures
 * used with them. parseToData flattens request beans into hex fields, wrapData puts the device id
 * and a length in front, and parseFromData splits received hex back into ReqReportBean records.
 * The credential helpers derive a key from the app secret, a random number and a timestamp, then
 * use it to decrypt the hex username and password of a BucketBean's first service message.
 */
package com.rensanex.devicecenter.util;

import android.text.TextUtils;
import android.util.Base64;

import com.rensanex.devicecenter.bean.BucketBean;
import com.rensanex.devicecenter.bean.ReqInfoBean;
import com.rensanex.devicecenter.bean.ReqLoginBean;
import com.rensanex.devicecenter.bean.ReqRefreshBean;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.cache.ConfigCache;

import java.util.ArrayList;
import java.util.List;

public class ProtocolParseUtil {

    private final static String TAG = "ProtocolParseUtil";

    public static String getDecryptUserName(String appSecret, int rand, long timestamp, BucketBean bucketBean) {
        String key = getPrivateKey(appSecret, rand, timestamp);
        // Only the first service message is used, and the decrypted bytes become a String in the
        // platform default charset.
        byte[] content1 = AESUtil.decrypt(key, StringUtil.hexStr2byte(bucketBean.getServiceMessages().get(0).getUsername()));

        return new String(content1);
    }

    public static String getDecryptPassword(String appSecret, int rand, long timestamp, BucketBean bucketBean) {
        String key = getPrivateKey(appSecret, rand, timestamp);
        byte[] content2 = AESUtil.decrypt(key, StringUtil.hexStr2byte(bucketBean.getServiceMessages().get(0).getPassword()));

        return new String(content2);
    }

    public static String getSignature(int rand, String appSecret, String productId, String mac) {
        String mString;
        if (appSecret != null) {
            // The secret is upper-cased and the parts are joined as text with no separator, e.g.
            // rand 7, secret "xy", productId "P1" and mac "AB" hash "7XYP1AB"; a null secret is
            // simply left out.
            mString = rand + appSecret.toUpperCase() + productId + mac;
        } else {
            mString = rand + productId + mac;
        }

        return EncryptUtil.getMD5Encrypt32(mString);
    }

    public static String getPrivateKey(String appScrect, int rand, long timestamp) {

        // The key is the upper-case middle 16 hex characters of the MD5 of secret, rand and
        // timestamp joined as text, e.g. secret "k", rand 12 and timestamp 1000 hash "k121000".
        return EncryptUtil.getMD5Encrypt16(appScrect + rand + timestamp);
    }


    /**
     * String 转16进制字符串
     *
     * @param bean
     * @return
     */
    public static String parseToData(ReqLoginBean bean) {
        String data = "";
        data += bean.getProductId();
        // The version is hex-encoded and passed through zeroPadding with width 16; productId and
        // mac are appended unchanged.
        data += StringUtil.zeroPadding(StringUtil.str2HexStr(bean.getVersion()), 16);
        data += bean.getMac();
        return data;
    }

    public static String parseToData(ReqRefreshBean bean) {
        String data = "";
        data += bean.getProductId();
        data += StringUtil.zeroPadding(StringUtil.str2HexStr(bean.getVersion()), 16);
        data += bean.getMac();
        data += bean.getRefreshToken();
        return data;
    }

    public static String parseToData(ReqInfoBean bean) {
        String data = "";
        data += bean.getProductId();
        data += StringUtil.zeroPadding(StringUtil.str2HexStr(bean.getVersion()), 16);
        data += bean.getMac();
        data += StringUtil.int2HexStr(bean.getZoneId(), 2);
        data += bean.getExtras();
        return data;
    }

    public static String parseToData(ReqReportBean bean) {
        String stringValue = StringUtil.str2HexStr(bean.getValue());
        // Half the hex length is the byte count written into the length field, which parseFromData
        // reads back as dataLen * 2 characters of value.
        int dataLen = stringValue.length() / 2;

        String data = "";
        // The widths passed to int2HexStr here (8 for functionId, 2 for type, 4 for length) are
        // the slice widths parseFromData reads back.
        data += StringUtil.int2HexStr(bean.getFunctionId(), 8);
        // A type of 0 is left out of the record, giving the layout parseFromData reads when
        // isGetInfo is true; a nonzero type gives the layout with a type field.
        if (bean.getType() != 0) {
            data += StringUtil.int2HexStr(bean.getType(), 2);
        }
        data += StringUtil.int2HexStr(dataLen, 4);
        data += stringValue;
        return data;
    }

    public static String parseToData(List<ReqReportBean> list) {
        StringBuilder data = new StringBuilder();
        // Records are joined with no separator; their length fields are what let parseFromData
        // split them again.
        for (int i = 0, size = list.size(); i < size; i++) {
            data.append(parseToData(list.get(i)));
        }
        return data.toString();
    }

    public static String parseLogToData(String stringValue) {
        // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline, and these
        // are hex-encoded along with the text.
        String value = Base64.encodeToString(stringValue.getBytes(), Base64.DEFAULT);
        return StringUtil.str2HexStr(value);
    }

    /**
     * 封装报文：添加设备ID,报文长度
     *
     * @param data
     * @return
     */
    public static String wrapData(String data) {
        // The length field counts the payload bytes plus 10, e.g. a 20-character hex payload (10
        // bytes) gives 20, which equals the whole message size when the id field is 16 hex
        // characters and the length field 4.
        String dataLen = StringUtil.int2HexStr(data.length() / 2 + 10, 4);
        String deviceId = StringUtil.long2HexStr(ConfigCache.DEVICE_ID, 16);
        String wrappedData = deviceId + dataLen + data;
        return wrappedData;
    }

    public static List<ReqReportBean> parseFromData(String data, boolean isGetInfo) {
        List<ReqReportBean> resultList = new ArrayList<>();
        // Null or empty input gives an empty list rather than null.
        if (TextUtils.isEmpty(data)) {
            return resultList;
        }

        if (isGetInfo) {
            //数据不带type
            int curIndex = 0;
            // Each record is 8 hex characters of functionId, 4 of byte length, then length * 2 of
            // value; "00000001" + "0002" + "4142" gives functionId 1 and length 2 and uses 16
            // characters. The loop runs while at least two characters remain, and a truncated
            // record makes substring throw.
            while (curIndex < data.length() - 1) {
                int functionId = Integer.parseInt(data.substring(curIndex, curIndex + 8), 16);
                curIndex += 8;

                int dataLen = Integer.parseInt(data.substring(curIndex, curIndex + 4), 16);
                curIndex += 4;

                String value = data.substring(curIndex, curIndex + dataLen * 2);
                curIndex += dataLen * 2;
                StringBuilder strings = new StringBuilder(StringUtil.hexStr2Str(value));
                ReqReportBean bean = new ReqReportBean.Builder()
                        .setFunctionId(functionId)
                        .setValue(strings.toString())
                        .build();
                resultList.add(bean);
            }
        } else {
            //数据带type
            int curIndex = 0;
            // Same layout with a 2-character type between functionId and length, so each record
            // header here is 14 characters.
            while (curIndex < data.length() - 1) {
                int functionId = Integer.parseInt(data.substring(curIndex, curIndex + 8), 16);
                curIndex += 8;
                int type = Integer.parseInt(data.substring(curIndex, curIndex + 2), 16);
                curIndex += 2;
                int dataLen = Integer.parseInt(data.substring(curIndex, curIndex + 4), 16);
                curIndex += 4;

                String value = data.substring(curIndex, curIndex + dataLen * 2);
                curIndex += dataLen * 2;
                StringBuilder strings = new StringBuilder(StringUtil.hexStr2Str(value));
                ReqReportBean bean = new ReqReportBean.Builder()
                        .setFunctionId(functionId)
                        .setType(type)
                        .setValue(strings.toString())
                        .build();
                resultList.add(bean);
            }
        }
        return resultList;
    }

}
