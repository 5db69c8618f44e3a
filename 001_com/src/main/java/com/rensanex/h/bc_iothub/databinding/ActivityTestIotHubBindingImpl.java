/*
 * Implements the test screen binding. A static table maps view ids to slots in the array that
 * mapBindings fills from the inflated view tree, and the constructor hands those slots to the base
 * class as typed views. Changes are tracked in a dirty-flag bit set guarded by this object's lock.
 * setMessageData or invalidateAll set bits and request a rebind, and executeBindings later takes
 * and clears the bits and writes the function id and message texts. Only tvFunctionId and
 * tvMessage are updated from data; the other views are held as references.
 */
package com.rensanex.h.bc_iothub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.h.bc_iothub.BR;
import com.rensanex.h.bc_iothub.R;

public class ActivityTestIotHubBindingImpl extends ActivityTestIotHubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are not listed here: they hold the root and the two text views that carry
        // expressions, and their tags are reset to null once mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clear, 3);
        sViewsWithIds.put(R.id.btn_report_unlock_record, 4);
        sViewsWithIds.put(R.id.btn_report_talk_record, 5);
        sViewsWithIds.put(R.id.et_ha_zone, 6);
        sViewsWithIds.put(R.id.btn_request_sync_bind, 7);
        sViewsWithIds.put(R.id.et_unbind_user_id, 8);
        sViewsWithIds.put(R.id.btn_unbind, 9);
        sViewsWithIds.put(R.id.et_call_list, 10);
        sViewsWithIds.put(R.id.et_door_name, 11);
        sViewsWithIds.put(R.id.btn_request_call_Notice_Event, 12);
        sViewsWithIds.put(R.id.et_sip_zone, 13);
        sViewsWithIds.put(R.id.et_userName, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.btn_get_sip_account, 16);
        sViewsWithIds.put(R.id.et_attri_door_num, 17);
        sViewsWithIds.put(R.id.cb_door_state, 18);
        sViewsWithIds.put(R.id.btn_out_door_list, 19);
        sViewsWithIds.put(R.id.et_attri_ha_zone, 20);
        sViewsWithIds.put(R.id.btn_sip_account_ha_zone, 21);
        sViewsWithIds.put(R.id.et_attri_unlock_doornum, 22);
        sViewsWithIds.put(R.id.cb_attri_door_state, 23);
        sViewsWithIds.put(R.id.btn_attri_unlock, 24);
        sViewsWithIds.put(R.id.et_attri_indoornum, 25);
        sViewsWithIds.put(R.id.btn_attri_indoor_report, 26);
        sViewsWithIds.put(R.id.tv_mqtt_server_url, 27);
        sViewsWithIds.put(R.id.btn_get_mqtt_server_url, 28);
        sViewsWithIds.put(R.id.tv_server_url, 29);
        sViewsWithIds.put(R.id.btn_get_server_url, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTestIotHubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, one more than the highest slot, 30, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityTestIotHubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts must follow
        // the base constructor's parameter order; for example, slot 26 becomes
        // btnAttriIndoorReport.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags served to locate the views during mapping and are reset now that the
        // references are held.
        this.mboundView0.setTag(null);
        this.tvFunctionId.setTag(null);
        this.tvMessage.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Forces a first pass so the texts are set even before any MessageData is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // bit 0x2, which still passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the messageData variable id is accepted; any other id returns false and changes
        // nothing. A value that is not a MessageData throws ClassCastException.
        if (BR.messageData == variableId) {
            setMessageData((com.rensanex.h.bc_iothub.module_test.MessageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageData(@Nullable com.rensanex.h.bc_iothub.module_test.MessageData MessageData) {
        this.mMessageData = MessageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that messageData changed, then schedules the view
        // update.
        notifyPropertyChanged(BR.messageData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setMessageData that runs during
        // this pass sets fresh bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageDataFunctionId = 0;
        java.lang.String tvFunctionIdAndroidStringFuntionid = null;
        java.lang.String tvMessageAndroidStringMessageContentMessageDataMessage = null;
        java.lang.String messageDataMessage = null;
        com.rensanex.h.bc_iothub.module_test.MessageData messageData = mMessageData;

        // Either bit 0x1 (new MessageData) or bit 0x2 (invalidate all) recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no MessageData the defaults stay, so the texts become the prefix plus "0"
                // and the prefix plus "null", because Java string concatenation prints a null
                // String as "null".
                if (messageData != null) {
                    // read messageData.functionId
                    messageDataFunctionId = messageData.getFunctionId();
                    // read messageData.message
                    messageDataMessage = messageData.getMessage();
                }


                // read @{tv_function_id.getResources().getString(R.string.funtionid)+messageData.functionId}
                tvFunctionIdAndroidStringFuntionid = tvFunctionId.getResources().getString(R.string.funtionid) + messageDataFunctionId;
                // read @{tv_message.getResources().getString(R.string.message_content)+messageData.message}
                tvMessageAndroidStringMessageContentMessageDataMessage = tvMessage.getResources().getString(R.string.message_content) + messageDataMessage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a funtionid prefix "ID:" with functionId 7 shows "ID:7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunctionId, tvFunctionIdAndroidStringFuntionid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, tvMessageAndroidStringMessageContentMessageDataMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageData
        flag 1 (0x2L): null
    flag mapping end*/
}
