/*
 * Binds a message-detail layout to a MessageViewModel, filling three TextViews with the title,
 * send time and content of the MessageRecordBean held in the model's message LiveData. Setting the
 * model, or a change in that LiveData, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a copy of the bits and clears them under the lock, walks model →
 * LiveData → bean, and writes the strings to the views. The LiveData is watched through local
 * field slot 0, and onFieldChange routes that slot to onChangeModelMessage.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;

public class FragmentMessageDetailBindingImpl extends FragmentMessageDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The screenshot view has an id but no binding tag; 4 is its slot in the bindings array,
        // read back as bindings[4] in the constructor.
        sViewsWithIds.put(R.id.iv_screenshot, 4);
    }

    public FragmentMessageDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0–3 for the tagged views and slot 4 for the
        // screenshot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observed fields; slot 0 holds the message LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.llAll.setTag(null);
        this.tvContent.setTag(null);
        this.tvDevice.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value passes the 0x7 mask in executeBindings, so a full invalidation
                // rewrites every text.
                mDirtyFlags = 0x4L;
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
        // Variable id 3 is the model; any other id returns false so the caller knows it was not
        // handled.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.viewmodel.MessageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model itself, so the next pass calls getMessage() again and moves
            // the slot 0 registration to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot falls through to false.
                return onChangeModelMessage((androidx.lifecycle.MutableLiveData<com.rensanex.kc1957.bean.MessageRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.lifecycle.MutableLiveData<com.rensanex.kc1957.bean.MessageRecordBean> ModelMessage, int fieldId) {
        // The change counts only when the whole value is reported changed (BR._all); any other
        // field id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing inside the lock means bits set during this pass are kept
            // and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSend_time = null;
        androidx.lifecycle.MutableLiveData<com.rensanex.kc1957.bean.MessageRecordBean> modelMessage = null;
        com.rensanex.kc1957.viewmodel.MessageViewModel model = mModel;
        com.rensanex.kc1957.bean.MessageRecordBean messageGetValue = null;
        java.lang.String javaLangStringTitle = null;
        java.lang.String javaLangStringContent = null;

        // The 0x7 mask covers all three flags, so a change to the model, to its message or a full
        // invalidation re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                }
                // Runs even when modelMessage is null, so a null model drops the watch on the
                // earlier LiveData.
                updateLiveDataRegistration(0, modelMessage);


                if (modelMessage != null) {
                    // read model.message.getValue()
                    messageGetValue = modelMessage.getValue();
                }


                // With no bean, the three strings stay null and the views are set to empty text;
                // for example, a model whose LiveData holds null blanks all three.
                if (messageGetValue != null) {
                    // read messageGetValue.title
                    javaLangStringTitle = messageGetValue.getTitle();
                    // read messageGetValue.send_time
                    javaLangStringSend_time = messageGetValue.getSend_time();
                    // read messageGetValue.content
                    javaLangStringContent = messageGetValue.getContent();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, javaLangStringContent);
            // The message title is shown in the tvDevice view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, javaLangStringTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, javaLangStringSend_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
