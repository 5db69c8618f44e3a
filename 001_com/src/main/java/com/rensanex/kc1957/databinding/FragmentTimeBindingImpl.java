/*
 * Binds the time-settings layout to a TimeFragment so that clicks on five views reach the
 * fragment's onViewClick. The constructor maps 19 views into an array and hands them to
 * FragmentTimeBinding. It then wraps the source ids 1 to 5 in OnClickListener objects and calls
 * invalidateAll, which sets flag 0x2 and requests a rebind. When executeBindings runs, it reads
 * and clears mDirtyFlags and attaches the five listeners only while 0x2 is set. On a click,
 * _internalCallbackOnClick forwards the view to the model set at that moment, or drops the click
 * when the model is null.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public  class FragmentTimeBindingImpl extends FragmentTimeBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views found by id to their slots in the bindings array, starting
        // at 6. Slots 0 to 5 hold the views whose tags the constructor clears, so the two ranges
        // must not overlap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loopView_years, 6);
        sViewsWithIds.put(R.id.loopView_months, 7);
        sViewsWithIds.put(R.id.loopView_days, 8);
        sViewsWithIds.put(R.id.loopView_hours, 9);
        sViewsWithIds.put(R.id.loopView_minutes, 10);
        sViewsWithIds.put(R.id.loopView_seconds, 11);
        sViewsWithIds.put(R.id.sw_time_set_sync, 12);
        sViewsWithIds.put(R.id.sw_time_set_dst, 13);
        sViewsWithIds.put(R.id.ntp_server, 14);
        sViewsWithIds.put(R.id.timezone_decrease, 15);
        sViewsWithIds.put(R.id.current_timezone, 16);
        sViewsWithIds.put(R.id.timezone_increase, 17);
        sViewsWithIds.put(R.id.sw_time_set_twelve_hour, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback205;
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback206;
    private final View.OnClickListener mCallback204;
    private final View.OnClickListener mCallback202;

    public FragmentTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 through 18, where 18 is the highest index
        // put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter in that position, so the order
        // here must match that constructor exactly. The local field count of 0 means no observable
        // fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (view.loopview.LoopView) bindings[8]
            , (view.loopview.LoopView) bindings[9]
            , (view.loopview.LoopView) bindings[10]
            , (view.loopview.LoopView) bindings[7]
            , (view.loopview.LoopView) bindings[11]
            , (view.loopview.LoopView) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the slot 0 to 5 views so they no longer act as binding markers.
        // setRootTag then records this binding on root.
        this.llTimeSetDst.setTag(null);
        this.llTimeSetSync.setTag(null);
        this.llTimeSetTwelveHour.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTimeSetTwelveAm.setTag(null);
        this.tvTimeSetTwelvePm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback203 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback206 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback204 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback202 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Leaves only flag 0x2 set, so the first executeBindings attaches all five click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.TimeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.TimeFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.TimeFragment model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.llTimeSetDst.setOnClickListener(mCallback203);
            this.llTimeSetSync.setOnClickListener(mCallback202);
            this.llTimeSetTwelveHour.setOnClickListener(mCallback204);
            this.tvTimeSetTwelveAm.setOnClickListener(mCallback205);
            this.tvTimeSetTwelvePm.setOnClickListener(mCallback206);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All five cases are identical. Each reads mModel once into a local so the null check and
        // the call see the same object, then passes the clicked view to onViewClick. sourceId only
        // picks the case; the fragment receives just the view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.TimeFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.TimeFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.TimeFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.TimeFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.TimeFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
