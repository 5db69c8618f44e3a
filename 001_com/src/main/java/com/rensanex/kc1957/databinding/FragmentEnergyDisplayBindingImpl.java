/*
 * Implements the energy-display binding. It locates the views once at construction and attaches
 * five click listeners on the first rebind. Every click is forwarded to
 * EnergyDisplayFragment.onViewClick with the clicked view. mDirtyFlags, guarded by
 * synchronized(this), records pending work: setModel and invalidateAll set bits and request a
 * rebind, and executeBindings later consumes them. Each listener reads mModel only when a click
 * arrives, so replacing the model needs no rebinding, and clicks before setModel are ignored.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentEnergyDisplayBindingImpl extends FragmentEnergyDisplayBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id and stored in fixed slots 6 to 12 of the
        // bindings array. Slots 0 to 5 hold the root and the five tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_current_date, 7);
        sViewsWithIds.put(R.id.ll_date_select, 8);
        sViewsWithIds.put(R.id.bar_line, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.tv_sum, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentEnergyDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 13-slot array, with slot 0 being the root; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEnergyDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers used to locate these views. setRootTag then lets
        // the root view be mapped back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvHour.setTag(null);
        this.tvLast.setTag(null);
        this.tvMonth.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback52 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first rebind attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits, including the all-ones start
                // value, are replaced by just the 0x2 bit that executeBindings tests.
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
        // Id 3 is the same id that setModel reports to notifyPropertyChanged. Any other id returns
        // false, so the caller learns this layout has no such variable.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings never tests it, so a new model alone
            // reattaches nothing. The listeners pick up the new model at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setModel arriving during binding
        // schedules another pass instead of being lost. Example: construction leaves 0x2, and a
        // setModel before the first frame makes it 0x3; this pass still sees 0x2 and attaches all
        // five listeners.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvDay.setOnClickListener(mCallback51);
            this.tvHour.setOnClickListener(mCallback52);
            this.tvLast.setOnClickListener(mCallback53);
            this.tvMonth.setOnClickListener(mCallback50);
            this.tvNext.setOnClickListener(mCallback54);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;
        // model != null
        boolean modelJavaLangObjectNull2 = false;
        // model != null
        boolean modelJavaLangObjectNull3 = false;
        // model != null
        boolean modelJavaLangObjectNull4 = false;



        // All five cases do the same work: read mModel now, skip the click if it is null, and
        // otherwise pass the clicked view to onViewClick. The fragment must therefore tell the
        // buttons apart by the view. Example: tapping tvNext fires the listener with id 5 and
        // reaches case 5.
        switch(sourceId) {
            case 5: {
                // model
                com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment model3 = mModel;

                // model != null
                modelJavaLangObjectNull3 = (model3) != (null);
                if (modelJavaLangObjectNull3) {


                    model3.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // model
                com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment model1 = mModel;

                // model != null
                modelJavaLangObjectNull1 = (model1) != (null);
                if (modelJavaLangObjectNull1) {


                    model1.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // model
                com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment model2 = mModel;

                // model != null
                modelJavaLangObjectNull2 = (model2) != (null);
                if (modelJavaLangObjectNull2) {


                    model2.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // model
                com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment model4 = mModel;

                // model != null
                modelJavaLangObjectNull = (model4) != (null);
                if (modelJavaLangObjectNull) {


                    model4.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // model
                com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment model5 = mModel;

                // model != null
                modelJavaLangObjectNull4 = (model5) != (null);
                if (modelJavaLangObjectNull4) {


                    model5.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.android.databinding.library.baseAdapters.BR._all
    flag mapping end*/
}
