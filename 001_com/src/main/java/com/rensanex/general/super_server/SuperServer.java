/*
 * Runs privileged device operations such as app install and removal, shell commands, system
 * properties and ARP pings, either through a local command executor when launching su succeeds or
 * as comma-separated ASCII commands sent over UDP to a helper on localhost port 10068. getInstance
 * lazily builds one shared instance, whose constructor checks for root, binds a UDP socket on port
 * 10069 and starts a background receive loop. Replies are parsed in recvPackDeal, and ARP results
 * go to the IArpping callback registered by the latest arpping call. copyFile and
 * getSystemProperty start their own processes directly.
 */
package com.rensanex.general.super_server;

import com.base.logger.LogUtil;
import com.rensanex.h.lib_utils.super_server.ExeCmd;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class SuperServer {
	private static final String TAG = SuperServer.class.getSimpleName();

	/********************   CMD格式   *******************
	 *  head,cmd_name,dat
	 *  GVS_ANDROID_CXZ06032018,cmd_name,dat
     ***************************************************/

	private static final String HEAD = "GVS_ANDROID_CXZ06032018";

	/**
	 * Command names that buildCmd puts in the middle field of each outgoing packet.
	 */
	private static final String INSTALL_APP = "INSTALL_APP";
	private static final String UNINSTALL_APP = "UNINSTALL_APP";
	private static final String ARPPING = "ARPPING";
	private static final String SHELL = "SHELL";
	private static final String REFRESH_ETHERNET = "REFRESH_ETHERNET";
	private static final String SET_MAC = "SET_MAC";

	/**
	 * Requests go to the loopback helper on port 10068, and its replies come back to the local
	 * socket on port 10069.
	 */
	private static final String DEST_IP = "127.0.0.1";
	private static final int DEST_PORT = 10068;
	private static final int LOCAL_PORT = 10069;
	/**
	 * This size limits incoming datagrams and outgoing commands alike. An outgoing command can be
	 * at most 1499 ASCII bytes, because send adds a terminating zero byte.
	 */
	private static  final int RECV_BUFF_SIZE = 1500;

	private static SuperServer superServer = null;
	private static byte [] recvBuff = null;

	private static DatagramPacket mInPacket = null;
	private static DatagramSocket mSocket = null;

	/**
	 * Set by arpping and read on the receiver thread. Each arpping call replaces it, so only the
	 * latest listener receives results.
	 */
	private IArpping iArpping = null;

	/**
	 * Decided once in the constructor and used to choose between execute and UDP for installApp,
	 * uninstallApp and shell.
	 */
	private boolean deviceRootFlag = false;

	/**
	 * The null check and the creation run under the class lock, so concurrent first calls
	 * construct only one instance.
	 */
	public static SuperServer getInstance(){
		synchronized (SuperServer.class){
			if(superServer == null){
				superServer = new SuperServer();
			}
		}
		return superServer;
	}

	public SuperServer(){
		LogUtil.d(TAG, "SuperServer init...");

		// Runs before the socket is bound, so the root decision is made even if binding fails
		// below.
		deviceRootFlag = checkDeviceRoot();

		try {
			// If binding fails, mSocket stays null and the constructor returns without starting
			// the receiver thread.
			mSocket = new DatagramSocket(LOCAL_PORT);
		} catch (Exception e) {
			mSocket = null;
			LogUtil.e(TAG, "Surper server creat udp socket erro!");
			e.printStackTrace();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
				Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
				// This loop never exits. An IOException is logged and the loop goes back to
				// receiving.
				while (true){
					try {
						if( mSocket != null ){
							// A fresh buffer is allocated for each datagram because recvPackDeal
							// reads the packet's backing array through getData.
							recvBuff = new byte[RECV_BUFF_SIZE];
							mInPacket = new DatagramPacket(recvBuff,recvBuff.length);
							mSocket.receive(mInPacket);
							recvPackDeal(mInPacket);
							Arrays.fill(recvBuff, (byte)0);
						}
					} catch (IOException e) {
						LogUtil.e(TAG, "Surper server udp recv erro!");
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Produces HEAD + ",SHELL,ls" for buildCmd(SHELL, "ls"). The dat value is appended as-is.
	 */
	private String buildCmd(String cmd_name,String dat){
		StringBuffer sb = new StringBuffer();
		sb.append(HEAD);
		sb.append(",");
		sb.append(cmd_name);
		sb.append(",");
		sb.append(dat);
		return sb.toString();
	}

	/**
	 * Each call starts its own thread, so the name lookup and the send happen off the caller's
	 * thread. Sending through mSocket means replies return to port 10069, where the receiver
	 * listens.
	 */
	private void send(final String ip,final int port,final String cmd){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					/*
					 * 创建一个数据包对象，用于存放要发送的信息
					 */
					byte [] buff = new byte[RECV_BUFF_SIZE];
					InetAddress addr = InetAddress.getByName(ip);
					byte[] tmp = cmd.getBytes("US-ASCII");
					// A 10-byte command becomes an 11-byte packet whose byte 10 is zero. A command
					// of 1500 bytes or more is only logged.
					if(tmp.length < RECV_BUFF_SIZE){
						System.arraycopy(tmp,0,buff,0,tmp.length);
						buff[tmp.length] = 0;
						final DatagramPacket pack = new DatagramPacket(buff, tmp.length+1, addr, port);
						/*
						 * 发送出去的数据包中包含有目的主机的IP和端口号
						 */
						mSocket.send(pack);
					}else{
						LogUtil.w(TAG, "cmd too long-->"+cmd);
					}
				} catch (Exception e) {
					// Failures are printed and dropped, because the caller has already returned.
					e.printStackTrace();
				}
			}
		}).start();
	}


	private void recvPackDeal(DatagramPacket mInPacket) {
		byte [] recvDat = mInPacket.getData();
		String cmd = "";
		try {
			// The trailing zero byte added by the sender is dropped through length-1. An empty
			// datagram gives a negative length and ends in the caught exception.
			cmd = new String(recvDat,0,mInPacket.getLength()-1,"US-ASCII");
			if( cmd.indexOf("arpping result") != -1){
				cmd = cmd.replace("arpping result:","");
				String [] arrayDat = cmd.split("-->");
				String [] arr = arrayDat[0].split("-");
				if(iArpping != null){
					iArpping.arppingResultDeal(arr[0],arr[1],Integer.valueOf(arrayDat[1]));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On root this runs pm install with -r (replace) and -d (allow downgrade). The method returns
	 * true whatever the outcome.
	 */
	public boolean installApp(String path){
		LogUtil.d(TAG, "installApp:"+path);
		if(deviceRootFlag){
			execute("pm install -r -d "+path);
		}else{
			send(DEST_IP,DEST_PORT,buildCmd(INSTALL_APP,path));
		}
		return true;
	}

	public boolean uninstallApp(String packname){
		LogUtil.d(TAG, "uninstallApp:"+packname);
		if(deviceRootFlag){
			execute("pm uninstall "+packname);
		}else{
			send(DEST_IP,DEST_PORT,buildCmd(UNINSTALL_APP,packname));
		}
		return true;
	}

	/**
	 * Always goes over UDP, even on rooted devices. The result arrives later on the receiver
	 * thread through the callback.
	 */
	public boolean arpping(String ip,String mac,IArpping iArpping){
		LogUtil.d(TAG, "arpping:"+ip+" "+mac);
		this.iArpping = iArpping;
		send(DEST_IP,DEST_PORT,buildCmd(ARPPING,ip+"-"+mac));
		return true;
	}

	public boolean shell(String cmd){
		LogUtil.d(TAG, "shell:"+cmd);
		if(deviceRootFlag){
			execute(cmd);
		}else{
			send(DEST_IP,DEST_PORT,buildCmd(SHELL,cmd));
		}
		return true;
	}

	/**
	 * Runs through execute whatever the root flag is, and returns execute's fixed -1.
	 */
	public int changeFilePermissions(String path, String permissions) {
		String command = "chmod " + permissions + " " + path;
		return execute(command);
	}

	/**
	 * The device counts as rooted if starting su throws no IOException. The process is destroyed
	 * at once and its exit status is not read.
	 */
	public boolean checkDeviceRoot(){
        try {
            Runtime.getRuntime().exec("su").destroy();
            LogUtil.w(TAG,"Device has been root!");
            return true;
        } catch (IOException e) {
            LogUtil.w(TAG,"Device has not be root!");
            e.printStackTrace();
			return false;
        }
	}

	private int execute(String cmd){
		ExeCmd.getInstance().exc(cmd);
		return -1;
	}

    public void showNavigation(boolean isShow){
        if(isShow){
            LogUtil.d(TAG,"showNavigation...");
            shell("am broadcast -a custom.intent.systemui.shownavigation");
        } else{
            LogUtil.d(TAG,"hideNavigation...");
            shell("am broadcast -a custom.intent.systemui.hidenavigation");
        }
    }

	public void showAssistiveTouch(boolean isShow){
		if(isShow){
			LogUtil.d(TAG,"showAssistiveTouch...");
			shell("am broadcast -a custom.intent.systemserver.showassistivetouch");
		} else{
			LogUtil.d(TAG,"showAssistiveTouch...");
			shell("am broadcast -a custom.intent.systemserver.hideassistivetouch");
		}
	}

	/**
	 * Runs getprop without su and returns its first output line. It returns "" if exec fails, and
	 * null if there is no output.
	 */
	public static String getSystemProperty(String propName) {
		String line = "";
		BufferedReader input = null;
		try {
			java.lang.Process p = Runtime.getRuntime().exec(new String[]{"getprop", propName});
			input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			line = input.readLine();
			input.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (input != null){
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return line;
	}

	/**
	 * The key and value are joined unquoted and go through shell, so the root choice applies and
	 * the result is always true.
	 */
	public boolean setSystemProperty(String k, String v){
		return shell("setprop " + k + " " + v);
	}

	/**
	 * Always starts su directly, regardless of deviceRootFlag. It writes the copy and an exit,
	 * then waits. Only exit status 0 yields true, and any exception leaves -1.
	 */
	public boolean copyFile(String oldPath, String newPath){
		DataOutputStream dos = null;
		int result = -1;
		try {
			java.lang.Process process = Runtime.getRuntime().exec("su");
			dos = new DataOutputStream(process.getOutputStream());
			String command = "cp -r -f " + shellQuote(oldPath) + " " + shellQuote(newPath);
			com.rensanex.general.toolutil.LogUtil.d(TAG, command);
			dos.writeBytes(command + '\n');
			dos.flush();
			dos.writeBytes("exit\n");
			dos.flush();
			process.waitFor();
			result = process.exitValue();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result == 0;
	}

	/**
	 * Wraps the string in single quotes and rewrites each embedded quote, so it's becomes
	 * 'it'\''s' and the shell reads it as one literal word.
	 */
	private static String shellQuote(String s) {
		return "'" + s.replace("'", "'\\''") + "'";
	}

	/**
	 * Called on the receiver thread with the ip, the mac and the number parsed after "-->".
	 */
	public interface IArpping{
		void arppingResultDeal(String ip, String mac, int errno);
	}
}
