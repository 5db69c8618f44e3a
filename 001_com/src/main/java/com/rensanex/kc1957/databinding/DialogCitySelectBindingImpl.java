/*
 * Binds the city picker dialog layout. A single mapBindings walk over the root fills a six-slot
 * view array, which the private constructor casts and passes to the superclass, and invalidateAll
 * then schedules a binding pass. The model given through setVariable or setModel is only stored.
 * executeBindings writes nothing to views and only clears the dirty flags that hasPendingBindings
 * reads under the same lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.viewmodel.CityViewModel;

// LayoutBinding Impl Layout对应实现的类
// Impl 后缀是可最终的绑定
public class DialogCitySelectBindingImpl extends DialogCitySelectBinding  {

    // 控件id 与 之关联的控件
    // 将要绑定的widget
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings array. For example, R.id.tv_picker_address_confirm
     * goes to slot 5, so arr[5] is cast to TextView and passed as the third view argument. Slot 0
     * has no id entry; it holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search_city, 1);      // 把id 和 控件绑定
        sViewsWithIds.put(R.id.wv_continents, 2);
        sViewsWithIds.put(R.id.wv_countries, 3);
        sViewsWithIds.put(R.id.wv_places, 4);
        sViewsWithIds.put(R.id.tv_picker_address_confirm, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true from the start. invalidateAll in the
     * constructor then narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size 6 is one more than the highest slot in the id map (5), so every mapped index
     * fits.
     */
    public DialogCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // map 结构 <ViewDataBindingId,控件>
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] arr) {

        // 没有可观察的字段, localFieldCount 为 0
        super(bindingComponent, root, 0
                , (ConstraintLayout) arr[0]
                , (EditText) arr[1]
                , (TextView) arr[5]
                , (WheelView) arr[2]
                , (WheelView) arr[3]
                , (WheelView) arr[4]
                );
        // Clears the tag that mapBindings used to find this root view, so only the root tag set on
        // the next line stays meaningful.
        clRoot.setTag(null);
        setRootTag(root);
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
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged. A value of the wrong type under id 3 fails the cast.
        if (3 == variableId) {
            setModel((CityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CityViewModel Model) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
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
        // There are no observable fields (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags to 0 under the lock makes hasPendingBindings return false after
            // the first pass.
            mDirtyFlags = 0;
        }

    }
}
