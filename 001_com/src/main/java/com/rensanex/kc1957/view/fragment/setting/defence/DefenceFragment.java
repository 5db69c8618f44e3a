/*
 * Shows a defence settings section with three tabs (settings, at home, leaving home), each backed
 * by a child fragment in the fl_setting container. initView marks the first tab and loads its
 * fragment, and onViewClick handles row clicks by updating the tab highlights and swapping the
 * child fragment. The highlight for each tab is a selected text view paired with an indicator view
 * that is made visible.
 */
package com.rensanex.kc1957.view.fragment.setting.defence;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentDefenceBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.Objects;

public class DefenceFragment extends BaseNoModelFragment<FragmentDefenceBinding> {

    private static final String TAG = "DefenceFragment";

    @Override
    protected int onCreate() {
        return R.layout.fragment_defence;
    }


    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true,1);
        dataBinding.tvDefenceSet.setSelected(true);
        // The child fragment manager is used so the swapped fragments live inside this fragment's
        // fl_setting container, not in the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_setting, new DefenceSetFragment());
        fragmentTransaction.commit();

    }

    @Override
    protected void initData() {
        // Passes this fragment to the layout's binding variable, presumably so the layout's click
        // bindings can reach it.
        dataBinding.setModel(this);

    }

    @Override
    public void onViewClick(@NonNull View v) {
        super.onViewClick(v);
        // Every case leaves exactly one tab text selected and one indicator visible; INVISIBLE
        // rather than GONE keeps the layout from shifting. Ids other than the three rows fall to
        // the empty default.
        switch (v.getId()) {
            case R.id.ll_defence_set:
                dataBinding.tvDefenceSet.setSelected(true);
                dataBinding.view1.setVisibility(View.VISIBLE);
                dataBinding.tvDefenceAthome.setSelected(false);
                dataBinding.view2.setVisibility(View.INVISIBLE);
                dataBinding.tvDefenceLeavehome.setSelected(false);
                dataBinding.view3.setVisibility(View.INVISIBLE);
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever child is in fl_setting and adds a fresh instance.
                // Clicking the already active tab therefore recreates its fragment, and no child
                // state survives a tab switch.
                fragmentTransaction.replace(R.id.fl_setting, new DefenceSetFragment());
                fragmentTransaction.commit();
                break;
            case R.id.ll_defence_athome:
                dataBinding.tvDefenceSet.setSelected(false);
                dataBinding.view1.setVisibility(View.INVISIBLE);
                dataBinding.tvDefenceAthome.setSelected(true);
                dataBinding.view2.setVisibility(View.VISIBLE);
                dataBinding.tvDefenceLeavehome.setSelected(false);
                dataBinding.view3.setVisibility(View.INVISIBLE);
                FragmentManager fragmentManager2 = getChildFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.fl_setting, new DefencePresenceFragment());
                fragmentTransaction2.commit();
                break;
            case R.id.ll_defence_leavehome:
                dataBinding.tvDefenceSet.setSelected(false);
                dataBinding.view1.setVisibility(View.INVISIBLE);
                dataBinding.tvDefenceAthome.setSelected(false);
                dataBinding.view2.setVisibility(View.INVISIBLE);
                dataBinding.tvDefenceLeavehome.setSelected(true);
                dataBinding.view3.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager3 = getChildFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                fragmentTransaction3.replace(R.id.fl_setting, new DefenceForLeavingFragment());
                fragmentTransaction3.commit();
                break;
            default:
        }
    }
}
