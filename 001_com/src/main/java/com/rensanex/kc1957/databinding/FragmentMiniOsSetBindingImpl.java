/*
 * Binds the mini OS settings layout to a MiniOsSetFragment model so that eighteen clickable views
 * pass their clicks to the model's onViewClick. The constructor maps the inflated hierarchy into a
 * 29-slot array, hands the typed views to the superclass, and builds one numbered listener per
 * clickable view. Setting the model or invalidating raises bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and attaches the
 * listeners only when the invalidate-all bit is set. Each click reads the current model when it
 * happens, so a new model never needs the listeners reattached.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.generated.callback.OnClickListener;

public class FragmentMiniOsSetBindingImpl extends FragmentMiniOsSetBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no click binding, with the array slot each one lands in.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 28 hold these id-only views. Slot 0 is the root, and slots 1 to 18 are the
        // clickable views. For example, R.id.recyclerView lands in slot 24, which the private
        // constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mini_os1, 19);
        sViewsWithIds.put(R.id.view1, 20);
        sViewsWithIds.put(R.id.tv_mini_os2, 21);
        sViewsWithIds.put(R.id.view2, 22);
        sViewsWithIds.put(R.id.ll_mini_os_card, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(R.id.ll_mini_os_set, 25);
        sViewsWithIds.put(R.id.tv_door1, 26);
        sViewsWithIds.put(R.id.tv_door2, 27);
        sViewsWithIds.put(R.id.tv_no_device_tips, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback104;
    /**
     * One listener per clickable view. The number in each field name is 87 more than the source id
     * it is built with: mCallback88 carries id 1, and mCallback105 carries id 18.
     */
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback99;
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback105;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback97;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback91;

    /**
     * Fills all 29 slots from the root's hierarchy before delegating, because the private
     * constructor needs the filled array to pass typed views to the superclass.
     */
    public FragmentMiniOsSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type that the matching superclass parameter expects. If a slot
     * holds a view of another type, the cast throws ClassCastException. Slot order differs from
     * parameter order (bindings[16] is passed first), so a change to either side must keep the two
     * in step.
     */
    private FragmentMiniOsSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            );
        // Each of the 18 clickable views and the root is left with a null tag once it is held in a
        // field.
        this.ivAdd.setTag(null);
        this.ivClear.setTag(null);
        this.ivDel.setTag(null);
        this.ivDoor1Add.setTag(null);
        this.ivDoor1Last.setTag(null);
        this.ivDoor2Add.setTag(null);
        this.ivDoor2Last.setTag(null);
        this.llAlarm.setTag(null);
        this.llAlarmSound.setTag(null);
        this.llLeft.setTag(null);
        this.llRemovalLinkage.setTag(null);
        this.llRight.setTag(null);
        this.llSync.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swAlarm.setTag(null);
        this.swAlarmSound.setTag(null);
        this.swRemovalLinkage.setTag(null);
        this.tvDevice1.setTag(null);
        this.tvDevice2.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 17);
        // Source ids 1 to 18 are unique and match the cases in _internalCallbackOnClick.
        // executeBindings pairs each id with exactly one view: id 1 goes to llLeft and id 18 to
        // ivClear.
        mCallback89 = new OnClickListener(this, 2);
        mCallback102 = new OnClickListener(this, 15);
        mCallback100 = new OnClickListener(this, 13);
        mCallback99 = new OnClickListener(this, 12);
        mCallback96 = new OnClickListener(this, 9);
        mCallback94 = new OnClickListener(this, 7);
        mCallback92 = new OnClickListener(this, 5);
        mCallback90 = new OnClickListener(this, 3);
        mCallback105 = new OnClickListener(this, 18);
        mCallback103 = new OnClickListener(this, 16);
        mCallback98 = new OnClickListener(this, 11);
        mCallback88 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 14);
        mCallback97 = new OnClickListener(this, 10);
        mCallback95 = new OnClickListener(this, 8);
        mCallback93 = new OnClickListener(this, 6);
        mCallback91 = new OnClickListener(this, 4);
        // Replaces the all-ones starting flags with just the invalidate-all bit and schedules the
        // first rebind, which attaches every listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing into them. A pending model bit adds
     * nothing, because the 0x2 branch of executeBindings does all the work. The lock stops this
     * write from interleaving with the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, for example from the moment setModel raises 0x1 until
     * executeBindings clears the flags back to 0.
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
     * Accepts only variable id 3, the model. Any other id returns false and changes nothing. A
     * non-null value of the wrong type throws ClassCastException at the cast, while null clears
     * the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1, so a rebind caused by the notification or by
     * requestRebind already sees the new value. Example: the flags are 0x2 after construction, and
     * setModel before the first rebind makes them 0x3. executeBindings still attaches the
     * listeners because bit 0x2 is set.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable field is watched and
     * there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setModel that arrives during a bind raises
     * a fresh bit and schedules another pass instead of being lost. Only bit 0x2 does work. A
     * plain model change (0x1) just clears to 0, because the listeners look up mModel on each
     * click.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;

        // Example pairs: swAlarm gets mCallback99, which is source id 12, and ivDel gets
        // mCallback104, which is id 17. If one view gets another view's listener, its clicks still
        // reach onViewClick, because the clicked view itself is what gets passed.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAdd.setOnClickListener(mCallback103);
            this.ivClear.setOnClickListener(mCallback105);
            this.ivDel.setOnClickListener(mCallback104);
            this.ivDoor1Add.setOnClickListener(mCallback93);
            this.ivDoor1Last.setOnClickListener(mCallback92);
            this.ivDoor2Add.setOnClickListener(mCallback95);
            this.ivDoor2Last.setOnClickListener(mCallback94);
            this.llAlarm.setOnClickListener(mCallback98);
            this.llAlarmSound.setOnClickListener(mCallback100);
            this.llLeft.setOnClickListener(mCallback88);
            this.llRemovalLinkage.setOnClickListener(mCallback96);
            this.llRight.setOnClickListener(mCallback89);
            this.llSync.setOnClickListener(mCallback102);
            this.swAlarm.setOnClickListener(mCallback99);
            this.swAlarmSound.setOnClickListener(mCallback101);
            this.swRemovalLinkage.setOnClickListener(mCallback97);
            this.tvDevice1.setOnClickListener(mCallback90);
            this.tvDevice2.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it reads mModel once into a local and, if that is
        // non-null, passes the clicked view to onViewClick. The model therefore has to tell
        // controls apart by the view it receives. A click before any model is set is dropped, and
        // an id outside 1 to 18 matches no case and does nothing.
        switch(sourceId) {
            // Source id 1, from llLeft.
            case 1: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                // This check matters because setModel(null) clears the model while the listeners
                // stay attached.
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 2, from llRight.
            case 2: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 3, from tvDevice1.
            case 3: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 4, from tvDevice2.
            case 4: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 5, from ivDoor1Last.
            case 5: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 6, from ivDoor1Add.
            case 6: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 7, from ivDoor2Last.
            case 7: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 8, from ivDoor2Add.
            case 8: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 9, from the llRemovalLinkage row.
            case 9: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 10, from the swRemovalLinkage switch, which sits apart from its row's
            // listener.
            case 10: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 11, from the llAlarm row.
            case 11: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 12, from the swAlarm switch.
            case 12: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 13, from the llAlarmSound row.
            case 13: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 14, from the swAlarmSound switch.
            case 14: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 15, from llSync.
            case 15: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 16, from ivAdd.
            case 16: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 17, from ivDel.
            case 17: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 18, from ivClear.
            case 18: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
