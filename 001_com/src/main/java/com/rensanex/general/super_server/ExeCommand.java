package com.rensanex.general.super_server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * Runs one shell command and keeps what it printed (output and errors), one line each, until
 * clearResult.
 */
public class ExeCommand {
    private final StringBuffer result = new StringBuffer();

    /**
     * Runs cmd with sh -c. A positive maxTime (ms) stops the command after that long; -1 waits for
     * it to end.
     */
    public ExeCommand run(String cmd, long maxTime) {
        try {
            ProcessBuilder builder = new ProcessBuilder("sh", "-c", cmd).redirectErrorStream(true);
            final Process process = builder.start();
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                        String line;
                        while ((line = in.readLine()) != null) {
                            result.append(line).append('\n');
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            reader.start();
            if (maxTime > 0) {
                if (!process.waitFor(maxTime, TimeUnit.MILLISECONDS)) {
                    process.destroy();
                }
            } else {
                process.waitFor();
            }
            reader.join(1000);
        } catch (Exception e) {
            result.append(e.toString()).append('\n');
        }
        return this;
    }

    public String getResult() {
        return result.toString();
    }

    public void clearResult() {
        result.setLength(0);
    }
}
