/*
 * Connects the main screen's layout to a MainActivity model: it locates 70 views in the inflated
 * tree, hands them to ActivityMainBinding's fields, and routes clicks on 21 of them back to the
 * model. Each click listener is built with this binding and a source id from 1 to 21, and that id
 * selects a case in _internalCallbackOnClick, which passes the clicked view to model.onViewClick.
 * A long of dirty bits, guarded by synchronizing on this, records what changed: invalidateAll sets
 * 0x2, setModel sets 0x1, and executeBindings consumes and clears them. Listeners are attached
 * only when 0x2 is set, and they read the model at click time, so swapping the model needs no
 * re-attachment.
 */
package com.rensanex.kc1957.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Implements the callback Listener interface so that every click listener created in the
 * constructor can hand its source id and clicked view back to this binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    
    /**
     * The layout has no included sub-layouts that need their own bindings, so mapBindings receives
     * null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps a view's resource id to its slot in the bindings array; slots 22 to 69 are filled
     * through this table, while slots 0 to 21 are located by mapBindings without it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id scrollView lands in slot 22, which the constructor later casts
        // to NestedScrollView, so the slot numbers here must agree with the casts in the super
        // call.
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.ll_scroll_main, 23);
        sViewsWithIds.put(R.id.ll_main_tittle, 24);
        sViewsWithIds.put(R.id.tv_hour, 25);
        sViewsWithIds.put(R.id.tv_colon, 26);
        sViewsWithIds.put(R.id.tv_min, 27);
        sViewsWithIds.put(R.id.tv_unit, 28);
        sViewsWithIds.put(R.id.tv_date, 29);
        sViewsWithIds.put(R.id.tv_temperature, 30);
        sViewsWithIds.put(R.id.fixed_viewPager, 31);
        sViewsWithIds.put(R.id.magic_indicator, 32);
        sViewsWithIds.put(R.id.ll_important, 33);
        sViewsWithIds.put(R.id.rv_important, 34);
        sViewsWithIds.put(R.id.ll_command_scene, 35);
        sViewsWithIds.put(R.id.rv_command_scene, 36);
        sViewsWithIds.put(R.id.ll_knx, 37);
        sViewsWithIds.put(R.id.tv_knx_connect_fail, 38);
        sViewsWithIds.put(R.id.tv_leaveHome, 39);
        sViewsWithIds.put(R.id.tv_leaveHomePercent, 40);
        sViewsWithIds.put(R.id.tv_atHome, 41);
        sViewsWithIds.put(R.id.tv_atHomePercent, 42);
        sViewsWithIds.put(R.id.recyclerView_mode, 43);
        sViewsWithIds.put(R.id.ll_main_community, 44);
        sViewsWithIds.put(R.id.ll_cell_more, 45);
        sViewsWithIds.put(R.id.recyclerView_cell, 46);
        sViewsWithIds.put(R.id.ll_main_health, 47);
        sViewsWithIds.put(R.id.ll_main_alarm, 48);
        sViewsWithIds.put(R.id.recyclerView_alarm, 49);
        sViewsWithIds.put(R.id.ll_main_energy, 50);
        sViewsWithIds.put(R.id.energy_view_pager, 51);
        sViewsWithIds.put(R.id.magic_indicator_energy, 52);
        sViewsWithIds.put(R.id.fsb, 53);
        sViewsWithIds.put(R.id.status_bar, 54);
        sViewsWithIds.put(R.id.iv_mini1, 55);
        sViewsWithIds.put(R.id.iv_mini2, 56);
        sViewsWithIds.put(R.id.tv_defenceEffect_cd, 57);
        sViewsWithIds.put(R.id.iv_powerDown, 58);
        sViewsWithIds.put(R.id.iv_underVoltage, 59);
        sViewsWithIds.put(R.id.iv_auto_unlock1, 60);
        sViewsWithIds.put(R.id.iv_auto_unlock2, 61);
        sViewsWithIds.put(R.id.iv_auto_unlock3, 62);
        sViewsWithIds.put(R.id.iv_door_open_timeout, 63);
        sViewsWithIds.put(R.id.tv_pop_date, 64);
        sViewsWithIds.put(R.id.tv_pop_hour, 65);
        sViewsWithIds.put(R.id.tv_pop_colon, 66);
        sViewsWithIds.put(R.id.tv_pop_min, 67);
        sViewsWithIds.put(R.id.tv_pop_unit, 68);
        sViewsWithIds.put(R.id.iv_logo, 69);
    }
    
    
    
    /**
     * Each field holds one listener created once in the constructor and reused on every rebind;
     * the number in the name minus 209 is the source id it carries, e.g. mCallback210 carries id 1
     * and mCallback230 carries id 21.
     */
    private final android.view.View.OnClickListener mCallback217;
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback221;
    private final android.view.View.OnClickListener mCallback229;
    private final android.view.View.OnClickListener mCallback214;
    private final android.view.View.OnClickListener mCallback226;
    private final android.view.View.OnClickListener mCallback210;
    private final android.view.View.OnClickListener mCallback222;
    private final android.view.View.OnClickListener mCallback230;
    private final android.view.View.OnClickListener mCallback218;
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback215;
    private final android.view.View.OnClickListener mCallback223;
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback219;
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback212;
    private final android.view.View.OnClickListener mCallback224;
    private final android.view.View.OnClickListener mCallback220;
    
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the tree under root and fills a 70-slot array; 70 is one more than the
        // highest slot used, 69 for iv_logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array, so each view is looked up only once.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments must stay in the exact order of ActivityMainBinding's constructor
        // parameters, and each cast assumes the view in that slot has that type; a layout change
        // that alters a view's type raises ClassCastException here. The 0 is the count of observed
        // local fields, so no observable properties are watched.
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.FixedViewPager) bindings[51]
            , (com.rensanex.kc1957.viewutils.FixedViewPager) bindings[31]
            , (com.rensanex.kc1957.viewutils.FakeScrollBar) bindings[53]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[32]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[9]
            );
        // Resets the tag on each view that carries a binding expression, after mapBindings has
        // read it to place the view in its slot.
        this.ivAlarmRecord.setTag(null);
        this.ivAthome.setTag(null);
        this.ivAveAdditional.setTag(null);
        this.ivAveSystem.setTag(null);
        this.ivCallRecord.setTag(null);
        this.ivHealthControl.setTag(null);
        this.ivLeavehome.setTag(null);
        this.ivMessage.setTag(null);
        this.ivMuteTop.setTag(null);
        this.ivNetwork.setTag(null);
        this.ivPopIndicator.setTag(null);
        this.ivSosTop.setTag(null);
        this.ivTransfer.setTag(null);
        this.ivWifi.setTag(null);
        this.llAlarmMore.setTag(null);
        this.llContent.setTag(null);
        this.llNotice.setTag(null);
        this.rlAthome.setTag(null);
        this.rlDefenceState.setTag(null);
        this.rlKnx.setTag(null);
        this.rlLeavehome.setTag(null);
        this.vPopIndicator.setTag(null);
        // Stores this binding on the root view so later lookups from the view, such as
        // DataBindingUtil.getBinding or bind, return this instance.
        setRootTag(root);
        // listeners
        mCallback217 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback225 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 16);
        mCallback213 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback221 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 12);
        mCallback229 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 20);
        mCallback214 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback226 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 17);
        mCallback210 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback222 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 13);
        mCallback230 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 21);
        mCallback218 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback227 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 18);
        mCallback215 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback223 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 14);
        mCallback211 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback219 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
        mCallback216 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback228 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 19);
        mCallback212 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback224 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 15);
        mCallback220 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 11);
        // Sets bit 0x2 so the first executeBindings pass attaches every listener; it also replaces
        // the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings; the listeners are not attached until that pass runs.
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
            setModel((com.rensanex.kc1957.view.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.MainActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.MainActivity model = mModel;
        // Example: right after construction the flags are 0x2, so all 21 listeners are attached;
        // after a lone setModel the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets its own listener, and the listener's id is the only thing that tells
            // the callback which case ran; the view itself is passed on unchanged.
            this.ivAlarmRecord.setOnClickListener(mCallback222);
            this.ivAthome.setOnClickListener(mCallback215);
            this.ivAveAdditional.setOnClickListener(mCallback229);
            this.ivAveSystem.setOnClickListener(mCallback228);
            this.ivCallRecord.setOnClickListener(mCallback221);
            this.ivHealthControl.setOnClickListener(mCallback216);
            this.ivLeavehome.setOnClickListener(mCallback213);
            this.ivMessage.setOnClickListener(mCallback220);
            this.ivMuteTop.setOnClickListener(mCallback223);
            this.ivNetwork.setOnClickListener(mCallback227);
            this.ivPopIndicator.setOnClickListener(mCallback219);
            this.ivSosTop.setOnClickListener(mCallback224);
            this.ivTransfer.setOnClickListener(mCallback226);
            this.ivWifi.setOnClickListener(mCallback225);
            this.llAlarmMore.setOnClickListener(mCallback217);
            this.llNotice.setOnClickListener(mCallback210);
            this.rlAthome.setOnClickListener(mCallback214);
            this.rlDefenceState.setOnClickListener(mCallback230);
            this.rlKnx.setOnClickListener(mCallback211);
            this.rlLeavehome.setOnClickListener(mCallback212);
            this.vPopIndicator.setOnClickListener(mCallback218);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.rensanex.kc1957.view.MainActivity model = mModel;
        // Reused by every case to hold the model null check.
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            // Example: a tap on llNotice fires mCallback210, which carries id 1, lands here, and
            // calls model.onViewClick(llNotice).
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 21 comes from mCallback230, the listener attached to rlDefenceState.
            case 21: {
                // model != null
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
