package com.rensanex.h.bc_iothub.attribute.parameter;

/**
 * Desc：username属性参数
 **/
public class UsernameAttrParam {
}
