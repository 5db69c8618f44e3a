/*
 * Shows one health background image, picked in initView from the position stored in the fragment
 * arguments.
 */
package com.rensanex.kc1957.view.fragment.health;

import android.os.Bundle;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentHealthControlBinding;

/**
 * 健康管理-背景
 */
public class HealthControlFragment extends BaseNoModelFragment<FragmentHealthControlBinding> {

    private int position;

    /**
     * Kept so the system can re-create the fragment. The arguments set by the other constructor
     * are restored along with it.
     */
    public HealthControlFragment() {
    }

    /**
     * Position picks the background: 0 heart rate, 1 blood, 2 run, 3 sleep. It is kept in the
     * arguments, so a fragment the system re-creates gets it back.
     */
    public HealthControlFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        // A position outside 0 to 3 sets no image and leaves whatever the layout shows. A fragment
        // with no arguments at all makes requireArguments throw.
        position = requireArguments().getInt("position");
        if(position == 0){
            dataBinding.ivBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_health_heart_rate));
        }else if(position == 1){
            dataBinding.ivBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_health_blood));
        }else if(position == 2){
            dataBinding.ivBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_health_run));
        }else if(position == 3){
            dataBinding.ivBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_health_sleep));
        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_health_control;
    }
}
