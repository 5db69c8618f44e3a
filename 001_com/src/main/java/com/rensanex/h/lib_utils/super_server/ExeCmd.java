/*
 * Keeps one long-lived root shell for fire-and-forget commands. The private constructor starts su,
 * wraps its output, error and input streams, and hands two reader tasks to ThreadPoolManager;
 * these print whatever the shell writes. exc writes a command into the shell's input without
 * waiting for a result. If the write fails, exc tears the shell down and starts a fresh su with
 * new streams. All callers share the instance from getInstance.
 */
package com.rensanex.h.lib_utils.super_server;

import android.util.Log;

import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class ExeCmd {
    private final static String TAG = "ExeCmd--->";


    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static ExeCmd instance; // 声明成 volatile
    DataOutputStream commandStream;
    Process process;
    BufferedReader successResult;
    BufferedReader errorResult;
    private final Object readSuccessLock = new Object();
    private final Object readErrorLock = new Object();

    /**
     * Runs for the life of the process. When the inner read reaches end of stream or throws, the
     * outer loop starts reading again from the successResult field.
     */
    Thread readSuccessThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (true) {
                System.out.println(TAG + " runing");
                char[] temp = new char[50];
                try {
                    while (successResult.read(temp, 0, temp.length) != -1) {
                        System.out.println(TAG + "返回流:" + String.valueOf(temp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(TAG + "读取返回流异常");
                }
            }
        }
    });

    /**
     * Same endless loop as the success reader, reading the shell's stderr.
     */
    Thread readErrorThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (true) {
                System.out.println(TAG + " runing");
                char[] temp = new char[50];
                try {
                    while (errorResult.read(temp, 0, temp.length) != -1) {
                        System.out.println(TAG + "错误流:" + String.valueOf(temp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(TAG + "读取错误流异常");
                }
            }
        }
    });

    /**
     * If su cannot start, the constructor returns with no streams and no reader tasks. The first
     * exc then fails on the null commandStream and takes the restart path.
     */
    private ExeCmd() {
        try {
            process = Runtime.getRuntime().exec("su");
        } catch (Exception e) {
            System.out.println(TAG + "异常" + e.toString());
            return;
        }

        successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
        errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        commandStream = new DataOutputStream(process.getOutputStream());

        // The tasks start only after both readers are assigned, because their loops read the
        // fields directly.
        ThreadPoolManager.getInstance().executeRunable(readErrorThread);
        ThreadPoolManager.getInstance().executeRunable(readSuccessThread);
    }

    public static ExeCmd getInstance() {
        if (instance == null) {
            synchronized (ExeCmd.class) {
                if (instance == null) {
                    instance = new ExeCmd();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so that concurrent callers cannot interleave their text on the single input
     * stream. Nothing is read back here; output appears only in the reader tasks' prints.
     */
    public synchronized void exc(String cmd) {

        try {
            Log.d(TAG, "exec -> " + cmd);
            commandStream.writeBytes(cmd + "\n");
            commandStream.flush();
            commandStream.writeBytes("\n");
            commandStream.flush();
        } catch (Exception e) {
            System.out.println(TAG + "异常" + e.toString());
            // Recovery replaces the process and all three streams, but the reader tasks already
            // running are not restarted.
            if (process != null) {
                process.destroy();
            }
            closeQuietly(commandStream);
            closeQuietly(successResult);
            closeQuietly(errorResult);
            process = null;

            // After recovery the command that failed is not sent again, and the caller gets no
            // sign that it was lost.
            try {
                process = Runtime.getRuntime().exec("su");
            } catch (Exception ce) {
                System.out.println(TAG + "异常" + e.toString());

                return;
            }
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            commandStream = new DataOutputStream(process.getOutputStream());
        }
    }

    /**
     * Close errors are swallowed so that one failing stream cannot stop the others from closing
     * during recovery.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

}
