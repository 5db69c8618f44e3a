/*
 * Binds the curtain shutter dialog layout. mapBindings walks the root into a twelve-slot array:
 * slots 2 to 11 are found by view id, and slots 0 and 1 are the two container views found by their
 * binding tags. The private constructor hands ten of these views to the superclass and keeps the
 * two containers itself. The model is only stored, and each binding pass only clears the dirty
 * flags.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.CurtainShutterDialogFragmentNew;

public class DialogCurtainShutterNewBindingImpl extends DialogCurtainShutterNewBinding  {

    // 控件id 与 之关联的控件
    // 将要绑定的widget
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.sw_dialog maps to slot 11. arr[11] is cast to Switch and becomes swDialog,
     * the seventh view argument. Slots 0 and 1 are absent here because they are found by tag, not
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_percent_position, 2);      // 把id 和 控件绑定
        sViewsWithIds.put(R.id.leaf_roll_blind, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.iv_open_curtain, 5);
        sViewsWithIds.put(R.id.iv_stop, 6);
        sViewsWithIds.put(R.id.iv_close_curtain, 7);
        sViewsWithIds.put(R.id.iv_cover, 8);
        sViewsWithIds.put(R.id.yellow_line, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.sw_dialog, 11);
    }

    //  绑定好的子布局
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // DataBinding 最后 绑定好的控件 和 根据 mapBindings 方法 的结果
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Set to all bits at construction, so a binding pass counts as pending until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size 12 covers slots 0 to 11: the two tagged containers plus the ten id-mapped
     * views.
     */
    public DialogCurtainShutterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // map 结构 <ViewDataBindingId,控件>
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must match the superclass parameter order, not the slot order. For example, arr[7]
     * comes first because ivCloseCurtain is the first view parameter.
     */
    private DialogCurtainShutterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] arr) {
        // 没有可观察的字段, localFieldCount 为 0
        super(bindingComponent, root, 0
                , (android.widget.ImageView) arr[7]
                , (android.widget.ImageView) arr[8]
                , (android.widget.ImageView) arr[5]
                , (android.widget.ImageView) arr[6]
                , (com.rensanex.kc1957.viewutils.VenetianBlindsView) arr[3]
                , (com.rensanex.kc1957.viewutils.VerticalSeekBar) arr[4]
                , (android.widget.Switch) arr[11]
                , (android.widget.TextView) arr[10]
                , (android.widget.TextView) arr[2]
                , (android.widget.ImageView) arr[9]
                );
        mboundView0 = (android.widget.FrameLayout) arr[0];
        // Drops the binding tag from each container once it has been resolved into a field.
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) arr[1];
        mboundView1.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * @return true ,dataBinding 还有视图更新没处理
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock that invalidateAll and executeBindings also use, so a
        // value is never read halfway through an update.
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
        // Id 3 is the only variable accepted. Anything else returns false, so a caller can tell
        // the variable was not handled.
        if (3 == variableId) {
            setModel((CurtainShutterDialogFragmentNew) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CurtainShutterDialogFragmentNew Model) {
        // Only replaces the stored fragment. No rebind is requested and no view reads it.
        this.mModel = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which is nonzero, so hasPendingBindings returns true until the scheduled
            // pass runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields were registered.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes no view values. It only resets the flags to 0.
            mDirtyFlags = 0;
        }

    }
}
