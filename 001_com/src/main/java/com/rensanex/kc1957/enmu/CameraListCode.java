package com.rensanex.kc1957.enmu;

/**
 * @description 通道列表返回结果
 */
public enum CameraListCode {
    //通道内容错误
    CAMERA_CONTENT_ERROR,
    //通道名字重复
    CAMERA_NAME_REPEAT,
    //通道添加到最大值
    CAMERA_COUNT_ADD_TO_MAX,
    //通道数量到达最大值
    CAMERA_COUNT_MAX,
    //通道添加成功
    CAMERA_ADD_SUCCESS,
    //通道列表为空
    CAMERA_LIST_NULL
}
