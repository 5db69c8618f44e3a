/*
 * Binds a SettingOptions object to a settings row by copying its option and content strings into
 * two text views. setBean stores the object and sets bit 0x1 in mDirtyFlags, while invalidateAll
 * sets bit 0x2; each then asks for a rebind. executeBindings takes and clears those bits under the
 * object's lock and writes both texts if either bit was set. The image view is only looked up by
 * id and is never written here.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.SettingOptions;

public class ItemSettingOptionsBindingImpl extends ItemSettingOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the image view's id to slot 3 of the bindings array, so mapBindings finds this view
        // even though no expression targets it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting_options, 3);
    }

    public ItemSettingOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root layout at 0, the two text views at 1 and 2, and the
        // image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that were used only to locate these views, so the views end up with no
        // tag once the binding holds them.
        this.llSettingOptions.setTag(null);
        this.tvSettingOptions.setTag(null);
        this.tvSettingOptionsContent.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the rows show the bean's strings, or empty text if there is no
        // bean, without waiting for setBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value; 0x2 still falls
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever setBean or invalidateAll has run since the last
            // executeBindings cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the bean; for any other id the method returns false, so the caller
        // knows the value was not taken.
        if (1 == variableId) {
            setBean((SettingOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable SettingOptions Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that the bean property changed, and then schedules executeBindings to
        // refresh the text views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so a change inside
        // the bean shows only when setBean is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits together means a setBean that arrives during this pass
            // sets a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanContent = null;
        SettingOptions Bean = mBean;
        String beanOption = null;

        // Example: after construction the bits are 0x2, and after setBean they are 0x1; both give
        // a nonzero result with 0x3, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, so the text views are cleared.
                if (Bean != null) {
                    // read bean.content
                    beanContent = Bean.getContent();
                    // read bean.option
                    beanOption = Bean.getOption();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSettingOptions, beanOption);
            TextViewBindingAdapter.setText(this.tvSettingOptionsContent, beanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    */
}
