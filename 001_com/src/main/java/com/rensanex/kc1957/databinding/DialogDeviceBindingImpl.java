/*
 * Binds the device dialog layout. A six-slot mapBindings array holds the root LinearLayout in slot
 * 0 and five id-mapped views in slots 1 to 5. The private constructor passes the five id-mapped
 * views up in superclass parameter order, keeps the root, tags it and schedules a pass. Setting
 * the model only stores it, and each pass just clears the dirty flags under the object lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.DeviceDialogFragment;

// LayoutBinding Impl Layout对应实现的类
// Impl 后缀是可最终的绑定
public class DialogDeviceBindingImpl extends DialogDeviceBinding  {

    // 控件id 与 之关联的控件
    // 将要绑定的widget
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.vp_device_type maps to slot 1. arr[1] is cast to ViewPager2 and passed as
     * the last view argument, becoming vpDeviceType.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_device_type, 1);      // 把id 和 控件绑定
        sViewsWithIds.put(R.id.magic_indicator_energy, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.vp_device_details, 4);
        sViewsWithIds.put(R.id.fl_equip_action, 5);
    }

    /**
     * All bits are set, so hasPendingBindings reports pending work before any pass has run.
     */
    private long mDirtyFlags = -1L;

    /**
     * Size 6 gives slots 0 to 5: the root plus the five ids in the map above.
     */
    public DialogDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // map 结构 <ViewDataBindingId,控件>
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The root LinearLayout taken from slot 0, which mapBindings fills from the root's binding tag
     * rather than from an id.
     */
    private final @NonNull
    LinearLayout mboundView0;

    /**
     * The argument order follows the superclass parameters. arr[5] comes first because
     * flEquipAction is the first view parameter.
     */
    private DialogDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] arr) {

        // 没有可观察的字段, localFieldCount 为 0
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) arr[5]
                , (net.lucode.hackware.magicindicator.MagicIndicator) arr[3]
                , (net.lucode.hackware.magicindicator.MagicIndicator) arr[2]
                , (androidx.viewpager2.widget.ViewPager2) arr[4]
                , (androidx.viewpager2.widget.ViewPager2) arr[1]
                );
        mboundView0 = (LinearLayout) arr[0];
        // Removes the binding tag once the root has been resolved into this field.
        mboundView0.setTag(null);
        setRootTag(root);
        // Binds this object to the root view and requests the initial pass.
        invalidateAll();
    }

    /**
     * @return true ,dataBinding 还有视图更新没处理
     */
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
        boolean variableSet = true;
        // Only id 3 is recognised. Any other id returns false without changing state.
        if (3 == variableId) {
            setModel((DeviceDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceDialogFragment Model) {
        // Assigning the model neither marks the binding dirty nor updates any view.
        this.mModel = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags to 0 is the whole pass. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }

    }
}
