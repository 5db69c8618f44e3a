/*
 * Concrete binding for the AQI layout. mapBindings walks the view tree into a fourteen-slot array,
 * with the root LinearLayout at slot 0 and the thirteen text views, found by id, at slots 1 to 13.
 * The constructor reorders them into the superclass's parameter order. The model is only stored,
 * so executeBindings has no view to update and just clears the dirty flags.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentAqiBindingImpl extends FragmentAqiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow row order: title at 1, then aqi, name and unit for row 1 at 2 to 4, row 2
        // at 5 to 7, and so on up to 13.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_aqi_1, 2);
        sViewsWithIds.put(R.id.tv_name_1, 3);
        sViewsWithIds.put(R.id.tv_unit_1, 4);
        sViewsWithIds.put(R.id.tv_aqi_2, 5);
        sViewsWithIds.put(R.id.tv_name_2, 6);
        sViewsWithIds.put(R.id.tv_unit_2, 7);
        sViewsWithIds.put(R.id.tv_aqi_3, 8);
        sViewsWithIds.put(R.id.tv_name_3, 9);
        sViewsWithIds.put(R.id.tv_unit_3, 10);
        sViewsWithIds.put(R.id.tv_aqi_4, 11);
        sViewsWithIds.put(R.id.tv_name_4, 12);
        sViewsWithIds.put(R.id.tv_unit_4, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAqiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAqiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the superclass parameters; for example, tvAqi2
        // comes from slot 5 and tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag left over from mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit. The model bit 0x1 is never set, because setModel
                // does not touch the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.knx.AqiFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.knx.AqiFragment Model) {
        // Sets no dirty bit and schedules no rebind, so a new model refreshes nothing.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag mapping end*/
}
