/*
 * Binds the house settings layout and sends clicks on seventeen of its views to the model
 * fragment. The constructor fills all 25 array slots and passes them to the base class. It then
 * builds one click listener per clickable view, each carrying a source id from 1 to 17.
 * invalidateAll sets flag 0x2, and the first executeBindings attaches every listener. A click
 * reaches _internalCallbackOnClick, which reads the current model and calls its onViewClick with
 * the clicked view. setModel sets flag 0x1 and notifies property 3 but never re-attaches
 * listeners, because the handlers read mModel only when a click happens.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Each listener is created with this binding as its Listener and a numeric id.
 * _internalCallbackOnClick switches on the same ids, 1 to 17.
 */
public class FragmentKnxHouseSettingBindingImpl extends FragmentKnxHouseSettingBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 18 to 24 are found by id: the two row layouts, the two label texts, the RecyclerView and
   * the two spinner layouts. Slots 0 to 17 come from views tagged in the layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_range_num, 18);
    sViewsWithIds.put(R.id.tv_range_num_text, 19);
    sViewsWithIds.put(R.id.rl_icon_size, 20);
    sViewsWithIds.put(R.id.tv_icon_size_text, 21);
    sViewsWithIds.put(R.id.rv_range_set, 22);
    sViewsWithIds.put(R.id.ll_range_num_spinner, 23);
    sViewsWithIds.put(R.id.ll_icon_size_spinner, 24);
  }

  // listeners
  @Nullable
  private final android.view.View.OnClickListener tvRangeNum2Click;

  /**
   * One listener field per clickable view. They are final and built once, so the same instance is
   * re-attached on every rebind that has flag 0x2 set.
   */
  @Nullable
  private final android.view.View.OnClickListener ivIconSizeClick;

  @Nullable
  private final android.view.View.OnClickListener tvIconSizeBigClick;

  @Nullable
  private final android.view.View.OnClickListener ivRangeNumClick;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum10Click;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum8Click;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum6Click;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum4Click;

  @Nullable
  private final android.view.View.OnClickListener tvIconSizeSmallClick;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum3Click;

  @Nullable
  private final android.view.View.OnClickListener tvIconSizeStandardClick;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum1Click;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum9Click;

  @Nullable
  private final android.view.View.OnClickListener tvIconSizeClick;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum7Click;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNumClick;

  @Nullable
  private final android.view.View.OnClickListener tvRangeNum5Click;

  public FragmentKnxHouseSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 25 covers slots 0 to 24. It must be one more than the highest slot, 24, or that
    // view has nowhere to go.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentKnxHouseSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots in the base constructor's parameter order, not in slot order. For example,
    // ivIconSize is slot 4 and ivRangeNum is slot 2.
    super(bindingComponent, root, 0
        ,(android.widget.ImageView) bindings[4]
        ,(android.widget.ImageView) bindings[2]
        ,(android.widget.LinearLayout) bindings[24]
        ,(android.widget.LinearLayout) bindings[23]
        ,(android.widget.RelativeLayout) bindings[20]
        ,(android.widget.RelativeLayout) bindings[18]
        ,(android.widget.RelativeLayout) bindings[0]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[22]
        ,(android.widget.TextView) bindings[3]
        ,(android.widget.TextView) bindings[16]
        ,(android.widget.TextView) bindings[17]
        ,(android.widget.TextView) bindings[15]
        ,(android.widget.TextView) bindings[21]
        ,(android.widget.TextView) bindings[1]
        ,(android.widget.TextView) bindings[5]
        ,(android.widget.TextView) bindings[14]
        ,(android.widget.TextView) bindings[6]
        ,(android.widget.TextView) bindings[7]
        ,(android.widget.TextView) bindings[8]
        ,(android.widget.TextView) bindings[9]
        ,(android.widget.TextView) bindings[10]
        ,(android.widget.TextView) bindings[11]
        ,(android.widget.TextView) bindings[12]
        ,(android.widget.TextView) bindings[13]
        ,(android.widget.TextView) bindings[19]
        );
    // Tags are cleared only on slots 0 to 17, the views found by layout tag. The seven id-only
    // views keep their tags.
    this.ivIconSize.setTag(null);
    this.ivRangeNum.setTag(null);
    this.rootRl.setTag(null);
    this.tvIconSize.setTag(null);
    this.tvIconSizeBig.setTag(null);
    this.tvIconSizeSmall.setTag(null);
    this.tvIconSizeStandard.setTag(null);
    this.tvRangeNum.setTag(null);
    this.tvRangeNum1.setTag(null);
    this.tvRangeNum10.setTag(null);
    this.tvRangeNum2.setTag(null);
    this.tvRangeNum3.setTag(null);
    this.tvRangeNum4.setTag(null);
    this.tvRangeNum5.setTag(null);
    this.tvRangeNum6.setTag(null);
    this.tvRangeNum7.setTag(null);
    this.tvRangeNum8.setTag(null);
    this.tvRangeNum9.setTag(null);
    // Links the root view to this binding after the field tags are cleared.
    setRootTag(root);
    // listeners
    tvRangeNum2Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
    // The id given to each listener equals its view's slot. For example, ivIconSize is slot 4 and
    // id 4.
    ivIconSizeClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
    tvIconSizeBigClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 16);
    ivRangeNumClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
    tvRangeNum10Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 14);
    tvRangeNum8Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 12);
    tvRangeNum6Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
    tvRangeNum4Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
    tvIconSizeSmallClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 17);
    tvRangeNum3Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
    tvIconSizeStandardClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 15);
    tvRangeNum1Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
    tvRangeNum9Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 13);
    tvIconSizeClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
    tvRangeNum7Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 11);
    tvRangeNumClick = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
    tvRangeNum5Click = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
    // Must come after the listeners are built. executeBindings attaches them when flag 0x2 is set,
    // and null fields would clear the click handlers instead.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites every pending bit with 0x2 only. That bit is the one that triggers listener
          // attachment.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any bit is set, including right after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the only one this binding accepts. Any other id returns false and changes
    // nothing.
    if (3 == variableId) {
      setModel((com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, sets flag 0x1, notifies observers of property 3, then requests a rebind.
   */
  public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 is the model flag. executeBindings tests only 0x2, so this bit alone leads to no
      // view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    // Schedules executeBindings. With only 0x1 set it clears the flags and does nothing else, so
    // the next click simply sees the new mModel.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, then acted on outside it. A setModel during the
    // view work therefore sets a fresh bit and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x2, so all 17 listeners are attached. After
    // a later setModel alone they are 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivIconSize.setOnClickListener(ivIconSizeClick);
      this.ivRangeNum.setOnClickListener(ivRangeNumClick);
      this.tvIconSize.setOnClickListener(tvIconSizeClick);
      this.tvIconSizeBig.setOnClickListener(tvIconSizeBigClick);
      this.tvIconSizeSmall.setOnClickListener(tvIconSizeSmallClick);
      this.tvIconSizeStandard.setOnClickListener(tvIconSizeStandardClick);
      this.tvRangeNum.setOnClickListener(tvRangeNumClick);
      this.tvRangeNum1.setOnClickListener(tvRangeNum1Click);
      this.tvRangeNum10.setOnClickListener(tvRangeNum10Click);
      this.tvRangeNum2.setOnClickListener(tvRangeNum2Click);
      this.tvRangeNum3.setOnClickListener(tvRangeNum3Click);
      this.tvRangeNum4.setOnClickListener(tvRangeNum4Click);
      this.tvRangeNum5.setOnClickListener(tvRangeNum5Click);
      this.tvRangeNum6.setOnClickListener(tvRangeNum6Click);
      this.tvRangeNum7.setOnClickListener(tvRangeNum7Click);
      this.tvRangeNum8.setOnClickListener(tvRangeNum8Click);
      this.tvRangeNum9.setOnClickListener(tvRangeNum9Click);
    }
  }
  /**
   * Dispatches a click by source id. Every case reads mModel once, skips the click when it is
   * null, and otherwise passes the clicked view to onViewClick. The fragment must tell views apart
   * by that view argument, since the id is not passed on. An id outside 1 to 17 matches no case
   * and is ignored.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Id 1 is tvRangeNum.
      case 1: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        // mModel is read once into a local, so a setModel(null) on another thread between the
        // check and the call cannot cause a NullPointerException.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Id 2 is ivRangeNum.
      case 2: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Id 3 is tvIconSize.
      case 3: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Id 4 is ivIconSize.
      case 4: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Ids 5 to 14 are tvRangeNum1 to tvRangeNum10, in order. For example, id 9 is tvRangeNum5.
      case 5: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 8: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 9: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 10: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 11: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 12: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 13: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      case 14: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Id 15 is tvIconSizeStandard.
      case 15: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Id 16 is tvIconSizeBig.
      case 16: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
      // Id 17 is tvIconSizeSmall, the last clickable view.
      case 17: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onViewClick(callbackArg_0);
        }
        break;
      }
    }
  }
  /**
   * Starts with every bit set, so the binding reads as pending until the first executeBindings.
   * The constructor's invalidateAll narrows this to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
