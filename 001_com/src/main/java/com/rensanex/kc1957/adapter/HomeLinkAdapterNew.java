/*
 * Home link list that merges two sources into one RecyclerView: KNX objects (OsetBean) take the
 * first positions and user DIY scenes follow them, all inflated from item_home_link_data and held
 * in MyHolder. Each bind picks the source from the position and fills the icon, title and
 * selection, plus a percentage read from KnxManager state lists for KNX devices. It also wires
 * click handlers that report through OnItemClickListener with a KNX_DATA or DIY_DATA type tag.
 * Handlers read the listener field at click time, so it can be replaced later with
 * setOnItemClickListener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.utils.knx.KnxDialogUtil;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class HomeLinkAdapterNew extends RecyclerView.Adapter<HomeLinkAdapterNew.MyHolder> {
    private Context context;
    private List<OsetBean> linkOsets;
    private List<DIYSceneBean> diySceneBeanList;
    /**
     * Type tags sent as the first argument of OnItemClickListener callbacks, telling the receiver
     * which of the two bean arguments is filled.
     */
    public static final int KNX_DATA = 0;
    public static final int DIY_DATA = 1;
    private OnItemClickListener listener;

    public HomeLinkAdapterNew(Context context, List<OsetBean> linkOsets, List<DIYSceneBean> diySceneBeanList, OnItemClickListener listener) {
        this.context = context;
        this.linkOsets = linkOsets;
        this.diySceneBeanList = diySceneBeanList;
        this.listener = listener;
    }

    /**
     * There is one view type for both sources; KNX rows and scene rows differ only in how
     * onBindViewHolder fills the views.
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_link_data, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Positions below linkOsets.size() index KNX objects, and later ones are shifted into the
        // scene list. For example, with 3 objects and 2 scenes, position 4 maps to scene index 4 -
        // 3 = 1. When linkOsets is null nothing is bound, which matches getItemCount returning 0.
        int osetItemPosition = position;
        if (linkOsets != null) {
            if (osetItemPosition >= linkOsets.size()) {
                // Scenes have no percentage. The text is hidden here because a recycled holder may
                // still show a KNX percentage from an earlier bind.
                holder.tv_percent.setVisibility(View.INVISIBLE);
                int diySceneBeanListPosition = osetItemPosition - linkOsets.size();
                final DIYSceneBean diySceneBean = diySceneBeanList.get(diySceneBeanListPosition);
                holder.iv_icon.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(),true));
                holder.rl_item.setSelected(diySceneBean.getIsSelected());
                holder.iv_icon.setSelected(diySceneBean.getIsSelected());
                // A recycled holder may still carry a KNX long-click handler, so it is cleared;
                // scene rows react only to plain clicks.
                holder.rl_item.setOnLongClickListener(null);
                holder.tv_title.setText(diySceneBean.getSceneName());
                if (listener != null) {
                    // Scene clicks pass DIY_DATA, no OsetBean, the clicked view, and the index
                    // within the scene list rather than the adapter position.
                    final int finalDiySceneBeanListPosition = diySceneBeanListPosition;
                    holder.rl_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(DIY_DATA,null,diySceneBean,view, finalDiySceneBeanListPosition);
                        }
                    });
                }
            } else {
                final OsetBean osetBean = linkOsets.get(osetItemPosition);
                getDrwableByFunction(holder.iv_icon, osetBean);
                holder.tv_title.setText(KnxDialogUtil.getTitle(osetBean));
                // Unlike HomeLinkAdapter, both the tile and the icon mirror the object's selected
                // flag.
                holder.rl_item.setSelected(osetBean.isSelected());
                holder.iv_icon.setSelected(osetBean.isSelected());
                // Same percentage rules as HomeLinkAdapter: dimmers ("2") read A02, curtain,
                // shutter and leaf-shade kinds read A01. A missing bean or empty value shows "0%".
                switch (osetBean.getOfun()) {
                    case "2": //dimmer
                        // The lookup uses the object's uid against KnxManager's current dimmer
                        // list, so the value shown is whatever state that list holds at bind time.
                        DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), osetBean.getUid());
                        if (dimmerBean == null || TextUtils.isEmpty(dimmerBean.getA02()))
                            holder.tv_percent.setText("0%");
                        else holder.tv_percent.setText(dimmerBean.getA02() + "%");
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "4"://curtains
                        CurtainsBean curtainsBean = KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(), osetBean.getUid());
                        if (curtainsBean == null || TextUtils.isEmpty(curtainsBean.getA01()))
                            holder.tv_percent.setText("0%");
                        else holder.tv_percent.setText(curtainsBean.getA01() + "%");
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "18": //new curtains
                        CurtainsBean2 curtainsBean2 = KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), osetBean.getUid());
                        if (curtainsBean2 == null || TextUtils.isEmpty(curtainsBean2.getA01()))
                            holder.tv_percent.setText("0%");
                        else holder.tv_percent.setText(curtainsBean2.getA01() + "%");
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "6": //shutter
                        ShutterBean shutterBean = KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), osetBean.getUid());
                        if (shutterBean == null || TextUtils.isEmpty(shutterBean.getA01()))
                            holder.tv_percent.setText("0%");
                        else holder.tv_percent.setText(shutterBean.getA01() + "%");
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        LeafShadeBean leafShadeBean = KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), osetBean.getUid());
                        if (leafShadeBean == null || TextUtils.isEmpty(leafShadeBean.getA01()))
                            holder.tv_percent.setText("0%");
                        else holder.tv_percent.setText(leafShadeBean.getA01() + "%");
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    case "19":
                        LeafShadeBean2 leafShadeBean2 = KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(), osetBean.getUid());
                        if (leafShadeBean2 == null || TextUtils.isEmpty(leafShadeBean2.getA01()))
                            holder.tv_percent.setText("0%");
                        else holder.tv_percent.setText(leafShadeBean2.getA01() + "%");
                        holder.tv_percent.setVisibility(View.VISIBLE);
                        break;
                    // Any other ofun hides the percentage with INVISIBLE, which keeps its space in
                    // the layout.
                    default:
                        holder.tv_percent.setVisibility(View.INVISIBLE);
                        break;
                }
                if (listener != null) {
                    // KNX clicks pass the adapter position and a null view. The position equals
                    // the index in linkOsets because objects come first.
                    final int finalOsetItemPosition = position;
                    holder.rl_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(KNX_DATA, osetBean, null,null, finalOsetItemPosition);
                        }
                    });

                    // Long clicks are reported only for KNX objects. Returning true consumes the
                    // press, so no ordinary click is delivered after it.
                    holder.rl_item.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            listener.onItemLongClick(KNX_DATA, osetBean);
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
        if (isSelect)
            textView.setTextColor(context.getResources().getColor(R.color.white));
        else
            textView.setTextColor(context.getResources().getColor(R.color.ave_secondary));
    }

    /**
     * The count is the sum of both lists. A null linkOsets yields 0 even when scenes exist,
     * because scenes are only addressed after the KNX entries.
     */
    @Override
    public int getItemCount() {
        if (linkOsets == null)
            return 0;
        if (diySceneBeanList != null)
            return linkOsets.size() + diySceneBeanList.size();
        else
            return linkOsets.size();
    }

    /**
     * Holds the four views found by id in item_home_link_data, so binding needs no view lookups.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_percent;
        private RelativeLayout rl_item;
        private ImageView iv_icon;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Uses the same ofun-to-icon mapping as HomeLinkAdapter, but these drawables are fetched
     * through SkinManager. Unknown codes delegate to KnxUtils.getImgByOicon with true as the last
     * argument, where HomeLinkAdapter passes false.
     */
    private void getDrwableByFunction(ImageView imageView, OsetBean item) {
        switch (item.getOfun()) {
            case "9":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_52,true));
                break;
            case "8":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_53,true));
                break;
            case "10":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_74,true));
                break;
            case "11":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_76,true));
                break;
            case "14":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_54,true));
                break;
            case "13":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_100,true));
                break;
            default:
                KnxUtils.getImgByOicon(imageView, item.getOicon(), true);
                break;
        }

    }

    /**
     * Existing row handlers read this field when clicked, so they pick up the new listener. Rows
     * bound while the listener was null got no handlers and only gain them when rebound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * For KNX_DATA, knxBean is set and diySceneBean and view are null, and position is the adapter
     * position. For DIY_DATA, diySceneBean and view are set, knxBean is null, and position counts
     * within the scene list.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, OsetBean knxBean, DIYSceneBean diySceneBean,View view, int position);

        void onItemLongClick(int type, OsetBean knxBean);
    }
}
