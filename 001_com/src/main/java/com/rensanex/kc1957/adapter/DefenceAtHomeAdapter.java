/*
 * Shows one row per ArmBean in a BaseQuickAdapter list: the zone id, the on/off switch state,
 * detector and trigger names from string resources, and, for some trigger codes, the id of a
 * linked entry. The type passed to the constructor picks which GVSDefence list supplies that
 * linked id: 1 reads the leaving list and 2 reads the presence list. Taps on the switch area and
 * on the detector and trigger labels are registered as child clicks. The owner handles them
 * through the base adapter's child-click listener, not in this class.
 */
package com.rensanex.kc1957.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.GVSDefence;

import java.util.List;

public class DefenceAtHomeAdapter extends BaseQuickAdapter<ArmBean, BaseViewHolder> {
    /**
     * Chooses the list that convert reads for the linked id; values other than 1 and 2 never set
     * the linked-id label when a relate id is present.
     */
    private int mType;

    public DefenceAtHomeAdapter(int layoutResId, @Nullable List<ArmBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArmBean item) {
        TextView tv_id = helper.getView(R.id.tv_id);
        TextView tv_detector = helper.getView(R.id.tv_detector);
        TextView tv_trigger = helper.getView(R.id.tv_trigger);
        TextView tv_relateId = helper.getView(R.id.tv_relateId);
        ImageView defenceImg = helper.getView(R.id.iv_switch);
        // Child clicks are registered again on every bind, and the base adapter reports the
        // clicked view id and the item position to its child-click listener.
        helper.addOnClickListener(R.id.rl_switch).addOnClickListener(R.id.tv_detector).addOnClickListener(R.id.tv_trigger);
        // Appending "" turns the id into a String, so the label shows the number itself.
        tv_id.setText(item.getId() + "");
        // The selected state drives the switch image, so a selector drawable on iv_switch can show
        // on versus off.
        defenceImg.setSelected(item.isFuncSwitch());
        tv_detector.setText(getDetectorName(item.getDetector()));
        tv_trigger.setText(getTriggerName(item.getdArea()));
        // Only trigger codes 2 and 4 (the transfer and cross names in getTriggerName) show a
        // linked id; a relate id of 0 means no link and clears the label.
        if(item.getdArea() == 4 ||item.getdArea() == 2 ){
            if(item.getRelateId() == 0){
                tv_relateId.setText("");
            }else {
                if(mType == 1){
                    if(GVSDefence.getInstance().getArmForLeavingBeans().size()>0){
                        // The shown id comes from the chosen GVSDefence list at getRelateIdIndex,
                        // not from getRelateId itself; an empty list clears the label instead of
                        // indexing into it.
                        tv_relateId.setText(GVSDefence.getInstance().getArmForLeavingBeans().get(item.getRelateIdIndex()).getId() + "");
                    }else {
                        tv_relateId.setText("");
                    }
                }else if(mType == 2){
                    if(GVSDefence.getInstance().getArmForPresenceBeans().size()>0){
                        tv_relateId.setText(GVSDefence.getInstance().getArmForPresenceBeans().get(item.getRelateIdIndex()).getId() + "");
                    }else {
                        tv_relateId.setText("");
                    }
                }
            }
        }else {
            tv_relateId.setText("");
        }
    }

    /**
     * Maps detector codes 0 to 11 to localized names, e.g. 1 gives the door_contact string; any
     * other code leaves name null, which setText shows as an empty label.
     */
    private String getDetectorName(byte detectorCode) {
        String name = null;
        switch (detectorCode){
            case 0:
                name = mContext.getResources().getString(R.string.ir);
                break;
            case 1:
                name = mContext.getResources().getString(R.string.door_contact);
                break;
            case 2:
                name = mContext.getResources().getString(R.string.window_contact);
                break;
            case 3:
                name = mContext.getResources().getString(R.string.gas);
                break;
            case 4:
                name = mContext.getResources().getString(R.string.smoke);
                break;
            case 5:
                name = mContext.getResources().getString(R.string.doorbell2);
                break;
            case 6:
                name = mContext.getResources().getString(R.string.manual_alarm_button);
                break;
            case 7:
                name = mContext.getResources().getString(R.string.ir_door_contact);
                break;
            case 8:
                name = mContext.getResources().getString(R.string.manual_door_contact);
                break;
            case 9:
                name = mContext.getResources().getString(R.string.vibration_detector);
                break;
            case 10:
                name = mContext.getResources().getString(R.string.air_pressure_detector);
                break;
            case 11:
                name = mContext.getResources().getString(R.string.others2);
                break;
        }

        return name;
    }

    /**
     * Maps trigger codes 0 to 4 the same way, e.g. code 1 gives the delay string; any other code
     * returns null.
     */
    private String getTriggerName(byte triggerCode) {
        String name = null;
        switch (triggerCode){
            case 0:
                name = mContext.getResources().getString(R.string.instant_24h);
                break;
            case 1:
                name = mContext.getResources().getString(R.string.delay);
                break;
            case 2:
                name = mContext.getResources().getString(R.string.transfer);
                break;
            case 3:
                name = mContext.getResources().getString(R.string.instant);
                break;
            case 4:
                name = mContext.getResources().getString(R.string.cross);
                break;
        }
        return name;
    }
}
