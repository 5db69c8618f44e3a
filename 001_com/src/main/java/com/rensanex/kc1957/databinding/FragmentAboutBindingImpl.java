/*
 * Concrete binding for the about screen: it locates the layout's views once, hands them to the
 * abstract parent, and runs a dirty-flag rebind cycle that has nothing to update. The static table
 * maps each view id to a slot in the array that mapBindings fills. The private constructor casts
 * those slots into the parent's fields, and invalidateAll then schedules the first pass. Because
 * no view reads the model, setModel only stores it and executeBindings only clears the flags.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.AboutFragment;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot in the bindings array; slot 0 is reserved for the root,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_system, 1);
        sViewsWithIds.put(R.id.tv_software, 2);
        sViewsWithIds.put(R.id.tv_mcu, 3);
        sViewsWithIds.put(R.id.tv_mcu_title, 4);
        sViewsWithIds.put(R.id.ll_room_info, 5);
        sViewsWithIds.put(R.id.tv_build, 6);
        sViewsWithIds.put(R.id.rl_build, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.tv_serialNO, 10);
        sViewsWithIds.put(R.id.tv_ip, 11);
        sViewsWithIds.put(R.id.tv_subnetmask, 12);
        sViewsWithIds.put(R.id.tv_gateway, 13);
        sViewsWithIds.put(R.id.tv_dns1, 14);
        sViewsWithIds.put(R.id.tv_dns2, 15);
        sViewsWithIds.put(R.id.tv_mac, 16);
        sViewsWithIds.put(R.id.tv_wifi_ip, 17);
        sViewsWithIds.put(R.id.tv_wifi_subnetmask, 18);
        sViewsWithIds.put(R.id.tv_wifi_gateway, 19);
        sViewsWithIds.put(R.id.tv_wifi_dns1, 20);
        sViewsWithIds.put(R.id.tv_wifi_dns2, 21);
        sViewsWithIds.put(R.id.tv_wifi_mac, 22);
        sViewsWithIds.put(R.id.tv_cloud_intercom, 23);
        sViewsWithIds.put(R.id.tv_cloud_intercom_title, 24);
        sViewsWithIds.put(R.id.tv_center_server, 25);
        sViewsWithIds.put(R.id.tv_sip_server, 26);
        sViewsWithIds.put(R.id.tv_device_id, 27);
        sViewsWithIds.put(R.id.tv_clear_cache, 28);
        sViewsWithIds.put(R.id.tv_reboot, 29);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: slot 0 for the root plus slots 1 through 29 from the table.
        // mapBindings walks root's view tree and puts each view into the slot its id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by table index, not by parameter order: tv_system is slot 1 but is
        // passed as the tvSystem argument near the end. The 0 means there are no observable local
        // fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[29]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on root, which is how a later
        // bind(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. It replaces the all-ones initial value, so
                // hasPendingBindings reports work until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted; any other id returns false and leaves the model
        // unchanged.
        if (3 == variableId) {
            setModel((AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AboutFragment Model) {
        // Stores the reference only, with no dirty bit, notification or rebind, because nothing in
        // this class's bindings reads it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only zeroes the flags under the lock, so
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs. Java runs this initializer after super() returns and before the rest of the
     * constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
