/*
 * Shows a combined list of KNX scene devices followed by custom scenes, with one extra add tile at
 * the end, and marks entries whose key is in selectedList. Rows 0 to knx-1 read knxSceneData, the
 * next rows read diySceneData at position minus the KNX count, and the last row gets view type
 * 6666 and the add layout. Taps call one OnItemClickListener with either the device bean or the
 * scene bean and the other null; the add tile passes both as null. The add tile's view is kept in
 * addView so showAddDevice and hideAddDevice can change it after binding.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class TimerSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DeviceBean.DeviceDrawBean> knxSceneData;
    private List<DIYSceneBean> diySceneData;
    //多选选中的数组
    private List<String> selectedList;
    //是否展示多选
    private boolean isShowSelector;
    /**
     * Decides whether the add tile is visible or gone when it is bound.
     */
    private boolean isShowAddView;
    private OnItemClickListener listener;

    public static final int NOT_ADD = 0;
    public static final int ADD = 1;

    /**
     * Holds the add tile from its latest bind; null until then, so showAddDevice and hideAddDevice
     * do nothing before the tile is first bound.
     */
    private View addView;//添加设备选项

    /**
     * selectedList mixes KNX device uids and custom scene names, and both kinds of row are matched
     * against it as plain strings.
     */
    public TimerSceneAdapter(Context context, List<DIYSceneBean> diySceneData, List<DeviceBean.DeviceDrawBean> knxSceneData, List<String> selectedList, boolean isShowSelector, boolean isShowAddView) {
        this.context = context;
        this.diySceneData = diySceneData;
        this.knxSceneData = knxSceneData;
        this.selectedList = selectedList;
        this.isShowSelector = isShowSelector;
        this.isShowAddView = isShowAddView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 6666 only for the final position; every other position is its
        // own view type and gets the scene row layout.
        if (viewType == 6666) {  //显示添加设备
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_device, parent, false);
            AddDeviceViewHolder magicViewHolder = new AddDeviceViewHolder(inflate);
            return magicViewHolder;
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_scene_type, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(inflate);
            return myViewHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            //多选默认隐藏，当是设置定时任务场景时展示
            if (isShowSelector) {
                ((MyViewHolder) holder).iv_selector.setVisibility(View.VISIBLE);
            }
            //当有KNX的数据和情景数据时
            if (knxSceneData != null && knxSceneData.size() > 0 && diySceneData != null && diySceneData.size() > 0) {
                //当位置小于knx的设备数量
                if (position < knxSceneData.size()) {
                    // A KNX row is marked when any selected string equals the device uid.
                    if (selectedList != null && selectedList.size() > 0) {
                        for (String s : selectedList) {
                            if (s.equals(knxSceneData.get(position).getUid())) {
                                ((MyViewHolder) holder).iv_selector.setSelected(true);
                            }
                        }
                    }
                    // getDrawableByFunction picks the icon from the device type string.
                    getDrawableByFunction(((MyViewHolder) holder).device_icon, knxSceneData.get(position));
                    ((MyViewHolder) holder).device_name.setText(knxSceneData.get(position).getName());
                    //添加点击事件
                    if (listener != null) {
                        ((MyViewHolder) holder).rv_item_device_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click reports the row position in the combined list, which
                                // here is also the index into knxSceneData.
                                listener.onItemClick(view, knxSceneData.get(position), null, position);
                            }
                        });
                    }
                }
                //位置大于knx的数据
                else {
                    if (selectedList != null && selectedList.size() > 0) {
                        for (String s : selectedList) {
                            // Custom scene rows are offset by the KNX count, e.g. with 2 devices
                            // row 3 reads diySceneData index 1, and they are matched by scene name
                            // rather than uid.
                            if (s.equals(diySceneData.get(position - knxSceneData.size()).getSceneName())) {
                                ((MyViewHolder) holder).iv_selector.setSelected(true);
                            }
                        }
                    }
                    ((MyViewHolder) holder).device_icon.setImageDrawable(SkinManager.get().getDrawable(context, diySceneData.get(position - knxSceneData.size()).getSceneIcon(), true));
                    ((MyViewHolder) holder).device_name.setText(diySceneData.get(position - knxSceneData.size()).getSceneName());
                    //添加点击事件
                    if (listener != null) {
                        ((MyViewHolder) holder).rv_item_device_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The scene bean goes out with a null device bean, and position is
                                // still the combined index, not the diySceneData index.
                                listener.onItemClick(view, null, diySceneData.get(position - knxSceneData.size()), position);
                            }
                        });
                    }
                }
            }
            //当只有KNX数据时
            else if (knxSceneData != null && knxSceneData.size() > 0) {
                // Only KNX data: positions map straight onto knxSceneData, matched by uid.
                if (selectedList != null && selectedList.size() > 0) {
                    for (String s : selectedList) {
                        if (s.equals(knxSceneData.get(position).getUid())) {
                            ((MyViewHolder) holder).iv_selector.setSelected(true);
                        }
                    }
                }
                getDrawableByFunction(((MyViewHolder) holder).device_icon, knxSceneData.get(position));
                ((MyViewHolder) holder).device_name.setText(knxSceneData.get(position).getName());
                //添加点击事件
                if (listener != null) {
                    ((MyViewHolder) holder).rv_item_device_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(view, knxSceneData.get(position), null, position);
                        }
                    });
                }
            }
            //当只有情景数据时
            else if (diySceneData != null && diySceneData.size() > 0) {
                // Only custom scenes: positions map straight onto diySceneData, matched by scene
                // name.
                if (selectedList != null && selectedList.size() > 0) {
                    for (String s : selectedList) {
                        if (s.equals(diySceneData.get(position).getSceneName())) {
                            ((MyViewHolder) holder).iv_selector.setSelected(true);
                        }
                    }
                }
                ((MyViewHolder) holder).device_icon.setImageDrawable(SkinManager.get().getDrawable(context, diySceneData.get(position).getSceneIcon(), true));
                ((MyViewHolder) holder).device_name.setText(diySceneData.get(position).getSceneName());
                //添加点击事件
                if (listener != null) {
                    ((MyViewHolder) holder).rv_item_device_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(view, null, diySceneData.get(position), position);
                        }
                    });
                }
            }

        }
    /**
     * 添加
     */
        else if (holder instanceof AddDeviceViewHolder) {
            // The reference is overwritten on each bind of the add tile, so showAddDevice and
            // hideAddDevice act on whichever view last held it.
            addView = ((AddDeviceViewHolder) holder).frameLayout;
            if (listener != null) {
                ((AddDeviceViewHolder) holder).frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both beans null is how the listener tells the add tile from a data row.
                        listener.onItemClick(view, null, null, position);
                    }
                });
            }

            // When the flag is off the tile is set GONE and takes no space.
            if (isShowAddView) {
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each of the four checks returns 6666 exactly when position equals the KNX count plus the
     * scene count, which is the last row; e.g. 2 devices and 3 scenes give 6 rows and row 5 is the
     * add tile. Both lists must be non-null here, since size() is called on each.
     */
    @Override
    public int getItemViewType(int position) {
        /**
         * 当发现都有knx以及情景时
         */
        if ((knxSceneData.size() != 0 && diySceneData.size() != 0) && position == knxSceneData.size() + diySceneData.size()) {
            return 6666;
        }
        /**
         * 当只有knx时
         */
        if (knxSceneData.size() != 0 && diySceneData.size() == 0 && position == knxSceneData.size()) {
            return 6666;
        }
        /**
         * 当只有情景时
         */
        if (diySceneData.size() != 0 && knxSceneData.size() == 0 && position == diySceneData.size()) {
            return 6666;
        }
        if (knxSceneData.size() == 0 && diySceneData.size() == 0 && position == 0) {
            return 6666;
        }
        // Every other row gets its position as its view type.
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile, so two empty lists still produce one row.
        return knxSceneData.size() + diySceneData.size() + 1;//添加一个添加设备
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        //本地数据库的设备信息
        private ImageView device_icon;
        private TextView device_name;
        private ImageView iv_selector;
        private RelativeLayout rv_item_device_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            //设备类型控件
            rv_item_device_type = itemView.findViewById(R.id.rv_item_device_type);
            //本地数据库设备信息
            device_icon = itemView.findViewById(R.id.device_icon);
            device_name = itemView.findViewById(R.id.device_name);
            iv_selector = itemView.findViewById(R.id.iv_isSelected);
        }
    }

    private static class AddDeviceViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout frameLayout;

        public AddDeviceViewHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.fl_add_devices);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, DeviceBean.DeviceDrawBean knxBean, DIYSceneBean sceneBean, int position);
    }

    /**
     * 通过设备类型设置不同的图标
     */
    private void getDrawableByFunction(ImageView ivIcon, DeviceBean.DeviceDrawBean knxBean) {
        // Each listed device type string maps to a fixed skinned selector icon; any other type
        // gets its icon from KnxUtils.getImgByOicon using the bean's image resource value.
        switch (knxBean.getDeviceType()) {
            case "9":
                ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_52, true));
                break;
            case "8":
                ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_53, true));
                break;
            case "10":
                ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_74, true));
                break;
            case "11":
                ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_76, true));
                break;
            case "14":
                ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_54, true));
                break;
            case "13":
                ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_100, true));
                break;
            default:
                KnxUtils.getImgByOicon(ivIcon, knxBean.getImageRs(), true);
                break;
        }
    }
    /**
     * 显示添加设备
     */
    public void showAddDevice() {
        // Only the tile view from the latest bind is changed; a later rebind resets visibility
        // from isShowAddView.
        if (addView!=null) {
            addView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 隐藏添加设备
     */
    public void hideAddDevice() {
        if (addView!=null) {
            // INVISIBLE keeps the tile's space in the layout, unlike the GONE used during binding.
            addView.setVisibility(View.INVISIBLE);
        }
    }
}
