/*
 * Binds the display settings layout to a DisplayFragment model through the AndroidX data binding
 * library. The constructor collects 48 views from the inflated tree into a slot array, hands them
 * to the parent's typed fields, and creates fifteen click listeners, each carrying a fixed source
 * id. Each rebind that follows invalidateAll attaches those listeners to their views. Every click
 * then arrives in _internalCallbackOnClick, which forwards the clicked view to the current model's
 * onViewClick. A dirty-flag word, guarded by synchronizing on this binding, records whether a full
 * rebind or only a model change is pending.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.generated.callback.OnClickListener;

/**
 * Implements the callback Listener interface so that each shared OnClickListener can report its
 * source id back to this binding.
 */
public class FragmentDisplayBindingImpl extends FragmentDisplayBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are registered for mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array. Slots 16 to 47 are filled through this
     * table, and mapBindings locates the remaining slots 0 to 15 without it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar, 16);
        sViewsWithIds.put(R.id.tv_title_graphic, 17);
        sViewsWithIds.put(R.id.tv_theme_title, 18);
        sViewsWithIds.put(R.id.tv_title_temperature, 19);
        sViewsWithIds.put(R.id.ll_temperature_container, 20);
        sViewsWithIds.put(R.id.sw_temp_sensor, 21);
        sViewsWithIds.put(R.id.decrease_tem, 22);
        sViewsWithIds.put(R.id.time_tem, 23);
        sViewsWithIds.put(R.id.increase_tem, 24);
        sViewsWithIds.put(R.id.iv_default_screensaver1, 25);
        sViewsWithIds.put(R.id.iv_picture_select1, 26);
        sViewsWithIds.put(R.id.iv_default_screensaver2, 27);
        sViewsWithIds.put(R.id.iv_picture_select2, 28);
        sViewsWithIds.put(R.id.iv_default_screensaver3, 29);
        sViewsWithIds.put(R.id.iv_picture_select3, 30);
        sViewsWithIds.put(R.id.custom_screensaver1, 31);
        sViewsWithIds.put(R.id.iv_picture_select4, 32);
        sViewsWithIds.put(R.id.custom_screensaver2, 33);
        sViewsWithIds.put(R.id.iv_picture_select5, 34);
        sViewsWithIds.put(R.id.custom_screensaver3, 35);
        sViewsWithIds.put(R.id.iv_picture_select6, 36);
        sViewsWithIds.put(R.id.decrease_saver, 37);
        sViewsWithIds.put(R.id.time_saver, 38);
        sViewsWithIds.put(R.id.increase_saver, 39);
        sViewsWithIds.put(R.id.decrease_turnoff, 40);
        sViewsWithIds.put(R.id.time_turnoff, 41);
        sViewsWithIds.put(R.id.increase_turnoff, 42);
        sViewsWithIds.put(R.id.lock_screen_switch, 43);
        sViewsWithIds.put(R.id.tv_ambient_tag, 44);
        sViewsWithIds.put(R.id.sw_sc, 45);
        sViewsWithIds.put(R.id.sw_ambient, 46);
        // recyclerView takes slot 47, the highest one, which is why mapBindings is asked for 48
        // slots.
        sViewsWithIds.put(R.id.recyclerView, 47);
    }
    /**
     * Listener field numbers do not match the source ids they carry; for example mCallback21
     * reports id 11, so trace a click through the constructor's assignments rather than the field
     * name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Starting at -1L sets every bit until invalidateAll, at the end of the constructor, replaces
     * the value with 2L. The bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    /**
     * Walks the view tree under root once to fill the 48-slot array, then hands it to the private
     * constructor.
     */
    public FragmentDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots to the parent's typed fields in the parent's parameter order; a slot
        // holding a view of another type makes its cast throw ClassCastException. The local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Switch) bindings[43]
            , (com.rensanex.kc1957.viewutils.LockableNestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.Switch) bindings[46]
            , (android.widget.Switch) bindings[45]
            , (android.widget.Switch) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Resets to null the tags of the sixteen views the slot array now holds directly.
        this.chooseFromSd.setTag(null);
        this.llAmbientOff.setTag(null);
        this.llLsOff.setTag(null);
        this.llPictureSelect1.setTag(null);
        this.llPictureSelect2.setTag(null);
        this.llPictureSelect3.setTag(null);
        this.llPictureSelect4.setTag(null);
        this.llPictureSelect5.setTag(null);
        this.llPictureSelect6.setTag(null);
        this.llScOff.setTag(null);
        this.lockScrollView.setTag(null);
        this.rlTempSensor.setTag(null);
        this.tvProGraphic.setTag(null);
        this.tvSecurityGraphic.setTag(null);
        this.tvSmartGraphic.setTag(null);
        this.tvTheme.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Each listener gets a distinct source id from 1 to 15, and that id is the only thing that
        // tells _internalCallbackOnClick which view was tapped.
        mCallback21 = new OnClickListener(this, 11);
        mCallback25 = new OnClickListener(this, 7);
        mCallback14 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 15);
        mCallback11 = new OnClickListener(this, 8);
        mCallback22 = new OnClickListener(this, 4);
        mCallback26 = new OnClickListener(this, 12);
        mCallback15 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 9);
        mCallback12 = new OnClickListener(this, 5);
        mCallback23 = new OnClickListener(this, 13);
        mCallback27 = new OnClickListener(this, 10);
        mCallback16 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 14);
        mCallback13 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 2L rather than ORing, so a pending model bit is dropped. Nothing
     * is lost, because the full-rebind bit is the only one executeBindings acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, from construction or a setModel call
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, and it is routed to setModel; any other id returns false so
     * the caller knows nothing was applied. A non-null value of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "model" binding variable
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.DisplayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.DisplayFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so any change that arrives while binding runs
     * stays set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. For example, after setModel alone
        // the flags are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chooseFromSd.setOnClickListener(mCallback16);
            this.llAmbientOff.setOnClickListener(mCallback18);
            this.llLsOff.setOnClickListener(mCallback23);
            this.llPictureSelect1.setOnClickListener(mCallback25);
            this.llPictureSelect2.setOnClickListener(mCallback11);
            this.llPictureSelect3.setOnClickListener(mCallback19);
            this.llPictureSelect4.setOnClickListener(mCallback27);
            this.llPictureSelect5.setOnClickListener(mCallback21);
            this.llPictureSelect6.setOnClickListener(mCallback26);
            this.llScOff.setOnClickListener(mCallback20);
            this.rlTempSensor.setOnClickListener(mCallback12);
            this.tvProGraphic.setOnClickListener(mCallback13);
            this.tvSecurityGraphic.setOnClickListener(mCallback22);
            this.tvSmartGraphic.setOnClickListener(mCallback14);
            this.tvTheme.setOnClickListener(mCallback15);
        }
    }

    /**
     * Receives the source id from whichever shared listener fired. Each of the fifteen cases
     * passes the clicked view to onViewClick when a model is set and does nothing when it is null;
     * an id outside 1 to 15 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean ModelJavaLangObjectNull13 = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.DisplayFragment Model = mModel;



        // mModel was read once into Model above, so the null check and the call in each case use
        // the same reference even if setModel runs in between.
        switch(sourceId) {
            // Id 11 comes from mCallback21, the listener on llPictureSelect5.
            case 11: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback25 on llPictureSelect1.
            case 7: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback14 on tvSmartGraphic.
            case 3: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from mCallback18 on llAmbientOff.
            case 15: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback11 on llPictureSelect2.
            case 8: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback22 on tvSecurityGraphic.
            case 4: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback26 on llPictureSelect6.
            case 12: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback15 on tvTheme.
            case 1: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback19 on llPictureSelect3.
            case 9: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback12 on rlTempSensor.
            case 5: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mCallback23 on llLsOff.
            case 13: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback27 on llPictureSelect4.
            case 10: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback16 on chooseFromSd.
            case 6: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mCallback20 on llScOff.
            case 14: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback13 on tvProGraphic.
            case 2: {
                // model != null
                ModelJavaLangObjectNull13 = (Model) != (null);
                // model != null
                if (ModelJavaLangObjectNull13) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
