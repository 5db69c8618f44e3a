/*
 * Concrete binding for the scene-type details layout. mapBindings walks the inflated view tree and
 * fills a 37-slot array: slot 0 is the root GridLayout and slots 1 to 36 are the views listed in
 * sViewsWithIds. The constructor casts each slot into the superclass's grouped parameter order,
 * clears the root's tag and registers the binding on the root. No view property depends on the
 * model, so executeBindings only clears the dirty flags and setModel only stores its argument.
 * mDirtyFlags, accessed under a lock on this, reports whether a bind pass is still pending.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentSceneTypeDetailsBindingImpl extends FragmentSceneTypeDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entry n occupies four consecutive slots: container 4n+1, icon 4n+2, name 4n+3 and marker
        // 4n+4. For entry 3 that gives 13, 14, 15 and 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_item_device_type, 1);
        sViewsWithIds.put(R.id.device_icon, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.iv_isSelected, 4);
        sViewsWithIds.put(R.id.rv_item_device_type1, 5);
        sViewsWithIds.put(R.id.device_icon1, 6);
        sViewsWithIds.put(R.id.device_name1, 7);
        sViewsWithIds.put(R.id.iv_isSelected1, 8);
        sViewsWithIds.put(R.id.rv_item_device_type2, 9);
        sViewsWithIds.put(R.id.device_icon2, 10);
        sViewsWithIds.put(R.id.device_name2, 11);
        sViewsWithIds.put(R.id.iv_isSelected2, 12);
        sViewsWithIds.put(R.id.rv_item_device_type3, 13);
        sViewsWithIds.put(R.id.device_icon3, 14);
        sViewsWithIds.put(R.id.device_name3, 15);
        sViewsWithIds.put(R.id.iv_isSelected3, 16);
        sViewsWithIds.put(R.id.rv_item_device_type4, 17);
        sViewsWithIds.put(R.id.device_icon4, 18);
        sViewsWithIds.put(R.id.device_name4, 19);
        sViewsWithIds.put(R.id.iv_isSelected4, 20);
        sViewsWithIds.put(R.id.rv_item_device_type5, 21);
        sViewsWithIds.put(R.id.device_icon5, 22);
        sViewsWithIds.put(R.id.device_name5, 23);
        sViewsWithIds.put(R.id.iv_isSelected5, 24);
        sViewsWithIds.put(R.id.rv_item_device_type6, 25);
        sViewsWithIds.put(R.id.device_icon6, 26);
        sViewsWithIds.put(R.id.device_name6, 27);
        sViewsWithIds.put(R.id.iv_isSelected6, 28);
        sViewsWithIds.put(R.id.rv_item_device_type7, 29);
        sViewsWithIds.put(R.id.device_icon7, 30);
        sViewsWithIds.put(R.id.device_name7, 31);
        sViewsWithIds.put(R.id.iv_isSelected7, 32);
        sViewsWithIds.put(R.id.rv_item_device_type8, 33);
        sViewsWithIds.put(R.id.device_icon8, 34);
        sViewsWithIds.put(R.id.device_name8, 35);
        sViewsWithIds.put(R.id.iv_isSelected8, 36);
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView0;

    public FragmentSceneTypeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: one root slot plus 9 entries times 4 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentSceneTypeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Icons are slots 2, 6, …, 34 (step 4), names 3 to 35, markers 4 to 36 and containers 1 to
        // 33, matching the superclass's grouped parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[1]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[5]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[9]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[13]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[17]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[21]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[25]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[29]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[33]
            );
        // The root is the only slot not in sViewsWithIds; its tag is cleared and the binding is
        // attached to it.
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending bind, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings tests no bit, so the value matters only to
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the model. Other ids return false, and an object of the wrong type
        // throws ClassCastException.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.SceneDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it sets no dirty bit, sends no property notification and requests no
     * rebind, so no view is refreshed.
     */
    public void setModel(@Nullable com.rensanex.kc1957.dialog.SceneDetailsFragment Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. No view is written afterward, because no view property
        // here depends on any flag.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
