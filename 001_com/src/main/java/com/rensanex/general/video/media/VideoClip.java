/*
 * Cuts a time range out of an MP4 file with mp4parser and writes the result to outName inside
 * workingPath. The setters must be called before clip, and the two time setters take milliseconds
 * and store seconds. clip first snaps the range to the sync samples of the one track that has
 * them, using correctTimeToSyncSample. It then crops every track to the sample indices that cover
 * that range and builds a new file. Errors are printed rather than thrown to the caller.
 */
package com.rensanex.general.video.media;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 视频剪切
 */
public class VideoClip {
    private static final String TAG = "VideoClip";
    private String filePath;
    private String workingPath;
    private String outName;
    private double startTime;
    private double endTime;

    public VideoClip() {
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setWorkingPath(String workingPath) {
        this.workingPath = workingPath;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public synchronized void setEndTime(double outPoint) {
        // Converts milliseconds to seconds, so 2500 becomes 2.5; clip compares this value with
        // sample times in seconds.
        this.endTime = outPoint / 1000;
    }

    public synchronized void setStartTime(double inPoint) {
        this.startTime = inPoint / 1000;
    }

    public synchronized void clip() {
        FileOutputStream fos = null;
        FileChannel fc = null;
        try {
            Movie movie = MovieCreator.build(filePath);

            List<Track> tracks = movie.getTracks();
            // The tracks are kept in a local list and the movie is emptied, so only the cropped
            // copies added below end up in the output.
            movie.setTracks(new LinkedList<Track>());

            boolean timeCorrected = false;

            // Snap start and end times to the sync samples of the one track that has them
            for (Track track : tracks) {
                // The start rounds down and the end rounds up to sync samples, and both fields are
                // overwritten with the snapped values. A second track with sync samples throws,
                // the catch below prints the exception, and no file is written.
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    if (timeCorrected) {
                        throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    }
                    startTime = correctTimeToSyncSample(track, startTime, false);
                    endTime = correctTimeToSyncSample(track, endTime, true);
                    timeCorrected = true;
                }
            }

            for (Track track : tracks) {
                long currentSample = 0;
                double currentTime = 0;
                double lastTime = -1;
                long startSample = -1;
                long endSample = -1;

                // For each bound, this finds the last sample that starts at or before it. With
                // timescale 1000 and durations of 500, the sample times are 0, 0.5, 1.0 and 1.5,
                // so startTime 0.7 gives startSample 1 and endTime 1.2 gives endSample 2. The
                // currentTime > lastTime test skips zero-duration samples, which keeps the first
                // of several samples that share a start time.
                for (int i = 0; i < track.getSampleDurations().length; i++) {
                    long delta = track.getSampleDurations()[i];


                    //当前时间未超过startTime时，更新开始采样点
                    if (currentTime > lastTime && currentTime <= startTime) {
                        // current sample is still before the new starttime
                        startSample = currentSample;
                    }
                    //当前时间未超过endTime时，更新结束采样点
                    if (currentTime > lastTime && currentTime <= endTime) {
                        // current sample is still before the new endtime
                        endSample = currentSample;
                    }
                    lastTime = currentTime;
                    currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                    currentSample++;
                }
                movie.addTrack(new CroppedTrack(track, startSample, endSample));
            }

            Container mp4file = new DefaultMp4Builder().build(movie);

            // The output directory is created if needed before the file is opened.
            File dirFile = new File(workingPath);
            dirFile.mkdirs();
            fos = new FileOutputStream(new File(dirFile, outName));
            fc = fos.getChannel();
            mp4file.writeContainer(fc);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fc != null) {
                    fc.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the time code of the sync sample next to cutHere.
     *
     * @param track
     * @param cutHere
     * @param next    true if cutHere should rounded up to the next sync sample. false if cutHere should rounded down to previous sync sample.
     * @return the time of the chosen sync sample in seconds
     */
    public static double correctTimeToSyncSample(Track track, double cutHere, boolean next) {
        // Holds times in seconds, indexed like getSyncSamples. binarySearch requires that array to
        // be sorted in ascending order.
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                // samples always start with 1 but we start with zero therefore +1
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
            currentSample++;

        }
        double previous = 0;
        // Returns the first sync time strictly after cutHere when next is true, and the sync time
        // before that one otherwise. With sync times 0, 2 and 4, cutHere 3 gives 4 or 2, cutHere 2
        // also gives 4 or 2, and cutHere 0 rounding down gives 0. If no sync time exceeds cutHere,
        // the last one is returned in both directions.
        for (double timeOfSyncSample : timeOfSyncSamples) {
            if (timeOfSyncSample > cutHere) {
                if (next) {
                    return timeOfSyncSample;
                } else {
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }
}
