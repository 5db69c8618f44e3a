/*
 * Defines a fixed catalogue of numeric result codes, each paired with a message describing an
 * outcome. Codes 200 through 503 reuse HTTP status numbers. The ten-digit codes follow a visible
 * layout: 1002000 plus a three-digit item, or 1007 followed by a three-digit group and a
 * three-digit item, so 1007011006 is item 006 of group 011. Each constant fixes its pair when it
 * is built. Callers read the pair from a constant through getCode and getMessage, or turn a bare
 * number back into text through the static getMessage(int), which walks the constants in
 * declaration order.
 */
package com.rensanex.general.active.http;

/**
 * Codes are not unique across constants: 1007007002 belongs to both WORK_ORDER_NOT_EXIST and
 * WORKORDER_NOT_EXITS. Declaration order therefore decides which message the numeric lookup
 * returns, so reordering or inserting constants can change its output. Messages mix English and
 * Chinese text, and no conversion is applied to either.
 */
public enum ResultCode {
    /* 成功 */
    SUCCESS(200, "request is success"),

    /* 参数校验失败 400 */
    VALIDATE_FAILED(400, "parameter is check failure"),

    /* 登录过期 401 */
    UNAUTHORIZED(401, "token is Expired"),

    /* 没有权限 403 */
    FORBIDDEN(403, "forbidden access"),

    /* 无处理器 404 */
    HANDLER_NOT_FOUND(404, "handler not found"),

    /* too many requests 429 */
    TOO_MANY_REQUESTS(429, "Too Many Requests"),

    /* 后台错误 500*/
    FAILED(500, "Internal Server Error"),

    /* SERVICE UNAVAILABLE */
    SERVICE_UNAVAILABLE(503, "Service Unavailable"),

    /* 设备离线 */
    DEVICE_OFFLINE(1002000001, "device off line"),

    /* 命令或者参数错误 */
    DEVICE_COMMAND_ILLEGAL(1002000002, "device command or value is illegal"),

    /* 设备列表为空 */
    DEVICE_IS_EMPTY(1002000003, "device is empty"),


    /* code码已过期 */
    CODE_OVERDUE(1007000001, "code码已过期"),

    /* 参数错误 */
    PARAMETER_ERROR(1007000002, "参数错误"),

    /* excel内容为空 */
    EXCEL_EMPTY(1007000003, "excel内容为空"),

    /* 缺少必要的信息 */
    MISS_INFO(1007000004, "缺少必要的信息"),

    /* 文件内容为空 */
    CONTENT_EMPTY(1007000005, "文件内容为空"),

    /* 第三方接口访问异常 */
    THIRD_PARTY_INTERFACE_ACCESS_EXCEPTION(1007000006, "第三方接口访问异常"),

    /* 账号或密码为空 */
    ACCOUNT_PWD_EMPTY(1007001001, "账号或密码为空"),

    /* 用户不存在 */
    USER_NOT_EXIST(1007001002, "用户不存在"),

    /* 该用户已被禁用 */
    USER_DISABLED(1007001003, "该用户已被禁用"),

    /* 密码错误 */
    PWD_ERROR(1007001004, "密码错误"),

    /* 旧密码错误 */
    OLD_PWD_ERROR(1007001005, "旧密码错误"),


    /* 角色名字已存在 */
    ROLE_NAME_EXIST(1007002001, "角色名字已存在"),

    /* 角色已绑定用户，无法删除 */
    ROLE_BIND_USER(1007002002, "角色已绑定用户，无法删除"),

    /* 角色名已被使用 */
    ROLE_USED(1007002003, "角色名已被使用"),

    /* 用户没有该菜单的权限 */
    USER_NOT_MENU_PERMISSION(1007002004, "用户没有该菜单的权限"),

    /* 角色下存在可用账号，不可禁用 */
    ROLE_EXIST_ACCOUNT(1007002005, "角色下存在可用账号，不可禁用"),


    /* 数据错误 */
    DATA_ERROR(1007003001, "数据错误"),

    /* 账号已存在 */
    ACCOUNT_EXIST(1007003002, "账号已存在"),

    /* 手机号或邮箱已存在 */
    PHONE_OR_EMAIL_EXIST(1007003003, "手机号或邮箱已存在"),


    /* 当前物料已发料，不可删除 */
    MATERIAL_IS_SHIPPED(1007004001, "当前物料已发料，不可删除"),

    /* 物料不存在 */
    MATERIAL_NOT_EXIST(1007004002, "物料不存在"),

    /* 该组件未关联生产线和工单编号 */
    NOT_LINK_WORK_ORDER_LINE(1007004003, "该组件未关联生产线和工单编号"),

    /* 已存在同品号同批次的基础物料 */
    MATERIAL_BATCH_AND_NO_EXIST(1007004004, "已存在同品号同批次的基础物料"),


    /* 该产品型号已存在,无法新增产品 */
    PRODUCT_TYPE_EXIST_NOT_ADD(1007005001, "该产品型号已存在,无法新增产品"),

    /* 产品有关联的设备，无法删除 */
    PRODUCT_LINK_DEVICE(1007005002, "产品有关联的设备，无法删除"),

    /* 该产品型号已存在,无法修改产品 */
    PRODUCT_TYPE_EXIST_NOT_EDIT(1007005003, "该产品型号已存在,无法修改产品"),


    /* 该设备的mac已存在 */
    MAC_EXIST(1007006001, "该设备的mac已存在"),

    /* 该设备不存在 */
    DEVICE_NOT_EXIST(1007006002, "该设备不存在"),

    /* 该序列号不存在 */
    SN_NOT_EXIST(1007006003, "该序列号不存在"),


    /* 该工单编号已存在 */
    WORK_ORDER_EXIST(1007007001, "该工单编号已存在"),

    /* 工单不存在 */
    WORK_ORDER_NOT_EXIST(1007007002, "工单不存在"),

    /* 当前工单已启动 */
    WORK_ORDER_START(1007007003, "当前工单已启动"),

    /* 当前工单状态为已结束 */
    WORK_ORDER_END_NOT_DEL(1007007004, "当前工单状态为已结束"),

    /* 有设备绑定该工单，不可删除 */
    DEVICE_BIND_WORK_ORDER(1007007005, "有设备绑定该工单，不可删除"),

    /* 生产中的工单不可修改 */
    WORK_ORDER_PRODUCTION(1007007006, "生产中的工单不可修改"),

    /* 异常终止的工单不可修改 */
    WORK_ORDER_ABNORMALLY_END(1007007007, "异常终止的工单不可修改"),

    /* 已结束的工单不可修改 */
    WORK_ORDER_END_NOT_EDIT(1007007008, "已结束的工单不可修改"),


    /* 货架不存在或不可用 */
    SHELVE_NOT_EXIST_UNAVAILABLE(1007008001, "货架不存在或不可用"),

    /* 物料未质检 */
    MATERIAL_NOT_QC(1007008002, "物料未质检"),

    /* 物料质检不合格 */
    MATERIAL_QUALITY_INSPECTION(1007008003, "物料质检不合格"),

    /* 同品号不同批次号的物料不能在同一货架入库 */
    NO_DIFFERENT_BATCH_NOT_IN_STORAGE(1007008004, "同品号不同批次号的物料不能在同一货架入库"),

    /* 整机未质检 */
    DEVICE_NOT_QC(1007008005, "整机未质检"),

    /* 整机质检不合格 */
    DEVICE_QUALITY_INSPECTION(1007008006, "整机质检不合格"),


    /* 该货架上存在设备，不可删除 */
    SHELF_EXIST_DEVICE(1007009001, "该货架上存在设备，不可删除"),

    /* 该货架上存在物料，不可删除 */
    SHELF_EXIST_MATERIAL(1007009002, "该货架上存在物料，不可删除"),

    /* 该货架名称已存在 */
    SHELF_NAME_EXIST(1007009003, "该货架名称已存在"),

    /* 货架不存在 */
    SHELF_NOT_EXIST(1007009004, "货架不存在"),


    /* 当前车间下该产线名称已存在 */
    LINE_NAME_EXIST(1007010001, "当前车间下该产线名称已存在"),

    /* 生产线不存在 */
    LINE_NOT_EXIST(1007010002, "生产线不存在"),

    /* 当前生产线有关联工单，不可删除 */
    LINE_LINK_WORK_ORDER(1007010003, "当前生产线有关联工单，不可删除"),

    /* 当前生产线为非空闲状态，不可停用 */
    LINE_NOT_FREE(1007010004, "当前生产线为非空闲状态，不可停用"),


    /* 当前工单已投产 */
    WORK_ORDER_OPERATION(1007011001, "当前工单已投产"),

    /* 生产数量不能为0 */
    PRODUCTION_QUANTITY_NOT_ZORE(1007011002, "生产数量不能为0"),

    /* 产线已停用 */
    LINE_STOP(1007011003, "产线已停用"),

    /* 当前产线分配的数量与生产总数量不一致 */
    NUMBER_DIFFERENT(1007011004, "当前产线分配的数量与生产总数量不一致"),

    /* 当前工单不可上料/换料 */
    NOT_FED_REPLACED(1007011005, "当前工单不可上料/换料"),

    /* 当前物料剩余数量不足 */
    SURPLUS_QUANTITY_NOT_ENOUGH(1007011006, "当前物料剩余数量不足"),

    /* 当前工单未投产 */
    WORK_ORDER_NOT_OPERATION(1007011007, "当前工单未投产"),

    /* 当前产线有工单在生产中，不可切换其他工单 */
    LINE_HAS_WORK_ORDER_IN_PRODUCTION(1007011008, "当前产线有工单在生产中，不可切换其他工单"),

    /* 物料不在当前工单所属物料清单中 */
    MATERIAL_NOT_EXIST_IN_BILL(1007011009, "物料不在当前工单所属物料清单中"),


    /* 申请数量过高，申请码出现重复，申请失败 */
    APPLY_NUMBER_TOO_HIGH(1007012001, "申请数量过高，申请码出现重复，申请失败"),


    /* 该外盒不存在 */
    BOX_NOT_EXIST(1007013001, "该外盒不存在"),

    /* 部分删除外盒失败 */
    PART_BOX_DEL_ERROR(1007013002, "部分删除外盒失败"),

    /* 该外箱不存在 */
    CONTAINER_NOT_EXIST(1007013003, "该外箱不存在"),

    /* 部分删除外箱失败 */
    PART_CONTAINER_DEL_ERROR(1007013004, "部分删除外箱失败"),


    /* 该外箱已被使用 */
    CONTAINER_USED(1007014001, "该外箱已被使用"),

    /* 该外盒已被使用 */
    BOX_USED(1007014002, "该外盒已被使用"),

    /* 该外盒未包装设备 */
    BOX_NOT_PACK_DEVICE(1007014003, "该外盒未包装设备"),

    /* 该外盒已绑定外箱 */
    BOX_BIND_CONTAINER(1007014004, "该外盒已绑定外箱"),

    /* 该外盒下的设备已出货 */
    BOX_SHIPMENT(1007014005, "该外盒下的设备已出货"),

    /* 该设备id(外盒id)不存在 */
    DEVICE_OR_BOX_NOT_EXIST(1007014006, "该设备id(外盒id)不存在"),

    /* 该外箱下的设备已出货 */
    CONTAINER_SHIPMENT(1007014007, "该外箱下的设备已出货"),

    /* 该设备已出货 */
    DEVICE_SHIPMENT(1007014008, "该设备已出货"),


    /* 该物料是基础物料，无法提报故障 */
    IS_BASE_MATERIEL(1007015001, "该物料是基础物料，无法提报故障"),

    /* 上传故障图片的数量不能超过3张 */
    PICTURE_MORE_THAN(1007015002, "上传故障图片的数量不能超过3张"),


    /* 该配置文件ID已存在 */
    PROFILE_ID_EXIST(1007016001, "该配置文件ID已存在"),

    /* 该配置名称已存在 */
    PROFILE_NAME_EXIST(1007016002, "该配置名称已存在"),

    /* 当前配置文件存在配置记录，不可删除 */
    PROFILE_EXIST_RECORD(1007016003, "当前配置文件存在配置记录，不可删除"),

    /* 配置文件不存在 */
    PROFILE_NOT_EXIST(1007016004, "配置文件不存在"),

    /* 该配置文件已被禁用，无法修改 */
    PROFILE_NOT_USED(1007016005, "该配置文件已被禁用，无法修改"),

    /* 该配置文件名称已被使用，无法修改 */
    PROFILE_USED(1007016006, "该配置文件名称已被使用，无法修改"),

    /* 操作失败，该文件不存在 */
    IMPORT_PROFILE_NOT_EXIST(1007016007, "操作失败，该文件不存在"),

    /* 文件已被使用，不可删除 */
    IMPORT_PROFILE_USED(1007016008, "文件已被使用，不可删除"),

    /* 该配置文件被禁用，无法下载 */
    IMPORT_PROFILE_NOT_USE(1007016009, "该配置文件被禁用，无法下载"),

    /* 配置文件不存在或已被禁用 */
    PROFILE_NOT_EXIST_DISABLE(1007016010, "配置文件不存在或已被禁用"),

    /* 当前可用区不可用或已被禁用 */
    REGISTER_HAZONE_NOT_USED(1007017001, "当前可用区不可用或已被禁用"),

    /* 可用区错误 */
    REGISTER_HAZONE_ERROR(1007017002, "可用区错误"),

    /* 设备id错误或已被使用，无法删除 */
    DEVICE_ID_ERROR_OR_USE(1007017003, "设备id错误或已被使用，无法删除"),


    /* 该可用区ID已存在 */
    REGISTER_HAZONE_ID_EXIST(1007018001, "该可用区ID已存在"),

    /* 可用区名称已存在 */
    REGISTER_HAZONE_NAME_EXIST(1007018002, "可用区名称已存在"),

    /* 当前可用区已有设备注册，不可删除 */
    HAZONE_HAS_DEVICE_REGISTER(1007018003, "当前可用区已有设备注册，不可删除"),

    /* 当前可用区存在离线导入数据，不可删除 */
    HAZONE_HAS_IMPORT_DATA(1007018004, "当前可用区存在离线导入数据，不可删除"),

    /* 可用区id为空 */
    REGISTER_HAZONE_ID_IS_NULL(1007018005, "可用区id为空"),


    /* 证书解析出错，请确认密码是否正确 */
    CERT_PASSWORD_ERROR(1007019001, "证书解析出错，请确认密码是否正确"),

    /* 找不到该证书 */
    NOT_FIND_CERT(1007019002, "找不到该证书"),

    /* 下载失败，证书被禁用 */
    CERT_NOT_USED_NOT_DOWNLOAD(1007019003, "下载失败，证书被禁用"),

    /* 证书已被使用，无法删除 */
    CERT_USED(1007019004, "证书已被使用，无法删除"),


    /* 产品型号不存在或找不到证书 */
    PRODUCT_TYPE_OR_CERT_NOT_EXIST(1007020001, "产品型号不存在或找不到证书"),

    /* 激活失败，请检查是否获取到deviceid */
    CHECK_GET_DEVICE_ID(1007020002, "激活失败，请检查是否获取到deviceid"),

    /* 激活失败，该deviceid在数据库中不存在 */
    DEVICE_ID_NOT_EXIST(1007020003, "激活失败，该deviceid在数据库中不存在"),

    /* 获取不到私钥 */
    NOT_GET_PRIVATE_KEY(1007020004, "获取不到私钥"),

    /* 激活失败，证书被禁用 */
    CERT_NOT_USED_NOT_ACTIVATE(1007020005, "激活失败，证书被禁用"),


    /* 可用区不存在或已被禁用 */
    CLOUD_HA_ZONE_NOT_EXIST_OR_DISABLE(1007021001, "可用区不存在或已被禁用"),

    /* 请求授权URL失败 */
    REQUEST_AUTH_URL_FAIL(1007021002, "请求授权URL失败"),


    /* 可用区ID已存在 */
    CLOUD_HAZONE_ID_EXIST(1007022001, "可用区ID已存在"),

    /* 可用区名称已存在 */
    CLOUD_HAZONE_NAME_EXIST(1007022002, "可用区名称已存在"),

    /* 可用区不存在 */
    CLOUD_HAZONE_NOT_EXIST(1007022003, "可用区不存在"),

    /* 当前可用区离线模式存在license文件，不可删除 */
    HAZONE_HAS_LICENSE_FILE(1007022004, "当前可用区离线模式存在license文件，不可删除"),

    /* 可用区id为空 */
    CLOUD_HAZONE_ID_IS_NULL(1007022005, "可用区id为空"),


    /* 该mac地址段与数据库中的mac地址段有重合，无法导入license */
    MAC_PART_REPEAT(1007023001, "该mac地址段与数据库中的mac地址段有重合，无法导入license"),

    /* 结束mac不能小于等于起始mac */
    END_NOT_LESS_THAN_START(1007023002, "结束mac不能小于等于起始mac"),

    /* license不存在 */
    LICENSE_NOT_FIND(1007023003, "license不存在"),

    /* 人脸识别license已被使用，无法删除 */
    LICENSE_USED(1007023004, "人脸识别license已被使用，无法删除"),


    /* 物料列表无数据 */
    MATERIAL_LIST_NOT_DATA(1007024001, "物料列表无数据"),

    /* 工单列表无数据 */
    WORK_ORDER_LIST_NOT_DATA(1007024002, "工单列表无数据"),

    /* 设备列表无数据 */
    DEVICE_LIST_NOT_DATA(1007024003, "设备列表无数据"),

    /* 产品列表无数据 */
    PRODUCT_LIST_NOT_DATA(1007024004, "产品列表无数据"),

    /* 发料记录列表无数据 */
    FEED_RECORD_LIST_NOT_DATA(1007024005, "发料记录列表无数据"),

    /* 货架列表无数据 */
    GOODS_SHELVE_LIST_NOT_DATA(1007024006, "货架列表无数据"),

    /* 包装记录列表无数据 */
    PACK_LIST_NOT_DATA(1007024007, "包装记录列表无数据"),

    /* 出货记录列表无数据 */
    SHIPMENT_LIST_NOT_DATA(1007024008, "出货记录列表无数据"),

    /* 半成品维修记录列表无数据 */
    HALF_REPAIR_RECORD_LIST_NOT_DATA(1007024009, "半成品维修记录列表无数据"),

    /* 成品维修记录列表无数据 */
    REPAIR_RECORD_LIST_NOT_DATA(1007024010, "成品维修记录列表无数据"),

    /* 配置记录列表无数据 */
    PROFILE_RECORD_LIST_NOT_DATA(1007024011, "配置记录列表无数据"),

    /* 可用区下的设备注册记录列表无数据 */
    HAZONE_DEVICE_REGISTR_LIST_NOT_DATA(1007024012, "可用区下的设备注册记录列表无数据"),

    /* 设备注册记录列表无数据 */
    DEVICE_REGISTR_RECORD_LIST_NOT_DATA(1007024013, "设备注册记录列表无数据"),

    /* 设备激活记录列表无数据 */
    DEVICE_ACTIVAT_RECORD_LIST_NOT_DATA(1007024014, "设备激活记录列表无数据"),

    /* 云对讲授权记录列表无数据 */
    CLOUD_INTERCOM_AUTHORIZ_RECORD_LIST_NOT_DATA(1007024015, "云对讲授权记录列表无数据"),

    /* 人脸识别授权记录列表无数据 */
    FACE_AUTHORIZ_RECORD_LIST_NOT_DATA(1007024016, "人脸识别授权记录列表无数据"),

    /*  工单不存在 */
    WORKORDER_NOT_EXITS(1007007002, "wordorder not exist"),
    /*  激活码不存在 */
    ACTIVATE_CODE_NOT_EXIST(1007025001, "Activate code not exist"),

    /*  workorder not match */
    WORKORDER_NOT_MATCH(1007025002, "workorder info not match"),

    /*  activate code invalid */
    CODE_INVALID(1007025003, "activate code invalid"),

    /*  激活码已过期 */
    CODE_EXPIRED(1007025004, "激活码已过期"),

    /*  激活次数已用完 */
    CODE_NUM_RUN_OUT(1007025005, "激活次数已用完")

    ;

    /**
     * 码
     */
    private final int code;

    /**
     * 消息
     */
    private final String message;

    /**
     * Only the constant declarations above call this constructor, and it checks nothing, so any
     * int and any repeated code is accepted. Every code must fit in an int. The largest here,
     * 1007025005, is well below 2147483647, so extending the 1007 groups is fine. A literal such
     * as 3000000000 would not compile as an int argument.
     */
    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the stored number unchanged. Because two constants can share a value, the number
     * alone does not identify a single constant. For example, 1007007002 comes back from two
     * different constants, and mapping it back through getMessage(int) recovers only the first
     * one.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the text given at construction as-is. It performs no localisation, so the language
     * depends on the entry. For the Chinese entries the message matches the comment above the
     * constant, and for the English ones it is a short phrase such as "Too Many Requests".
     */
    public String getMessage() {
        return message;
    }

    /**
     * This static overload starts from a raw int rather than a constant. It is useful when only
     * the number is known, for example from a stored or received code. The search is linear over
     * every constant, so its cost grows with the size of the catalogue. It returns only the
     * message, never the matching constant.
     */
    public static String getMessage(int i) {
        // values() yields the constants in declaration order, with a fresh array on each call. The
        // loop therefore visits earlier declarations first, and the first matching constant
        // decides the result.
        for (ResultCode ele : ResultCode.values()) {
            // Compares the private code field directly, stopping at the first hit. Tracing
            // 1007007002: WORK_ORDER_NOT_EXIST is declared before WORKORDER_NOT_EXITS, so the
            // method returns "工单不存在" and can never return "wordorder not exist" for that number.
            if (ele.code == i) {
                return ele.getMessage();
            }
        }
        // Reached only when no constant carries the number, as with 402 or 0. The result is an
        // empty string, not null and not an exception.
        return "";
    }

}
