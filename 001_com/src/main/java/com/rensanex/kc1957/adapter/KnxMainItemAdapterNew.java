/*
 * Shows KNX device rows followed by DIY scene rows in one RecyclerView list. onBindViewHolder
 * splits adapter positions at the size of knxBeanList: earlier positions bind a device (icon from
 * getDrwableByFunction, on/off state from isOpen, and for some device types a percentage read from
 * KnxManager's current bean lists), and later ones bind a scene by its offset into
 * diySceneBeanList. Taps and long presses go to one OnItemClickListener, whose type argument says
 * which list the bean came from. Click handlers are attached only if the listener is already set
 * when a row is bound.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class KnxMainItemAdapterNew extends RecyclerView.Adapter<KnxMainItemAdapterNew.MyHolder> {
    /**
     * Passed as the type argument of the listener calls: with KNX_DATA the device bean is filled,
     * and with DIY_DATA the scene bean is filled.
     */
    public static final int KNX_DATA = 0;
    public static final int DIY_DATA = 1;
    private Context context;
    /**
     * Device rows take positions 0 to size minus 1. When this list is null the adapter shows no
     * rows at all, even if scenes exist.
     */
    private List<DeviceBean.DeviceDrawBean> knxBeanList;
    /**
     * Scene rows follow every device row. When this is null, getItemCount counts only devices, so
     * the scene branch of onBindViewHolder is never reached.
     */
    private List<DIYSceneBean> diySceneBeanList;
    private KnxMainItemAdapterNew.OnItemClickListener listener;

    public KnxMainItemAdapterNew(Context context, List<DeviceBean.DeviceDrawBean> knxBeanList, List<DIYSceneBean> diySceneBeanList) {
        this.context = context;
        this.knxBeanList = knxBeanList;
        this.diySceneBeanList = diySceneBeanList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knx_main_item, parent, false);
        return new KnxMainItemAdapterNew.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Binds nothing for a null device list, which matches getItemCount returning 0 in that
        // case.
        if (knxBeanList != null) {
            if (position >= knxBeanList.size()) {
                // Scene rows have no percentage. INVISIBLE hides the label but keeps its space, so
                // the row layout stays the same as device rows.
                holder.tv_percent.setVisibility(View.INVISIBLE);
                // Converts the adapter position into a scene index. For example, with 5 devices,
                // position 7 maps to scene index 2.
                int diyPosition = position - knxBeanList.size();
                DIYSceneBean diySceneBean = diySceneBeanList.get(diyPosition);
                holder.iv_icon.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                holder.rl_item.setSelected(diySceneBean.getIsSelected());
                holder.tv_title.setText(diySceneBean.getSceneName());
                // The click handler is attached only if the listener is non-null at bind time.
                // Rows bound before setOnItemClickListener get no handler until they are bound
                // again.
                if (listener != null) {
                    holder.rl_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Scene taps report the index within diySceneBeanList, not the adapter
                            // position, and they pass the tapped view.
                            listener.onItemClick(KnxMainItemAdapterNew.DIY_DATA, null, diySceneBean, v, diyPosition);
                        }
                    });
                }
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxBeanList.get(position);
                getDrwableByFunction(holder.iv_icon, deviceDrawBean);
                holder.tv_title.setText(deviceDrawBean.getName());
                // isOpen drives the selected state of both the row and the icon, so their selector
                // drawables can show on or off.
                holder.rl_item.setSelected(deviceDrawBean.isOpen());
                holder.iv_icon.setSelected(deviceDrawBean.isOpen());
                // Device type codes 2, 4, 18, 5, 19 and 6 show a percentage. Each is looked up by
                // uid in KnxManager's current list at bind time, so the label changes only when
                // the row is bound again.
                switch (deviceDrawBean.getDeviceType()) {
                    case "2":
                        DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), deviceDrawBean.getUid());
                        // Dimmers read getA02 and the other types read getA01. A missing bean or
                        // an empty value falls back to "0%", while a value of "45" shows "45%".
                        if (dimmerBean != null && !TextUtils.isEmpty(dimmerBean.getA02())) {
                            holder.tv_percent.setText(dimmerBean.getA02() + "%");
                        } else {
                            holder.tv_percent.setText("0%");
                        }
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        CurtainsBean curtainsBean = KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(), deviceDrawBean.getUid());
                        if (curtainsBean != null && !TextUtils.isEmpty(curtainsBean.getA01())) {
                            holder.tv_percent.setText(curtainsBean.getA01() + "%");
                        } else {
                            holder.tv_percent.setText("0%");
                        }
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "18":
                        CurtainsBean2 curtainsBean2 = KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), deviceDrawBean.getUid());
                        if (curtainsBean2 != null && !TextUtils.isEmpty(curtainsBean2.getA01())) {
                            holder.tv_percent.setText(curtainsBean2.getA01() + "%");
                        } else {
                            holder.tv_percent.setText("0%");
                        }
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        LeafShadeBean leafShadeBean = KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), deviceDrawBean.getUid());
                        if (leafShadeBean != null && !TextUtils.isEmpty(leafShadeBean.getA01())) {
                            holder.tv_percent.setText(leafShadeBean.getA01() + "%");
                        } else {
                            holder.tv_percent.setText("0%");
                        }
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "19":
                        LeafShadeBean2 leafShadeBean2 = KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(), deviceDrawBean.getUid());
                        if (leafShadeBean2 != null && !TextUtils.isEmpty(leafShadeBean2.getA01())) {
                            holder.tv_percent.setText(leafShadeBean2.getA01() + "%");
                        } else {
                            holder.tv_percent.setText("0%");
                        }
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        ShutterBean shutterBean = KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), deviceDrawBean.getUid());
                        if (shutterBean != null && !TextUtils.isEmpty(shutterBean.getA01())) {
                            holder.tv_percent.setText(shutterBean.getA01() + "%");
                        } else {
                            holder.tv_percent.setText("0%");
                        }
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    // Any other device type hides the percentage label.
                    default:
                        holder.tv_percent.setVisibility(View.INVISIBLE);
                }
                if (listener != null) {
                    holder.rl_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Device taps report the adapter position, which equals the index in
                            // knxBeanList, and pass a null view.
                            listener.onItemClick(KnxMainItemAdapterNew.KNX_DATA, deviceDrawBean, null, null, position);
                        }
                    });
                    holder.rl_item.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.onItemLongClick(KnxMainItemAdapterNew.KNX_DATA, deviceDrawBean);
                            // Returning true consumes the long press, so the tap handler does not
                            // also run.
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Colours the text white when selected and ave_secondary otherwise.
     */
    private void textViewSelect(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.ave_secondary));
        }
    }

    @Override
    public int getItemCount() {
        // The count is devices plus scenes, for example 5 + 3 = 8. It is 0 whenever the device
        // list is null, whatever the scene list holds.
        if (knxBeanList == null) return 0;
        else {
            if (diySceneBeanList != null) return knxBeanList.size() + diySceneBeanList.size();
            else return knxBeanList.size();
        }
    }

    public void setOnItemClickListener(KnxMainItemAdapterNew.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout for every
        // row.
        return position;
    }

    /**
     * Six type codes get a fixed selector drawable through SkinManager. Every other type is drawn
     * by KnxUtils.getImgByOicon from the bean's image resource.
     */
    private void getDrwableByFunction(ImageView ib_type, DeviceBean.DeviceDrawBean deviceBean) {
        switch (deviceBean.getDeviceType()) {
            case "9":
                ib_type.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_52, true));
                break;
            case "8":
                ib_type.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_53, true));
                break;
            case "10":
                ib_type.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_74, true));
                break;
            case "11":
                ib_type.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_76, true));
                break;
            case "14":
                ib_type.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_54, true));
                break;
            case "13":
                ib_type.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_100, true));
                break;
            default:
                KnxUtils.getImgByOicon(ib_type, deviceBean.getImageRs(), true);
                break;
        }
    }


    /**
     * Caches the row's views. rl_item is the clickable container with id rl_knx_main, and it
     * carries the selected state.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_percent;
        private RelativeLayout rl_item;
        private ImageView iv_icon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            rl_item = itemView.findViewById(R.id.rl_knx_main);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * onItemClick receives either bean or sceneBean, with the other one null, depending on type.
     * Long presses are reported for device rows only.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, DeviceBean.DeviceDrawBean bean, DIYSceneBean sceneBean, View view, int position);

        void onItemLongClick(int type, DeviceBean.DeviceDrawBean bean);
    }
}
