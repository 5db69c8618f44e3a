/*
 * Sets device audio levels by running tinymix shell commands through SuperServer and by setting
 * Android stream volumes. Mixer values come from SharedPreferences, and which mixer controls are
 * written depends on whether MyApp reports SIZE_17. A mic level saved by setMicVolumeGain only
 * reaches the mixer on a later setMicVolume call. Speaker mute switches an MCU power amplifier.
 */
package com.rensanex.kc1957.business.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.audio.IAudioControl;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyApp;
import com.rensanex.vdp.mcu.audio_control.MCUAudioControl;
import com.rensanex.vdp.mcu.audio_control.PowerAmplifierSwitch;

public class AudioControl implements IAudioControl {

    /**
     * Preference key for the mic level: setMicVolumeGain writes it and setMicVolume reads it on
     * devices that are not SIZE_17.
     */
    public static String MICSOUND = "MicroChangeSound_v3";
    public static String micGain_seven = "1.2";
    public static String micGain_ten = "3.5";
    public static String micGain_seventeen = "1";


    /**
     * Preference key for the speaker mixer level that setSpkVolume reads, falling back to "27".
     */
    public static String SPEAKERSOUND = "speakerSound_v3";
    public static String spk_seven = "23";
    public static String spk_seventeen = "0";
    public static String spk_ten = "27";


    public static String MICGAINSOUND = "micGainSound_v3";
    public static String mic_seven = "175";
    /**
     * Default for setMicVolume when nothing is stored under MICSOUND, giving "tinymix 9 180 180".
     */
    public static String mic_ten = "180";
    public static String mic_seventeen = "180";

    public static String SPKGAINSOUND = "spkGainSound_v3";
    public static String spkGain_seven = "2";
    public static String spkGain_ten = "1";
    public static String spkGain_seventeen = "1";

    public static final int SPK_VOLUME_GAIN = 27;

    @Override
    public void setSpkVolume(int i) {
        // The mixer level comes only from the stored preference, not from i. A stored value that
        // is not an integer makes parseInt throw before any volume is set.
        String mPreferences = SharedPreferencesTool.getString(SPEAKERSOUND, "27");
        if (MyApp.getSize() == MyApp.SIZE_17) {
            SuperServer.getInstance().shell(String.format("tinymix 2 %d", Integer.parseInt(mPreferences)));
            SuperServer.getInstance().shell(String.format("tinymix 3 %d", Integer.parseInt(mPreferences)));
        } else {
            SuperServer.getInstance().shell(String.format("tinymix 14 %d", Integer.parseInt(mPreferences)));
        }
        AudioManager audioManager = (AudioManager) MyApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        // The maximum is only logged, and i is passed on without clamping.
        int amStreamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtil.e("XBY", "媒体音量最大值:" + amStreamVolumeMax + "设置音量:" + i);

        // The same i is applied to the music, system and voice-call streams, so all three stay at
        // the same level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i,
                AudioManager.FLAG_PLAY_SOUND);
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, i,
                AudioManager.FLAG_PLAY_SOUND);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, i,
                AudioManager.FLAG_PLAY_SOUND);

    }

    public static void setMicVolumeGain(int i) {
        SharedPreferencesTool.putString(MICSOUND, String.valueOf(i));
    }

    @Override
    public void paEnable() {

    }

    @Override
    public void paDisable() {

    }

    @Override
    public void setMicVolume(int i) {
        Log.d("MyLog", "size:" + MyApp.getSize());
        int volume;
        if (MyApp.getSize() == MyApp.SIZE_17) {
            //mic
            SuperServer.getInstance().shell(String.format("tinymix 4 10"));
            SuperServer.getInstance().shell(String.format("tinymix 6 12"));
        } else {
            //mic
            String mPreference = SharedPreferencesTool.getString(MICSOUND, mic_ten);
            // The one stored value is written twice in the next tinymix 9 command.
            volume = Integer.parseInt(mPreference);
            SuperServer.getInstance().shell(String.format("tinymix 17 %d", 1));
            SuperServer.getInstance().shell(String.format("tinymix 9 %d %d", volume, volume));
        }
    }

    @Override
    public void setSpkMuteEnable(boolean b) {
        // true opens the power amplifier and false closes it.
        if (b) {
            //open
            MCUAudioControl.getInstance().powerAmplifier(PowerAmplifierSwitch.OPEN);
        } else {
            //close
            MCUAudioControl.getInstance().powerAmplifier(PowerAmplifierSwitch.CLOSE);
        }
    }
}
