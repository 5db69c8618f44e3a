/*
 * Shows the at-home zone list and lets the user change each zone's detector type, trigger area and
 * on/off switch. initData takes the first 8 or 24 beans from GVSDefence's shared at-home list into
 * pageData for the adapter. Every edit is blocked by checkDefenceState while the defence state is
 * "1" or "2". Otherwise it goes into GVSDefence, and the adapter is redrawn. onPause writes the
 * away and at-home lists to settings as Gson JSON under the same keys the away fragment uses.
 */
package com.rensanex.kc1957.view.fragment.setting.defence;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.DefenceAtHomeAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.FragmentDefencePresenceBinding;
import com.rensanex.kc1957.dialog.DAreaDialog;
import com.rensanex.kc1957.dialog.DetectorDialogFragment;
import com.rensanex.kc1957.dialog.NormalDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在家布防
 */
public class DefencePresenceFragment extends BaseNoModelFragment<FragmentDefencePresenceBinding> {

    /**
     * Rows handed to the adapter; positions in it must match indexes in GVSDefence's at-home list,
     * which the click handlers read by position.
     */
    private List<ArmBean> pageData = new ArrayList<>();
    /**
     * Built in initData and redrawn after each successful edit.
     */
    private DefenceAtHomeAdapter defenceAtHomeAdapter;

    @Override
    protected int onCreate() {
        return R.layout.fragment_defence_presence;
    }

    @Override
    protected void initData() {
        // Makes this fragment the binding's model object.
        dataBinding.setModel(this);
        // A setting of "1" selects 24 zones, anything else 8; a null from readSettingItem would
        // throw on equals.
        boolean moreZones = SettingBusiness.getInstance().readSettingItem("more_zones_switch").equals("1");
        // With beans already present, the first 8 or 24 at-home beans are copied by index; fewer
        // beans than that count throws IndexOutOfBoundsException.
        if (GVSDefence.getInstance().getArmForPresenceBeans() != null && GVSDefence.getInstance().getArmForPresenceBeans().size() != 0) {
            if (moreZones) {
                for (int i = 0; i < 24; i++) {
                    pageData.add(GVSDefence.getInstance().getArmForPresenceBeans().get(i));
                }
            } else {
                for (int i = 0; i < 8; i++) {
                    pageData.add(GVSDefence.getInstance().getArmForPresenceBeans().get(i));
                }
            }
        } else {
            // An empty at-home list is cleared and initArm(8) is called before copying in the same
            // way.
            GVSDefence.getInstance().getArmForPresenceBeans().clear();
            GVSDefence.getInstance().initArm(8);
            if (moreZones) {
                for (int i = 0; i < 24; i++) {
                    pageData.add(GVSDefence.getInstance().getArmForPresenceBeans().get(i));
                }
            } else {
                for (int i = 0; i < 8; i++) {
                    pageData.add(GVSDefence.getInstance().getArmForPresenceBeans().get(i));
                }
            }
        }
        // Zone rows are laid out in a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        // Same adapter class, row layout and trailing 1 as the away fragment.
        defenceAtHomeAdapter = new DefenceAtHomeAdapter(R.layout.item_defence_layout, pageData, 1);
        dataBinding.recyclerView.setAdapter(defenceAtHomeAdapter);
        defenceAtHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Called on every child click, whichever view was hit.
                onViewClick();
                switch (view.getId()) {
                    case R.id.tv_detector:
                        // A refused edit just returns, since checkDefenceState has already shown
                        // defence_fail.
                        if (!checkDefenceState())
                            return;
                        // Looked up by adapter position in the shared at-home list.
                        ArmBean bean = GVSDefence.getInstance().getArmForPresenceBeans().get(position);
                        DetectorDialogFragment.newInstance().setDataList(GVSDefence.getInstance().getDetectorBeans()).setOnItemClickListener(new DetectorDialogFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(byte detectorType) {
                                MediaBusiness.playTouchSound();
                                // Only when setDetector returns true is the list redrawn; false
                                // shows the doorbell_error dialog.
                                if (GVSDefence.getInstance().setDetector(bean.getId(), detectorType)) {
                                    // For detector types 3 to 6 the zone is switched on in the
                                    // away list as well as the at-home list.
                                    if (detectorType == 3 || detectorType == 4 || detectorType == 5 || detectorType == 6) {
                                        GVSDefence.getInstance().setArmForLeavingBeanSwitch(bean.getId(), true);
                                        GVSDefence.getInstance().setArmForPresenceBeanSwitch(bean.getId(), true);
                                    }
                                    defenceAtHomeAdapter.notifyDataSetChanged();
                                } else {
                                    NormalDialogFragment.newInstance(false, false, true, "", "",
                                            getString(R.string.confirm2), getString(R.string.doorbell_error)).showDialog(getFragmentManager());
                                }
                            }
                        }).showDialog(getFragmentManager());
                        break;
                    case R.id.tv_trigger:
                        // The sound is played first, so it is heard even if the state check then
                        // refuses the edit.
                        MediaBusiness.playTouchSound();
                        if (!checkDefenceState())
                            return;
                        ArmBean armBean = GVSDefence.getInstance().getArmForPresenceBeans().get(position);
                        // Area choices come from initDAreaBeans for this zone id; setDArea decides
                        // whether the choice is kept, and on false defence_tips is shown.
                        new DAreaDialog(getActivity()).setDataList(GVSDefence.getInstance().initDAreaBeans(armBean.getId())).setOnItemClickListener(new DAreaDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(byte dArea) {
                                MediaBusiness.playTouchSound();
                                if (GVSDefence.getInstance().setDArea(armBean.getId(), dArea)) {
                                    defenceAtHomeAdapter.notifyDataSetChanged();
                                } else {
                                    NormalDialogFragment.newInstance(false, false, true, "", "",
                                            getString(R.string.confirm2), getString(R.string.defence_tips)).showDialog(getFragmentManager());
                                }
                            }
                        }).setDalayDataList(GVSDefence.getInstance().getArmForPresenceBeans(), armBean).setOnBottomItemClickListener(new DAreaDialog.OnBottomItemClickListener() {
                            @Override
                            public void onBottomItemClick(byte dArea) {
                                MediaBusiness.playTouchSound();
                                // Links this zone to the chosen area through setRelateDAreaId,
                                // with no redraw afterwards.
                                GVSDefence.getInstance().setRelateDAreaId(armBean.getId(), dArea);
                            }
                        }).show();
                        break;
                    case R.id.rl_switch:
                        if (!checkDefenceState())
                            return;
                        // The new state is the inverse of the displayed one, e.g. an off row is
                        // written as on.
                        boolean isSwitch = pageData.get(position).isFuncSwitch();
                        ArmBean armBean1 = GVSDefence.getInstance().getArmForPresenceBeans().get(position);
                        // On this path only the at-home list's switch is written; the away list is
                        // left as it is.
                        GVSDefence.getInstance().setArmForPresenceBeanSwitch(armBean1.getId(), !isSwitch);
                        if (armBean1.getdArea() == 0) {
                            GVSDefence.getInstance().setArmForPresenceBeanSwitch(armBean1.getId(), !isSwitch);
                        }
                        // The displayed bean is set too, so the redraw shows the new state.
                        pageData.get(position).setFuncSwitch(!isSwitch);
                        defenceAtHomeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving is skipped only when the state equals "1" or "2"; a null state still saves both
        // lists.
        if (!"1".equals(GVSDefence.getInstance().getDefence_state())
                && !"2".equals(GVSDefence.getInstance().getDefence_state())) {
            Gson gson = new Gson();
            String armForLeavingList = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
            SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", armForLeavingList);
            String armForPresenceList = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
            SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", armForPresenceList);
        }
    }

    /**
     * Gives false and shows defence_fail when the state is "1" or "2". It calls equals on the
     * state, so a null state throws here, unlike in onPause.
     */
    private boolean checkDefenceState() {
        if (GVSDefence.getInstance().getDefence_state().equals("1") || GVSDefence.getInstance().getDefence_state().equals("2")) {
            showDialogAutoDismiss(R.string.defence_fail);
            return false;
        }
        return true;
    }
}
