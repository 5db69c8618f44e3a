/*
 * Concrete binding for the language layout. It maps the inflated tree into ten slots and clears
 * their tags, then routes a click on any of the nine rows to the model's onViewClick along with
 * the clicked view. mDirtyFlags records a model change (0x1) or a full invalidation (0x2), and
 * requestRebind schedules executeBindings. That method takes and clears the bits under the lock,
 * and attaches the nine listeners only when 0x2 is set. Each listener carries a source id from 1
 * to 9 that _internalCallbackOnClick switches on. Every case does the same null check and call, so
 * the model can tell which row was clicked only from the view argument.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.generated.callback.OnClickListener;
import com.rensanex.kc1957.view.fragment.setting.LanguageFragment;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views to
     * collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback278;
    /**
     * A field's numeric suffix does not match its source id. For example, mCallback275 carries id
     * 1 and mCallback283 carries id 9.
     */
    private final View.OnClickListener mCallback279;
    private final View.OnClickListener mCallback276;
    private final View.OnClickListener mCallback277;
    private final View.OnClickListener mCallback275;
    private final View.OnClickListener mCallback283;
    private final View.OnClickListener mCallback281;
    private final View.OnClickListener mCallback282;
    private final View.OnClickListener mCallback280;

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers slot 0, the root LinearLayout, plus slots 1 to 9 for the rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields out of order. llLanguage01 takes slot 9, llLanguage08 takes slot 1,
        // and llLanguage03 takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, leaving the tag free on the
        // nine rows and the root.
        this.llLanguage01.setTag(null);
        this.llLanguage02.setTag(null);
        this.llLanguage03.setTag(null);
        this.llLanguage04.setTag(null);
        this.llLanguage05.setTag(null);
        this.llLanguage06.setTag(null);
        this.llLanguage07.setTag(null);
        this.llLanguage08.setTag(null);
        this.llLanguage09.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback278 = new OnClickListener(this, 4);
        mCallback279 = new OnClickListener(this, 5);
        mCallback276 = new OnClickListener(this, 2);
        mCallback277 = new OnClickListener(this, 3);
        mCallback275 = new OnClickListener(this, 1);
        mCallback283 = new OnClickListener(this, 9);
        mCallback281 = new OnClickListener(this, 7);
        mCallback282 = new OnClickListener(this, 8);
        mCallback280 = new OnClickListener(this, 6);
        // Sets the 0x2 bit so that the first executeBindings attaches all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. executeBindings acts only on 0x2, so
                // nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the bits, so a pass already
        // in progress is not reported as pending.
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
        // Id 3 is the id setModel passes to notifyPropertyChanged. Any other id returns false to
        // show the variable was not handled.
        if (3 == variableId) {
            setModel((LanguageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LanguageFragment Model) {
        // A new model needs no rebinding to take effect, because each click handler reads mModel
        // at the moment the click arrives.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives during this
        // pass sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageFragment model = mModel;

        // Right after construction dirtyFlags is 0x2, so listeners are attached. After only a
        // setModel call it is 0x1, this block is skipped, and the existing listeners stay in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            // Worked example: a click on llLanguage03 fires mCallback276, which carries id 2, so
            // case 2 runs model.onViewClick with llLanguage03.
            this.llLanguage01.setOnClickListener(mCallback283);
            this.llLanguage02.setOnClickListener(mCallback281);
            this.llLanguage03.setOnClickListener(mCallback276);
            this.llLanguage04.setOnClickListener(mCallback279);
            this.llLanguage05.setOnClickListener(mCallback280);
            this.llLanguage06.setOnClickListener(mCallback278);
            this.llLanguage07.setOnClickListener(mCallback277);
            this.llLanguage08.setOnClickListener(mCallback275);
            this.llLanguage09.setOnClickListener(mCallback282);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LanguageFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A null model makes every case a silent no-op, and an id outside 1 to 9 matches no case
        // and does nothing.
        switch(sourceId) {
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
