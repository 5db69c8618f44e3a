/*
 * Controls a music device: power switch, play/pause, previous/next, volume, play mode and source.
 * Every button only sends a numeric code through musicBean.keyControl. The display is redrawn when
 * a KNX event with code 2 arrives; the bean is then reloaded by uid from KnxManager and applied
 * through setSwitch. The bean and uid travel in the arguments from newInstance and are read in
 * onCreate, before onCreateView builds the views. The bean's A01 to A04 strings hold on/off,
 * playing, mode index and source number.
 */
package com.rensanex.kc1957.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogMusicBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.wind.me.xskinloader.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐控制
 */
public class MusicDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private DialogMusicBinding mBinding;
    private static final String TAG = "MusicDialogFragment";
    private MusicBean musicBean;
    private String uid;
    /**
     * Indexed by the mode index from A03, so only 0 to 3 are valid; indices 0 and 1 share the same
     * drawable.
     */
    private int[] images = {R.drawable.selector_type_loop, R.drawable.selector_type_loop, R.drawable.selector_type_random, R.drawable.selector_type_order};
    /**
     * Indexed by A04 minus 1, so A04 "1" to "5" map to these five entries, and "0" clears the icon
     * instead.
     */
    private int[] imagesRes = {R.drawable.selector_music_source_usb, R.drawable.selector_music_source_sd, R.drawable.selector_music_source_au, R.drawable.selector_music_source_fm, R.drawable.selector_music_source_blue};
    /**
     * Last mode index shown. onClick picks the mode code from it.
     */
    private int currentImg = 0;
    /**
     * Last source index shown, A04 minus 1, so it ranges from -1 to 4.
     */
    private int currentSourceImg = 0;
    private boolean flag = true;
    private FragmentActivity activity;
    private int lastProcess;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_music;
        // Runs in onCreate so musicBean and uid are set before initView reads them.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogMusicBinding.inflate(inflater);
        activity = getActivity();
        initView();
        return mBinding.getRoot();
    }


    private void initView() {
        // A click only plays the touch sound; the toggle itself is handled in onCheckedChanged.
        mBinding.swDialog.setOnClickListener(v -> MediaBusiness.playTouchSound());
        // EventBus throws if the same subscriber registers twice, so the check guards a second
        // onCreateView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (musicBean != null) {
            if (!TextUtils.isEmpty(musicBean.getA01())) {
                // Only A01 "1" counts as on; any other non-empty value is off.
                setSwitch("1".equals(musicBean.getA01()));
            } else {
                setSwitch(false);
            }

            if (!TextUtils.isEmpty(musicBean.getOtitle())) {
                mBinding.tvName.setText(musicBean.getOtitle());
            }

        }


        // Attached after setSwitch, so the initial setChecked triggers no callback.
        mBinding.swDialog.setOnCheckedChangeListener(this);

        mBinding.ivMusicVolumeAdd.setOnClickListener(this);//音量加
        mBinding.ivMusicVolumeLess.setOnClickListener(this);//音量减
        mBinding.ivMusicLastOne.setOnClickListener(this);//上一首
        mBinding.ivMusicPauseBegin.setOnClickListener(this);//播放暂停
        mBinding.ivMusicNextOne.setOnClickListener(this);//下一首
        mBinding.ivMusicType.setOnClickListener(this);//播放模式
        mBinding.ivVolumeUp.setOnClickListener(this);//音量加
        mBinding.ivVolumeDown.setOnClickListener(this);//音量减
        mBinding.llVolumeBg.setOnClickListener(this);//禁止滑动音量条
        mBinding.ivMusicSource.setOnClickListener(this);//播放来源

    }

    /**
     * The bean and uid go into the arguments Bundle, which initData reads back in onCreate.
     */
    public static MusicDialogFragment newInstance(MusicBean bean, String uid) {
        MusicDialogFragment dialog = new MusicDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("musicBean", bean);
        bundle.putString("uid", uid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setAttributes(window.getAttributes());
        return dialog;
    }

    @Override
    public void onClick(View v) {
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.iv_music_volume_less://音量减
                // Volume codes are 3 down and 2 up, each sent by two separate buttons. Previous is
                // 4, next is 5 and play/pause is 6.
                musicBean.keyControl(3);
                break;
            case R.id.iv_music_volume_add://音量加
                musicBean.keyControl(2);
                break;
            case R.id.iv_music_last_one://上一首
                musicBean.keyControl(4);
                break;
            case R.id.iv_music_next_one://下一首
                musicBean.keyControl(5);
                break;
            case R.id.iv_music_pause_begin://音乐暂停 开始
                musicBean.keyControl(6);
                break;
            case R.id.iv_music_type://播放模式
                // The mode code comes from the current index: 0 gives 8, 1 gives 9, 2 gives 10 and
                // 3 gives 7. Any other index sends nothing.
                if (currentImg == 0) {
                    musicBean.keyControl(8);
                } else if (currentImg == 1) {
                    musicBean.keyControl(9);
                } else if (currentImg == 2) {
                    musicBean.keyControl(10);
                } else if (currentImg == 3) {
                    musicBean.keyControl(7);
                }
                break;

            case R.id.iv_music_source://播放来源
                // The source code comes from the current index: -1 and 4 both send 11, and 0 to 3
                // send 12 to 15. For example, A04 "3" gives index 2, which sends 14.
                if (currentSourceImg == -1) {
                    musicBean.keyControl(11);
                } else if (currentSourceImg == 0) {
                    musicBean.keyControl(12);
                } else if (currentSourceImg == 1) {
                    musicBean.keyControl(13);
                } else if (currentSourceImg == 2) {
                    musicBean.keyControl(14);
                } else if (currentSourceImg == 3) {
                    musicBean.keyControl(15);
                } else if (currentSourceImg == 4) {
                    musicBean.keyControl(11);
                }
                break;
            case R.id.iv_volume_up://音量加
                musicBean.keyControl(2);
                break;
            case R.id.iv_volume_down://音量减
                musicBean.keyControl(3);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_dialog://获取开关状态
                // Checking hides the cover. Unchecking also hides the volume panel and shows the
                // cover; checking again does not bring the panel back.
                if (buttonView.isChecked()) {
                    mBinding.ivCover.setVisibility(View.GONE);
                } else {
                    mBinding.llVolumeBg.setVisibility(View.GONE);
                    mBinding.ivCover.setVisibility(View.VISIBLE);
                }
                // isPressed is true only for a user tap. A setChecked from setSwitch during an
                // event refresh therefore sends no code 1 back to the device.
                if (buttonView.isPressed()) {
                    musicBean.keyControl(1);
                }

                break;
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            musicBean = bundle.getParcelable("musicBean");
            uid = bundle.getString("uid");
        }
    }

    /**
     * 初始化播放模式
     */
    private void initPlayMode(String a03) {
        if (!TextUtils.isEmpty(a03)) {
            // For example, "2" sets currentImg to 2 and shows images[2] through SkinManager.
            currentImg = Integer.parseInt(a03);
            mBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), images[currentImg], true));
        }
    }


    /**
     * 初始化播放来源
     */
    private void initPlaySource(String a04) {
        if (!TextUtils.isEmpty(a04)) {
            // For example, A04 "1" gives index 0 and the first source icon, while "0" gives -1 and
            // clears the icon.
            currentSourceImg = Integer.parseInt(a04) - 1;
            if (currentSourceImg == -1) {
                mBinding.ivMusicSource.setImageResource(0);
            } else {
                mBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), imagesRes[currentSourceImg], true));
            }

        }
    }

    /**
     * 广播刷新状态
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean eventBusBean) {
        // Only event code 2 is handled; other events are ignored.
        if (eventBusBean.getEvent() == 2) {
            // The whole bean is reloaded by uid rather than patched. If no bean matches, the current
            // bean and the switch are left as they were.
            MusicBean bean = KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), uid);
            if (bean != null) {
                musicBean = bean;
                setSwitch("1".equals(musicBean.getA01()));
            }
        }
    }


    /**
     * 获取是否正在运行   0：暂停，1：播放
     *
     * @param playingStatus
     */
    private void setPlayStatus(Boolean playingStatus) {
        LogUtil.d(TAG, "setPlayStatus: isPlaying -->" + playingStatus);
        // The selected state is the opposite of playing: a playing device leaves the button
        // unselected.
        if (playingStatus) {
            mBinding.ivMusicPauseBegin.setSelected(false);
        } else {
            mBinding.ivMusicPauseBegin.setSelected(true);
        }
    }

    /**
     * 设置开关状态 0：关闭，1：开启
     *
     * @param status
     */
    private void setSwitch(Boolean status) {
        // Off: unchecks the switch, deselects play and shows the cover. The mode and source icons
        // are left as they were.
        if (!status) {
            mBinding.swDialog.setChecked(false);
            mBinding.ivMusicPauseBegin.setSelected(false);
            mBinding.ivCover.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivCover.setVisibility(View.GONE);
            mBinding.swDialog.setChecked(true);

            // On: play status, mode and source are applied only when their field is non-empty, so
            // an empty field keeps the previous icon.
            if (!TextUtils.isEmpty(musicBean.getA02())) {
                setPlayStatus(musicBean.getA02().equals("1"));
            }

            if (!TextUtils.isEmpty(musicBean.getA03())) {
                currentImg = Integer.parseInt(musicBean.getA03());
                initPlayMode(musicBean.getA03());
            }
            if (!TextUtils.isEmpty(musicBean.getA04())) {
                currentSourceImg = Integer.parseInt(musicBean.getA04()) - 1;
                initPlaySource(musicBean.getA04());
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without extras is ignored. Otherwise A04 is stored on the bean, but the source
        // icon is not redrawn here; it changes at the next setSwitch.
        Bundle bundle = data == null ? null : data.getExtras();
        if (bundle == null) {
            return;
        }
        String a04=bundle.getString("a04");
        musicBean.setA04(a04);
    }
}
