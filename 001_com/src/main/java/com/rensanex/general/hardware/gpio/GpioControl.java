/*
 * Drives GPIO lines through the Linux sysfs files under /sys/class/gpio, one file read or write
 * per call. Each operation first checks that its target file exists. If it does, the file is
 * opened to all users by running chmod 777 as root through su; the plain-text value is then read
 * or written. A pin is used in order: gpio_export creates its gpioN directory, gpio_direction and
 * gpio_edge configure it, gpio_write and gpio_read move values, and gpio_unexport removes it. I/O
 * errors are printed and swallowed, so callers of the void methods get no sign of failure.
 */
package com.rensanex.general.hardware.gpio;

import android.util.Log;

import com.rensanex.general.logutil.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class GpioControl {
    private static final String TAG = GpioControl.class.getSimpleName();

    /**
     * These direction and edge constants are the literal strings that the sysfs direction and edge
     * files accept.
     */
    public static final String DIRECTION_IN = "in";
    public static final String DIRECTION_OUT = "out";

    public static final String EDGE_NONE = "none";
    public static final String EDGE_RISING = "rising";
    public static final String EDGE_FALLING = "falling";
    public static final String EDGE_BOTH = "both";

    //gpio文件是否存在
    public static boolean check_gpio_exist(int id) {
        // Returns whether the gpioN directory exists after the chmod attempt; a missing directory
        // is only logged, never created.
        String str = "/sys/class/gpio/gpio" + id;
        if(fileIsExists(str)){
            execute("chmod 777 " + str);
        }else {
            Log.i("xby", str+" is not exists!");
        }
        return new File(str).exists();
    }

    public static void gpio_export(int id) {
        // A pin that is already exported is unexported first, so the export below always writes to
        // a pin that is not yet exported.
        if (GpioControl.check_gpio_exist(id)) {
            GpioControl.gpio_unexport(id);
        }
        if(fileIsExists("/sys/class/gpio/export")){
            execute("chmod 777 " + "/sys/class/gpio/export");
        }else {
            Log.i("xby", "/sys/class/gpio/export"+" is not exists!");
        }
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter("/sys/class/gpio/export"));
            LogUtil.i(TAG, "/sys/class/gpio/export " + String.valueOf(id));
            try {
                // Writing the pin number here makes the kernel create /sys/class/gpio/gpioN; for
                // id 232 the text written is "232".
                bw.write(String.valueOf(id));
                bw.flush();
            } finally {
                bw.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void gpio_unexport(int id) {
        if(fileIsExists("/sys/class/gpio/unexport")){
            execute("chmod 777 " + "/sys/class/gpio/unexport");
        }else {
            Log.i("xby", "/sys/class/gpio/unexport"+" is not exists!");
        }
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter("/sys/class/gpio/unexport"));
            LogUtil.i(TAG, "/sys/class/gpio/unexport " + String.valueOf(id));
            try {
                bw.write(String.valueOf(id));
                bw.flush();
            } finally {
                bw.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void gpio_direction(int id, String direction) {
        // The direction file lives inside the gpioN directory, so this only works after
        // gpio_export.
        String str = "/sys/class/gpio/gpio"
                + id + "/direction";
        if(fileIsExists(str)){
            execute("chmod 777 " + str);
        }else {
            Log.i("xby", str+" is not exists!");
        }
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(str));
            LogUtil.i(TAG, str+" " + direction);
            try {
                bw.write(direction);
                bw.flush();
            } finally {
                bw.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void gpio_edge(int id, String edge) {
        // The edge setting decides which level changes wake a poll on the value file; EDGE_BOTH
        // reports both rising and falling changes.
        String str = "/sys/class/gpio/gpio"
                + id
                + "/edge";
        if(fileIsExists(str)){
            execute("chmod 777 " + str);
        }else {
            Log.i("xby", str+" is not exists!");
        }
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(str));
            LogUtil.i(TAG, str+" " + edge);
            try {
                bw.write(edge);
                bw.flush();
            } finally {
                bw.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void gpio_write(int id, int data) {
        String str = "/sys/class/gpio/gpio"
                + id
                + "/value";
        if(fileIsExists(str)){
            execute("chmod 777 " + str);
        }else {
            Log.i("xby", str+" is not exists!");
        }
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(str));
            LogUtil.i(TAG, str+" " + String.valueOf(data));
            try {
                // The int is written as decimal text, so 1 becomes "1"; the value is not
                // range-checked here.
                bw.write(String.valueOf(data));
                bw.flush();
            } finally {
                bw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int gpio_read(int id) {
        try {
            String strPath = "/sys/class/gpio/gpio"
                    + id + "/value";
            if(fileIsExists(strPath)){
                execute("chmod 777 " + strPath);
            }else {
                Log.i("xby", strPath+" is not exists!");
            }
            BufferedReader  bufferedReader = new BufferedReader(new FileReader(strPath),8);
            // The first line is parsed as the pin level. An empty or non-numeric line throws
            // NumberFormatException, which is not caught here.
            int value = Integer.valueOf(bufferedReader.readLine());
            bufferedReader.close();
            return value;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.v(TAG,"释放失败"+e.getMessage());
        }
        // A result of -1 marks an I/O failure and cannot be confused with the 0 or 1 levels.
        return -1;
    }

    /**
     * Runs one shell command as root. It starts su, writes the command and then exit to its stdin,
     * waits for the shell to end and returns the exit code. Any exception, including a missing su
     * binary or an interruption while waiting, gives -1; no caller here checks the result.
     */
    private static int execute(String cmd) {

        DataOutputStream os = null;
        try {
            Process process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            LogUtil.d(TAG, cmd);
            os.writeBytes(cmd + "\n");

            os.flush();
            // Sending exit ends the su shell; without it, waitFor would block on a shell still
            // reading input.
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            return process.exitValue();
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
        }
        return -1;
    }


    /**
     * Any exception raised while checking, such as a SecurityException, counts as the file not
     * existing.
     */
    private static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
