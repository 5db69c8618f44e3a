/*
 * Implements the mini-OS binding. It maps the layout's views, creates nine click listeners with
 * source ids 1 to 9, and attaches them to the two side panels, the six device labels and the add
 * icon. Every click reaches _internalCallbackOnClick, which reads the current model at click time
 * and forwards the clicked view to MiniOsFragment.onViewClick when the model is not null. No model
 * fields are observed, so onFieldChange always returns false, and the dirty bits only decide when
 * the listeners are attached.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentMiniOsBindingImpl extends FragmentMiniOsBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no binding tags; the numbers 10–15 are their slots in the
        // bindings array, after the root at 0 and the tagged views at 1–9.
        sViewsWithIds.put(R.id.tv_mini_os1, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.tv_mini_os2, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.iv_video, 14);
        sViewsWithIds.put(R.id.tv_no_device_tips, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback178;
    /**
     * Field names run from 177 to 185 while the source ids run from 1 to 9; the id passed at
     * creation, not the name, picks the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback180;
    private final android.view.View.OnClickListener mCallback179;
    private final android.view.View.OnClickListener mCallback177;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback183;
    private final android.view.View.OnClickListener mCallback181;

    public FragmentMiniOsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 for the root, 1–9 for tagged views, 10–15 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMiniOsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout observes no model properties.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.ivAdd.setTag(null);
        this.llLeft.setTag(null);
        this.llRight.setTag(null);
        // The root RelativeLayout has no public field in the base class, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevice1.setTag(null);
        this.tvDevice2.setTag(null);
        this.tvDevice3.setTag(null);
        this.tvDevice4.setTag(null);
        this.tvDevice5.setTag(null);
        this.tvDevice6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // Source ids map as follows: 1 left panel, 2 right panel, 3–8 device labels 1–6, 9 add
        // icon, matching the wiring in executeBindings.
        mCallback184 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback182 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback180 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback179 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback177 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback185 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback183 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback181 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        // Must come after the listeners are created, because the binding pass attaches these final
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and that is the bit executeBindings tests before attaching
                // listeners.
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
        // Variable id 3 is the model; any other id is reported as not handled.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.MiniOsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.MiniOsFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model, but executeBindings acts only on 0x2, so a new model does
            // not reattach listeners; the callbacks pick up the new mModel at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever treated as dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a copy and clearing the bits inside the lock keeps bits set during the pass
            // for the next one.
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;

        // Listeners are attached only on a full invalidation, which the constructor requests, so
        // the first pass wires all nine views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivAdd.setOnClickListener(mCallback185);
            this.llLeft.setOnClickListener(mCallback177);
            this.llRight.setOnClickListener(mCallback178);
            this.tvDevice1.setOnClickListener(mCallback179);
            this.tvDevice2.setOnClickListener(mCallback180);
            this.tvDevice3.setOnClickListener(mCallback181);
            this.tvDevice4.setOnClickListener(mCallback182);
            this.tvDevice5.setOnClickListener(mCallback183);
            this.tvDevice6.setOnClickListener(mCallback184);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mModel into a local, checks it for null and calls onViewClick with the
        // clicked view; sourceId only selects the case, and the fragment receives the view itself.
        switch(sourceId) {
            // Right panel, source id 2.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                // Reading mModel once into a local keeps the null check and the call on the same
                // object even if setModel runs in between.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Device label 6, source id 8.
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Device label 4, source id 6.
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Device label 2, source id 4.
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Device label 1, source id 3.
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Left panel, source id 1.
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Add icon, source id 9.
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Device label 5, source id 7.
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Device label 3, source id 5; with a null model the click does nothing.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.MiniOsFragment model = mModel;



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
