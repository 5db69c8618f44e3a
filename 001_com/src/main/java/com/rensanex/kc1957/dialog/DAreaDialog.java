/*
 * Lets the user pick a detector type from a three-column grid and, for type 0x02, pick a related
 * arm from a horizontal list under it. Callers fill both lists with setDataList and
 * setDalayDataList and set the listeners before showing the dialog. Tapping any other type reports
 * it at once and closes the dialog. Tapping 0x02 keeps the dialog open and shows the relation
 * section. A later tap on a relation candidate reports the stored type and then the chosen id. The
 * two adapters and onTouchEvent share typeId, typeIdDalay and isClickShowToast, which together
 * decide whether a touch outside the dialog closes it or shows a toast.
 */
package com.rensanex.kc1957.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.DetectorBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.utils.ToastReSetUtil;

import java.util.ArrayList;
import java.util.List;

public class DAreaDialog extends BaseDialog {

    private Context context;

    /**
     * Backs the top grid. The adapter built in onCreate keeps this same list object, so
     * setDataList refills it in place instead of replacing it.
     */
    private List<DetectorBean> detectorBeans = new ArrayList<>();

    /**
     * Candidate arms for the horizontal relation list. setDalayDataList fills it, and
     * MyDelayAdapter shares it by reference.
     */
    private List<ArmBean> delayDetectorBeans = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * Type of the last tapped grid cell, or -1 before any tap. Both grid taps and relation-list
     * taps pass it to OnItemClickListener.
     */
    private byte typeId = -1;

    /**
     * Id of the related arm, or -1 for none. The matching candidate row is bound disabled. When it
     * is -1 and candidates exist, a 0x02 tap turns on the outside-touch toast.
     */
    private byte typeIdDalay = -1;

    //防区关联默认为非选中状态,所以进来的时候如果防区选择为延时防区,关联防区非必选项
    private boolean isSelectedRelate;

    //默认为false,如果防区选择为延时防区,且延时防区中有数据  触摸屏幕会弹出提示
    private boolean isClickShowToast;

    private OnItemClickListener onItemClickListener;

    private View tvAreaRelate;

    private RecyclerView rv_dialog_dalay_detector;

    private OnBottomItemClickListener onBottomItemClickListener;

    private View tvTipsNoDelayDArea;

    /**
     * True after a 0x02 tap when candidates exist, and false otherwise. Choosing any other type
     * resets it to false.
     */
    private boolean isNeedToSelect;


    public DAreaDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public DAreaDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected DAreaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detector);

        recyclerView = findViewById(R.id.rv_dialog_trigger);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Neither adapter is notified anywhere in this class, so both lists are expected to be
        // filled before show() runs onCreate.
        MyAdapter myAdapter = new MyAdapter(detectorBeans);

        recyclerView.setAdapter(myAdapter);

        tvAreaRelate = findViewById(R.id.tv_area_relate);

        tvTipsNoDelayDArea = findViewById(R.id.tv_tips_no_delay_dArea);

        rv_dialog_dalay_detector = findViewById(R.id.rv_dialog_dalay_detector);

        // Relation candidates scroll horizontally in a single row under the grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_dialog_dalay_detector.setLayoutManager(linearLayoutManager);

        MyDelayAdapter myDelayAdapter = new MyDelayAdapter(delayDetectorBeans);

        rv_dialog_dalay_detector.setAdapter(myDelayAdapter);
    }

    /**
     * 判断是否是点击到了Dialog外 包含了Dialog的大小 包含动画和非动画状态
     *
     * @param context 上下文
     * @param event   触摸点
     * @return 点击到外面
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // Event coordinates are relative to the dialog window, so the inside area is 0..width and
        // 0..height of the decor view, widened by the window touch slop. Example: with slop 16 and
        // width 600, x = -10 counts as inside, while x = -20 or x = 620 counts as outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    //设置数据源
    public DAreaDialog setDataList(List<DetectorBean> detectorBeans) {
        // Clearing and then calling addAll keeps the list object the grid adapter already holds.
        this.detectorBeans.clear();
        this.detectorBeans.addAll(detectorBeans);
        return this;
    }

    /**
     * @param realDelayBeans 真实同防区的防区
     * @param currentArm     当前选择的防区
     */
    public DAreaDialog setDalayDataList(List<ArmBean> realDelayBeans, ArmBean currentArm) {

        // Rebuilds the candidate list from scratch on each call.
        delayDetectorBeans.clear();

        // With dArea 1 the current arm is itself a candidate, so it is excluded by its own id.
        // With dArea 2 its existing relation is stored in typeIdDalay, so that row is bound
        // disabled. Otherwise typeIdDalay keeps its previous value and selectDAreaId stays 0, so
        // any candidate with id 0 is also skipped.
        byte selectDAreaId = 0;
        //获取当前选择的防区
        if (currentArm.getdArea() == 1) {
            selectDAreaId = currentArm.getId();
        } else if (currentArm.getdArea() == 2) {
            //获取当前选择的关联延时防区
            typeIdDalay = currentArm.getRelateId();
        }
        // Example: arms with (dArea, id) of (1,3), (2,4) and (1,5), and a current arm of (1,5),
        // leave only id 3 as a candidate.
        for (int i = 0; i < realDelayBeans.size(); i++) {
            ArmBean armBean = realDelayBeans.get(i);
            //是延时防区 && 不包含当前选择的延时防区
            if ((armBean.getdArea() == 1) && (armBean.getId() != selectDAreaId)) {
                delayDetectorBeans.add(armBean);
            }
        }
        return this;
    }


    public DAreaDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public DAreaDialog setOnBottomItemClickListener(OnBottomItemClickListener onBottomItemClickListener) {
        this.onBottomItemClickListener = onBottomItemClickListener;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The toast appears only when the flag is set and the touch is outside. Every event still
        // goes to the default handling. Outside cancel was turned off together with the flag, so
        // the dialog stays open while the toast shows.
        if (isClickShowToast) {
            if (isOutOfBounds(getContext(), event)) {
                //为true  手动显示提示
                ToastReSetUtil.showRight(R.string.select_transfer);
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Grid adapter for detector types. Each cell's click decides whether the dialog closes or
     * reveals the relation list.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private List<DetectorBean> detectorBeans;

        private MyAdapter(List<DetectorBean> detectorBeans) {
            this.detectorBeans = detectorBeans;
        }

        /**
         * Grid cell currently marked selected, so the next tap can clear its highlight.
         */
        private View lastView;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_detector, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            final DetectorBean detectorBean = detectorBeans.get(position);
            myViewHolder.tvDetectorName.setText(detectorBean.getName());
            myViewHolder.tvDetectorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击播放声音
                    MediaBusiness.playTouchSound();

                    // Stored on the dialog so that a later relation-list tap can report the same
                    // type.
                    typeId = detectorBean.getTypeId();

                    // Type 0x02 keeps the dialog open and reveals the relation section. The item
                    // listener is not called here; MyDelayAdapter calls it once a candidate is
                    // tapped.
                    if (typeId == 0x02) {

                        tvAreaRelate.setVisibility(View.VISIBLE);
                        rv_dialog_dalay_detector.setVisibility(View.VISIBLE);

                         /*判断是否需要手动弹出提示,有两种情况
                        1:点击的是延时防区 且延时列表中有数据  没有选中的防区  弹出来的提示不 消失
                        判断延时防区列表中是否有数据 如果有数据  则需要手动提示
                        2:已经选择了延时防区的情况下  弹出来提示 可消失*/

                        if ((typeIdDalay == -1) && (delayDetectorBeans.size() > 0)) {
                            //设置手动提示 数据
                            setCanceledOnTouchOutside(false);
                            // With no relation chosen yet and candidates available, outside taps
                            // stop closing the dialog and show the toast through onTouchEvent
                            // instead. Otherwise outside taps close it as usual.
                            isClickShowToast = true;
                        } else {
                            setCanceledOnTouchOutside(true);
                            isClickShowToast = false;
                        }

                        //同防区模式可关联的=真实同防区-已关联的防区
                        if (delayDetectorBeans.size() > 0) {
                            //隐藏无延时防区提示
                            tvTipsNoDelayDArea.setVisibility(View.GONE);
                            //说明在选择完防区以后  必须选中延时防区 防区才算配置完成
                            isNeedToSelect = true;
                        } else {
                            //显示无延时防区提示
                            tvTipsNoDelayDArea.setVisibility(View.VISIBLE);
                            //如果没有任何延时防区可以选择 说明 关联可有可无
                            isNeedToSelect = false;
                        }

                    } else {
                        // Any other type is reported immediately. The relation section is then
                        // hidden and the relation flags reset before dismissing, so the next show
                        // does not inherit 0x02 state.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(typeId);
                        }
                        //隐藏关联防区
                        tvAreaRelate.setVisibility(View.GONE);
                        rv_dialog_dalay_detector.setVisibility(View.GONE);
                        tvTipsNoDelayDArea.setVisibility(View.GONE);
                        //这种情况默认不弹出提示框
                        setCanceledOnTouchOutside(true);
                        isClickShowToast = false;
                        //因未点击下方的延时防区 这里必须重置 为false
                        isNeedToSelect = false;
                        //关联防区重置为false,未选中状态
                        isSelectedRelate = false;

                        dismiss();
                    }

                    //设置选中状态
                    if (lastView != null) {
                        // Moves the selection highlight from the previously tapped cell to this
                        // one.
                        lastView.setSelected(false);
                    }
                    view.setSelected(true);
                    lastView = view;
                }
            });
        }

        @Override
        public int getItemCount() {
            return detectorBeans.size();
        }


        private class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDetectorName;

            private MyViewHolder(View itemView) {
                super(itemView);
                tvDetectorName = itemView.findViewById(R.id.tv_detector_name);
            }
        }
    }

    /**
     * Horizontal adapter over delayDetectorBeans. The chosen candidate is shown disabled rather
     * than highlighted.
     */
    private class MyDelayAdapter extends RecyclerView.Adapter<MyDelayAdapter.MyViewHolder> {

        private List<ArmBean> armBeans;

        private MyDelayAdapter(List<ArmBean> armBeans) {
            this.armBeans = armBeans;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_delay_detector, viewGroup, false));
        }


        private TextView lastSelected;

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

            // Candidates are labelled by id. Adding "" turns the byte into a String; otherwise
            // setText would receive an int and treat it as a resource id.
            myViewHolder.tvDetectorName.setText(armBeans.get(position).getId() + "");

            // The row matching the current relation is disabled so it cannot be picked again. It
            // is also remembered so that a different pick can re-enable it.
            if (typeIdDalay == armBeans.get(position).getId()) {
                //禁用 已经选中的
                myViewHolder.tvDetectorName.setEnabled(false);
                //设置上一次选中的
                lastSelected = myViewHolder.tvDetectorName;
            } else {
                myViewHolder.tvDetectorName.setEnabled(true);
            }

            myViewHolder.tvDetectorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击播放声音
                    MediaBusiness.playTouchSound();
                    //说明当前选择了 关联防区
                    isSelectedRelate = true;

                    // Re-enables the previously chosen row before this one becomes the new
                    // disabled choice.
                    if (lastSelected != null) {
                        lastSelected.setEnabled(true);
                    }

                    typeIdDalay = armBeans.get(position).getId();

                    // Reports the grid type first and then the chosen relation id. typeId is
                    // whatever the last grid tap set, or -1 if there was none.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(typeId);
                    }

                    if (onBottomItemClickListener != null) {
                        onBottomItemClickListener.onBottomItemClick(typeIdDalay);
                    }

                    //把当前的状态更改为禁用状态
                    myViewHolder.tvDetectorName.setEnabled(false);

                    // A relation is now chosen, so outside taps close the dialog again and
                    // onTouchEvent no longer shows the toast.
                    lastSelected = myViewHolder.tvDetectorName;

                    //恢复 为true
                    setCanceledOnTouchOutside(true);

                    //点击屏幕不提示
                    isClickShowToast = false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return armBeans.size();
        }


        private class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDetectorName;

            private MyViewHolder(View itemView) {
                super(itemView);
                tvDetectorName = itemView.findViewById(R.id.tv_detector_name);
            }
        }
    }

    /**
     * Receives the grid type. It is called straight from the grid for types other than 0x02, and
     * from the relation list for 0x02.
     */
    public interface OnItemClickListener {
        void onItemClick(byte typeId);
    }

    /**
     * Receives the id of the tapped relation candidate.
     */
    public interface OnBottomItemClickListener {
        void onBottomItemClick(byte typeId);
    }
}
