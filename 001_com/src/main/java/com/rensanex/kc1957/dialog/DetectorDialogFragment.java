/*
 * Presents detector types in a three-column grid inside a dialog shifted right of center. Tapping
 * a type reports its type id to the listener and dismisses the dialog. Callers fill the list with
 * setDataList and set the listener through the chained setters, then show the fragment. setDialog
 * builds the grid over the stored list when the dialog is created, so both should be set before
 * showing.
 */
package com.rensanex.kc1957.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.defence.DetectorBean;
import com.rensanex.kc1957.business.media.MediaBusiness;

import java.util.ArrayList;
import java.util.List;

public class DetectorDialogFragment extends BaseDialogFragment {

    /**
     * MyAdapter holds this list by reference, so setDataList refills it in place.
     */
    private List<DetectorBean> triggerBeans = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * Takes no arguments, because the data and the listener come from the chained setters.
     */
    public static DetectorDialogFragment newInstance() {

        DetectorDialogFragment timePickerDialogFragment = new DetectorDialogFragment();

        return timePickerDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_trigger;
    }

    @Override
    protected BaseDialog setDialog(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.rv_dialog_trigger);

        // Three columns of type names.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        MyAdapter myAdapter = new MyAdapter(triggerBeans);

        recyclerView.setAdapter(myAdapter);

        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);

        baseDialog.setContentView(view);

        // With centered gravity, x is an offset from the center, so adding 20 + 170 moves the
        // dialog 190 pixels to the right. CENTER | CENTER equals CENTER.
        Window dialogWindow = baseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x += 20 + 170;//Dialog的水平偏移
        lp.gravity = Gravity.CENTER | Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        return baseDialog;
    }

    //设置数据源
    public DetectorDialogFragment setDataList(List<DetectorBean> detectorBeans) {
        // Clearing and then calling addAll keeps the list object that the adapter holds.
        this.triggerBeans.clear();
        this.triggerBeans.addAll(detectorBeans);
        return this;
    }

    public DetectorDialogFragment setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private List<DetectorBean> triggerBeans;

        private MyAdapter(List<DetectorBean> triggerBeans) {
            this.triggerBeans = triggerBeans;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new
                    MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_detector, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
            myViewHolder.tvDetectorName.setText(triggerBeans.get(position).getName());
            // A click handler is attached only if a listener is already set at bind time. Rows
            // bound before setOnItemClickListener is called stay unclickable.
            if (onItemClickListener != null) {
                myViewHolder.tvDetectorName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击播放声音
                        MediaBusiness.playTouchSound();
                        // Reports the tapped row's type id, then dismisses while allowing state
                        // loss, so a tap after the state is saved does not fail.
                        onItemClickListener.onItemClick(triggerBeans.get(position).getTypeId());
                        dismissAllowingStateLoss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return triggerBeans.size();
        }


        private class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDetectorName;

            private MyViewHolder(View itemView) {
                super(itemView);
                tvDetectorName = itemView.findViewById(R.id.tv_detector_name);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Receives the type id of the tapped detector.
     */
    public interface OnItemClickListener {
        public void onItemClick(byte typeId);
    }
}
