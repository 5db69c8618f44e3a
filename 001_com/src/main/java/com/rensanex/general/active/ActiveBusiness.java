/*
 * Process-wide entry point for activation. init stores a Context, and each activate call then sets
 * the shared product id in ProfileConstant and hands the code and device info to ProductManage
 * along with the caller's callback. Until init has run, both activate methods return without doing
 * anything or calling back. It also remembers the face recognition type chosen on the
 * outdoor-station path. Profile path, authorization and test-server settings pass straight through
 * to ProductManage.
 */
package com.rensanex.general.active;

import android.content.Context;

import com.rensanex.general.active.product.ProductManage;
import com.rensanex.general.active.product.ProfileConstant;

public final class ActiveBusiness {
    private static final String TAG = ActiveBusiness.class.getSimpleName();

    private static ActiveBusiness instance = null;

    private Context mContext = null;

    public enum FaceRecognitionType {
        DEEP_CAM,
        CONTEMPT,
        SENSE_TIME,      //商汤
    }

    /**
     * Stays CONTEMPT unless activeOutdoorStation has set another type.
     */
    private FaceRecognitionType currentType = FaceRecognitionType.CONTEMPT;

    public static ActiveBusiness getInstance() {
        if (instance == null) {
            instance = new ActiveBusiness();
        }
        return instance;
    }


    public void init(Context context) {
        this.mContext = context;
    }

    public void active(String activeCode, String deviceInfo, String productId, IActiveCallback activeCallback) {
        if (mContext == null) {
            return;
        }
        // PRODUCT_ID is a shared static, so this overwrites whatever an earlier activation left
        // there.
        ProfileConstant.PRODUCT_ID = productId;
        ProductManage.goActive(activeCode, deviceInfo, activeCallback);
    }


    public void activeOutdoorStation(FaceRecognitionType type, String activeCode, String deviceInfo, String productId, IActiveCallback activeCallback) {
        if (mContext == null) {
            return;
        }

        ProfileConstant.PRODUCT_ID = productId;
        // Recorded before goActive is called.
        this.currentType = type;
        ProductManage.goActive(activeCode, deviceInfo, activeCallback);
    }

    public FaceRecognitionType getCurrentType() {
        return currentType;
    }

    //获取当前上下文
    public Context getContext() {
        return this.mContext;
    }

    //获取授权结果
    public String getAuthorizationResult(String srcLicense) {
        return ProductManage.getAuthorizationResult(srcLicense);
    }

    //获取Profile下载的路径
    public String getProfileRootPath() {
        return ProductManage.getProfileRootPath();
    }

    //设置Profile下载的路径
    public void setProfileRootPath(String profileRootPath) {
        ProductManage.setProfileRootPath(profileRootPath);
    }

    public void setTestServer(boolean isTest) {
        ProductManage.setIsTestServer(isTest);
    }

    public boolean isTestServer() {
        return ProductManage.isIsTestServer();
    }
}
