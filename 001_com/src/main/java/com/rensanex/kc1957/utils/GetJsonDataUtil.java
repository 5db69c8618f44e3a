/*
 * Reads a text file from the app's assets into one string, with the line breaks dropped.
 */
package com.rensanex.kc1957.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file that ships in the app's assets; a missing file gives "".
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // The reader closes itself whether or not reading succeeds.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A file that cannot be opened gives "". A read that fails part way returns the lines
            // read so far.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
