/*
 * Shows seven day-of-week toggles, pre-selects them from an integer list, and on confirm rewrites
 * that same list with the chosen days and passes it to a listener. Days are coded 1 to 6 for
 * Monday to Saturday and 0 for Sunday. The list is read once when the view is built and written
 * only on confirm. Row taps only flip each row's selected state, so the views hold the working
 * choice until confirm reads it back. Cancel closes without touching the list or calling the
 * listener, and a flag given at construction decides whether the tip text shows.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogChooseFrequencyBinding;

import java.util.ArrayList;
import java.util.List;

public class ChooseFrequencyDialog extends BaseDialogFragmentWithDB<DialogChooseFrequencyBinding> {
    /**
     * Held by reference: confirm clears and refills this object, so a list passed in by the caller
     * is changed in place and is the same instance the listener receives.
     */
    private List<Integer> frequencyList;
    private OnChooseFrequencyListener listener;
    /**
     * Defaults to true, so the two-argument constructor shows the tip text.
     */
    private boolean visibility=true;

    public ChooseFrequencyDialog(List<Integer> frequencyList, OnChooseFrequencyListener listener) {
        this.frequencyList = frequencyList;
        this.listener = listener;
    }
    public ChooseFrequencyDialog(List<Integer> frequencyList, OnChooseFrequencyListener listener,boolean visibility) {
        this.frequencyList = frequencyList;
        this.listener = listener;
        this.visibility=visibility;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the layout resource in the inherited field; in the fragment lifecycle onCreate
        // runs before onCreateView.
        layout = R.layout.dialog_choose_frequency;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DialogChooseFrequencyBinding.inflate(inflater);
        // Must come after the inflate above, because initView reads dataBinding for every row.
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        dataBinding.rlMonday.setOnClickListener(this);
        dataBinding.rlTuesday.setOnClickListener(this);
        dataBinding.rlWednesday.setOnClickListener(this);
        dataBinding.rlThursday.setOnClickListener(this);
        dataBinding.rlFriday.setOnClickListener(this);
        dataBinding.rlSaturday.setOnClickListener(this);
        dataBinding.rlSunday.setOnClickListener(this);
        dataBinding.cancel.setOnClickListener(this);
        dataBinding.confirm.setOnClickListener(this);
        // A null list is replaced by an empty one so the selection and confirm code can read and
        // clear it; with no entries no row starts selected.
        if (frequencyList == null) {
            frequencyList = new ArrayList<>();
        }
        initSelectedStatus();
        if(visibility){
            dataBinding.tvTips.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the tip's space in the layout, so the dialog's layout does not shift
            // when the tip is hidden.
            dataBinding.tvTips.setVisibility(View.INVISIBLE);
        }
    }

    private void initSelectedStatus() {
        // A single -1 entry means no day is chosen
        if (frequencyList.size()==1&&frequencyList.get(0)==-1){
            return;
        }
        // Exactly seven entries mark every day whatever their values, for example [1, 1, 2, 3, 4,
        // 5, 6] also selects Sunday; the loop below then marks the days it finds again.
        if (frequencyList.size()==7){
            dataBinding.rlMonday.setSelected(true);
            dataBinding.rlTuesday.setSelected(true);
            dataBinding.rlWednesday.setSelected(true);
            dataBinding.rlThursday.setSelected(true);
            dataBinding.rlFriday.setSelected(true);
            dataBinding.rlSaturday.setSelected(true);
            dataBinding.rlSunday.setSelected(true);
        }
        // 0 is Sunday, 1..6 are Monday..Saturday
        for (int frequency : frequencyList) {
            // Values outside 0 to 6 match no case and are ignored, so a -1 mixed with other days,
            // such as [-1, 3], selects only Wednesday.
            switch (frequency) {
                case 1:
                    dataBinding.rlMonday.setSelected(true);
                    break;
                case 2:
                    dataBinding.rlTuesday.setSelected(true);
                    break;
                case 3:
                    dataBinding.rlWednesday.setSelected(true);
                    break;
                case 4:
                    dataBinding.rlThursday.setSelected(true);
                    break;
                case 5:
                    dataBinding.rlFriday.setSelected(true);
                    break;
                case 6:
                    dataBinding.rlSaturday.setSelected(true);
                    break;
                case 0:
                    dataBinding.rlSunday.setSelected(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        MediaBusiness.playTouchSound();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The list is rebuilt from the rows' selected state in Monday-to-Sunday order, so
                // Monday, Wednesday and Sunday give [1, 3, 0]; with no row selected the listener
                // receives an empty list rather than [-1].
                frequencyList.clear();
                if (dataBinding.rlMonday.isSelected()) {
                    frequencyList.add(1);
                }
                if (dataBinding.rlTuesday.isSelected()) {
                    frequencyList.add(2);
                }
                if (dataBinding.rlWednesday.isSelected()) {
                    frequencyList.add(3);
                }
                if (dataBinding.rlThursday.isSelected()) {
                    frequencyList.add(4);
                }
                if (dataBinding.rlFriday.isSelected()) {
                    frequencyList.add(5);
                }
                if (dataBinding.rlSaturday.isSelected()) {
                    frequencyList.add(6);
                }
                if (dataBinding.rlSunday.isSelected()) {
                    frequencyList.add(0);
                }
                // The listener is called without a null check, so both constructors need a
                // non-null listener.
                listener.onChooseFrequency(frequencyList);
                dismiss();
                break;
            // Each day row toggles only its own state; nothing is reported until confirm.
            case R.id.rl_friday:
                dataBinding.rlFriday.setSelected(!dataBinding.rlFriday.isSelected());
                break;
            case R.id.rl_monday:
                dataBinding.rlMonday.setSelected(!dataBinding.rlMonday.isSelected());
                break;
            case R.id.rl_saturday:
                dataBinding.rlSaturday.setSelected(!dataBinding.rlSaturday.isSelected());
                break;
            case R.id.rl_sunday:
                dataBinding.rlSunday.setSelected(!dataBinding.rlSunday.isSelected());
                break;
            case R.id.rl_thursday:
                dataBinding.rlThursday.setSelected(!dataBinding.rlThursday.isSelected());
                break;
            case R.id.rl_tuesday:
                dataBinding.rlTuesday.setSelected(!dataBinding.rlTuesday.isSelected());
                break;
            case R.id.rl_wednesday:
                dataBinding.rlWednesday.setSelected(!dataBinding.rlWednesday.isSelected());
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // getDimension returns pixels as a float, and the cast drops any fraction.
        attributes.width = (int) getResources().getDimension(R.dimen.x480);
        attributes.height = (int) getResources().getDimension(R.dimen.y600);
        window.setAttributes(attributes);
        return dialog;
    }
}
