/*
 * Routes every button, row and switch on the ringtone settings screen to one click handler on the
 * bound RingtoneFragment. The constructor collects 25 views through mapBindings and clears their
 * binding tags. It then creates fourteen click listeners, each carrying a distinct source id, and
 * calls invalidateAll to schedule the first executeBindings. That pass, driven by dirty flag 0x2,
 * attaches the listeners. On a click, _internalCallbackOnClick reads mModel at that moment and
 * passes the clicked view to its onViewClick, so any distinction between sources has to come from
 * that view.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentRingtoneBindingImpl extends FragmentRingtoneBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by
        // binding tag, filling slots 15 to 24. Slots 0 to 14 are not listed, so they come from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb_outdoor, 15);
        sViewsWithIds.put(R.id.tv_outdoor, 16);
        sViewsWithIds.put(R.id.sb_doorbell, 17);
        sViewsWithIds.put(R.id.tv_doorbell, 18);
        sViewsWithIds.put(R.id.sb_other, 19);
        sViewsWithIds.put(R.id.tv_other, 20);
        sViewsWithIds.put(R.id.sb_ave, 21);
        sViewsWithIds.put(R.id.tv_ave_alarm, 22);
        sViewsWithIds.put(R.id.sb_talk, 23);
        sViewsWithIds.put(R.id.seek_bar, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback79;
    /**
     * Each listener field is final and created once in the constructor, so every full rebind
     * reattaches the same instances.
     */
    @Nullable
    private final View.OnClickListener mCallback87;
    @Nullable
    private final View.OnClickListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback86;
    @Nullable
    private final View.OnClickListener mCallback84;
    @Nullable
    private final View.OnClickListener mCallback82;
    @Nullable
    private final View.OnClickListener mCallback80;
    @Nullable
    private final View.OnClickListener mCallback78;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback85;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback83;
    @Nullable
    private final View.OnClickListener mCallback81;

    public FragmentRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns an array of 25 views, indexed by
        // binding tag or by the id map above. The private constructor then casts each slot to the
        // field it belongs to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is why onFieldChange
        // has no cases. The slot order below must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find these views, now that the lookup is
        // finished.
        this.ivBtnAveLast.setTag(null);
        this.ivBtnAveNext.setTag(null);
        this.ivBtnDoorbellAdd.setTag(null);
        this.ivBtnDoorbellLast.setTag(null);
        this.ivBtnOtherAdd.setTag(null);
        this.ivBtnOtherLast.setTag(null);
        this.ivBtnOutdoorAdd.setTag(null);
        this.ivBtnOutdoorLast.setTag(null);
        this.llFaultSound.setTag(null);
        this.llResample.setTag(null);
        this.llTouchSound.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swFaultTipSound.setTag(null);
        this.swResampleSwitch.setTag(null);
        this.swTouchscreenSound.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback79 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback87 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 14);
        mCallback77 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback74 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback86 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 13);
        mCallback84 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 11);
        mCallback82 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback80 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback78 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback76 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback85 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 12);
        mCallback75 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
        mCallback81 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        // Runs last, after every field and listener exists, because the rebind it schedules reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 flag is dropped. This changes nothing, since
        // the 0x2 branch is the only work executeBindings does.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it inline.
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
        // Only variable id 3 is accepted and cast. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.RingtoneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.RingtoneFragment Model) {
        // The model is assigned before the flag is set, so a rebind triggered by the flag never
        // reads the previous model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 3 changed, the same id that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is declined with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock as one step, so a setModel arriving during
        // this pass sets a fresh flag and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.RingtoneFragment model = mModel;
        // Listeners are attached only on the full pass (0x2). A model change (0x1) skips this
        // because each listener looks up mModel at click time instead of holding it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBtnAveLast.setOnClickListener(mCallback80);
            this.ivBtnAveNext.setOnClickListener(mCallback81);
            this.ivBtnDoorbellAdd.setOnClickListener(mCallback77);
            this.ivBtnDoorbellLast.setOnClickListener(mCallback76);
            this.ivBtnOtherAdd.setOnClickListener(mCallback79);
            this.ivBtnOtherLast.setOnClickListener(mCallback78);
            this.ivBtnOutdoorAdd.setOnClickListener(mCallback75);
            this.ivBtnOutdoorLast.setOnClickListener(mCallback74);
            this.llFaultSound.setOnClickListener(mCallback84);
            this.llResample.setOnClickListener(mCallback86);
            this.llTouchSound.setOnClickListener(mCallback82);
            this.swFaultTipSound.setOnClickListener(mCallback85);
            this.swResampleSwitch.setOnClickListener(mCallback87);
            this.swTouchscreenSound.setOnClickListener(mCallback83);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All fourteen source ids share one branch, so every clickable view behaves the same; an
        // id outside 1 to 14 does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.rensanex.kc1957.view.fragment.setting.RingtoneFragment model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                // When no model is bound, the click is dropped instead of throwing.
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
