/*
 * Parses two media-format descriptions from JSON asset files with Gson, once, when getInstance
 * first builds the singleton. Callers can read them as objects or re-serialize them to JSON bytes.
 * The check methods compare a peer's MediaFormat against them: checkIsSupportVideo tests the
 * peer's first video entry against the local list, and checkHasNeedVideo tests the first needed
 * entry against the peer's list. Building the instance requires MyApp's context to be available.
 */
package com.rensanex.kc1957.business.format;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.rensanex.general.protocol.MediaFormat;
import com.rensanex.general.protocol.VideoBean;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MediaFormatBusiness {
    /**
     * volatile supports the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    private static volatile MediaFormatBusiness mediaFormatBusiness = null;
    private static final String TAG = "MediaFormatBusiness";
    private static final String MY_MEDIA_FORMAT_NAME = "myMediaFormat.json";
    private static final String NEED_MEDIA_FORMAT_NAME = "needMediaFormat.json";

    public static MediaFormatBusiness getInstance() {
        if (mediaFormatBusiness == null) {
            synchronized (MediaFormatBusiness.class) {
                if (mediaFormatBusiness == null) {
                    mediaFormatBusiness = new MediaFormatBusiness();
                }
            }
        }
        return mediaFormatBusiness;
    }

    private MediaFormat myMediaFormat;
    private MediaFormat needMediaFormat;

    /**
     * Both assets are opened before either is read. An IOException is only printed and leaves
     * whatever text was gathered so far. Lines are joined without separators, which valid JSON
     * tolerates because line breaks there are only whitespace.
     */
    private MediaFormatBusiness() {
        StringBuilder myMediaBuilder = new StringBuilder(); // 我的媒体格式
        StringBuilder needMediaBuilder = new StringBuilder(); // 需要的媒体格式
        AssetManager am = MyApp.getAppContext().getAssets();
        try {
            BufferedReader myMediaReader = new BufferedReader(new InputStreamReader(am.open(MY_MEDIA_FORMAT_NAME), StandardCharsets.UTF_8));
            BufferedReader needMediaReader = new BufferedReader(new InputStreamReader(am.open(NEED_MEDIA_FORMAT_NAME), StandardCharsets.UTF_8));
            //用于保存String对象
            String readLine;
            //循环读取每一行，readLine为读取的一行内容。
            while ((readLine = myMediaReader.readLine()) != null) {
                myMediaBuilder.append(readLine);
            }
            while ((readLine = needMediaReader.readLine()) != null) {
                needMediaBuilder.append(readLine);
            }
            //关闭
            myMediaReader.close();
            needMediaReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // These are the only assignments, so the formats are parsed once per process and never
        // reloaded.
        myMediaFormat = gson.fromJson(myMediaBuilder.toString(), MediaFormat.class);
        needMediaFormat = gson.fromJson(needMediaBuilder.toString(), MediaFormat.class);

        LogUtil.d(TAG, "myMediaFormat:" + myMediaFormat.toString());
        LogUtil.d(TAG, "needMediaFormat:" + needMediaFormat.toString());
    }

    public void handleMediaFormat() {

    }

    public MediaFormat getMyMediaFormat() {
        return myMediaFormat;
    }

    public MediaFormat getNeedMediaFormat() {
        return needMediaFormat;
    }

    /**
     * A new Gson serializes the object on every call, and getBytes uses the platform default
     * charset, which is UTF-8 on Android. The result is null when the asset did not parse into an
     * object.
     */
    public byte[] getMyMediaFormatBytes() {
        if (myMediaFormat == null) {
            return null;
        }
        Gson gson = new Gson();
        String os = gson.toJson(myMediaFormat);
        return os.getBytes();
    }

    public byte[] getNeedMediaFormatBytes() {
        if (needMediaFormat == null) {
            return null;
        }
        Gson gson = new Gson();
        String os = gson.toJson(needMediaFormat);
        LogUtil.d(TAG, "getNeedMediaFormatBytes: " + os);
        return os.getBytes();
    }

    /**
     * 判断传入的视频编码是否可解码
     */
    public boolean checkIsSupportVideo(MediaFormat dataMediaFormat) {
        // Only the peer's first video entry is compared, against every local entry by dist.
        // Example: a peer list [A, B] and a local list [B] returns false, because B is never
        // looked at. An empty peer list also returns false.
        if (myMediaFormat == null || dataMediaFormat == null || dataMediaFormat.getVideoBeanList().size() <= 0) {
            Log.d("MyLog", "checkIsSupportVideo: false");
            return false;
        }
        String videoDist = dataMediaFormat.getVideoBeanList().get(0).getDist();
        for (VideoBean videoBean : myMediaFormat.getVideoBeanList()) {
            if (videoBean.getDist().equals(videoDist)) {
                Log.d("MyLog", "checkIsSupportVideo: true");
                return true;
            }
        }
        Log.d("MyLog", "checkIsSupportVideo: false");
        return false;
    }

    /**
     * 判断自己要的Video会不会被支持
     */
    public boolean checkHasNeedVideo(MediaFormat dataMediaFormat) {
        // The reverse of checkIsSupportVideo: the first needed entry's dist is searched for across
        // all of the peer's entries. Example: needed [A] and peer [B, A] returns true.
        if (needMediaFormat == null || dataMediaFormat == null || dataMediaFormat.getVideoBeanList().size() <= 0) {
            return false;
        }
        String videoDist = needMediaFormat.getVideoBeanList().get(0).getDist();
        for (VideoBean videoBean : dataMediaFormat.getVideoBeanList()) {
            if (videoBean.getDist().equals(videoDist)) {
                LogUtil.d(TAG, "checkHasNeedVideo: " + videoDist);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断音频是否支持，始终返回true
     */
    public boolean checkIsSupportAudio(MediaFormat dataMediaFormat) {
        // Ignores its argument and returns true for every input, including null.
        return true;
    }


}
