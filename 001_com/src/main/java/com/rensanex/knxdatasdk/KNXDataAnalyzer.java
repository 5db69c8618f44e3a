/*
 * Checks one frame of the form #id;type;content;crc*, acknowledges it through KNXProtocal, and
 * forwards the parsed KNXFrameBean to KNXDataBusiness's handler. KNXDriver's read thread calls
 * handleMessage once for each complete frame.
 */
package com.rensanex.knxdatasdk;

import android.os.Handler;
import android.os.Message;

import com.rensanex.knxdatasdk.bean.KNXFrameBean;
import com.rensanex.knxdatasdk.utils.FileReadUtil;
import com.rensanex.knxdatasdk.utils.LogUtil;

public class KNXDataAnalyzer {
    private static final String TAG = KNXDataAnalyzer.class.getSimpleName();
    private static KNXDataAnalyzer analyzer = null;
    private String lastFrameNO;
    private Handler knxDataHander;
    private Message knxDataMsg;


    /**
     * Lazy singleton. The class lock is taken on every call, not only the first.
     */
    public static KNXDataAnalyzer getInstance() {
        synchronized (KNXDataAnalyzer.class) {
            if (analyzer == null) {
                analyzer = new KNXDataAnalyzer();
            }
            return analyzer;
        }
    }

    /**
     * recData must have at least two characters. A shorter string makes the substring below throw
     * out of this method.
     */
    public void handleMessage(String recData) {
        // When saving is on, the raw frame is written to file before any checks, so bad frames are
        // logged too.
        if (KnxManager.isSave) {
            FileReadUtil.writeLog(recData);
        }

        //去掉首尾的#和*
        String dataStr = recData.substring(1, recData.length() - 1);
        // Exactly four fields are required. split drops trailing empty strings, so "1;oset;a=1;"
        // gives three fields and is rejected.
        String[] knxs = dataStr.split(";");
        if (knxs.length != 4) {
            LogUtil.d(TAG, "asciiStr_error: " + dataStr);
            return;
        }
        String cmd_id = knxs[0];
        String mCRC = knxs[3];
        // The CRC covers everything up to and including the last ';'. For "12;gset;a=1;57" the
        // input is "12;gset;a=1;", and the result is compared as a decimal string with "57".
        String crc8Raw = dataStr.substring(0, dataStr.lastIndexOf(";") + 1);
        //crc校验
        String crcRet = String.valueOf(CRC8.calcCrc8(crc8Raw));
        LogUtil.d(TAG, "syncTime:111 Received:" + dataStr + "    mCRC: " + crcRet);
        if (!crcRet.equals(mCRC)) {
            LogUtil.e(TAG, "handleMessage: crc error");
            return;
        }


        String cmd_type = knxs[1];
        String[] cmd_content = knxs[2].split(",");

        // Maps the type name to a code. An unknown type stays at -1 and falls to the default
        // branch, so it gets no ack and is not forwarded.
        int resultType = -1;
        KNXFrameBean knxFrameBean = new KNXFrameBean(cmd_id, cmd_type, cmd_content, mCRC);
        switch (cmd_type) {
            case "init":
                resultType = 0;
                break;

            case "gset":
                resultType = 1;
                break;

            case "pset":
                resultType = 2;
                break;
            case "oset":
                resultType = 3;
                break;
            case "octrl":
                resultType = 4;
                break;
            case "ack":
                resultType = 5;
                break;
        }

                switch (resultType) {
                    case 0://init

                        // Each init item is key=value. dbckc answers with a fail ack, rest with an
                        // OK ack, and config with an OK ack plus a message whose what is the
                        // config value. A config item without '=' or with a non-numeric value
                        // throws out of this method. Several config items send several messages.
                        for (int i = 0; i < cmd_content.length; i++) {
                            String[] keyvlue = cmd_content[i].split("=");
                            if (keyvlue[0].equals("dbckc")) {
                                KNXProtocal.ackFail(cmd_id);
                            } else if (keyvlue[0].equals("config")) {
                                KNXProtocal.ackOK(cmd_id);
                                knxDataHander = KNXDataBusiness.getInstance().getHandler();
                                // A new Message is taken from the pool for each send, because a
                                // Message already sent cannot be sent again.
                                knxDataMsg = knxDataHander.obtainMessage();
                                knxDataMsg.what = Integer.parseInt(keyvlue[1]);
                                knxDataMsg.obj = knxFrameBean;
                                knxDataHander.sendMessage(knxDataMsg);
                            } else if (keyvlue[0].equals("rest")) {
                                KNXProtocal.ackOK(cmd_id);
                            }
                        }

                        break;

                    case 1://gset


                        // gset, pset, oset and octrl all send the ack before forwarding, with what
                        // set to 0. Only the type field inside the frame tells the receiver which
                        // one it was.
                        KNXProtocal.ackOK(cmd_id);
                        knxDataHander = KNXDataBusiness.getInstance().getHandler();
                        knxDataMsg = knxDataHander.obtainMessage();
                        knxDataMsg.what = 0;
                        knxDataMsg.obj = knxFrameBean;
                        knxDataHander.sendMessage(knxDataMsg);
                        break;

                    case 2://pset
                        KNXProtocal.ackOK(cmd_id);
                        knxDataHander = KNXDataBusiness.getInstance().getHandler();
                        knxDataMsg = knxDataHander.obtainMessage();
                        knxDataMsg.what = 0;
                        knxDataMsg.obj = knxFrameBean;
                        knxDataHander.sendMessage(knxDataMsg);
                        break;

                    case 3://oset
                        LogUtil.e(TAG, "handleMessage: 对象配置" + knxFrameBean);
                        KNXProtocal.ackOK(cmd_id);
                        knxDataHander = KNXDataBusiness.getInstance().getHandler();
                        knxDataMsg = knxDataHander.obtainMessage();
                        knxDataMsg.what = 0;
                        knxDataMsg.obj = knxFrameBean;
                        knxDataHander.sendMessage(knxDataMsg);
                        break;

                    case 4://octrl
                        LogUtil.e(TAG, "handleMessage: 对象控制" + knxFrameBean);
                        KNXProtocal.ackOK(cmd_id);
                        knxDataHander = KNXDataBusiness.getInstance().getHandler();
                        knxDataMsg = knxDataHander.obtainMessage();
                        knxDataMsg.what = 0;
                        knxDataMsg.obj = knxFrameBean;
                        knxDataHander.sendMessage(knxDataMsg);
                        break;
                    // ack frames are neither acknowledged nor forwarded here. KNXDriver matches
                    // replies by id on its own.
                    case 5:

                        break;
                    default:

                        break;
                }

        }


}
