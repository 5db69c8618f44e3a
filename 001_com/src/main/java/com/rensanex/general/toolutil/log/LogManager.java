/*
 * Collects log lines from producers into a queue and batches them on a daemon thread into chunks
 * of about 3 KB, which are passed to LogReportImpl.report. The daemon sends a chunk when the next
 * line would overflow it, waiting so size-triggered sends are at least 300 ms apart, or once more
 * than 1000 ms have passed since the last send. close stops the daemon loop; notifyConsumer
 * re-enables it and starts a new daemon if the old one has ended.
 */
package com.rensanex.general.toolutil.log;

import java.io.Writer;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class LogManager {

    /**
     * Unbounded LinkedBlockingQueue shared by callers of log and the daemon thread.
     */
    private BlockingQueue<String> records = new LinkedBlockingQueue<>();
    private AtomicLong produceCount = new AtomicLong(0);
    private AtomicLong consumeCount = new AtomicLong(0);
    private AtomicLong dropCount = new AtomicLong(0);
    private static final int MIN_MESSAGE_INTERVAL = 300;
    private long lastReportTime = 0L;

    private Thread consumer = new LogDaemon();

    private static LogManager instance;
    private boolean isEnable = false;

    /**
     * The daemon starts as soon as the singleton is built, so queued lines are drained without a
     * separate start call.
     */
    private LogManager() {
        consumer.setDaemon(true);
        consumer.start();
        isEnable = true;
    }

    public static LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    /**
     * produceCount counts only accepted caller lines, not the dropped-count notice that may be
     * queued after them.
     */
    public void log(String line) {
        if (records.offer(line)) {
            produceCount.incrementAndGet();
            // After earlier drops, a notice line with the dropped count is queued once there is
            // room, and the count is reset to 0 so it is reported only once.
            if (dropCount.get() > 0 && records.remainingCapacity() > 1) {
                synchronized (records) {
                    long dropped = dropCount.getAndSet(0);
                    records.offer(dropped + "条记录已被丢弃");
                }
            }
        } else {
            dropCount.incrementAndGet();
        }
    }

    /**
     * A daemon ended by close or by an interrupt cannot be restarted, so a new LogDaemon is
     * created when the old one is no longer alive.
     */
    public void notifyConsumer() {
        synchronized (records) {
            isEnable = true;
            if (!consumer.isAlive()) {
                consumer = new LogDaemon();
                consumer.setDaemon(true);
                consumer.start();
            }
            records.notify();
        }
    }

    /**
     * The daemon exits at its next loop check, within about one 100 ms poll; lines still queued
     * stay in the queue for a later daemon.
     */
    public void close() {
        isEnable = false;
    }

    private void notifyAppender(String content) {
        LogReportImpl.getInstance().report(content);
    }


    private class LogDaemon extends Thread {
        private volatile boolean valid = true;
        private List<Writer> appenders = null;
        private ExecutorService threadPool = null;

        public LogDaemon() {
            threadPool = new ThreadPoolExecutor(1, 3, 180000L,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024));
        }


        @Override
        public void run() {
            StringBuilder record = new StringBuilder();
            while (valid && isEnable) {
                try {
                    // Measured before the poll, so this gap can lag the real time since the last
                    // send by up to 100 ms.
                    final long time = System.currentTimeMillis() - lastReportTime;
                    final String line = records.poll(100, TimeUnit.MILLISECONDS);
                    if (line != null) {
                        consumeCount.incrementAndGet();
                        // Example: a 3000-byte chunk plus a 200-byte line gives 3200 > 3072, so
                        // the chunk is sent alone and the line starts the next one; a single line
                        // over 3 KB is still sent whole.
                        if (record.length() > 0 && record.toString().getBytes().length + line.getBytes().length > 3 * 1024) {
                            if (time < MIN_MESSAGE_INTERVAL) {
                                // If the last send was 100 ms ago, this sleeps 200 ms so
                                // size-triggered sends stay at least 300 ms apart.
                                sleep(MIN_MESSAGE_INTERVAL - time);
                            }
                            notifyAppender(record.toString());
                            lastReportTime = System.currentTimeMillis();
                            record = new StringBuilder();
                            record.append(line);
                        } else {
                            record.append(line);
                            // A line that fits is appended. The chunk is sent once more than 1000
                            // ms have passed since lastReportTime.
                            if (time > 1000) {
                                notifyAppender(record.toString());
                                lastReportTime = System.currentTimeMillis();
                                record = new StringBuilder();
                            }
                        }
                    } else if (record.length() > 0 && time > 1000) {
                        // No new line: a waiting chunk is still sent once 1000 ms have passed.
                        notifyAppender(record.toString());
                        lastReportTime = System.currentTimeMillis();
                        record = new StringBuilder();
                    }
                } catch (InterruptedException ignore) {
                    // An interrupt ends this daemon for good; other Throwables are printed and the
                    // loop keeps going.
                    valid = false;
                    ignore.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public AtomicLong getProduceCount() {
        return produceCount;
    }

    public AtomicLong getConsumeCount() {
        return consumeCount;
    }
}
