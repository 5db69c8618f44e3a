/*
 * Connects the webview parameter layout's views to the fields of the abstract binding and does no
 * other binding work. A static id table maps each view to a slot in the array that mapBindings
 * fills. The private constructor passes those slots to the superclass in its parameter order, and
 * the scrolling root sits in slot 0. No variable is kept and executeBindings only clears the dirty
 * flag, so the views change only through code that uses the fields directly.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentWebviewParamBindingImpl extends FragmentWebviewParamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 29 follow the order of this table, and slot 0 is the root, which makes 30
        // slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_graphic, 1);
        sViewsWithIds.put(R.id.tv_extend, 2);
        sViewsWithIds.put(R.id.extend_param_switch, 3);
        sViewsWithIds.put(R.id.ll_param, 4);
        sViewsWithIds.put(R.id.decrease_style, 5);
        sViewsWithIds.put(R.id.tv_style, 6);
        sViewsWithIds.put(R.id.increase_style, 7);
        sViewsWithIds.put(R.id.decrease_portrait, 8);
        sViewsWithIds.put(R.id.tv_portrait, 9);
        sViewsWithIds.put(R.id.increase_portrait, 10);
        sViewsWithIds.put(R.id.show_iot_switch, 11);
        sViewsWithIds.put(R.id.decrease_thermostat_style, 12);
        sViewsWithIds.put(R.id.tv_thermostat_style, 13);
        sViewsWithIds.put(R.id.increase_thermostat_style, 14);
        sViewsWithIds.put(R.id.device_size_switch, 15);
        sViewsWithIds.put(R.id.click_type_switch, 16);
        sViewsWithIds.put(R.id.hotel_mode_switch, 17);
        sViewsWithIds.put(R.id.device_group_switch, 18);
        sViewsWithIds.put(R.id.shadow_switch, 19);
        sViewsWithIds.put(R.id.gui_switch, 20);
        sViewsWithIds.put(R.id.decrease_device_order, 21);
        sViewsWithIds.put(R.id.tv_device_order, 22);
        sViewsWithIds.put(R.id.increase_device_order, 23);
        sViewsWithIds.put(R.id.device_divider_switch, 24);
        sViewsWithIds.put(R.id.rl_language, 25);
        sViewsWithIds.put(R.id.decrease_language, 26);
        sViewsWithIds.put(R.id.tv_language, 27);
        sViewsWithIds.put(R.id.increase_language, 28);
        sViewsWithIds.put(R.id.tv_save, 29);
    }

    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The value -1 sets every bit, so the binding counts as pending until invalidateAll stores
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentWebviewParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 covers slots 0 to 29. Adding a view to the table without raising this count leaves
        // its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter list. For example, the first is slot 16,
        // the view with id click_type_switch, which ends up in clickTypeSwitch. Each cast must
        // match the widget type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Switch) bindings[16]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.Switch) bindings[24]
                , (android.widget.Switch) bindings[18]
                , (android.widget.Switch) bindings[15]
                , (android.widget.Switch) bindings[3]
                , (android.widget.Switch) bindings[20]
                , (android.widget.Switch) bindings[17]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.Switch) bindings[19]
                , (android.widget.Switch) bindings[11]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[29]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the NestedScrollView root. Its tag is cleared before setRootTag records this
        // binding on the root view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so a rebind is scheduled even though executeBindings will
        // only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this class has no variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
}
