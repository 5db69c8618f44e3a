/*
 * Lets the user set one on/off switch for a light, as a scene item or as a device, and reports the
 * choice back. It is built from one of two sources: a LightBean whose A01 value seeds the switch,
 * or a DeviceDrawBean that supplies only a name and identity. Confirm turns the switch state into
 * an A01 of "1" or "0". It then hands a LightBean to the supplied callback and posts refresh, data
 * and select events on the default EventBus. Cancel posts the matching delete events keyed by the
 * same uid. Both paths then dismiss the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogSwitchBinding;
import com.rensanex.knxdatasdk.bean.LightBean;

import org.greenrobot.eventbus.EventBus;

public class SwitchDialogFragment extends BaseDialogFragmentWithDB<DialogSwitchBinding> {
    private String type;
    /**
     * Receives the confirmed LightBean; it is called without a null check, so it must be supplied.
     */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * Either set from the first constructor's argument, or built from lightBean in initView when
     * the second constructor is used.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    private LightBean lightBean;
    private boolean isExistTimerMange = false;
    private boolean isShowBottomBtn = true;//true显示底部按钮
    /**
     * @param deviceDrawBean
     * @param equipDeviceCallBack
     * @param type                scene/device
     */
    public SwitchDialogFragment(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, String type) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.type = type;
    }

    /**
     * @param lightBean
     * @param equipDeviceCallBack
     * @param type           scene/device
     * isShowBottomBtn 是否显示弹窗底部按钮 show/hide
     */
    public SwitchDialogFragment(LightBean lightBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, String type,boolean isShowBottomBtn) {
        // With this constructor deviceDrawBean starts out null and is filled from lightBean once
        // the view is built.
        this.lightBean = lightBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.type = type;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_switch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initView runs, because initView reaches every view through dataBinding.
        dataBinding = DialogSwitchBinding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        //开关面板点按时播放声音
        dataBinding.switchDoorLight.setOnClickListener(view -> {
            MediaBusiness.playTouchSound(); //播放按键音
        });
        // The flag comes from the second constructor; the first one leaves it at true, so the
        // bottom buttons show.
        if (isShowBottomBtn){
            showBottomBtn();
        }else {
            hideBottomBtn();
        }
        // type must be non-null, since equals is called on it; any value other than "scene" or
        // "device" leaves the layout's default label.
        if (type.equals("scene")) {
            dataBinding.tvDoorSeekBar.setText(getString(R.string.scene_switch));
        } else if (type.equals("device")) {
            dataBinding.tvDoorSeekBar.setText(getString(R.string.light_switch));
        }

        if (lightBean != null) {
            initDeviceDrawBean();
            dataBinding.tvName.setText(lightBean.getOtitle());//名称
            String lightParam = lightBean.getA01();//开关
            // A01 carries the switch state as text and must be non-null here; values other than
            // "0" and "1" leave the switch in its layout default.
            if (lightParam.equals("0")) {
                dataBinding.switchDoorLight.setChecked(false);
            } else if (lightParam.equals("1")) {
                dataBinding.switchDoorLight.setChecked(true);
            }
        } else {
            dataBinding.tvName.setText(deviceDrawBean.getName());
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        baseDialog.setContentView(view);
        // Sizes the window from two dimension resources after the content view is set.
        baseDialog.getWindow().setLayout(((int) getResources().getDimension(R.dimen.x520)), (int) getResources().getDimension(R.dimen.x350));
        return baseDialog;
    }

    /**
     * 当arg==LightBean时，初始化deviceDrawBean
     */
    private void initDeviceDrawBean() {
        // Builds a draw bean carrying lightBean's title, icon, function type and uid, with the
        // boolean flag passed as false.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(lightBean.getOtitle(), lightBean.getOicon(), false);
        deviceDrawBean.setDeviceType(lightBean.getOfun());
        deviceDrawBean.setUid(lightBean.getUid());
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();//确认
        boolean isChecked = dataBinding.switchDoorLight.isChecked();//开关状态
        // All three events carry the same uid, so listeners can match the refresh, the data update
        // and the selection for one device.
        EventBusBean refreshBean = new EventBusBean("EVENT_SCENE_ADD_REFRESH");//刷新数据
        EventBusBean dataBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA");//更新数据
        EventBusBean selectBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");//选中
        // Only the data event is tagged with its source.
        dataBean.source = "switch";//标记数据来源
        if (lightBean != null) {
            if (isChecked) {
                lightBean.setA01("1");//开灯
            } else {
                lightBean.setA01("0");//关灯
            }
            // The caller receives the same lightBean instance that was passed in, with A01 now
            // updated from the switch.
            equipDeviceCallBack.onDeviceConfirm(lightBean.getOfun(), lightBean);
            dataBean.setArg4(lightBean);
            dataBean.setArg2(lightBean.getUid());
            selectBean.setArg2(lightBean.getUid());
            //refreshBean
            DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(lightBean.getOtitle(), lightBean.getOicon(), false);
            drawBean.setUid(lightBean.getUid());
            drawBean.setDeviceType(lightBean.getOfun());
            refreshBean.setArg4(drawBean);
        } else {//创建新的LightBean回传
            // With no LightBean to update, a new one is filled from the draw bean: the switch
            // state goes into A01, plus uid, function type, icon and title.
            LightBean bean = new LightBean();
            if (isChecked) {
                bean.setA01("1");//开灯
            } else {
                bean.setA01("0");//关灯
            }
            bean.setUid(deviceDrawBean.getUid());
            bean.setOfun(deviceDrawBean.getDeviceType());
            bean.setOicon(deviceDrawBean.getImageRs());
            bean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), bean);
            dataBean.setArg4(bean);
            dataBean.setArg2(deviceDrawBean.getUid());
            selectBean.setArg2(deviceDrawBean.getUid());
            //发送值
            refreshBean.setArg4(deviceDrawBean);
        }
        //发送广播：灯的开关 改变
        EventBus.getDefault().post(refreshBean);//数据
        // Posted in the order refresh, data, select, and only then is the dialog dismissed.
        EventBus.getDefault().post(dataBean);
        EventBus.getDefault().post(selectBean);//选中
        dismiss();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each click is forwarded to both base handlers, onClick first.
        super.onViewClicked();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // The three delete events mirror the confirm events but carry only the uid, taken from
        // lightBean when it is present.
        EventBusBean delRefreshBean = new EventBusBean("EVENT_SCENE_DEL_REFRESH");//取消选择此类设备
        EventBusBean delDataBean = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean delSelectBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");//取消选中
        delDataBean.source = "switch";//标记数据来源
        if (lightBean != null) {
            delRefreshBean.setArg2(lightBean.getUid());//取消选择此类设备
            delDataBean.setArg2(lightBean.getUid());
            delSelectBean.setArg2(lightBean.getUid());//取消选中
        } else {
            delRefreshBean.setArg2(deviceDrawBean.getUid());
            delDataBean.setArg2(deviceDrawBean.getUid());
            delSelectBean.setArg2(deviceDrawBean.getUid());//取消选中
        }
        //发送广播：灯的开关 改变
        EventBus.getDefault().post(delRefreshBean);
        EventBus.getDefault().post(delDataBean);
        EventBus.getDefault().post(delSelectBean);//取消选中
        dismiss();
    }

}
