/*
 * A music-device dialog edits a device's on/off switch, play/pause state, loop mode, source and
 * volume. It either starts from a stored MusicBean or, for a bare DeviceDrawBean, from the field
 * defaults. onCreateView inflates the binding, and initView loads the state into the views and
 * wires the listeners. onClick then changes the working fields curMode, curSource, lastProcess and
 * playState. onConfirmClick writes those fields into a MusicBean, hands it to the callback and
 * posts three scene events. onCancelClick posts three delete events keyed by the device uid; both
 * handlers then dismiss the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogMusicNewBinding;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.wind.me.xskinloader.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class MusicDialogFragmentNew extends KnxBaseDialogFragmentWithDB<DialogMusicNewBinding> {
    /**
     * Set by the first constructor, or rebuilt from musicBean in initDeviceDrawBean, so confirm
     * and cancel can always read a uid from it when musicBean is used.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * Null selects the new-device path in initView, onConfirmClick and onCancelClick.
     */
    private MusicBean musicBean;
    /**
     * Stays null until the pause/play button is pressed, then holds "1" or "0".
     */
    private String playState;
    /**
     * Loop mode code, cycled 0 → 1 → 2 → 3 → 0 by the type button; "2" is used when no stored bean
     * supplies one.
     */
    private String curMode = "2";
    /**
     * Source code, cycled 1 → 2 → 3 → 4 → 5 → 1 by the source button; "3" is the default without a
     * stored bean.
     */
    private String curSource = "3";
    /**
     * Volume percent, kept within 0..100 by the step buttons and mirrored to the seek bar and its
     * label.
     */
    private int lastProcess = 50;
    private boolean isShowBottomBtn = true;

    /**
     * Used for a device with no stored music state, so mode, source and volume keep their field
     * defaults.
     */
    public MusicDialogFragmentNew(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Used to edit stored state; isShowBottomBtn decides whether initView shows or hides the
     * bottom buttons.
     */
    public MusicDialogFragmentNew(MusicBean musicBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.musicBean = musicBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_music_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // dataBinding must be assigned before initView, which reads it throughout.
        dataBinding = DialogMusicNewBinding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        dataBinding.swDialog.setOnClickListener(this);

        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }
        if (null != musicBean) {
            initDeviceDrawBean();
            // Only the exact value "0" turns the switch off; any other A01 value turns it on.
            if (musicBean.getA01().equals("0")) {
                dataBinding.swDialog.setChecked(false);
            } else {
                dataBinding.swDialog.setChecked(true);
            }

            dataBinding.tvName.setText(musicBean.getOtitle());
            curMode = musicBean.getA03();
            curSource = musicBean.getA04();
            // A05 must hold an integer string, or parseInt throws; for example, "35" puts the seek
            // bar at 35 and the label at "35%".
            lastProcess = Integer.parseInt(musicBean.getA05());
            dataBinding.volumeSeekBar.setProgress(lastProcess);
            dataBinding.volumeTv.setText(lastProcess + "%");

            // A mode outside "0".."3" leaves the layout's own icon, and curMode keeps that value,
            // so the type button's switch will not advance it either.
            switch (curMode) {
                case "0":
                    dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_loop, true));
                    break;
                case "1":
                    dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_single, true));
                    break;
                case "2":
                    dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_random, true));
                    break;
                case "3":
                    dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_order, true));
                    break;
            }

            // As with mode, a source outside "1".."5" leaves the icon unchanged and cannot be
            // cycled by onClick.
            switch (curSource) {
                case "1":
                    dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_usb, true));
                    break;
                case "2":
                    dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_sd, true));
                    break;
                case "3":
                    dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_au, true));
                    break;
                case "4":
                    dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_fm, true));
                    break;
                case "5":
                    dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_blue, true));
                    break;
            }

        } else {
            // Without a stored bean, only the title is filled; the switch, volume and icons keep
            // their layout state.
            dataBinding.tvName.setText(deviceDrawBean.getName());
        }
        dataBinding.ivMusicType.setOnClickListener(this);
        dataBinding.ivMusicSource.setOnClickListener(this);
        dataBinding.ivMusicVolumeAdd.setOnClickListener(this);
        dataBinding.ivMusicVolumeLess.setOnClickListener(this);
        dataBinding.ivMusicLastOne.setOnClickListener(this);
        dataBinding.ivMusicNextOne.setOnClickListener(this);
        dataBinding.ivMusicPauseBegin.setOnClickListener(this);
        // onProgressChanged also fires for the setProgress calls made by the volume buttons, so
        // lastProcess and the label stay in step for both drags and button steps.
        dataBinding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastProcess = progress;
                dataBinding.volumeTv.setText(lastProcess + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected BaseDialog setDialog(View contentView) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(contentView);
        // The window size comes from dimension resources, so it scales with the resource
        // qualifiers.
        dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x507), (int) getResources().getDimension(R.dimen.x400));
        return dialog;
    }

    /**
     * Builds a draw bean from the stored music data, so the uid and device type are available
     * through deviceDrawBean just as on the new-device path.
     */
    private void initDeviceDrawBean() {
        /*解析获取的deviceBean*/
        deviceDrawBean = new DeviceBean.DeviceDrawBean(musicBean.getOtitle(), musicBean.getOicon(), false);
        deviceDrawBean.setDeviceType(musicBean.getOfun());
        deviceDrawBean.setUid(musicBean.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.sw_dialog:
                // The cover view is hidden while the switch is on and shown while it is off.
                if (dataBinding.swDialog.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_music_pause_begin://暂停开启
                // The selected flag holds the toggle: a selected button becomes unselected and
                // records "1", while an unselected one becomes selected and records "0".
                if (dataBinding.ivMusicPauseBegin.isSelected()) {
                    dataBinding.ivMusicPauseBegin.setSelected(false);
                    playState = "1";
                } else {
                    dataBinding.ivMusicPauseBegin.setSelected(true);
                    playState = "0";

                }
                break;
            case R.id.iv_music_type://循环类型
                // Each press advances one step and swaps the icon. For example, "3" wraps to "0"
                // and shows the loop icon.
                switch (curMode) {
                    case "0":
                        curMode = "1";
                        dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_single, true));
                        break;
                    case "1":
                        curMode = "2";
                        dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_random, true));
                        break;
                    case "2":
                        curMode = "3";
                        dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_order, true));
                        break;
                    case "3":
                        curMode = "0";
                        dataBinding.ivMusicType.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_type_loop, true));
                        break;
                }
                break;
            case R.id.iv_music_source://音乐来源
                // Each press advances one source. For example, "5" wraps to "1" and shows the USB
                // icon.
                switch (curSource) {
                    case "1":
                        curSource = "2";
                        dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_sd, true));
                        break;
                    case "2":
                        curSource = "3";
                        dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_au, true));
                        break;
                    case "3":
                        curSource = "4";
                        dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_fm, true));
                        break;
                    case "4":
                        curSource = "5";
                        dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_blue, true));
                        break;
                    case "5":
                        curSource = "1";
                        dataBinding.ivMusicSource.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_music_source_usb, true));
                        break;
                }
                break;
            case R.id.iv_music_volume_add://加音量
                // Steps by 1 without passing 100; at 100 a press changes nothing.
                if (lastProcess < 100) {
                    lastProcess += 1;
                    dataBinding.volumeSeekBar.setProgress(lastProcess);
                    dataBinding.volumeTv.setText(lastProcess + "%");
                }
                break;
            case R.id.iv_music_volume_less://减音量
                // Steps down by 1 without going below 0.
                if (lastProcess > 0) {
                    lastProcess -= 1;
                    dataBinding.volumeSeekBar.setProgress(lastProcess);
                    dataBinding.volumeTv.setText(lastProcess + "%");
                }
                break;
        }
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();

        // The switch's current checked state becomes A01: "1" when checked, "0" otherwise.
        boolean isOn = dataBinding.swDialog.isChecked();
        EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean eventBusBeanAdd = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        eventBusBean.source = "Music";
        //点击时的原设备状态：确定更新数据时使用
        if (null != musicBean) {
            if (isOn) {
                musicBean.setA01("1");
            } else {
                musicBean.setA01("0");
            }
            // A02 keeps its stored play state unless pause/play was pressed.
            if (playState != null) {
                musicBean.setA02(playState);
            }
            // Mode, source and volume are always written, even if they were never touched since
            // initView loaded them.
            musicBean.setA03(curMode);
            musicBean.setA04(curSource);
            musicBean.setA05(lastProcess + "");
            // The callback receives the device type code from ofun together with the updated bean.
            equipDeviceCallBack.onDeviceConfirm(musicBean.getOfun(), musicBean);
            eventBusBean.setArg4(musicBean);
            eventBusBean.setArg2(deviceDrawBean.getUid());

            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
            // This local variable shadows the field and is a fresh draw bean built from the
            // updated bean, used only as the payload of the add-refresh event.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(musicBean.getOtitle(), musicBean.getOicon(), false);
            deviceDrawBean.setUid(musicBean.getUid());
            deviceDrawBean.setDeviceType(musicBean.getOfun());
            eventBusBeanAdd.setArg4(deviceDrawBean);
        } else {
            //点击时的原设备状态：传递对象到添加页面展示
            MusicBean musicBeanNew = new MusicBean();
            if (isOn) {
                musicBeanNew.setA01("1");
            } else {
                musicBeanNew.setA01("0");
            }
            musicBeanNew.setA02(playState);
            musicBeanNew.setA03(curMode);
            musicBeanNew.setA04(curSource);
            musicBeanNew.setA05(lastProcess + "");
            musicBeanNew.setUid(deviceDrawBean.getUid());
            musicBeanNew.setOfun(deviceDrawBean.getDeviceType());
            musicBeanNew.setOicon(deviceDrawBean.getImageRs());
            musicBeanNew.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), musicBeanNew);

            eventBusBean.setArg4(musicBeanNew);
            eventBusBean.setArg2(deviceDrawBean.getUid());

            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
            // On this path the add-refresh event carries the same draw bean instance passed to the
            // constructor.
            eventBusBeanAdd.setArg4(deviceDrawBean);
        }
        // Events are posted in the order add-refresh, update-data, select, and the dialog is
        // dismissed only after all three are posted.
        EventBus.getDefault().post(eventBusBeanAdd);
        EventBus.getDefault().post(eventBusBean);

        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();

        // Cancel sends delete counterparts of the confirm events; they carry only the uid, with no
        // bean payload.
        EventBusBean eventBusBeanDelRefresh = new EventBusBean("EVENT_SCENE_DEL_REFRESH");

        EventBusBean eventSceneDelDate = new EventBusBean("EVENT_SCENE_DEL_DATA");

        EventBusBean eventSceneDelSelect = new EventBusBean("EVENT_SCENE_DEL_SELECT");

        eventSceneDelDate.source = "Music";
        // The uid comes from the stored bean when present, otherwise from the draw bean given to
        // the constructor.
        if (null != musicBean) {
            eventBusBeanDelRefresh.setArg2(musicBean.getUid());

            eventSceneDelDate.setArg2(musicBean.getUid());
            eventSceneDelSelect.setArg2(musicBean.getUid());//删除选中
        } else {
            eventBusBeanDelRefresh.setArg2(deviceDrawBean.getUid());

            eventSceneDelDate.setArg2(deviceDrawBean.getUid());
            eventSceneDelSelect.setArg2(deviceDrawBean.getUid());//删除选中
        }
        // Posted in the order refresh, data, select, mirroring the confirm order, before the
        // dialog is dismissed.
        EventBus.getDefault().post(eventBusBeanDelRefresh);
        EventBus.getDefault().post(eventSceneDelDate);

        EventBus.getDefault().post(eventSceneDelSelect);
        dismiss();
    }
}
