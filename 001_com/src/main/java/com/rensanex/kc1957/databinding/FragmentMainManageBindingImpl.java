/*
 * Wires the main-manage layout to a MainManageFragment so that taps on 42 of its views all end in
 * that fragment's onViewClick, with the tapped View as the only argument. Construction maps the
 * inflated tree into a 57-slot array, passes the typed views to FragmentMainManageBinding, clears
 * their lookup tags and builds one numbered listener per clickable view. executeBindings attaches
 * those listeners when the invalidate-all bit set by invalidateAll is pending. setModel only
 * stores the model and requests a rebind, because each listener looks up mModel at click time.
 * mDirtyFlags is the state shared between these paths, and every method here reads or writes it
 * under synchronized(this).
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * The constructor gives this object and an integer id to each callback OnClickListener it creates,
 * and _internalCallbackOnClick is the method here that takes such an id together with the clicked
 * view.
 */
public class FragmentMainManageBindingImpl extends FragmentMainManageBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are registered, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view a fixed slot in the bindings array. The 14 entries occupy slots 43
     * to 56, right after slots 0 to 42, which is why mapBindings is asked for 57 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance; the shown code only reads
        // it after this block.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 43 reaches the super call through a LinearLayout cast, so the view with id
        // ll_knx_main must be a LinearLayout or construction fails with ClassCastException.
        sViewsWithIds.put(R.id.ll_knx_main, 43);
        sViewsWithIds.put(R.id.ll_ave_apps_list, 44);
        // Each scene takes three consecutive slots in the order layout, name, spinner: scene 1 is
        // 45, 46, 47 and scene 4 is 54, 55, 56. The super call casts the middle slot to EditText
        // and the last to Spinner.
        sViewsWithIds.put(R.id.ll_scene1, 45);
        sViewsWithIds.put(R.id.scenario1_name, 46);
        // spinner1 at slot 47 arrives in the super call as a Spinner, but no spinner gets a
        // listener or any other binding in this class.
        sViewsWithIds.put(R.id.spinner1, 47);
        sViewsWithIds.put(R.id.ll_scene2, 48);
        sViewsWithIds.put(R.id.scenario2_name, 49);
        sViewsWithIds.put(R.id.spinner2, 50);
        sViewsWithIds.put(R.id.ll_scene3, 51);
        sViewsWithIds.put(R.id.scenario3_name, 52);
        sViewsWithIds.put(R.id.spinner3, 53);
        sViewsWithIds.put(R.id.ll_scene4, 54);
        sViewsWithIds.put(R.id.scenario4_name, 55);
        sViewsWithIds.put(R.id.spinner4, 56);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views and mboundView0 are held only in this class, and each suffix is the view's slot
     * in the bindings array. Slots 12 and 15 are RelativeLayouts that get click listeners;
     * mboundView0 never gets one.
     */
    private final android.widget.RelativeLayout mboundView12;
    private final android.widget.RelativeLayout mboundView15;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Field mCallbackN is built with callback id N minus 7: mCallback8 has id 1, mCallback27 has
     * id 20 and mCallback49 has id 42. The 42 fields therefore cover ids 1 to 42 once each,
     * although they are declared in mixed order.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Lets mapBindings collect the layout's views under root into a 57-element array, then passes
     * that array to the private constructor.
     */
    public FragmentMainManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array, so every index used below must match the slot that mapBindings and
     * sViewsWithIds gave that view.
     */
    private FragmentMainManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor's parameters, and each cast
        // must fit the view found in that slot. The 0 is the count of observable local fields,
        // which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.EditText) bindings[46]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.EditText) bindings[49]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.EditText) bindings[52]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.EditText) bindings[55]
            , (android.widget.Spinner) bindings[47]
            , (android.widget.Spinner) bindings[50]
            , (android.widget.Spinner) bindings[53]
            , (android.widget.Spinner) bindings[56]
            , (android.widget.Switch) bindings[41]
            , (android.widget.Switch) bindings[31]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[35]
            , (android.widget.Switch) bindings[30]
            , (android.widget.Switch) bindings[33]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[39]
            , (android.widget.Switch) bindings[37]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[42]
            , (android.widget.Switch) bindings[32]
            , (android.widget.Switch) bindings[29]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[25]
            , (android.widget.Switch) bindings[27]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[3]
            );
        // mapBindings found these views through their layout tags. Resetting each tag to null
        // leaves View.getTag free for other code once binding is set up.
        this.ivAveKnxPro.setTag(null);
        this.ivAveSecurity.setTag(null);
        this.ivAveSmartHome.setTag(null);
        this.ivAveSmartHomeDomina.setTag(null);
        this.llAlarm.setTag(null);
        this.llAveApps.setTag(null);
        this.llAveSmartHome.setTag(null);
        this.llAveSmartHomeDomina.setTag(null);
        this.llBuilding.setTag(null);
        this.llHealth.setTag(null);
        this.llIntelligentCommunity.setTag(null);
        this.llTittle.setTag(null);
        // Slots 0, 12 and 15 go into this class's own fields instead of being passed to the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.scenario1Icon.setTag(null);
        this.scenario2Icon.setTag(null);
        this.scenario3Icon.setTag(null);
        this.scenario4Icon.setTag(null);
        this.swAlarm.setTag(null);
        this.swAlarmLog.setTag(null);
        this.swAveApps.setTag(null);
        this.swAveKnxPro.setTag(null);
        this.swAveSecurity.setTag(null);
        this.swAveSmartHome.setTag(null);
        this.swAveSmartHomeDomina.setTag(null);
        this.swBuilding.setTag(null);
        this.swCallLog.setTag(null);
        this.swCallTransfer.setTag(null);
        this.swGate.setTag(null);
        this.swHealth.setTag(null);
        this.swIntelligentCommunity.setTag(null);
        this.swIntercom.setTag(null);
        this.swKnxMain.setTag(null);
        this.swMainUnit.setTag(null);
        this.swMute.setTag(null);
        this.swRelay.setTag(null);
        this.swScenario1.setTag(null);
        this.swScenario2.setTag(null);
        this.swScenario3.setTag(null);
        this.swScenario4.setTag(null);
        this.swSurveillance.setTag(null);
        this.swTittle.setTag(null);
        // Stores this binding on the root view so the data binding library can return it for that
        // view later, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback27 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 20);
        // Each listener keeps this object and a fixed id. The ids let _internalCallbackOnClick
        // tell clicks apart, even though all 42 ids lead to the same call.
        mCallback39 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 32);
        mCallback15 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback43 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 36);
        mCallback30 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 23);
        mCallback42 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 35);
        mCallback16 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 21);
        mCallback32 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 25);
        mCallback44 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 37);
        mCallback9 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 24);
        mCallback49 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 42);
        mCallback25 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 18);
        mCallback37 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 30);
        mCallback13 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        // mCallback8 takes the lowest id, 1, and executeBindings later hands it to swKnxMain.
        mCallback8 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 33);
        mCallback38 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 31);
        mCallback14 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback26 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 19);
        mCallback41 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 34);
        mCallback47 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 40);
        mCallback23 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 16);
        mCallback35 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 28);
        mCallback11 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 12);
        mCallback36 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 29);
        mCallback48 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 41);
        mCallback12 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 17);
        mCallback17 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
        mCallback45 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 38);
        mCallback21 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 14);
        mCallback33 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 26);
        mCallback29 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 22);
        mCallback20 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 13);
        mCallback34 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 27);
        mCallback46 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 39);
        mCallback10 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 15);
        mCallback18 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 11);
        // Runs last so all the final listener fields are assigned before any rebind can read them.
        // It sets the invalidate-all bit that makes executeBindings attach them.
        invalidateAll();
    }

    /**
     * Asks for a full rebind by setting only bit 0x2. Because this is an assignment and not an OR,
     * a pending model bit 0x1 is dropped, which loses nothing since executeBindings acts on 0x2
     * alone.
     */
    @Override
    public void invalidateAll() {
        // Locks the same monitor as setModel and executeBindings, so this write cannot interleave
        // with their OR or their read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example from construction until the first
     * executeBindings clears the 0x2 that invalidateAll set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 3 to setModel and returns true. If the value for id 3 is not a
     * MainManageFragment, the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.MainManageFragment) variable);
        }
        else {
            // Other ids change nothing here, and the false return tells the caller the variable
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, reports property 3 as changed and schedules a rebind. Null
     * is accepted, and after it clicks are dropped because each dispatch case checks mModel for
     * null.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.MainManageFragment Model) {
        this.mModel = Model;
        // The OR keeps any pending invalidate-all bit, so listeners still get attached if setModel
        // runs before the first binding pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 3, the same id that setVariable routes here, to observers of this binding's
        // properties.
        notifyPropertyChanged(3);
        // With only bit 0x1 set, the resulting pass attaches nothing. A new model still takes
        // effect because listeners read mModel when a click happens.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works from the copy. A setModel that
     * arrives during the pass sets a fresh bit and schedules another pass, so its change is not
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the read means each set bit is handled by exactly
            // one pass.
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.MainManageFragment Model = mModel;

        // Only the invalidate-all bit attaches listeners, so this block runs after invalidateAll,
        // including the call in the constructor, but not after setModel alone. Running it again
        // attaches the same listener objects.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each of the 42 views gets its own listener. Of the 43 views in slots 0 to 42,
            // mboundView0 is the only one left without a listener.
            this.ivAveKnxPro.setOnClickListener(mCallback21);
            this.ivAveSecurity.setOnClickListener(mCallback24);
            this.ivAveSmartHome.setOnClickListener(mCallback15);
            this.ivAveSmartHomeDomina.setOnClickListener(mCallback18);
            this.llAlarm.setOnClickListener(mCallback47);
            // Layouts and their switches get separate listeners, for example llAveApps id 4 and
            // swAveApps id 5, so a tap on either reaches the model with a different View.
            this.llAveApps.setOnClickListener(mCallback11);
            this.llAveSmartHome.setOnClickListener(mCallback13);
            this.llAveSmartHomeDomina.setOnClickListener(mCallback16);
            this.llBuilding.setOnClickListener(mCallback41);
            this.llHealth.setOnClickListener(mCallback45);
            this.llIntelligentCommunity.setOnClickListener(mCallback43);
            this.llTittle.setOnClickListener(mCallback9);
            // mboundView12 and mboundView15 get ids equal to their slot numbers, 12 and 15.
            this.mboundView12.setOnClickListener(mCallback19);
            this.mboundView15.setOnClickListener(mCallback22);
            // Scenario icons and switches take alternating ids: scenario1Icon has 20 and
            // swScenario1 has 21, up to scenario4Icon with 26 and swScenario4 with 27.
            this.scenario1Icon.setOnClickListener(mCallback27);
            this.scenario2Icon.setOnClickListener(mCallback29);
            this.scenario3Icon.setOnClickListener(mCallback31);
            this.scenario4Icon.setOnClickListener(mCallback33);
            this.swAlarm.setOnClickListener(mCallback48);
            this.swAlarmLog.setOnClickListener(mCallback38);
            this.swAveApps.setOnClickListener(mCallback12);
            this.swAveKnxPro.setOnClickListener(mCallback20);
            this.swAveSecurity.setOnClickListener(mCallback23);
            this.swAveSmartHome.setOnClickListener(mCallback14);
            this.swAveSmartHomeDomina.setOnClickListener(mCallback17);
            this.swBuilding.setOnClickListener(mCallback42);
            this.swCallLog.setOnClickListener(mCallback37);
            this.swCallTransfer.setOnClickListener(mCallback40);
            this.swGate.setOnClickListener(mCallback26);
            this.swHealth.setOnClickListener(mCallback46);
            this.swIntelligentCommunity.setOnClickListener(mCallback44);
            this.swIntercom.setOnClickListener(mCallback35);
            // swKnxMain carries the lowest id, 1, and swMainUnit two lines down carries the
            // highest, 42.
            this.swKnxMain.setOnClickListener(mCallback8);
            this.swMainUnit.setOnClickListener(mCallback49);
            this.swMute.setOnClickListener(mCallback39);
            this.swRelay.setOnClickListener(mCallback36);
            this.swScenario1.setOnClickListener(mCallback28);
            this.swScenario2.setOnClickListener(mCallback30);
            this.swScenario3.setOnClickListener(mCallback32);
            this.swScenario4.setOnClickListener(mCallback34);
            this.swSurveillance.setOnClickListener(mCallback25);
            // swTittle takes id 3, next to the id 2 of llTittle.
            this.swTittle.setOnClickListener(mCallback10);
        }
    }
    // Every callback id forwards the click to the model, if one is set
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mModel into a local once, so the null check and the call use the same
        // reference even if setModel runs in between. An id outside 1 to 42 matches no case, and
        // the click is ignored. The model receives only the View, so it can tell sources apart
        // only through that view.
        switch(sourceId) {
            // Id 1 comes from mCallback8 and fires for swKnxMain.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback9 and fires for the llTittle layout.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback10 and fires for swTittle; a tap on llTittle arrives as id
            // 2 instead.
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 4 belongs to mCallback11 on llAveApps.
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 5 belongs to mCallback12 on swAveApps.
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 6 is mCallback13, attached to llAveSmartHome.
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 7 is mCallback14, attached to swAveSmartHome.
            case 7: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 8 is mCallback15, attached to the ivAveSmartHome image.
            case 8: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 9 arrives from llAveSmartHomeDomina through mCallback16.
            case 9: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 10 arrives from swAveSmartHomeDomina through mCallback17.
            case 10: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 11 arrives from ivAveSmartHomeDomina through mCallback18.
            case 11: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback19 on mboundView12, a RelativeLayout that this class knows
            // only by its slot.
            case 12: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 13 is swAveKnxPro, through mCallback20.
            case 13: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 14 is ivAveKnxPro, through mCallback21.
            case 14: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from mCallback22 on mboundView15, the other RelativeLayout held only in
            // this class.
            case 15: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 16 is swAveSecurity, through mCallback23.
            case 16: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 17 is ivAveSecurity, through mCallback24.
            case 17: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 18 belongs to swSurveillance and is set through mCallback25.
            case 18: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 19 belongs to swGate and is set through mCallback26.
            case 19: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 20 belongs to scenario1Icon and is set through mCallback27; it opens the scenario
            // ids 20 to 27.
            case 20: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 21 belongs to swScenario1 and is set through mCallback28.
            case 21: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 22 is scenario2Icon, via mCallback29.
            case 22: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 23 is swScenario2, via mCallback30.
            case 23: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 24 is scenario3Icon, via mCallback31.
            case 24: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 25 is swScenario3, via mCallback32.
            case 25: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 26 is scenario4Icon, via mCallback33.
            case 26: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 27 is swScenario4, via mCallback34, and it closes the scenario ids.
            case 27: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 28 fires for swIntercom through mCallback35.
            case 28: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 29 fires for swRelay through mCallback36.
            case 29: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 30 fires for swCallLog through mCallback37.
            case 30: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 31 fires for swAlarmLog through mCallback38.
            case 31: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 32 fires for swMute through mCallback39.
            case 32: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 33 fires for swCallTransfer through mCallback40.
            case 33: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 34 is the llBuilding layout, via mCallback41.
            case 34: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 35 is swBuilding, via mCallback42.
            case 35: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 36 is the llIntelligentCommunity layout, via mCallback43.
            case 36: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 37 is swIntelligentCommunity, via mCallback44.
            case 37: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 38 is the llHealth layout, via mCallback45.
            case 38: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 39 is swHealth, via mCallback46.
            case 39: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 40 is the llAlarm layout, via mCallback47.
            case 40: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 41 is swAlarm, via mCallback48.
            case 41: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Id 42 is the highest id, from mCallback49 on swMainUnit; the constructor builds no
            // larger id.
            case 42: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.setting.MainManageFragment model = mModel;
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
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
