package com.rensanex.devicecenter.util;

/**
 * Hawk 本地配置值
 * */
public interface HawkCons {
	String IOT_BUCKET_TOKEN = "bucketToken";
	String DATA_CENTER_CODE = "DATA_CENTER_CODE"; //数据中心代码
	String IOT_VERSION_NAME = "IOT_VERSION_NAME"; //DeviceCenter Version
}
