/*
 * Connects three clickable containers of the time-message layout (the frequency row, rlAddDevices
 * and rlAddScene) to the bound TimeMessageFragment's onViewClick. The constructor locates fifteen
 * views by tag or id, creates three OnClickListener wrappers with source ids 1 to 3, and calls
 * invalidateAll; the next executeBindings then attaches those listeners. Each click comes back
 * through _internalCallbackOnClick, which reads mModel at the moment of the click. Because of
 * that, setting or replacing the model later takes effect without attaching the listeners again.
 * No view content is written from the model.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.generated.callback.OnClickListener;
import com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment;

import view.loopview.LoopView;

public class TimeMessageFragmentBindingImpl extends TimeMessageFragmentBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Slots 4 to 14 are views found only by id; slots 0 to 3 are the ScrollView root and the
      // three tagged clickable views.
      sViewsWithIds.put(R.id.et_scene_name, 4);
      sViewsWithIds.put(R.id.loopView_hours, 5);
      sViewsWithIds.put(R.id.loopView_minutes, 6);
      sViewsWithIds.put(R.id.tv_frequency, 7);
      sViewsWithIds.put(R.id.fl_add_devices, 8);
      sViewsWithIds.put(R.id.iv_add_devices, 9);
      sViewsWithIds.put(R.id.iv_add_scene, 10);
      sViewsWithIds.put(R.id.ll_add_devices, 11);
      sViewsWithIds.put(R.id.rv_item, 12);
      sViewsWithIds.put(R.id.ll_add_scenes, 13);
      sViewsWithIds.put(R.id.rv_scene_item, 14);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // listeners
  @Nullable
  private final OnClickListener mCallback7;

  @Nullable
  private final OnClickListener mCallback5;

  @Nullable
  private final OnClickListener mCallback6;

  public TimeMessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the array size, covering slots 0 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private TimeMessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[1]
        , (LoopView) bindings[5]
        , (LoopView) bindings[6]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (RecyclerView) bindings[12]
        , (RecyclerView) bindings[14]
        , (TextView) bindings[7]
        );
    // Clears the tags that were used only to locate these views.
    this.llChoseFrequency.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.rlAddDevices.setTag(null);
    this.rlAddScene.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 3);
    mCallback5 = new OnClickListener(this, 1);
    mCallback6 = new OnClickListener(this, 2);
    // Sets bit 0x2, so the first executeBindings attaches the three click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // In this binding the model has variable id 3; any other id returns false.
    if (3 == variableId) {
      setModel((TimeMessageFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable TimeMessageFragment Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 is not tested by executeBindings, so setting a model does not attach the listeners
      // again; it doesn't need to, because the callbacks read mModel when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment model = mModel;
    // Only bit 0x2 attaches the listeners. Example: after construction the bits are 0x2, so the
    // listeners are set; after a later setModel they are 0x1, and 0x1 & 0x2 is 0, so nothing is
    // done.
    if ((dirtyFlags & 0x2L) != 0) {

      this.llChoseFrequency.setOnClickListener(mCallback5);
      this.rlAddDevices.setOnClickListener(mCallback6);
      this.rlAddScene.setOnClickListener(mCallback7);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // All three cases do the same thing, forwarding the clicked view to onViewClick; the sourceId
    // only selects which case runs.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // model
        com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // A click that comes before any model is set, or after the model is set to null, is
        // ignored.
        if (modelJavaLangObjectNull) {




          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Source id 1 is the frequency row (llChoseFrequency).
      case 1: {
        // localize variables for thread safety
        // model
        com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Source id 2 is rlAddDevices; rlAddScene is handled by case 3 above.
      case 2: {
        // localize variables for thread safety
        // model
        com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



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
  */
}
