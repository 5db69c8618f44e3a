/*
 * Runs shell commands, either inside an "su" process or directly. execute starts su, writes one
 * command line followed by "exit", waits, and returns the exit status. shell,
 * changeFilePermissions and setSystemProperty each build a command string and pass it through
 * execute. getSystemProperty runs getprop without su and returns its first line of output.
 */
package com.rensanex.devicecenter.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SuperServerUtil {
    
    private static final String TAG = SuperServerUtil.class.getSimpleName();

    /*
    * 调用底层命令
    * */
    public static boolean shell(String command) {
        // Only exit status 0 counts as success; the -1 from a failed launch or an interrupted wait
        // also gives false.
        if (execute(command) == 0)
        {
            return true;
        }
        return false;
    }

    public static int changeFilePermissions(String filePath, String number) {
        // The parts are joined with single spaces and no quoting, so number and filePath must not
        // contain spaces; for example, ("/data/x", "777") becomes "chmod 777 /data/x".
        String command = "chmod " + number + " " + filePath;
        
        return execute(command);
    }

    public static boolean checkDeviceRoot(){
        try {
            // Success here only means an "su" executable could be launched; the process is
            // destroyed at once without running anything.
            Runtime.getRuntime().exec("su").destroy();
            Log.w(TAG, "checkDeviceRoot: Device has been root!");
            return true;
        }catch (IOException exception){
            Log.w(TAG, "checkDeviceRoot: Device has not be root!");
            exception.printStackTrace();
            return false;
        }
    }

    //注意root权限
    private static int execute(String command) {
        Process process = null;
        DataOutputStream os = null;
        // Stays -1 when launching, writing or waiting throws.
        int result = -1;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            LogUtil.i(TAG, "execute: command");
            os.writeBytes(command + "\n");
            os.flush();
            // Writing "exit" ends the su shell, which lets waitFor return.
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            result = process.exitValue();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }


    /*
    * 获取系统配置或设备配置的参数
    * */
    public static String getSystemProperty(String command) {
        BufferedReader reader = null;
        String result = "";
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()),1024);
            // Only the first line is read. If getprop prints nothing, readLine returns null and so
            // does this method, while an IOException leaves the result as "".
            result = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /*
    * 修改系统配置或设备配置的参数
    * */
    public static boolean setSystemProperty(String key, String value){
        return SuperServerUtil.shell("setprop " + key + " " + value);
    }
}
