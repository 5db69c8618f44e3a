/*
 * Binds the door light dialog layout. mapBindings fills an eight-slot array: slots 0 and 1 are the
 * FrameLayout and LinearLayout containers found by tag, and slots 2 to 7 are the six id-mapped
 * views. The private constructor passes the six id-mapped views up in parameter order, keeps both
 * containers, clears their tags and schedules a pass. The model is only stored, and each pass only
 * clears the dirty flags.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.DoorLightDialogFragment;

public class DialogDoorLightBindingImpl extends DialogDoorLightBinding  {

    // 控件id 与 之关联的控件
    // 将要绑定的widget
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.switch_door_light maps to slot 7. arr[7] is cast to Switch and becomes
     * switchDoorLight, the third view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_door_seek_bar, 2);      // 把id 和 控件绑定
        sViewsWithIds.put(R.id.door_seek_bar, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.yellow_line, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.switch_door_light, 7);
    }

    //  绑定好的子布局
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // DataBinding 最后 绑定好的控件 和 根据 mapBindings 方法 的结果
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * All bits are set, so a pass is reported as pending until executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    /**
     * Size 8 covers slots 0 to 7: the two tagged containers plus six ids.
     */
    public DialogDoorLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // map 结构 <ViewDataBindingId,控件>
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Casts follow the superclass order. arr[3] is first because doorSeekBar is the first view
     * parameter, even though tv_door_seek_bar holds the lower slot, 2.
     */
    private DialogDoorLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] arr) {
        // 没有可观察的字段, localFieldCount 为 0
        super(bindingComponent, root, 0
                , (android.widget.SeekBar) arr[3]
                , (android.widget.ImageView) arr[4]
                , (android.widget.Switch) arr[7]
                , (android.widget.TextView) arr[2]
                , (android.widget.TextView) arr[6]
                , (android.widget.ImageView) arr[5]
                );
        mboundView0 = (android.widget.FrameLayout) arr[0];
        // Each container's binding tag is cleared after it is stored, leaving only the root tag
        // set below.
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) arr[1];
        mboundView1.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * @return true ,dataBinding 还有视图更新没处理
     */
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings so the flag read is consistent.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 3 and returns false for any other id. A non-DoorLightDialogFragment
        // value under id 3 fails the cast.
        if (3 == variableId) {
            setModel((DoorLightDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DoorLightDialogFragment Model) {
        // Keeps the reference only. No view reads the model and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work. 2 stays set until the scheduled pass runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registered no observable fields.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes no views. Resetting the flags to 0 ends the pending state.
            mDirtyFlags = 0;
        }

    }
}
