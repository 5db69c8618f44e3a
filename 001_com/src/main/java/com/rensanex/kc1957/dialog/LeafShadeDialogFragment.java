/*
 * Lets the user set a leaf shade's height and its open, pause or close status for a scene. It
 * either edits a saved LeafShadeBean (edit mode, chosen by the second constructor) or builds a new
 * one from a DeviceDrawBean (add mode). initView fills the name, buttons and seek bar from
 * whichever source was given, and onClick keeps expendA01 and the seek bar in step. onConfirmClick
 * joins the seek bar progress and expendA01 into A01 as "height-status", hands the bean to the
 * callback and posts three scene events. onCancelClick posts three matching delete events keyed by
 * uid.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogLeafShadeBinding;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;

import org.greenrobot.eventbus.EventBus;

public class LeafShadeDialogFragment extends KnxBaseDialogFragmentWithDB<DialogLeafShadeBinding> {
    /**
     * Given by the add-mode constructor, or rebuilt from leafShadeBean by initDeviceDrawBean in
     * edit mode, so confirm and cancel can read a uid from it in both modes.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    //修改场景的时候
    private LeafShadeBean leafShadeBean;
    /**
     * Status code written after the height on confirm: 1 open, 2 pause, 3 close. In edit mode it
     * starts from the status saved in A01, and in add mode at "0", until a button is pressed.
     */
    private String expendA01 ="0";
    /**
     * Only the edit-mode constructor can set this to false; the add-mode constructor leaves it
     * true, so the bottom buttons show.
     */
    private boolean isShowBottomBtn=true;

    /**
     * Add mode: leafShadeBean stays null, so initView starts at 0% and confirm creates a new bean.
     */
    public LeafShadeDialogFragment(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Edit mode: the given bean is changed in place on confirm.
     */
    public LeafShadeDialogFragment(LeafShadeBean leafShadeBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.leafShadeBean = leafShadeBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_leaf_shade;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DialogLeafShadeBinding.inflate(inflater);
        // initBottomBtn runs before initView, which then shows or hides the bottom buttons
        // according to isShowBottomBtn.
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        // The window size comes from two dimension resources, cast to int, which drops any
        // fraction.
        dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x507), (int) getResources().getDimension(R.dimen.x403));
        return dialog;
    }

    private void initView() {
        dataBinding.switchRollingCurtain.setOnClickListener(this);
        if(isShowBottomBtn){
            showBottomBtn();
        }else{
            hideBottomBtn();
        }
        if (leafShadeBean != null) {
            initDeviceDrawBean();
            dataBinding.tvName.setText(leafShadeBean.getOtitle());
            // A01 must hold a numeric height, a '-' and a status. For example "69-3" gives height
            // 69 and status "3": the close button is selected, the bar is set to 69 and the label
            // reads "69%".
            String allHight = leafShadeBean.getA01().split("-")[0];//当前舍像滚动条高度
            String allStatus = leafShadeBean.getA01().split("-")[1];//当前状态
            // The saved status is kept as it is. A status other than 1 to 3 selects no button, but
            // it is still written back on confirm unless a button is pressed.
            expendA01 = allStatus;
            if (allStatus.equals("1")) {
                dataBinding.ivOpen.setSelected(true);
            } else if (allStatus.equals("2")) {
                dataBinding.ivPause.setSelected(true);
            } else if (allStatus.equals("3")) {
                dataBinding.ivClose.setSelected(true);
            }
            dataBinding.rollingSeekBar.changeViewByInterval(Integer.parseInt(allHight));
            dataBinding.rollingSeekBar.verticalSeekBar.setProgress(Integer.parseInt(allHight));
            dataBinding.tvRollingSeekBar.setText(allHight + "%");
        } else {
            // Add mode: the name comes from the device and the bar starts at 0. expendA01 stays
            // "0" and no button is selected.
            dataBinding.tvName.setText(deviceDrawBean.getName());
            dataBinding.tvRollingSeekBar.setText(0 + "%");
            dataBinding.rollingSeekBar.changeViewByInterval(Integer.parseInt("0"));
            dataBinding.rollingSeekBar.verticalSeekBar.setProgress(Integer.parseInt("0"));
        }

        dataBinding.ivClose.setOnClickListener(this);//关
        dataBinding.ivPause.setOnClickListener(this);//停
        dataBinding.ivOpen.setOnClickListener(this);//开

        // Only progressHight acts; it keeps the percentage label in step while the bar is dragged.
        dataBinding.rollingSeekBar.setVenetianBlindsViewLitener(new VenetianBlindsView.VenetianBlindsViewLitener() {
            @Override
            public void moveUp(int hight) {

            }

            @Override
            public void moveDown() {

            }

            @Override
            public void progressHight(int hight) {
                dataBinding.tvRollingSeekBar.setText(hight + "%");
            }

            @Override
            public void angle(int a) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        // Each of open, pause and close clears all three selections first, so exactly one stays
        // selected.
        switch (v.getId()) {
            case R.id.iv_close: //关
                clearAllSelectedStatus();
                dataBinding.ivClose.setSelected(true);
                expendA01 = "3";
                // Close drives the bar to 100 and open drives it to 0. Pause leaves the bar where
                // it is and only changes the status.
                dataBinding.rollingSeekBar.verticalSeekBar.setProgress(100);
                dataBinding.tvRollingSeekBar.setText("100%");
                break;
            case R.id.iv_pause: //停
                clearAllSelectedStatus();
                dataBinding.ivPause.setSelected(true);
                expendA01 = "2";
                break;
            case R.id.iv_open://开
                clearAllSelectedStatus();
                dataBinding.ivOpen.setSelected(true);
                expendA01 = "1";
                dataBinding.rollingSeekBar.verticalSeekBar.setProgress(0);
                dataBinding.tvRollingSeekBar.setText("0%");
                break;
            case R.id.switch_rolling_curtain:
                // The switch only toggles the cover image: hidden when checked, shown otherwise.
                // Its state is not written into A01.
                if (dataBinding.switchRollingCurtain.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void clearAllSelectedStatus() {
        dataBinding.ivOpen.setSelected(false);
        dataBinding.ivPause.setSelected(false);
        dataBinding.ivClose.setSelected(false);
    }

    private void initDeviceDrawBean() {
        // Copies title, icon, function and uid so that code reading deviceDrawBean works the same
        // in edit mode.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(leafShadeBean.getOtitle(), leafShadeBean.getOicon(), false);
        deviceDrawBean.setDeviceType(leafShadeBean.getOfun());
        deviceDrawBean.setUid(leafShadeBean.getUid());
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        EventBusBean addBean = null;
        EventBusBean classifyBean = null;
        EventBusBean sceneBean = null;
        if (leafShadeBean != null) {
            // Edit mode writes onto the passed-in bean. For example, progress 69 after pressing
            // close gives "69-3".
            leafShadeBean.setA01(dataBinding.rollingSeekBar.getProgress() + "-" + expendA01);//69-3
            addBean = new EventBusBean("EVENT_SCENE_ADD_SELECT").setArg2(deviceDrawBean.getUid());
            classifyBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA").setArg4(leafShadeBean).setArg2(deviceDrawBean.getUid());
            equipDeviceCallBack.onDeviceConfirm(leafShadeBean.getOfun(), leafShadeBean);
            // A fresh draw bean is built for the refresh event rather than reusing the field,
            // though it carries the same title, icon, uid and type.
            DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(leafShadeBean.getOtitle(), leafShadeBean.getOicon(), false);
            drawBean.setUid(leafShadeBean.getUid());
            drawBean.setDeviceType(leafShadeBean.getOfun());
            sceneBean = new EventBusBean("EVENT_SCENE_ADD_REFRESH").setArg4(drawBean);
        } else {
            // This local shadows the field, so the field stays null. The new bean takes uid, type,
            // image and name from deviceDrawBean.
            LeafShadeBean leafShadeBean = new LeafShadeBean();
            leafShadeBean.setA01(dataBinding.rollingSeekBar.getProgress() + "-" + expendA01);//69-3
            leafShadeBean.setUid(deviceDrawBean.getUid());
            leafShadeBean.setOfun(deviceDrawBean.getDeviceType());
            leafShadeBean.setOicon(deviceDrawBean.getImageRs());
            leafShadeBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), leafShadeBean);

            addBean = new EventBusBean("EVENT_SCENE_ADD_SELECT").setArg2(deviceDrawBean.getUid());
            classifyBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA").setArg4(leafShadeBean).setArg2(deviceDrawBean.getUid());
            sceneBean = new EventBusBean("EVENT_SCENE_ADD_REFRESH").setArg4(deviceDrawBean);
        }
        // Only the update-data event is tagged with a source. Posting order is update data,
        // refresh, then select.
        classifyBean.source="LeafShade";
        EventBus.getDefault().post(classifyBean);
        EventBus.getDefault().post(sceneBean);
        EventBus.getDefault().post(addBean);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        EventBusBean classifyDelBean = null;
        EventBusBean sceneDelBean = null;
        EventBusBean delDrawBean = null;
        // The uid comes from whichever bean the mode supplies. All three delete events carry the
        // same uid, and only the data event is tagged.
        if (leafShadeBean != null) {
            sceneDelBean = new EventBusBean("EVENT_SCENE_DEL_REFRESH").setArg2(leafShadeBean.getUid());
            classifyDelBean = new EventBusBean("EVENT_SCENE_DEL_DATA").setArg2(leafShadeBean.getUid());
            delDrawBean = new EventBusBean("EVENT_SCENE_DEL_SELECT").setArg2(leafShadeBean.getUid());
        } else {
            sceneDelBean = new EventBusBean("EVENT_SCENE_DEL_REFRESH").setArg2(deviceDrawBean.getUid());
            classifyDelBean = new EventBusBean("EVENT_SCENE_DEL_DATA").setArg2(deviceDrawBean.getUid());
            delDrawBean = new EventBusBean("EVENT_SCENE_DEL_SELECT").setArg2(deviceDrawBean.getUid());
        }

        classifyDelBean.source="LeafShade";
        EventBus.getDefault().post(sceneDelBean);
        EventBus.getDefault().post(classifyDelBean);
        EventBus.getDefault().post(delDrawBean);
        dismiss();
    }
}
