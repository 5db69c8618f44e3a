package com.rensanex.kc1957.utils;

import com.rensanex.kc1957.MyApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes text files: by path, or by name in the app's own files folder. A file that
 * cannot be read gives null.
 */
public class FileReadUtil {

    public static String readFromFileName(String name) {
        return readFromFile(new File(MyApp.getAppContext().getFilesDir(), name).getPath());
    }

    public static boolean writeToFile(String name, String content) {
        File file = new File(MyApp.getAppContext().getFilesDir(), name);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The text with its lines joined, line breaks dropped.
     */
    public static String readFromFile(String path) {
        return read(path, "");
    }

    /**
     * The text with each line ending in "\r\n".
     */
    public static String readFromFileWrap(String path) {
        return read(path, "\r\n");
    }

    private static String read(String path, String lineEnd) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append(lineEnd);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
