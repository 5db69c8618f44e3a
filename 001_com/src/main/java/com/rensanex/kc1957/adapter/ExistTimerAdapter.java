/*
 * Lists scenes for a timer in a RecyclerView: KNX scene entries come first, then DIY scenes, then
 * one trailing "add" tile. Either list may be null or empty. getItemCount and getItemViewType size
 * the list from whichever lists are non-null, while onBindViewHolder picks the list a position
 * reads from by which lists are non-empty. Each row reports clicks through OnItemClickListener
 * with either the KNX bean or the DIY bean, and the add tile reports ADD with neither. When
 * isShowSelector is set, every row shows its selector image.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class ExistTimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Type codes sent to OnItemClickListener: NOT_ADD for a scene row and ADD for the trailing
     * tile.
     */
    public static final int NOT_ADD = 0;
    public static final int ADD = 1;
    private List<DIYSceneBean> diySceneData;
    private List<DeviceBean.DeviceDrawBean> knxSceneData;
    private List<String> selectedList;
    private OnItemClickListener listener;
    /**
     * View of the add tile from its most recent bind, used by showAddScene and hideAddScene; it is
     * null until that tile is bound.
     */
    private View addView;
    /**
     * Set only in the constructor; when it is true, every row that is bound shows its selector
     * image.
     */
    private boolean isShowSelector;

    public ExistTimerAdapter(Context context, List<DIYSceneBean> diySceneData, List<DeviceBean.DeviceDrawBean> knxSceneData, List<String> selectedList, boolean isShowSelector) {
        this.context = context;
        this.diySceneData = diySceneData;
        this.knxSceneData = knxSceneData;
        this.selectedList = selectedList;
        this.isShowSelector = isShowSelector;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 6666 marks the add tile (see getItemViewType); any other view type is a scene row.
        if (viewType == 6666) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_device, viewGroup, false);
            return new AddSceneViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.exist_timer_item, viewGroup, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            // The flag never changes after construction, so the selector is only ever switched on
            // here; otherwise it keeps the layout's visibility.
            if (isShowSelector)
                ((MyViewHolder) viewHolder).iv_selector.setVisibility(View.VISIBLE);
            // With both lists non-empty, KNX rows take positions 0 to the KNX size minus 1, and
            // DIY rows follow. For example, with 3 KNX and 2 DIY scenes, positions 0 to 2 are KNX,
            // positions 3 and 4 read DIY indexes 0 and 1, and position 5 is the add tile.
            if (knxSceneData != null && knxSceneData.size() > 0 && diySceneData != null && diySceneData.size() > 0) {
                if (position < knxSceneData.size()) {
                    //knx
                    getDrawableByFunction(((MyViewHolder) viewHolder).device_icon, knxSceneData.get(position));
                    ((MyViewHolder) viewHolder).device_name.setText(knxSceneData.get(position).getName());
                    // The click handler keeps the bind-time position and looks the bean up from
                    // the list again when the click happens.
                    if (listener != null) {
                        ((MyViewHolder) viewHolder).rl_item_device_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Row clicks pass type NOT_ADD, with exactly one of the KNX or
                                // DIY bean set and the other null.
                                listener.onItemClick(v, NOT_ADD, knxSceneData.get(position), null, position);
                            }
                        });
                    }
                } else {
                    //diy
                    ((MyViewHolder) viewHolder).device_icon.setImageDrawable(SkinManager.get().
                            getDrawable(context, diySceneData.get(position - knxSceneData.size()).getSceneIcon(), true));
                    ((MyViewHolder) viewHolder).device_name.setText(diySceneData.get(position - knxSceneData.size()).getSceneName());
                    // DIY clicks pass the position in the combined list, not the index within
                    // diySceneData; e.g. the first DIY scene after 3 KNX scenes reports 3.
                    if (listener != null) {
                        ((MyViewHolder) viewHolder).rl_item_device_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(v, NOT_ADD, null, diySceneData.get(position - knxSceneData.size()), position);
                            }
                        });
                    }
                }
            } else {
                // Here at most one list is non-empty, so position indexes that list directly. If
                // both lists are null or empty, no row exists and only the add tile is bound.
                if (knxSceneData != null && knxSceneData.size() > 0) {
                    //knx
                    getDrawableByFunction(((MyViewHolder) viewHolder).device_icon, knxSceneData.get(position));
                    ((MyViewHolder) viewHolder).device_name.setText(knxSceneData.get(position).getName());
                    if (listener != null) {
                        ((MyViewHolder) viewHolder).rl_item_device_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(v, NOT_ADD, knxSceneData.get(position), null, position);
                            }
                        });
                    }
                } else if (diySceneData != null && diySceneData.size() > 0) {
                    //diy
                    ((MyViewHolder) viewHolder).device_icon.setImageDrawable(SkinManager.get().
                            getDrawable(context, diySceneData.get(position).getSceneIcon(), true));
                    ((MyViewHolder) viewHolder).device_name.setText(diySceneData.get(position).getSceneName());
                    // DIY rows take their icon from the scene's own icon value rather than from a
                    // device type.
                    if (listener != null) {
                        ((MyViewHolder) viewHolder).rl_item_device_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(v, NOT_ADD, null, diySceneData.get(position), position);
                            }
                        });
                    }
                }
            }
        } else if (viewHolder instanceof AddSceneViewHolder) {
            AddSceneViewHolder holder = (AddSceneViewHolder) viewHolder;
            // Stored so that showAddScene and hideAddScene can reach this view later.
            addView = holder.frameLayout;
            // A click listener is attached to the add tile in every case, including when both
            // lists are empty or null.
            if (knxSceneData != null && knxSceneData.size() > 0 && diySceneData != null && diySceneData.size() > 0) {
                // Whichever branch runs, the handler is the same: ADD with both beans null and the
                // tile's position, e.g. 5 with 3 KNX and 2 DIY scenes.
                if (listener != null) {
                    holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, ADD, null, null, position);
                        }
                    });
                }
            } else {
                if (knxSceneData != null && knxSceneData.size() > 0) {
                    if (listener != null) {
                        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(v, ADD, null, null, position);
                            }
                        });
                    }
                } else {
                    if (listener != null) {
                        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(v, ADD, null, null, position);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits right after the last scene of the non-null lists, and any other
        // position returns itself, so each scene row gets a distinct view type. With both lists
        // null, the only position, 0, is the add tile.
        if (knxSceneData != null && diySceneData != null) {
            if (position == knxSceneData.size() + diySceneData.size())
                return 6666;
            else
                return position;
        } else if (knxSceneData != null) {
            if (knxSceneData.size() == position)
                return 6666;
            else
                return position;
        } else if (diySceneData != null) {
            if (diySceneData.size() == position)
                return 6666;
            else
                return position;
        }
        return 6666;
    }

    @Override
    public int getItemCount() {
        // Counts the rows of whichever lists are non-null, plus one for the add tile; with both
        // lists null, the adapter still shows the tile on its own.
        if (knxSceneData != null && diySceneData != null)
            return knxSceneData.size() + diySceneData.size() + 1;
        else if (knxSceneData != null)
            return knxSceneData.size() + 1;
        else if (diySceneData != null)
            return diySceneData.size() + 1;
        else
            return 1;
    }

    private static class AddSceneViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout frameLayout;

        public AddSceneViewHolder(View holder) {
            super(holder);
            this.frameLayout = holder.findViewById(R.id.fl_add_devices);
        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_item_device_type;
        private ImageView device_icon;
        private TextView device_name;
        private ImageView iv_selector;

        public MyViewHolder(View view) {
            super(view);
            this.rl_item_device_type = view.findViewById(R.id.rl_item_device_type);
            this.device_icon = view.findViewById(R.id.device_icon);
            this.device_name = view.findViewById(R.id.device_name);
            this.iv_selector = view.findViewById(R.id.iv_isSelected);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int type, DeviceBean.DeviceDrawBean knx, DIYSceneBean diysceneBean, int positions);
    }

    /**
     * Uses the same device-type-to-icon mapping as ExistSceneDeviceAdapter. The type string must
     * not be null, because a String switch on null throws NullPointerException.
     */
    private void getDrawableByFunction(ImageView view, DeviceBean.DeviceDrawBean data) {
        String typeId = data.getDeviceType();
        switch (typeId) {
            case "9":
                view.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_52, true));
                break;
            case "8":
                view.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_53, true));
                break;
            case "10":
                view.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_74, true));
                break;
            case "11":
                view.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_76, true));
                break;
            case "14":
                view.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_54, true));
                break;
            case "13":
                view.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_100, true));
                break;
            default:
                KnxUtils.getImgByOicon(view, data.getImageRs(), true);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the tile view that is currently bound; no flag is kept, and onBindViewHolder
     * never sets the tile's visibility.
     */
    public void showAddScene() {
        if (addView != null) {
            addView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until the add tile has been bound at least once.
     */
    public void hideAddScene() {
        if (addView != null) {
            addView.setVisibility(View.GONE);
        }
    }
}
