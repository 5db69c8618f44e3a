/*
 * Shows five audio levels on a test screen and lets paired down/up buttons step each one within
 * fixed limits. initView reads the starting values and puts them in the TextViews: four come
 * through SettingBusiness.readSettingItem, and mic gain comes through SharedPreferencesTool with
 * AudioControl.mic_ten as default. onClick changes the matching field, refreshes its TextView and
 * saves the value as a string with SharedPreferencesTool.putString, under the same key it was read
 * from. Only mic gain is also pushed at once to AudioServer.micGain; the other four are just
 * stored.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensanex.general.audio.AudioServer;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.media.AudioControl;

public class TestSoundFragment extends Fragment implements View.OnClickListener{

    private TextView tvMic,tvSpk,tvDac,tvGain,tvMedia;
    /**
     * DAC level, stepped by one within 160..180. Limits are checked only before a step, so a
     * stored value outside the range is shown as read. From 150, for example, the down button does
     * nothing and the up button climbs by one per click.
     */
    private int dacspk;
    /**
     * Speaker level, stepped by one within 20..31.
     */
    private int spk;
    /**
     * Microphone level, stepped by one within 130..200.
     */
    private int mic;
    /**
     * Mic gain, stepped by 0.5. onClick keeps it from dropping below 1.0 but sets no upper limit.
     */
    private float gain;
    // 媒体音量
    private int media;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_audio, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvMic = view.findViewById(R.id.tv_mic);
        tvSpk = view.findViewById(R.id.tv_spk);
        tvDac = view.findViewById(R.id.tv_number);
        tvGain = view.findViewById(R.id.tv_gain);
        tvMedia = view.findViewById(R.id.tv_media);

        view.findViewById(R.id.iv_mic_down).setOnClickListener(this);
        view.findViewById(R.id.iv_mic_up).setOnClickListener(this);
        view.findViewById(R.id.iv_spk_down).setOnClickListener(this);
        view.findViewById(R.id.iv_spk_up).setOnClickListener(this);
        view.findViewById(R.id.iv_number_down).setOnClickListener(this);
        view.findViewById(R.id.iv_number_up).setOnClickListener(this);
        view.findViewById(R.id.iv_gain_up).setOnClickListener(this);
        view.findViewById(R.id.iv_gain_down).setOnClickListener(this);
        view.findViewById(R.id.iv_media_down).setOnClickListener(this);
        view.findViewById(R.id.iv_media_up).setOnClickListener(this);

        // Each stored item must be a decimal integer string, and the gain a float string.
        // Otherwise parseInt or parseFloat throws NumberFormatException and the view is not
        // created.
        dacspk = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(AudioServer.DACSPEAKSOUND));
        spk = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(AudioControl.SPEAKERSOUND));
        mic = Integer.parseInt(SettingBusiness.getInstance().readSettingItem(AudioControl.MICSOUND));
        gain = Float.parseFloat(SharedPreferencesTool.getString(AudioControl.MICGAINSOUND, AudioControl.mic_ten));
        media = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("MEDIA_VOLUME"));
        // Texts are built with +"", so the gain shows in Float.toString form: 1.5 shows as "1.5"
        // and 2 as "2.0".
        tvSpk.setText(spk+"");
        tvMic.setText(mic+"");
        tvDac.setText(dacspk+"");
        tvGain.setText(gain+"");
        tvMedia.setText(media + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_media_up:
                // Range 0..15. At 15 an up click changes nothing and saves nothing.
                if (media < 15){
                    media += 1;
                    tvMedia.setText(media + "");
                    SharedPreferencesTool.putString("MEDIA_VOLUME",media+"");
                }
                break;
            case R.id.iv_media_down:
                if (media > 0){
                    media -= 1;
                    tvMedia.setText(media + "");
                    SharedPreferencesTool.putString("MEDIA_VOLUME",media+"");
                }
                break;
            case R.id.iv_gain_up:
                // Steps of 0.5 are exact in float, so repeated clicks do not drift: 1.0 becomes
                // 1.5, then 2.0, and so on.
                gain += 0.5f;
                tvGain.setText(gain+"");
                SharedPreferencesTool.putString(AudioControl.MICGAINSOUND,gain+"");
                AudioServer.micGain = gain;
                break;
            case R.id.iv_gain_down:
                // The test is strictly greater than 1.0. From 1.5 a click gives 1.0, and from 1.0
                // a click is ignored.
                if (gain > 1.0f){
                    gain -= 0.5f;
                    tvGain.setText(gain+"");
                    SharedPreferencesTool.putString(AudioControl.MICGAINSOUND,gain+"");
                    AudioServer.micGain = gain;
                }
                break;
            case R.id.iv_number_up:
                if (dacspk < 180) {
                    dacspk += 1;
                    tvDac.setText(dacspk+"");
                    SharedPreferencesTool.putString(AudioServer.DACSPEAKSOUND, dacspk+"");
                }
                break;
            case R.id.iv_number_down:
                if (dacspk > 160) {
                    dacspk -= 1;
                    tvDac.setText(dacspk+"");
                    SharedPreferencesTool.putString(AudioServer.DACSPEAKSOUND, dacspk+"");
                }
                break;
            case R.id.iv_mic_up:
                if (mic < 200) {
                    mic += 1;
                    tvMic.setText(mic+"");
                    SharedPreferencesTool.putString(AudioControl.MICSOUND,mic+"");
                }
                break;
            case R.id.iv_mic_down:
                if (mic > 130){
                    mic -= 1;
                    tvMic.setText(mic+"");
                    SharedPreferencesTool.putString(AudioControl.MICSOUND,mic+"");
                }
                break;

            case R.id.iv_spk_up:
                if (spk < 31){
                    spk += 1;
                    tvSpk.setText(spk+"");
                    SharedPreferencesTool.putString(AudioControl.SPEAKERSOUND,spk+"");
                }
                break;
            case R.id.iv_spk_down:
                if (spk > 20){
                    spk -= 1;
                    tvSpk.setText(spk+"");
                    SharedPreferencesTool.putString(AudioControl.SPEAKERSOUND,spk+"");
                }
                break;
        }
    }
}
