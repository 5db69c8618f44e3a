/*
 * Watches one file for writes and, after each change, rereads its whole text and hands it to a
 * listener, tagged with a type that a subclass supplies. startWatching creates the FileObserver,
 * and its event callback only queues work on a single-thread executor. As a result, reads happen
 * off the observer thread and one at a time, in event order.
 */
package com.rensanex.kc1957.security;

import android.os.FileObserver;

import com.base.logger.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FileWatchObs {

    private static final String TAG = "FileWatchObs";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String filePath;
    private final OnFileUpdateListener listener;
    private FileObserver fileObserver;

    protected FileWatchObs(String filePath, OnFileUpdateListener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * 启动监听
     *
     * @return int
     */
    public int startWatching() {
        File file = new File(filePath);
        // A missing file returns -1 and creates no observer; a return of 0 means watching has
        // begun.
        if (!file.exists()) {
            LogUtil.e(TAG, "File not found: " + filePath);
            return -1;
        }
        LogUtil.e(TAG, "Start watching: " + filePath);
        fileObserver = new FileObserver(filePath, FileObserver.MODIFY) {
            @Override
            public void onEvent(int event, String path) {
                LogUtil.e(TAG, "onEvent: " + event + " path " + path);
                handleFileChangeAsync();
            }
        };
        LogUtil.e(TAG, "isWatching = ");
        fileObserver.startWatching();
        return 0;
    }

    /**
     * Does nothing if startWatching never created an observer.
     */
    public void stopWatching() {
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
    }

    /**
     * Lines are rejoined with newlines and the result is trimmed, so leading and trailing blank
     * lines and spaces are dropped. Read errors are only logged, and the listener is not called
     * for that change.
     */
    private void handleFileChangeAsync() {
        executor.execute(() -> {
            try {
                StringBuilder content = new StringBuilder();
                BufferedReader reader = new BufferedReader(new FileReader(filePath));
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line).append("\n");
                }
                reader.close();
                listener.onChanger(getType(), content.toString().trim());
            } catch (IOException e) {
                LogUtil.e(TAG, "read content fail: " + e.getMessage());
            }
        });
    }

    protected abstract String getType();

    public interface OnFileUpdateListener {
        void onChanger(String type, String content);
    }
}
