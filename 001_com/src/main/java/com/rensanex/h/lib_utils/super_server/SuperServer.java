/*
 * Static helpers that run shell commands as root. shell, changeFilePermissions and
 * setSystemProperty all go through execute, which starts a fresh su process for each call, writes
 * the command followed by exit, drains the merged output and returns the exit status.
 * getSystemProperty runs getprop without su and returns its first output line. checkDeviceRoot
 * only tests whether su can be launched.
 */
package com.rensanex.h.lib_utils.super_server;

import com.base.logger.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 命令行执行工具
 */
public class SuperServer {

    private static final String TAG = SuperServer.class.getSimpleName();

    /******
     *
     * 执行命令
     * @param cmd
     * @return
     */
    public static boolean shell(String cmd) {
        // Returns true only for exit status 0; a failure to start su gives -1 and so false.
        return execute(cmd) == 0;
    }

    /****
     * 修改文件权限
     *
     * @param filePath
     * @param permissions
     * @return
     */
    public static int changeFilePermissions(String filePath, String permissions) {

        // Returns the raw status, where -1 means su could not be run or waited on.
        return execute("chmod " + permissions + " " + filePath);
    }

    /*****
     *
     * 查看设备是否被root
     * @return
     */
    public static boolean checkDeviceRoot() {
        try {
            // Only the ability to launch su is tested; the process is destroyed at once without
            // running anything.
            Process su = Runtime.getRuntime().exec("su");
            su.destroy();
        } catch (IOException e) {
            LogUtil.w(TAG,"Device has not be root!");
            e.printStackTrace();
            return false;
        }
        LogUtil.w(TAG,"Device has been root!");
        return true;
    }
    /********
     *
     * 执行命令
     * @param cmd
     */
    private static int execute(String cmd) {

        int result = -1;
        DataOutputStream dos = null;
        try {
            Process process = new ProcessBuilder("su").redirectErrorStream(true).start();
            dos = new DataOutputStream(process.getOutputStream());
            LogUtil.d(TAG,cmd);
            dos.writeBytes(cmd + "\n");
            dos.flush();
            // exit makes su end after the command, so the drain loop sees end of stream and
            // exitValue reports the command's own status.
            dos.writeBytes("exit\n");
            dos.flush();
            byte[] buffer = new byte[1024];
            // With stderr merged into stdout, this single loop keeps the output from filling up
            // and blocking the command before waitFor.
            while (process.getInputStream().read(buffer) != -1) {
                // 读取并丢弃输出，防止管道写满
            }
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
        return result;
    }

    /***
     *  获取系统属性
     * @param key
     * @return
     */
    public static String getSystemProperty(String key) {

        // Stays an empty string when getprop cannot start. If getprop prints nothing, readLine
        // gives null and null is returned.
        String value = "";
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop "+key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 配置系统属性
     * @param key
     * @param value
     * @return
     */
    public static boolean setSystemProperty(String key,String value){

        // Runs through shell as root, so true means setprop exited with status 0.
        return SuperServer.shell("setprop "+key+" "+value);
    }
}
