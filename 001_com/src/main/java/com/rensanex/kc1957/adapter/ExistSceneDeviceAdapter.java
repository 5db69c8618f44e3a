/*
 * Lists the devices of a scene in a RecyclerView, followed by one extra "add" tile, so the item
 * count is the data size plus one. Each data row shows an icon chosen from the device type, plus
 * the device name. The trailing tile's visibility follows isShowAddView and can be changed later
 * through showAddDevice and hideAddDevice, which act on the tile view kept from its last bind.
 * Clicks on either kind of cell go to the single OnItemClickListener, with NOT_ADD or ADD as the
 * type.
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
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class ExistSceneDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Type codes passed to OnItemClickListener: NOT_ADD for a device row and ADD for the trailing
     * tile.
     */
    public static final int NOT_ADD=0;
    public static final int ADD=1;
    private List<DeviceBean.DeviceDrawBean> data;
    private OnItemClickListener listener;
    /**
     * Holds the add tile's view from its latest bind, so show and hide can change it without a
     * rebind; it is null until that tile has been bound.
     */
    private View addView;
    private boolean isShowAddView;

    public ExistSceneDeviceAdapter(Context context, List<DeviceBean.DeviceDrawBean> data,boolean isShow) {
        this.context = context;
        this.data = data;
        this.isShowAddView=isShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType returns 6666 only for the last position; every other value inflates a
        // device row.
        if(viewType == 6666){
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_device, viewGroup, false);
            return new AddDeviceViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.exist_scene_device_item, viewGroup, false);
            return new DeviceViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 0 1 2 3 4 5... 6666
        if(viewHolder instanceof DeviceViewHolder){
            String offSceneName = data.get(position).getName();
            DeviceViewHolder deviceViewHolder =(DeviceViewHolder)viewHolder;
            getDrawableByFunction(deviceViewHolder.device_icon,data.get(position));
            deviceViewHolder.device_name.setText(offSceneName);
            // The listener is read at bind time, so setOnItemClickListener must be called before
            // rows are bound; rows bound earlier get no click handler until they are bound again.
            if(this.listener !=null){
                (deviceViewHolder).rl_item_device_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(NOT_ADD, v, data.get(position),position);
                    }
                });
            }
        }else if(viewHolder instanceof AddDeviceViewHolder){
            AddDeviceViewHolder holder = (AddDeviceViewHolder)viewHolder;
            addView = holder.frameLayout;
            if(this.listener != null){
                holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For the add tile, position equals data.size() and no bean is passed.
                        listener.onItemClick(ADD,v,null,position);
                    }
                });
            }
            // Applies the stored flag again each time the tile is bound, so a recycled tile keeps
            // the state last set by showAddDevice or hideAddDevice.
            if (isShowAddView)
            {
                addView.setVisibility(View.VISIBLE);
            }else{
                addView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 devices, positions 0 to 2 return their own index as the view type, and position 3
        // returns 6666 for the add tile.
        if(position == data.size())
            return 6666;
        else
            return position;
    }
    @Override
    public int getItemCount() {
        return data.size()+1;
    }

    private static class AddDeviceViewHolder extends RecyclerView.ViewHolder{

        private FrameLayout frameLayout;

        public AddDeviceViewHolder(View holder) {
            super(holder);
            this.frameLayout = holder.findViewById(R.id.fl_add_devices);
        }

    }

    private static class DeviceViewHolder extends RecyclerView.ViewHolder {

        private ImageView device_icon;
        private TextView device_name;
        private RelativeLayout rl_item_device_type;

        public DeviceViewHolder(View view) {
            super(view);
            this.rl_item_device_type = view.findViewById(R.id.rl_item_device_type);
            this.device_icon = view.findViewById(R.id.device_icon);
            this.device_name = view.findViewById(R.id.device_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int type, View view, DeviceBean.DeviceDrawBean deviceBean, int position);
    }

    /**
     * Switches on the device type string, which must not be null, because a String switch on null
     * throws NullPointerException. Types 8, 9, 10, 11, 13 and 14 get fixed skinned selector
     * drawables; any other type is drawn from the bean's image value through KnxUtils.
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

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Changes the flag and the view only once the tile has been bound; before that the call does
     * nothing, and the constructor's flag still applies at the first bind.
     */
    public void showAddDevice(){
        if (addView!=null)
        {
            isShowAddView=true;
            addView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like showAddDevice, this does nothing until the add tile has been bound.
     */
    public void hideAddDevice(){
        if (addView!=null) {
            isShowAddView = false;
            addView.setVisibility(View.GONE);
        }
    }
}
