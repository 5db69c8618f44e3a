/*
 * Runs a UDP service for a factory or production tool that writes and reads device data such as
 * the MAC address, hardware version and "head" bytes, and triggers reset, preset, reboot and
 * custom commands. Each datagram reaches recvPackDeal from the ProductConnect built in the
 * constructor, and messageDeal dispatches it on the command byte. One tool session at a time is
 * held in static fields: its 4-byte cid, source IP and port. Commands 0, 19 and -128 carry the
 * security code; most other commands are honoured only while a session exists and the packet's IP
 * and cid match it. A heartbeat timer drops a silent session, and a timed batch code gates the
 * negative-valued batch commands, which need no session. Expected order: getInstance,
 * setProductCallBack, optionally setSecurityCode, then enable.
 */
package com.rensanex.general.product;

import android.util.DisplayMetrics;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.vdp.mcu.mcu_version.MCUVersionControll;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ProductManage implements IProductConnect {
    private static final String TAG = ProductManage.class.getSimpleName();
    public static final String MODULE_NAME = ProductManage.class.getSimpleName();

    /**
     * Created lazily by getInstance; all session fields below are static, so every instance shares
     * the same state.
     */
    private static ProductManage productManage = null;
    /**
     * Registered custom commands, matched by exact command string; the constructor replaces the
     * list, dropping earlier registrations.
     */
    private static List<CustomCmd> customCmdList = null;   //custom command
    /**
     * Target of every hardware operation; while null, write commands send no reply and read
     * commands fall back to placeholder values.
     */
    private static IProductCallBack productCallBack = null;

    private static final String SECURITYCODE_DEFAULT = "ALL";       //default SecurityCode
    /**
     * Compared with String.equals (exact and case-sensitive) against the code carried by connect
     * (0), search (19) and batch-entry (-128) packets.
     */
    protected static String securityCode = "H-GVS";  //connect and search need  SecurityCode

    //current manage state
    protected static final int STA_DISCONNECT = 0;
    protected static final int STA_IDEL = 1;
    protected static final int STA_BUSY = 2;
    /**
     * The cid, IP and port below identify the one tool in session; they are set together on an
     * accepted connect, and disconnected() clears the cid and IP.
     */
    protected static byte[] currentCid = null;
    protected static String currentDestIp = null;
    protected static int currentPort = 0;
    /**
     * Holds STA_IDEL after an accepted connect and STA_DISCONNECT after construction or
     * disconnected().
     */
    protected static int currentState = 0;      //current filter state

    /**
     * Raised on each heartbeat timer tick and reset to 0 by each matching command 16; three ticks
     * with no incoming 16 end the session.
     */
    protected static int handCount = 0;   //for hand heartbeat
    /**
     * The 8 bytes taken from bytes 7..14 of an accepted -128 packet; the batch commands compare
     * their own bytes 7..14 against it, and the batch timer sets it back to null.
     */
    protected static byte[] batchCode = null;     //batch code

    /**
     * Null when construction threw; enable and disable then only skip the connection calls.
     */
    private ProductConnect connect = null;

    public static ProductManage getInstance() {
        // Locking on the class keeps two threads from both seeing null and creating two instances.
        synchronized (ProductManage.class) {
            if (productManage == null) {
                productManage = new ProductManage();
            }
        }
        return productManage;
    }

    public ProductManage() {
        // Every construction resets the shared command list and state, then registers this object
        // so received packets reach recvPackDeal.
        customCmdList = new ArrayList<>();
        currentState = STA_DISCONNECT;
        try {
            connect = new ProductConnect(10000);
            connect.setRecvCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Left null on failure, so the instance still exists but never receives packets.
            connect = null;
        }
    }

    /** Opens the production tool's port; disable closes it and drops the connection. */
    public void enable() {
        if (connect != null) {
            connect.start();
        }
    }

    public void disable() {
        // Clearing the session first stops the heartbeat timer, so no further command 16 is sent
        // to the tool after the connection stops.
        disconnected();
        if (connect != null) {
            connect.stop();
        }
    }

    public ProductConnect getUdpConnect() {
        return connect;
    }

    public void setSecurityCode(String securityCode) {
        // Writes the static field, so the new code applies to every instance and to the next
        // packet checked.
        this.securityCode = securityCode;
    }

    public void setProductCallBack(IProductCallBack productCallBack) {
        this.productCallBack = productCallBack;
    }

    //register custom command
    public boolean registerCustomCmd(CustomCmd customCmd) {
        // Rejects a null or empty command string or a missing handler, and any string already
        // registered; returns true only when the command was appended.
        if (customCmd.getCmd() == null || customCmd.getCmd().equals("") || customCmd.getHandler() == null) {
            return false;
        } else {
            //already registered
            for (int i = 0; i < customCmdList.size(); i++) {
                if (customCmdList.get(i).getCmd().equals(customCmd.getCmd())) {
                    return false;
                }
            }
            customCmdList.add(customCmd);
            return true;
        }
    }

    //remove custom command
    public boolean removeCustomCmd(String customCmd) {
        // Removes only the first exact match, which is enough because registration refuses
        // duplicates.
        for (int i = 0; i < customCmdList.size(); i++) {
            if (customCmdList.get(i).getCmd().equals(customCmd)) {
                customCmdList.remove(i);
                return true;
            }
        }
        return false;
    }

    //find the one register command by custom command
    protected static CustomCmd findCustomCmd(String cmd) {
        // Matches only the text before the first ':' of the incoming command. Example: "Reset:1"
        // looks up "Reset", while "Device ID(xxx-xxxx-x):123" is split to "Device ID(xxx-xxxx-x)"
        // and given back its colon, so that handler must be registered with the trailing ':'.
        String[] tempCmd = cmd.split(":");
        if (tempCmd[0].equals("Device ID(xxx-xxxx-x)")) {
            tempCmd[0] = "Device ID(xxx-xxxx-x):";
        }
        for (int i = 0; i < customCmdList.size(); i++) {
            if (tempCmd[0].equals(customCmdList.get(i).getCmd())) {
                return customCmdList.get(i);
            }
        }
        // An empty incoming name finds nothing, because registration refuses empty strings.
        return null;
    }

    //hand timing for check the product is alive
    protected static void startHand() {
        // Destroying any earlier timer of this name first keeps a reconnect from running two
        // heartbeat timers at once.
        ExTimerManage.destoryExTimer("Product_Hand");
        handCount = 0;
        // Trace from handCount 0 with no reply: the first tick makes it 1 and sends 16, the second
        // makes it 2 and sends 16, the third makes it 3 and disconnects.
        ExTimerManage.registerExTimer("Product_Hand", 0, 2000, 2000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int param) {
                handCount++;
                if (handCount >= 3) {
                    LogUtil.w(TAG, "Product hand timeout...");
                    disconnected();
                } else {
                    // Uses the stored session address and cid, so it must only run while a session
                    // is set; disconnected() destroys this timer when it clears them.
                    ProductProtocol.sendProductCommon(currentDestIp, currentPort, currentCid, (byte) 16);
                }
            }
        });
    }

    //stop hand timing
    protected static void stopHand() {
        // Destroying the timer by name is what stops the periodic heartbeat callback.
        ExTimerManage.destoryExTimer("Product_Hand");
    }

    //disconnect
    protected static void disconnected() {
        // Sends nothing to the tool; any caller that must answer, such as the disconnect path of
        // command 0, sends its own reply afterward.
        LogUtil.d(TAG, "Product disconnected!");
        stopHand();
        currentCid = null;
        currentDestIp = null;
        currentState = STA_DISCONNECT;
    }

    private void messageDeal(DatagramPacket packet) {
        byte[] temp = packet.getData();
        int length = packet.getLength();
        // getData returns the whole receive buffer, so only the first getLength bytes belong to
        // this datagram.
        byte[] recv = Arrays.copyOfRange(temp, 0, length);
        String recvIP = packet.getAddress().getHostAddress();   //receive message IP
        int recvPort = packet.getPort();

        // Seven bytes is the fixed header; anything shorter has no complete command and length.
        if (recv.length < 7) {
            return;
        }
        // Header layout: bytes 0..3 cid, byte 4 command, bytes 5..6 total packet length, low byte
        // first; payload starts at byte 7.
        byte cmd_recv = recv[4];         //command
        byte[] cidArr = Arrays.copyOfRange(recv, 0, 4); //cid indexing
        // Example: recv[5]=0x0C and recv[6]=0x00 give packetLen 12, that is 7 header bytes plus 5
        // payload bytes.
        int packetLen = (((recv[6] & 0xFF) << 8) | (recv[5] & 0xFF));

        byte[] connectCodeBytes = null;

        LogUtil.d(TAG, String.format("recv cmd: 0x%x", cmd_recv));
        switch (cmd_recv) {
            // Connect or disconnect: byte 7 is the message type and bytes 8 up to packetLen hold
            // the security code.
            case 0:
                //connect or disconnect
                byte massageType = 0;
                int connectCodeLen = 0;

                //read message type and connect Code
                if (recv.length < 8) {
                    break;
                }
                massageType = recv[7];
                // Example: with packetLen 13 the code is 13 - 7 - 1 = 5 bytes, the length of
                // "H-GVS".
                connectCodeLen = packetLen - 7 - 1;

                // Makes sure the code bytes lie inside the received data before copying them.
                if (connectCodeLen >= 0 && packetLen <= recv.length) {
                    connectCodeBytes = new byte[connectCodeLen];
                    //get connect code
                    System.arraycopy(recv, 8, connectCodeBytes, 0, connectCodeLen);
                    //connectCode
                    String securityCodeRead = StringUtil.asciiByteToString(connectCodeBytes, connectCodeLen);
                    LogUtil.d(TAG, "connect securityCode:" + securityCodeRead);

                    //judge connect code
                    if (securityCodeRead.equals(securityCode)) {
                        // Type 1 asks to connect; any other type is handled as a disconnect
                        // request.
                        if (massageType == 1) {
                            // The first tool to connect claims the session; its cid, IP and port
                            // are stored before the reply, and the heartbeat starts.
                            if (currentState == STA_DISCONNECT) {
                                currentCid = cidArr;
                                currentDestIp = recvIP;
                                currentPort = recvPort;
                                currentState = STA_IDEL;
                                ProductProtocol.sendProductConnectReply(recvIP, recvPort, cidArr, massageType, securityCodeRead);
                                //start heart beat
                                startHand();
                            } else {
                                // A repeat connect with the same cid is answered again, even from
                                // another IP; a different cid is only logged and gets no reply.
                                if (ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                                    ProductProtocol.sendProductConnectReply(recvIP, recvPort, cidArr, massageType, securityCodeRead);
                                } else {
                                    LogUtil.d(TAG, "Product Module is connecting!");
                                }
                            }
                        } else {
                            // Disconnect needs a live session with the same cid and IP; the
                            // session is cleared first, and the reply goes to this packet's
                            // address.
                            if (currentState != STA_DISCONNECT && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4) && currentDestIp.equals(recvIP)) {
                                //disconnect
                                disconnected();
                                ProductProtocol.sendProductConnectReply(recvIP, recvPort, cidArr, massageType, securityCodeRead);
                            }
                        }
                    }
                }
                break;
            // Write MAC from bytes 7..12. The reply (command 5) has status 1 only when the write
            // returns true and a read-back gives the same 6 bytes; with no callback nothing is
            // sent.
            case 4:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read mac address from packet
                    byte[] mac = new byte[6];
                    System.arraycopy(recv, 7, mac, 0, 6);
                    PrintUtil.printBufferHex(TAG, mac, 6);

                    if (productCallBack != null) {
                        //write mac address
                        if (productCallBack.writeMacAddr(mac) && ChangNumUtils.bytesCompare(mac, 0, productCallBack.readMacAddr(), 0, 6)) {
                            ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 5, (byte) 1, mac, 6);
                        } else {
                            ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 5, (byte) 0, mac, 6);
                        }
                    }
                }

                break;
            // Read MAC: a reply is always sent, with six 0xFF bytes when there is no callback or
            // it returns null.
            case 6:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read and send mac address
                    byte[] mac = null;
                    if (productCallBack != null) {
                        mac = productCallBack.readMacAddr();
                    }
                    if (mac == null) {
                        mac = new byte[6];
                        for (int i = 0; i < 6; i++) {
                            mac[i] = (byte) 0xFF;
                        }
                    }
                    ProductProtocol.sendProductMacReadReply(recvIP, recvPort, cidArr, mac);
                }
                break;
            // Write hardware version: the payload runs from byte 7 to packetLen, and the string
            // uses all but its last byte. Example: packetLen 12 gives 5 payload bytes, 4 of them
            // as text.
            case 2:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read hardware version from packet
                    int hardwareVersionLength = packetLen - 7;
                    byte[] payload = new byte[hardwareVersionLength];
                    System.arraycopy(recv, 7, payload, 0, hardwareVersionLength);
                    String hardwareVersion = StringUtil.asciiByteToString(payload, hardwareVersionLength-1);
                    LogUtil.d(TAG, "write hardwareVersion:" + hardwareVersion);

                    // The reply (command 3) echoes the full payload; status 1 needs a successful
                    // write and a read-back equal to the written text.
                    if (productCallBack != null) {
                        //write hardware version
                        if (productCallBack.writeHardwareVersion(hardwareVersion)
                                && productCallBack.readHardwareVersion().equals(hardwareVersion)) {
                            ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 3, (byte) 1, payload, hardwareVersionLength);
                        } else {
                            ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 3, (byte) 0, payload, hardwareVersionLength);
                        }
                    }
                }
                break;
            // Reads software, hardware and MCU versions; a missing callback or null value is sent
            // as the text "null".
            case 8:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read and send hardware version
                    String hardwareVersion = null;
                    String softwareVersion = null;
                    if (productCallBack != null) {
                        //read version
                        hardwareVersion = productCallBack.readHardwareVersion();
                        softwareVersion = productCallBack.readSoftwareVersion();
                    }
                    if (softwareVersion == null) {
                        softwareVersion = "null";
                    }
                    if (hardwareVersion == null) {
                        hardwareVersion = "null";
                    }
                    String mcuVersion = MCUVersionControll.getInstance().readMcu();
                    LogUtil.d(TAG, "search hwVersion:" + hardwareVersion
                            + "===softwareVersion:" + softwareVersion
                            + "===readMcu:" + mcuVersion);
                    ProductProtocol.sendProductVersionReadReply(recvIP, recvPort, cidArr, softwareVersion, hardwareVersion, mcuVersion);
                }
                break;
            // Reset is acknowledged (command 11) before the callback runs, so the tool gets its
            // reply even when there is no callback.
            case 10:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //reset
                    ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 11, (byte) 1, null, 0);
                    //set default
                    if (productCallBack != null) {
                        productCallBack.reset();
                    }
                }
                break;
            // Reboot is acknowledged (command 13) before the callback, so the reply is sent before
            // reboot() is called.
            case 12:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //reboot
                    ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 13, (byte) 1, null, 0);
                    //reboot
                    if (productCallBack != null) {
                        productCallBack.reboot();
                    }
                }
                break;
            // Preset follows the same order: acknowledgement (command 18) first, then the
            // callback.
            case 17:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //preset
                    ProductProtocol.sendProductCommonReply(recvIP, recvPort, cidArr, (byte) 18, (byte) 1, null, 0);
                    if (productCallBack != null) {
                        productCallBack.preset();
                    }
                }
                break;
            // Lists the registered custom commands back to the session peer.
            case 21:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //send custom command reply
                    ProductProtocol.sendProductCustomCmdReply(recvIP, recvPort, cidArr, customCmdList);
                }
                break;
            // Runs a custom command named by the payload, again dropping its last byte; the full
            // text, including anything after ':', goes to the handler.
            case 23:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read and send custom command
                    CustomCmd tempCustomCmd = null;
                    String cmdName = null;
                    int CmdLen = packetLen - 7;
                    byte[] payload = new byte[CmdLen];
                    System.arraycopy(recv, 7, payload, 0, CmdLen);
                    cmdName = StringUtil.asciiByteToString(payload, CmdLen - 1);
                    LogUtil.d(TAG, "Custom Cmd:" + cmdName);
                    //find the registered custom command
                    tempCustomCmd = findCustomCmd(cmdName);
                    if (tempCustomCmd != null) {
                        //call
                        if (tempCustomCmd.getHandler().handler(recvIP, cmdName) == 0) {
                            //success
                            ProductProtocol.sendProductCoustomDealReply(recvIP, recvPort, cidArr, (byte) 1, cmdName);
                        } else {
                            //failed
                            ProductProtocol.sendProductCoustomDealReply(recvIP, recvPort, cidArr, (byte) 0, cmdName);
                        }
                    } else {
                        //custom command not registered
                        ProductProtocol.sendProductCoustomDealReply(recvIP, recvPort, cidArr, (byte) 0, cmdName);
                    }
                }
                break;
            // Search needs no session, only a matching security code that fills the whole payload
            // with no byte dropped; the length check keeps the copy inside the received data.
            case 19:
                //read password and check
                String securityCodeRead = null;
                if (packetLen < 7 || packetLen > recv.length) {
                    break;
                }
                byte[] data = new byte[packetLen - 7];
                System.arraycopy(recv, 7, data, 0, packetLen - 7);
                securityCodeRead = StringUtil.asciiByteToString(data, packetLen - 7);
                LogUtil.d(TAG, "search securityCode:" + securityCodeRead);
                if (securityCodeRead.equals(securityCode)) {
                    String name = null;
                    if (productCallBack != null) {

                        // Chosen from the display pixel width: 1280 gives "10", 1920 gives "18",
                        // any other width keeps "7".
                        String width = "7";
                        DisplayMetrics dm = MyApp.getAppContext().getResources().getDisplayMetrics();
                        if (dm.widthPixels == 1280) {
                            //10"
                            width = "10";
                        } else if (dm.widthPixels == 1920) {
                            //18"
                            width = "18";
                        }
                        try {
                            // The setting is split on '-' into four parts; fewer parts throw, the
                            // catch below leaves name null, and the fallback name is sent.
                            String indoorNumber = SystemConfigHelper.getInstance().readSettingItem("indoorNumber");
                            String[] indoor = indoorNumber.split("-");
                            String buildingNumber = indoor[0];
                            String subsectionNumber = indoor[1];
                            String houseNumber = indoor[2];
                            String devID = indoor[3];
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("ip", SystemConfigHelper.getInstance().readSettingItem("ip"));
                            // deviceId is "97" followed by the building, subsection, house and
                            // device parts, passed to getStringByLength with lengths 2, 2, 4 and
                            // 2.
                            jsonObject.put("deviceId", "97"
                                    + StringUtil.getStringByLength(buildingNumber, 2)
                                    + StringUtil.getStringByLength(subsectionNumber, 2)
                                    + StringUtil.getStringByLength(houseNumber, 4)
                                    + StringUtil.getStringByLength(devID, 2));
                            jsonObject.put("software", productCallBack.readSoftwareVersion());
                            jsonObject.put("hardware", productCallBack.readHardwareVersion());
                            jsonObject.put("mcu", MCUVersionControll.getInstance().readMcu());
                            jsonObject.put("mac", SystemConfigHelper.getInstance().readSettingItem("mac"));

                            // The reply name is the product label and width, a CRLF, then the JSON
                            // object as text.
                            name = "TS-SMART" + width + "\r\n" + jsonObject.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Also reached when there is no callback, so a search with the right code
                    // always gets a reply.
                    if (name == null) {
                        name = "android设备";
                    }
                    ProductProtocol.sendProductSearchReply(recvIP, recvPort, cidArr, name);
                }
                break;
            // Configure head: bytes 7..12 are the old value and 13..18 the new one. Status 1 only
            // when a callback exists and configHead returns true; the reply carries the stored
            // cid, equal to this packet's cid.
            case 26:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read and set head
                    byte[] oldHead = new byte[6];
                    byte[] head = new byte[6];
                    System.arraycopy(recv, 7, oldHead, 0, 6);
                    System.arraycopy(recv, 13, head, 0, 6);
                    //set head
                    if (productCallBack != null && productCallBack.configHead(oldHead, head)) {
                        //success
                        ProductProtocol.sendProductHeadConfigReply(recvIP, recvPort, currentCid, (byte) 1, head);
                    } else {
                        //failed
                        ProductProtocol.sendProductHeadConfigReply(recvIP, recvPort, currentCid, (byte) 0, head);
                    }

                }
                break;
            // Read head: success only when the callback returns non-null; a failure reply carries
            // six zero bytes.
            case 28:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //read and send head
                    byte[] head = null;
                    boolean isSuccess = false;
                    if (productCallBack != null) {
                        //read head
                        head = productCallBack.readHead();;
                        if (head != null) {
                            isSuccess = true;
                        }
                    }
                    if (isSuccess) {
                        //send reply success
                        ProductProtocol.sendProductHeadReadReply(recvIP, recvPort, currentCid, (byte) 1, head);
                    } else {
                        //send reply failed
                        head = new byte[6];
                        ProductProtocol.sendProductHeadReadReply(recvIP, recvPort, currentCid, (byte) 0, head);
                    }
                }
                break;
            // The tool's heartbeat answer; resetting the counter keeps the timer from ending the
            // session.
            case 16:
                if (currentState != STA_DISCONNECT && recvIP.equals(currentDestIp) && ChangNumUtils.bytesCompare(cidArr, 0, currentCid, 0, 4)) {
                    //hand
                    handCount = 0;
                }
                break;
            // Batch commands (byte values 0x81 to 0x86, negative as Java bytes) need no session;
            // bytes 7..14 must match the stored batch code, and none of them sends a reply.
            case -127:
                if (ChangNumUtils.bytesCompare(batchCode, 0, recv, 7, 8)) {
                    if (productCallBack != null) {
                        productCallBack.batchAutoSetRoomNumber();
                    }
                }
                break;
            case -126:
                if (ChangNumUtils.bytesCompare(batchCode, 0, recv, 7, 8)) {
                    if (productCallBack != null) {
                        productCallBack.reset();
                    }
                }
                break;
            case -125:
                if (ChangNumUtils.bytesCompare(batchCode, 0, recv, 7, 8)) {
                    if (productCallBack != null) {
                        productCallBack.preset();
                    }
                }
                break;
            case -124:
                if (ChangNumUtils.bytesCompare(batchCode, 0, recv, 7, 8)) {
                    if (productCallBack != null) {
                        productCallBack.reboot();
                    }
                }
                break;
            // Batch hardware version starts after the 8-byte batch code, at byte 15, and also
            // drops the last byte. Example: packetLen 20 gives 5 payload bytes and 4 characters;
            // the write is neither read back nor answered.
            case -123:
                if (ChangNumUtils.bytesCompare(batchCode, 0, recv, 7, 8)) {
                    //read hardware version after the batch code
                    int hardwareVersionLength = packetLen - 7 - 8;
                    byte[] payload = new byte[hardwareVersionLength];
                    System.arraycopy(recv, 7+8, payload, 0, hardwareVersionLength);
                    String hardwareVersion = StringUtil.asciiByteToString(payload, hardwareVersionLength-1);
                    LogUtil.d(TAG, "batch write hardwareVersion:" + hardwareVersion);
                    if (productCallBack != null) {
                        productCallBack.writeHardwareVersion(hardwareVersion);
                    }
                }
                break;
            // Batch custom commands go to batchCustomCmdDeal, not to the handlers registered with
            // registerCustomCmd.
            case -122:
                if (ChangNumUtils.bytesCompare(batchCode, 0, recv, 7, 8)) {
                    if (productCallBack != null) {
                        int CmdLen = packetLen - 7 - 8;
                        byte[] payload = new byte[CmdLen];
                        System.arraycopy(recv, 7+8, payload, 0, CmdLen);
                        String cmdName = StringUtil.asciiByteToString(payload, CmdLen - 1);
                        LogUtil.d(TAG, "batch custom cmd:" + cmdName);

                        productCallBack.batchCustomCmdDeal(cmdName);
                    }
                }
                break;
            // Enters batch mode: bytes 7..14 are the batch code and the rest is the security code,
            // used in full. packetLen at least 15 keeps its length from going negative; packetLen
            // 20 gives a 5-byte code.
            case -128:
                //read batch code
                if (packetLen < 15 || packetLen > recv.length) {
                    break;
                }
                int securityCodeLen = packetLen - 7 - 8;
                byte[] payloadBatch = new byte[securityCodeLen];
                System.arraycopy(recv, 7+8, payloadBatch, 0, securityCodeLen);
                String securityCodeBatch = StringUtil.asciiByteToString(payloadBatch, securityCodeLen);
                LogUtil.d(TAG, "batch securityCode:" + securityCodeBatch);
                if (securityCodeBatch.equals(securityCode)) {
                    //write batch code
                    batchCode = Arrays.copyOfRange(recv, 7, 15);
                    PrintUtil.printBufferHex("BatchCode:", batchCode, 8);

                    // An existing timer is refreshed rather than duplicated, so each accepted -128
                    // packet extends batch mode instead of adding a timer.
                    if (ExTimerManage.exTimers_find("Product Batch Code") != null) {
                        ExTimerManage.refreshExTimer("Product Batch Code");
                    } else {
                        //register timer
                        ExTimerManage.registerExTimer("Product Batch Code", 1, 90000, 90000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String name, int param) {
                                // The callback clears the batch code only when called with param
                                // 1, which ends batch mode.
                                if (param == 1) {
                                    //countdown end
                                    batchCode = null;
                                    LogUtil.d(TAG, "exit batch model!");
                                }
                            }
                        });
                    }
                }
                break;
            default:
                //maybe other command
                break;
        }
    }

    /**
     * Entry point the connection calls for each received datagram, through the receiver registered
     * in the constructor.
     */
    @Override
    public void recvPackDeal(DatagramPacket datagramPacket) {
        messageDeal(datagramPacket);
    }
}
