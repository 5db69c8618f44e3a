/*
 * Handles the device's sounds: it preloads short clips into SondPoolPlay, starts and stops
 * ringtones, alarms, the doorbell and touch sounds, and turns user volume percentages into stream
 * levels. Percentages are kept in Hawk under a tag, and the scaled stream levels are kept in
 * SettingBusiness. The play methods read those levels back and ask VolumeControl for a volume
 * under a named request. Each play method pairs with a stop method that releases the same request
 * name, so callers must use the matching stop. A single countdown thread keeps the doorbell volume
 * request alive for about nine seconds after the last ring.
 */
package com.rensanex.kc1957.business.media;

import android.util.DisplayMetrics;

import com.base.logger.LogUtil;
import com.rensanex.general.audio.AudioServer;
import com.rensanex.general.audio.MediaPlay;
import com.rensanex.general.audio.SondPoolPlay;
import com.rensanex.general.hardware.HardwareSetConfig;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LanguageClass;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.orhanobut.hawk.Hawk;

public class MediaBusiness {

    private static final String TAG = MediaBusiness.class.getSimpleName();

    /**
     * Indexed by position: playKeySound and playTouchSound both play element 0.
     */
    private final static int[] keySoundList = {
            R.raw.touch        //屏幕按键
    };

    /**
     * These per-width defaults match the strings getStreamDefaultVolume returns: 6 for 1280-wide
     * screens, 10 for 1920-wide and 8 for any other width.
     */
    private static final int STREAM_DEFAULT_VOLUME_TEN = 6;
    private static final int STREAM_DEFAULT_VOLUME_SEVEN = 8;
    private static final int STREAM_DEFAULT_VOLUME_SEVENTEEN = 10;

    /**
     * Stream maxima used to scale a 0–100 percentage: 1280-wide screens use the TEN value,
     * 1920-wide screens use SEVENTEEN, and every other width uses SEVEN.
     */
    private static final int STREAM_MAX_VOLUME_TEN = 10;
    private static final int STREAM_MAX_VOLUME_SEVEN = 10;
    private static final int STREAM_MAX_VOLUME_SEVENTEEN = 15;

    /**
     * Read once when the class loads, so the app context must already exist the first time any
     * member here is used, and later width changes are never seen.
     */
    private static final DisplayMetrics mDisplayMetrics = MyApp.getAppContext().getResources().getDisplayMetrics();

    /**
     * Positions matter: doorOpenCard plays indices 0 and 1 and playDoorOpen plays indices 3 and 4,
     * so inserting or reordering entries changes which sound those methods play.
     */
    private static int[] ringList = {
            R.raw.accept,
            R.raw.deny,
            R.raw.ringtone,
            R.raw.door_open_ch,
            R.raw.door_open_en,
            R.raw.fee_notify_ch,
            R.raw.fee_notify_en,
            R.raw.the_four_seasons_spring,
            R.raw.waltz_of_flower,
            R.raw.for_elise,
            R.raw.dingdong,
            R.raw.alarm,
            R.raw.bf,
            R.raw.echo,
            R.raw.on,
            R.raw.ring_digital,
            R.raw.ring_synth
    };

    //声音预加载--------------------------------------------------------------------------------------------------------
    public static void mediaBusinessPreInit() {
        // Loads every clip into the sound pool ahead of time so that later playResId calls on
        // these resource ids find them ready; call this before the first key or notification
        // sound.
        for (int i = 0; i < keySoundList.length; i++)
            SondPoolPlay.getInstance().load(keySoundList[i], 0);

        for (int i = 0; i < ringList.length; i++)
            SondPoolPlay.getInstance().load(ringList[i], 0);
    }


    //----音量和铃声等 相关设置----

    //获取当前听筒和mic音量(主呼音量)
    public static int getCallVolume() {
        // parseInt throws NumberFormatException if the stored item is not a plain integer.
        int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("INTERCOM_VOLUME"));
        return level;
    }

    //获取当前铃声音量
    public static int getRingVolume() {
        int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("RINGTONE_VOLUME"));
        return level;
    }

    //获取当前音量百分比（按屏幕宽度取默认值）
    public static int getCurrentVolume() {
        // Returns the percentage last saved by setCurrentVolume; if nothing is saved the default
        // is 60 on 1280-wide screens, 66 on 1920-wide screens and 80 elsewhere.
        return Hawk.get("VIRTUAL_VOLUME",
                mDisplayMetrics.widthPixels == 1280 ? 60 : mDisplayMetrics.widthPixels == 1920 ? 66 : 80);
    }

    //设置当前主机音量
    public static void setCurrentVolume(int value) {
        Hawk.put("VIRTUAL_VOLUME", value);
        // Example: value 60 on a 1280-wide screen gives (int)(10*60*0.01) = 6, and value 66 on a
        // 1920-wide screen gives 9.9, which is truncated to 9.
        int volume = mDisplayMetrics.widthPixels == 1280 ? (int) (STREAM_MAX_VOLUME_TEN * value * 0.01) : mDisplayMetrics.widthPixels == 1920 ? (int) (STREAM_MAX_VOLUME_SEVENTEEN * value * 0.01) : (int) (STREAM_MAX_VOLUME_SEVEN * value * 0.01);
        LogUtil.i(TAG, "设置当前音量百分比: level" + value);
        // Stores the scaled level, not the percentage, so getRingVolume returns this scaled value.
        SettingBusiness.getInstance().setSettingItem("RINGTONE_VOLUME", volume + "");
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", volume, 3));
    }

    /**
     * Uses the same width-based defaults as getCurrentVolume, but looks up the caller's tag.
     */
    public static int getCurVolume(String tag) {
        int defaultVol = mDisplayMetrics.widthPixels == 1280 ? 60 : mDisplayMetrics.widthPixels == 1920 ? 66 : 80;
        return Hawk.get(tag, defaultVol);
    }

    /**
     * When false, setCurVolume only saves values and re-applies the volume for the tag held in
     * nowTestTag, as happens while a ring is being previewed.
     */
    public static boolean isUpdateNow = true;
    public static String nowTestTag = null;

    public static void setIsUpdateNow(boolean status, String tag) {
        isUpdateNow = status;
        nowTestTag = tag;
        LogUtil.i(TAG, "setIsUpdateNow isNow:" + status + "===tag:" + nowTestTag);
    }

    /**
     * Saves the percentage in Hawk under the tag and the scaled level under tagToKey(tag), so the
     * RING_TALKING_PRO level is stored in INTERCOM_VOLUME.
     */
    public static void setCurVolume(String tag, int value) {
        Hawk.put(tag, value);
        int volume = mDisplayMetrics.widthPixels == 1280 ? (int) (STREAM_MAX_VOLUME_TEN * value * 0.01) : mDisplayMetrics.widthPixels == 1920 ? (int) (STREAM_MAX_VOLUME_SEVENTEEN * value * 0.01) : (int) (STREAM_MAX_VOLUME_SEVEN * value * 0.01);
        SettingBusiness.getInstance().setSettingItem(tagToKey(tag), volume + "");
        LogUtil.i(TAG, tag + "::设置当前音量百分比: level:" + volume);
        if (isUpdateNow) {
            int type = -1;
            // Maps the tag to a local case number; any tag not listed keeps -1 and reaches the
            // default branch.
            switch (tag) {
                case "RING_OTHER_PRO":
                    type = 5;
                    break;
                case "RING_TALKING_PRO":
                    type = 2;
                    break;
                case "RING_AVE_PRO":
                    type = 1;
                    break;
                case "RING_DOORBELL_PRO":
                    type = 0;
                    break;
                case "RING_OUTDOOR_PRO":
                    type = 3;
                    break;

            }

            switch (type) {
                case 0:
                    VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playDoorbell", volume, 2, tag));
                    break;
                case 1:
                    VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playDetachAlarm", volume, 2, tag));
                    break;
                // The talking volume sets the intercom gain from the raw percentage (value 70
                // gives 0.7), not from the scaled level.
                case 2:
                    AudioServer.spkGain = (float) value * 0.01f;
                    break;
                case 3:
                    VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", volume, 2, tag));
                    break;
                // RING_OTHER_PRO (case 5) and unknown tags both apply the level as a test-ring
                // request.
                default:
                    VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playTestRing", volume, 2, tag));
                    break;
            }
            LogUtil.i(TAG, "update ring value:" + volume);
        } else {
            // Only the tag being previewed is applied live; levels for other tags are just saved.
            if (nowTestTag.equals(tag)) {
                VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playTestRing", volume, 3));
                LogUtil.i(TAG, "update test ring value:" + volume);
            }

        }

    }

    //获取主机可调节音量百分比
    public static int getIntercomVolume() {
        int defaultVol = mDisplayMetrics.widthPixels == 1280 ? 60 : mDisplayMetrics.widthPixels == 1920 ? 66 : 80;
        // Reads the same Hawk key that setCurVolume("RING_TALKING_PRO", ...) writes.
        int intercomVolume = Hawk.get("RING_TALKING_PRO", defaultVol);
        LogUtil.i(TAG, "getIntercomVolume 设置当前音量百分比: vol:" + intercomVolume);
        return intercomVolume;
    }

    //设置主机当前可调音量 百分比
    public static void setIntercomVolume(int value) {
        // Writes the same two places as setCurVolume with tag RING_TALKING_PRO, but updates
        // spkGain whatever the value of isUpdateNow.
        Hawk.put("RING_TALKING_PRO", value);
        int volume = mDisplayMetrics.widthPixels == 1280 ? (int) (STREAM_MAX_VOLUME_TEN * value * 0.01) : mDisplayMetrics.widthPixels == 1920 ? (int) (STREAM_MAX_VOLUME_SEVENTEEN * value * 0.01) : (int) (STREAM_MAX_VOLUME_SEVEN * value * 0.01);
        LogUtil.i(TAG, "setIntercomVolume 设置当前音量百分比: level:" + volume + "====value:" + value);
        SettingBusiness.getInstance().setSettingItem("INTERCOM_VOLUME", volume + "");
        //更新对讲的CPU音量
        AudioServer.spkGain = (float) value * 0.01f;
    }


    //----公共内部状态播放----
    //门外机处于响铃状态
    public static void playRingtone() {
        // Uses the stored RING_OTHER_PRO level, since tagToKey returns that key unchanged.
        int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(tagToKey("RING_OTHER_PRO")));
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("Ringtone Volume", level, 3));
        MediaPlay.getInstance().play(MyApp.getAppContext(), R.raw.ringtone, true, 2, 1);
    }

    //门外机停止响铃
    public static void stopRingtone() {
        // Releases the request name that playRingtone uses, so this stop pairs only with that
        // call.
        VolumeControl.getInstance().releaseVolume("Ringtone Volume");
        MediaPlay.getInstance().stop(R.raw.ringtone);
    }


    //获取banner播放音频音量
    public static int getBannerVolume() {
        // The level stays -1 for setting 0, which tells playBannerAudio to leave the volume
        // untouched.
        int curBannerVolume = -1;
        String audioLevel = MyApp.getSettingBusiness().readSettingItem("BANNERVOLUME");
        switch (Integer.parseInt(audioLevel)) {
            case 0: //恒定音量
                break;
            case 1: //低音量
                curBannerVolume = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.mContext, "BannerVolume1");
                break;
            case 2: //高音量
                curBannerVolume = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.mContext, "BannerVolume2");
                break;
            // Any unlisted level falls back to the low-volume config, the same as level 1.
            default:
                curBannerVolume = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.mContext, "BannerVolume1");
        }
        return curBannerVolume;
    }


    //----按键提示音----
    //播放开门成功提示音 （门外机开门输出）
    public static void playDoorOpen() {
        // The preference defaults to "1", so the sound plays when nothing has been saved.
        String opendoorvolume = SharedPreferencesTool.getString("opendoorvolume", "1");

        if (opendoorvolume.equals("1")) {
            int tempVolume = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.mContext, "RingVolume1");
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("Notify Volume", tempVolume, 1));
            //开门声音区分中英文
            if (LanguageClass.getLanguage(MyApp.mContext).equals("_ZH")) {
                SondPoolPlay.getInstance().playResId(ringList[3]);
            } else {
                SondPoolPlay.getInstance().playResId(ringList[4]);
            }
        }
    }

    //其他的输出开门 是否开启
    public static void doorOpenCard(boolean openResult) {
        // The same "othervolume" switch also gates playKeySound.
        String othervolume = SharedPreferencesTool.getString("othervolume", "1");
        if (othervolume.equals("1")) {
            int tempVolume = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.mContext, "RingVolume1");
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("Notify Volume", tempVolume, 1));
            // A true result plays ringList[0] and a false result plays ringList[1].
            if (openResult) {
                SondPoolPlay.getInstance().playResId(ringList[0]);
            } else {
                SondPoolPlay.getInstance().playResId(ringList[1]);
            }
        }
    }

    //播放按键提示音
    public static void playKeySound(int keyValue) {
        LogUtil.d(TAG, "keyValue:" + keyValue);
        // Only key values 0 to 15 make a sound; negatives and values of 16 or more produce
        // nothing.
        if (keyValue < 0) return;
        if (keyValue >= 0 && keyValue < 16) {
            String othervolume = SharedPreferencesTool.getString("othervolume", "1");
            if (othervolume.equals("1")) {
                //设置为其他音量
                int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(tagToKey("RING_OTHER_PRO")));
                VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("Notify Volume", level, 1));
                SondPoolPlay.getInstance().playResId(keySoundList[0]);
            }
        }
    }

    //播放按键提示音
    public static void playTouchSound() {
        // No touch sound plays while the defence calling level is non-zero.
        if (DefenceBusiness.getInstance().getCallingLevel() != 0) return;
        String voice = SettingBusiness.getInstance().readSettingItem("RINGTONE_TOUCH");
        if (voice.equals("1")) {
            //设置为其他音量
            int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(tagToKey("RING_OTHER_PRO")));
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("Notify Volume", level, 1));
            SondPoolPlay.getInstance().playResId(keySoundList[0]);
        }
    }


    //----铃声选择测试部分----

    //----选择试听部分----
    //试听 音量和参数设置
    public static void playTestRing(String spKey, int ringType) {
        LogUtil.d(TAG, "playTestRing spKey：" + spKey + "====ring:" + ringType);
        // Resolves the ring-selection key to a volume tag, then to a setting key; for example
        // RINGTONE_OTHER gives RING_OTHER_PRO, which tagToKey keeps as RING_OTHER_PRO.
        String tag = getTestPosition(spKey);
        String key = tagToKey(tag);
        int volume = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(key));
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playTestRing", volume, 2, tag));
        // ringType is played directly as a resource id.
        SondPoolPlay.getInstance().playResId(ringType);
    }

    //停止测试音
    public static void stopPlayTestRing(int ringId) {
        // Also called before real ring-ins so that a preview of the same clip stops and its
        // "playTestRing" request is dropped.
        SondPoolPlay.getInstance().stopPlayResId(ringId);
        VolumeControl.getInstance().releaseVolume("playTestRing");
    }

    //----外设地址相关----
    //分机、门外机处于呼出状态
    public static void playRingOut() {
        // Always loops R.raw.ringtone; no ring-type setting is read.
        int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(tagToKey("RING_OTHER_PRO")));
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", level, 3));
        //铃声类型不能设置
        MediaPlay.getInstance().play(MyApp.getAppContext(), R.raw.ringtone, true, 2, 1);
    }

    //分机、门外机处于呼出状态
    public static void stopRingOut() {
        MediaPlay.getInstance().stop(R.raw.ringtone);
        VolumeControl.getInstance().releaseVolume("PlayRingtone");
    }

    //门外机呼入状态
    public static void playOSRingIn() {
        // A mute switch value of "1" suppresses outdoor ring-ins entirely.
        if (SettingBusiness.getInstance().readSettingItem("MUTESWICH").equals("1"))
            return;

        // Reads the RING_OUTDOOR_PRO setting directly, which is the key tagToKey maps that tag to.
        int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("RING_OUTDOOR_PRO"));
        LogUtil.i(TAG, "playOSRingIn 设置当前音量百分比: level:" + level);
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", level, 3));
        String value = SettingBusiness.getInstance().readSettingItem("RINGTONE_OUTDOOR");
        int id = getRingId(value);
        // Stops any sound-pool preview of the chosen clip before MediaPlay starts looping it.
        stopPlayTestRing(id);
        MediaPlay.getInstance().play(MyApp.getAppContext(), id, true, 2, 1);
    }

    //门外机呼入状态
    public static void stopOSRingIn() {
        // Resolves the clip from the same setting as playOSRingIn, so the stop targets the started
        // clip only while RINGTONE_OUTDOOR stays unchanged between the two calls.
        String value = SettingBusiness.getInstance().readSettingItem("RINGTONE_OUTDOOR");
        int id = getRingId(value);
        MediaPlay.getInstance().stop(id);
        VolumeControl.getInstance().releaseVolume("PlayRingtone");
    }

    //其他分机处于呼入状态
    public static void playOtherRingIn() {
        if (SettingBusiness.getInstance().readSettingItem("MUTESWICH").equals("1"))
            return;

        int level = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(tagToKey("RING_OTHER_PRO")));
        LogUtil.i(TAG, "playOtherRingIn 设置当前音量百分比: level:" + level);
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", level, 3));
        String value = SettingBusiness.getInstance().readSettingItem("RINGTONE_OTHER");
        int id = getRingId(value);
        stopPlayTestRing(id);
        MediaPlay.getInstance().play(MyApp.getAppContext(), id, true, 2, 1);
    }

    //其它分机处理呼入状态
    public static void stopOtherRingIn() {
        // Pairs with playOtherRingIn in the same way, through RINGTONE_OTHER.
        String value = SettingBusiness.getInstance().readSettingItem("RINGTONE_OTHER");
        int id = getRingId(value);
        MediaPlay.getInstance().stop(id);
        VolumeControl.getInstance().releaseVolume("PlayRingtone");
    }

    /**
     * Maps the setting strings "0" to "10" to clips; for example "4" gives dingdong and "10" gives
     * alarm, and any other string falls back to R.raw.ringtone.
     */
    public static int getRingId(String value) {
        int id = R.raw.ringtone;
        if (value.equals("0")) {
            id = R.raw.ringtone;
        } else if (value.equals("1")) {
            id = R.raw.the_four_seasons_spring;
        } else if (value.equals("2")) {
            id = R.raw.waltz_of_flower;
        } else if (value.equals("3")) {
            id = R.raw.for_elise;
        } else if (value.equals("4")) {
            id = R.raw.dingdong;
        } else if (value.equals("5")) {
            id = R.raw.bf;
        } else if (value.equals("6")) {
            id = R.raw.echo;
        } else if (value.equals("7")) {
            id = R.raw.on;
        } else if (value.equals("8")) {
            id = R.raw.ring_digital;
        } else if (value.equals("9")) {
            id = R.raw.ring_synth;
        } else if (value.equals("10")) {
            id = R.raw.alarm;
        }
        return id;
    }

    //AVE主机脱管报警
    public static void playDetachAlarm() {
        // The clip and the volume come from separate settings: RINGTONE_AVE_ALARM picks the sound
        // and RING_AVE_PRO sets the level.
        int alert = getRingId(SettingBusiness.getInstance().readSettingItem("RINGTONE_AVE_ALARM"));
        int curVolume = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("RING_AVE_PRO"));
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playDetachAlarm", curVolume, 4));
        //播放无限次数-不停止
        MediaPlay.getInstance().play(MyApp.mContext, alert, true, 1, 1);
    }

    //AVE主机脱管报警停止
    public static void stopDetachAlarm() {
        // Resolves the clip from the same setting that playDetachAlarm reads.
        int alert = getRingId(SettingBusiness.getInstance().readSettingItem("RINGTONE_AVE_ALARM"));
        MediaPlay.getInstance().stop(alert);
        VolumeControl.getInstance().releaseVolume("playDetachAlarm");
    }

    //停止内部状态（门外机响铃、呼出、呼叫） 停止播放
    public static void stopPlayRingtone(int resId) {
        // The caller supplies the clip id; only the shared "PlayRingtone" request is released.
        MediaPlay.getInstance().stop(resId);
        VolumeControl.getInstance().releaseVolume("PlayRingtone");
    }

    //----主呼部分----
    //主呼开始播放
    public static void startCalling() {
        //主呼播放音量
        int volume = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("MEDIA_VOLUME"));
        // Uses the MEDIA_VOLUME setting, not INTERCOM_VOLUME.
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", volume, 3));
        AudioServer.getInstance().setMicVolume(1);
    }

    //停止对讲通话
    public static void stopCall() {
        // Releases the "PlayRingtone" name, which the ring-in and ring-out methods also use.
        VolumeControl.getInstance().releaseVolume("PlayRingtone");
    }

    //-----门铃----
    public static boolean isDoorbellRing = false;
    /**
     * Non-null while a doorbell countdown runs; it is read and written under the MediaBusiness
     * class lock, which the static synchronized playDoorbell also holds.
     */
    private static Thread doorbellThread = null;
    /**
     * Counts seconds since the last ring press; each press resets it to 0.
     */
    private static int doorbellCountDown = 0;

    //播放门铃声，门铃持续期间重复触发时重新计时
    public static synchronized void playDoorbell() {
        String muteswich = SettingBusiness.getInstance().readSettingItem("MUTESWICH");
        if (muteswich.equals("1")) return;
        int curVolume = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("RING_DOORBELL_PRO"));
        VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("playDoorbell", curVolume, 4));
        String doorbellRingType = SettingBusiness.getInstance().readSettingItem("RINGTONE_DOORBELL");
        SondPoolPlay.getInstance().playResId(getRingId(doorbellRingType));
        // The first press starts the countdown thread, and a press while it runs only resets the
        // counter, so the volume request outlasts the last press by about nine seconds; for
        // example, presses at 0 s and 5 s end the countdown near 14 s.
        if (doorbellThread == null) {
            doorbellCountDown = 0;
            doorbellThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    isDoorbellRing = true;
                    AvePollingBusiness.getInstance().refresh();
                    while (true) {
                        try {
                            // An interrupt is printed and the loop keeps counting.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        synchronized (MediaBusiness.class) {
                            // Uses the same lock as playDoorbell so that a reset cannot slip in
                            // between the increment and the teardown.
                            if (++doorbellCountDown < 9) continue;
                            isDoorbellRing = false;
                            VolumeControl.getInstance().releaseVolume("playDoorbell");
                            // Clearing the field lets the next press start a fresh thread.
                            doorbellThread = null;
                            return;
                        }
                    }
                }
            });
            doorbellThread.start();
        } else {
            doorbellCountDown = 0;
        }
    }


    //门口机推送增加报警音量
    public static int upRingtoneVol() {
        // Steps the stored level up by one within 1 to 5; at 5 nothing changes and 5 is returned.
        int curVol = Integer.valueOf(SettingBusiness.getInstance().readSettingItem("RINGTONE_VOLUME"));
        if (curVol < 5) {
            curVol += 1;
            SettingBusiness.getInstance().setSettingItem("RINGTONE_VOLUME", curVol + "");
            // Re-reads the value just written, so the request uses the new level.
            int streamVol = MediaBusiness.getRingVolume();
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", streamVol, 3));
        }
        return curVol;
    }

    //门口机推送降低报警音量
    public static int downRingtoneVol() {
        int curVol = Integer.valueOf(SettingBusiness.getInstance().readSettingItem("RINGTONE_VOLUME"));
        if (curVol > 1) {
            curVol -= 1;
            SettingBusiness.getInstance().setSettingItem("RINGTONE_VOLUME", curVol + "");
            int streamVol = MediaBusiness.getRingVolume();
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", streamVol, 3));
        }
        return curVol;
    }

    //门口机推送增加对讲音量
    public static int upCallVol() {
        // Steps "callvolume" within 1 to 5 in the same way, and passes the level itself as the
        // volume.
        int curVol = Integer.valueOf(SettingBusiness.getInstance().readSettingItem("callvolume"));
        if (curVol < 5) {
            curVol += 1;
            SettingBusiness.getInstance().setSettingItem("callvolume", curVol + "");
            int callVol = curVol;
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", callVol, 3));
        }
        return curVol;
    }

    //门口机推送降低对讲音量
    public static int downCallVol() {
        // The floor is 1; at 1 the value is returned unchanged.
        int curVol = Integer.valueOf(SettingBusiness.getInstance().readSettingItem("callvolume"));
        if (curVol > 1) {
            curVol -= 1;
            SettingBusiness.getInstance().setSettingItem("callvolume", curVol + "");
            int callVol = curVol;
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("PlayRingtone", callVol, 3));
        }
        return curVol;
    }

    //播放广告音频
    public static void playBannerAudio() {
        int bannerVolume = MediaBusiness.getBannerVolume();
        // A volume is requested only when a level was found; banner setting 0 leaves the volume as
        // it is.
        if (bannerVolume != -1) {
            VolumeControl.getInstance().requestVolume(new VolumeControl.VolumeBean("Banner Volume", bannerVolume, 2));
        }
    }

    //播放广告音频停止
    public static void stopPlayBannerAudio() {
        VolumeControl.getInstance().releaseVolume("Banner Volume");
    }

    //获取CHVT 默认值
    public static String getStreamDefaultVolume() {
        // Returns the per-width default stream level as a string.
        String defaultVolume = mDisplayMetrics.widthPixels == 1280 ? "6" : mDisplayMetrics.widthPixels == 1920 ? "10" : "8";
        return defaultVolume;
    }

    /**
     * Each listed tag maps to itself except RING_TALKING_PRO, which maps to INTERCOM_VOLUME; any
     * other tag falls back to RING_OTHER_PRO.
     */
    private static String tagToKey(String tag) {
        String key = "RING_OTHER_PRO";
        switch (tag) {
            case "RING_OUTDOOR_PRO":
                key = "RING_OUTDOOR_PRO";
                break;
            case "RING_DOORBELL_PRO":
                key = "RING_DOORBELL_PRO";
                break;
            case "RING_AVE_PRO":
                key = "RING_AVE_PRO";
                break;
            case "RING_TALKING_PRO":
                key = "INTERCOM_VOLUME";
                break;
            case "RING_OTHER_PRO":
                key = "RING_OTHER_PRO";
                break;

        }
        return key;
    }

    /**
     * Maps a ring-selection key to its volume tag; keys that are not listed return null.
     */
    private static String getTestPosition(String spKey) {
        String position = null;
        switch (spKey) {
            case "RINGTONE_AVE_ALARM":
                position = "RING_AVE_PRO";
                break;
            case "RINGTONE_DOORBELL":
                position = "RING_DOORBELL_PRO";
                break;
            case "RINGTONE_OTHER":
                position = "RING_OTHER_PRO";
                break;
            case "RINGTONE_OUTDOOR":
                position = "RING_OUTDOOR_PRO";
                break;

        }
        return position;
    }
}
