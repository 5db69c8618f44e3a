/*
 * Lets the user set a curtain's state for a scene, stored in A01 as "<position>-<action>", where
 * the action is 1 for up, 2 for pause and 3 for down. The constructor used picks the mode: a
 * DeviceDrawBean means a new entry that starts at 0%, and a CurtainsBean means an edit that
 * restores the position and the highlighted button from A01. The up, pause and down buttons set
 * expendA01 and move the bar. Confirm builds A01 from the seek bar's progress, passes the bean to
 * the callback and posts three EventBus events. Cancel posts three delete events keyed by uid, and
 * both then dismiss the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogOpenCloseCurtainBinding;
import com.rensanex.kc1957.viewutils.VenetianBlindsViewH;
import com.rensanex.knxdatasdk.bean.CurtainsBean;

import org.greenrobot.eventbus.EventBus;

public class OpenCloseCurtainDialogFragment extends KnxBaseDialogFragmentWithDB<DialogOpenCloseCurtainBinding> {
    /**
     * In add mode the caller supplies this; in edit mode initDeviceDrawBean rebuilds it from
     * curtainsBean, so confirm and cancel can read the uid from it in either mode.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * Non-null means edit mode; initView, onConfirmClick and onCancelClick all branch on this
     * check.
     */
    private CurtainsBean curtainsBean;
    /**
     * "0" matches none of the three action codes. In add mode, confirming without pressing up,
     * pause or down saves "<progress>-0"; edit mode starts from the state restored from A01.
     */
    private String expendA01 = "0";
    /**
     * Only the three-argument constructor can set this to false; the two-argument one always shows
     * the bottom buttons.
     */
    private boolean isShowBottomBtn = true;

    public OpenCloseCurtainDialogFragment(DeviceBean.DeviceDrawBean deviceDrawBean,
                                          DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    public OpenCloseCurtainDialogFragment(CurtainsBean curtainsBean,
                                          DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack,
                                          boolean isShowBottomBtn) {
        this.curtainsBean =curtainsBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_open_close_curtain;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //利用dataBinding来实例化对象
        dataBinding = DialogOpenCloseCurtainBinding.inflate(inflater);
        // initBottomBtn runs before initView, whose showBottomBtn or hideBottomBtn call then
        // decides visibility.
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        dataBinding.switchCurtain.setOnClickListener(this);
        if (isShowBottomBtn){
            showBottomBtn();
        }else{
            hideBottomBtn();
        }
        if (curtainsBean!=null){
            //场景模式修改
            initDeviceDrawBean();
            dataBinding.tvName.setText(curtainsBean.getOtitle());
            // A01 must hold a "-", e.g. "40-3" gives position "40" and state "3", so down is
            // highlighted and the bar and label show 40%. Without a "-" the index 1 access throws,
            // and a non-numeric position makes parseInt throw.
            String position = curtainsBean.getA01().split("-")[0];
            String state = curtainsBean.getA01().split("-")[1];
            // Keeping the restored action means confirming without pressing a button writes the
            // same action back, e.g. "40-3" stays "…-3".
            expendA01 = state;
            if (state.equals("1")){
                dataBinding.ivUp.setSelected(true);
            }else if (state.equals("2")){
                dataBinding.ivPause.setSelected(true);
            }else if (state.equals("3")){
                dataBinding.ivDown.setSelected(true);
            }
            dataBinding.seekBar.changeViewByInterval(Integer.parseInt(position));
            dataBinding.seekBar.horizontalSeekBar.setProgress(Integer.parseInt(position));
            dataBinding.tvSeekBar.setText(position+"%");
        }else{
            //场景模式添加
            dataBinding.tvSeekBar.setText("0%");
            //设置设备名称
            dataBinding.tvName.setText(deviceDrawBean.getName());
            dataBinding.seekBar.changeViewByInterval(0);
            dataBinding.seekBar.horizontalSeekBar.setProgress(0);
        }
        dataBinding.ivUp.setOnClickListener(this);
        dataBinding.ivPause.setOnClickListener(this);
        dataBinding.ivDown.setOnClickListener(this);
        // Only progressHight is handled, keeping the percentage label in step while the bar is
        // dragged; the other callbacks do nothing.
        dataBinding.seekBar.setVenetianBlindsViewLitener(new VenetianBlindsViewH.VenetianBlindsViewLitener() {
            @Override
            public void angle(int angle) {}
            @Override
            public void progressHight(int progress) { dataBinding.tvSeekBar.setText(progress+"%");}
            @Override
            public void moveUp(int progress) {}
            @Override
            public void moveDown() {}
        });
    }

    @Override
    protected BaseDialog setDialog(View contentView) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(contentView);
        // Sizes come from dimension resources and are truncated to whole pixels by the int cast.
        dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x507),(int) getResources().getDimension(R.dimen.x403));
        return dialog;
    }

    private void initDeviceDrawBean() {
        // Gives edit mode the same uid and device type that add mode gets from its caller, so
        // later code can treat both modes alike.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(curtainsBean.getOtitle(),curtainsBean.getOicon(),false);
        deviceDrawBean.setDeviceType(curtainsBean.getOfun());
        deviceDrawBean.setUid(curtainsBean.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        switch (v.getId()){
            // Up moves the bar to 0% and down to 100%. Every action button clears the highlight
            // restored from A01 and highlights itself.
            case R.id.iv_up:
                expendA01 = "1";
                clearAllSelectedStatus();
                dataBinding.ivUp.setSelected(true);
                dataBinding.seekBar.horizontalSeekBar.setProgress(0);
                dataBinding.tvSeekBar.setText("0%");
                break;
            // Pause changes only the action code and highlight; the bar and label keep their
            // current position.
            case R.id.iv_pause://暂停
                expendA01 = "2";
                clearAllSelectedStatus();
                dataBinding.ivPause.setSelected(true);
                break;
            case R.id.iv_down:
                expendA01 = "3";
                dataBinding.seekBar.horizontalSeekBar.setProgress(100);
                dataBinding.tvSeekBar.setText("100%");
                clearAllSelectedStatus();
                dataBinding.ivDown.setSelected(true);
                break;
            // The switch only toggles the cover view: hidden when checked, shown when unchecked.
            // It does not touch expendA01 or A01.
            case R.id.switch_curtain:
                if (dataBinding.switchCurtain.isChecked()){
                    dataBinding.ivCover.setVisibility(View.GONE);
                }else{
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
            default:break;
        }
    }

    /**
     * Called before each button highlights itself, so at most one action button is selected at a
     * time.
     */
    private void clearAllSelectedStatus() {
        dataBinding.ivDown.setSelected(false);
        dataBinding.ivUp.setSelected(false);
        dataBinding.ivPause.setSelected(false);
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        //定义Eventbus
        EventBusBean updateBus = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean addSceneBus = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean sceneSelectBus = new EventBusBean("EVENT_SCENE_ADD_SELECT");//选中设备
        // Only the update event carries the "Curtain" source; the add and select events carry
        // none.
        updateBus.source = "Curtain";
        if (curtainsBean!=null){
            //场景模式修改
            //窗帘位置-动作
            String A01 = dataBinding.seekBar.getProgress()+"-"+expendA01;
            curtainsBean.setA01(A01);
            equipDeviceCallBack.onDeviceConfirm(curtainsBean.getOfun(),curtainsBean);
            updateBus.arg4 = curtainsBean;//窗帘更新
            updateBus.arg2 = deviceDrawBean.getUid();//UID更新
            sceneSelectBus.arg2 = deviceDrawBean.getUid();
            // This local shadows the field. It is a fresh copy built from curtainsBean for the
            // add-refresh event, while the uid values above come from the field, which
            // initDeviceDrawBean filled with the same uid.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(curtainsBean.getOtitle(), curtainsBean.getOicon(), false);
            deviceDrawBean.setUid(curtainsBean.getUid());
            deviceDrawBean.setDeviceType(curtainsBean.getOfun());
            addSceneBus.setArg4(deviceDrawBean);//需要更新简单拷贝一份
        }else{
            //场景模式新增
            CurtainsBean curtainsBean = new CurtainsBean();
            //窗帘位置-动作
            String A01 = dataBinding.seekBar.getProgress()+"-"+expendA01;
            curtainsBean.setA01(A01);
            curtainsBean.setUid(deviceDrawBean.getUid());
            curtainsBean.setOfun(deviceDrawBean.getDeviceType());
            curtainsBean.setOicon(deviceDrawBean.getImageRs());
            curtainsBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(),curtainsBean);
            updateBus.arg4 = curtainsBean;//窗帘更新
            updateBus.arg2 = deviceDrawBean.getUid();//UID更新
            sceneSelectBus.arg2 = deviceDrawBean.getUid();
            addSceneBus.setArg4(deviceDrawBean);
        }
        // The events are posted in the order add-refresh, update, select, and the dialog is
        // dismissed only after all three.
        EventBus.getDefault().post(addSceneBus);
        EventBus.getDefault().post(updateBus);
        EventBus.getDefault().post(sceneSelectBus);
        dismiss();
    }
    @Override
    protected void onCancelClick() {
        // Cancel posts delete events in edit mode as well, keyed by the existing curtain's uid
        // rather than being a plain close.
        super.onCancelClick();
        EventBusBean refreshBus = new EventBusBean("EVENT_SCENE_DEL_REFRESH");//更新
        EventBusBean removeBus = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean removeSelectBus = new EventBusBean("EVENT_SCENE_DEL_SELECT");//清除选中
        // Only the delete-data event carries the "Curtain" source.
        removeBus.source = "Curtain";

        if (curtainsBean!=null){
            //场景模式修改
            refreshBus.setArg2(curtainsBean.getUid());
            removeBus.setArg2(curtainsBean.getUid());
            removeSelectBus.setArg2(curtainsBean.getUid());

        }else{
            //场景模式新增
            refreshBus.setArg2(deviceDrawBean.getUid());
            removeBus.setArg2(deviceDrawBean.getUid());
            removeSelectBus.setArg2(deviceDrawBean.getUid());

        }
        EventBus.getDefault().post(refreshBus);
        EventBus.getDefault().post(removeBus);
        EventBus.getDefault().post(removeSelectBus);
        dismiss();

    }
}
