/*
 * Turns an octrl frame addressed to one device into a map of its key=value parameters.
 */
package com.rensanex.kc1957.utils.knx;

import com.base.logger.LogUtil;
import com.rensanex.knxdatasdk.bean.KNXFrameBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class KnxParseUtil {
    private static final String TAG = "KnxParseUtil";

    // 提取出 octrl 中的数据
    public static Map<String, String> parseCmd(KNXFrameBean bean, String currentUid) {
        Map<String, String> valueMap = new HashMap<>();
        if (bean.getCmd().equals("octrl")) {
            String[] cmdParams = bean.getCmdParams();
            String cmdPamas = cmdParams[0];
            LogUtil.d(TAG, "parseCmd: cmdParams -->" + Arrays.toString(cmdParams));
            // Only frames whose first parameter is exactly uid=<currentUid> are parsed; otherwise
            // the map stays empty. The uid pair lands in the map too.
            if (cmdPamas.equals("uid=" + currentUid)){
                for (String cmdParam : cmdParams) {
                    // Limit 2 splits at the first '=' only: "a01=1=2" gives key a01 and value
                    // "1=2"; a part without '=' maps to "", and a repeated key keeps its last
                    // value.
                    String[] split = cmdParam.split("=", 2);
                    valueMap.put(split[0], split.length > 1 ? split[1] : "");
                }
            }
        }
        return valueMap;
    }
}
