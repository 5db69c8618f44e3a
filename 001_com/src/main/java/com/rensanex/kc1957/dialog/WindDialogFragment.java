/*
 * Builds the fresh-air control panel from its data binding and registers itself on EventBus. It
 * wires seven views to onClick, which turns each tap into a keyControl call on the current
 * FreshAirBean. The bean passed in the arguments is only a starting value. It is replaced by the
 * entry found by uid in KnxManager's list when the view is made, on every onStart and on each
 * event 2. updateView then redraws the switch, cover, speed buttons and the heat-exchange and
 * filter rows from that entry. Registration happens in onCreateView or onStart and is undone in
 * onStop, so updates stop between onStop and the next onStart.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.databinding.DialogNewWindBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live control of one fresh-air unit (ofun 14): on/off (c01=1), heat exchange (c01=3), filter
 * reset (c01=2) and wind speed (c02, the first button being speed 5 as in the scene dialog). It
 * follows the unit's state on every KNX update (event 2).
 */
public class WindDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener {
    private DialogNewWindBinding mBinding;
    private FreshAirBean freshAirBean;
    private String uid;

    /**
     * The bean goes in as a Parcelable and the uid as a string, so both survive the fragment being
     * recreated; onCreate reads them back under the same keys.
     */
    public static WindDialogFragment newInstance(FreshAirBean freshAirBean, String uid) {
        Bundle args = new Bundle();
        WindDialogFragment fragment = new WindDialogFragment();
        args.putParcelable("freshAirBean", freshAirBean);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names the layout for the base class; the view itself is inflated through the binding in
        // onCreateView.
        layout = R.layout.dialog_new_wind;
        // Without arguments, freshAirBean and uid stay null, and the panel is filled only if a
        // later lookup finds an entry.
        if (getArguments() != null) {
            freshAirBean = getArguments().getParcelable("freshAirBean");
            uid = getArguments().getString("uid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setModel(this) lets the layout's bindings refer to this fragment.
        mBinding = DialogNewWindBinding.inflate(inflater);
        mBinding.setModel(this);
        // Checked first because EventBus throws on a second register of the same subscriber;
        // onStart repeats the check, so whichever runs first does the registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding.swDialog.setOnClickListener(this);
        mBinding.ivWindSpeed1.setOnClickListener(this);
        mBinding.ivWindSpeed2.setOnClickListener(this);
        mBinding.ivWindSpeed3.setOnClickListener(this);
        mBinding.ivWindSpeed4.setOnClickListener(this);
        mBinding.llHeatExchange.setOnClickListener(this);
        mBinding.llFilterScreenUpdate.setOnClickListener(this);
        // The name comes from the lookup by uid; the live state is read again on each update.
        FreshAirBean current = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
        if (current != null) {
            freshAirBean = current;
        }
        // If neither the arguments nor the list gave a bean, the panel is left unfilled, since
        // updateView dereferences freshAirBean.
        if (freshAirBean != null) {
            mBinding.tvName.setText(freshAirBean.getOtitle());
            updateView();
        }
        return mBinding.getRoot();
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        return dialog;
    }

    private void updateView() {
        // Only an a01 of "1" counts as on; null or any other value shows off and lays the cover
        // over the controls.
        boolean open = "1".equals(freshAirBean.getA01());
        mBinding.swDialog.setChecked(open);
        mBinding.ivCover.setVisibility(open ? View.GONE : View.VISIBLE);
        // A null a02 becomes "", so no speed button is selected; the three other buttons stand for
        // 2, 3 and 4, the same values onClick sends.
        String speed = freshAirBean.getA02() == null ? "" : freshAirBean.getA02();
        mBinding.ivWindSpeed1.setSelected("5".equals(speed));
        mBinding.ivWindSpeed2.setSelected("2".equals(speed));
        mBinding.ivWindSpeed3.setSelected("3".equals(speed));
        mBinding.ivWindSpeed4.setSelected("4".equals(speed));
        mBinding.llHeatExchange.setSelected("1".equals(freshAirBean.getA07()));
        // Bits 5 and 4 of the padded oicon tell whether the unit has heat exchange and a filter,
        // as in FreshAirDialogFragment.
        try {
            // oicon is parsed as a decimal int, written in binary and left-padded with zeros to 8
            // characters, with charAt counting from the left. For oicon 12 the string is 00001100;
            // charAt(4) and charAt(5) are both '1', so both rows show. A null or non-numeric oicon
            // throws NumberFormatException, which is caught below and leaves both rows as they
            // were.
            String binaryState = String.format("%8s", Integer.toBinaryString(Integer.parseInt(freshAirBean.getOicon()))).replace(' ', '0');
            mBinding.llHeatExchange.setVisibility(binaryState.charAt(5) == '0' ? View.GONE : View.VISIBLE);
            mBinding.llFilterScreenUpdate.setVisibility(binaryState.charAt(4) == '0' ? View.GONE : View.VISIBLE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // onViewClicked runs for every tap, before the null check.
        onViewClicked();
        if (freshAirBean == null) return;
        // Views are matched by identity against the binding's fields. The switch sends the same
        // function 1 whether it is checked or not, and its checked state is set again from a01 by
        // the next update.
        if (v == mBinding.swDialog) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_FUNC, 1);
        } else if (v == mBinding.llHeatExchange) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_FUNC, 3);
        } else if (v == mBinding.llFilterScreenUpdate) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_FUNC, 2);
        } else if (v == mBinding.ivWindSpeed1) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_SPEED, 5);
        } else if (v == mBinding.ivWindSpeed2) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_SPEED, 2);
        } else if (v == mBinding.ivWindSpeed3) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_SPEED, 3);
        } else if (v == mBinding.ivWindSpeed4) {
            freshAirBean.keyControl(FreshAirBean.FA_CONTROL_SPEED, 4);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        // Only event 2 causes a re-read. The list is searched by uid again rather than reusing the
        // held bean, and a missing entry leaves the last state on screen.
        if (knxEventBean.getEvent() == 2) {
            FreshAirBean current = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
            if (current != null) {
                freshAirBean = current;
                updateView();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FreshAirBean current = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
        // The binding is checked because updateView writes to its views.
        if (current != null && mBinding != null) {
            freshAirBean = current;
            updateView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, which registers again when the dialog comes
        // back.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
