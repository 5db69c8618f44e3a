/*
 * Shows a TestModel's name in tvName and tvTest and its age in tvAge. The four views are found
 * only by tag (sViewsWithIds is null) and fill bindings slots 0 to 3. setNameModel stores the
 * model, sets bit 0x1, notifies property 5 and schedules a rebind. invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings reads the name and age, converts each non-null value
 * with toString, and pushes the results through TextViewBindingAdapter.setText. No observable
 * field is registered, so the views refresh only after setNameModel or invalidateAll.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 matches the root plus three tagged TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 llTest (the root), 1 tvAge, 2 tvName, 3 tvTest.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.llTest.setTag(null);
        this.tvAge.setTag(null);
        this.tvName.setTag(null);
        this.tvTest.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings pushes text even before a model is set, which
        // leaves all three views with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1; 0x2 falls inside the 0x3 mask that executeBindings
                // tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for nameModel, matching notifyPropertyChanged(5); any other id
        // returns false and changes nothing.
        if (5 == variableId) {
            setNameModel((com.rensanex.kc1957.model.bean.TestModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameModel(@Nullable com.rensanex.kc1957.model.bean.TestModel NameModel) {
        this.mNameModel = NameModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5 before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once after the flags are cleared, so the whole pass uses a single
        // model reference.
        com.rensanex.kc1957.model.bean.TestModel nameModel = mNameModel;
        java.lang.String nameModelName = null;
        java.lang.String nameModelAge = null;
        java.lang.String nameModelNameTvNameJavaLangObjectNullTvNameAnnotationSetTextvoidStringVariableCountTrueParamTvTestJavaLangObjectNullTvTestAnnotationSetTextvoidStringVariableCountTrueParamStringValue = null;
        java.lang.String nameModelAgeTvAgeJavaLangObjectNullTvAgeAnnotationSetTextvoidStringVariableCountTrueParamStringValue = null;

        // 0x3 covers both a model change and a full invalidate, so either one recomputes the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves name and age null, so every view is given null text.
                if (nameModel != null) {
                    // read nameModel.name
                    nameModelName = nameModel.getName();
                    // read nameModel.age
                    nameModelAge = nameModel.getAge();
                }
                // toString is reached only for non-null values, so a null name becomes null text
                // rather than an exception.
                if (nameModelName != null) {
                    // read nameModel.name.toString()
                    nameModelNameTvNameJavaLangObjectNullTvNameAnnotationSetTextvoidStringVariableCountTrueParamTvTestJavaLangObjectNullTvTestAnnotationSetTextvoidStringVariableCountTrueParamStringValue = nameModelName.toString();
                }
                if (nameModelAge != null) {
                    // read nameModel.age.toString()
                    nameModelAgeTvAgeJavaLangObjectNullTvAgeAnnotationSetTextvoidStringVariableCountTrueParamStringValue = nameModelAge.toString();
                }
        }
        // Example: name "Li" and age "20" give tvAge "20", and tvName and tvTest both "Li",
        // because tvTest reuses the name value.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, nameModelAgeTvAgeJavaLangObjectNullTvAgeAnnotationSetTextvoidStringVariableCountTrueParamStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameModelNameTvNameJavaLangObjectNullTvNameAnnotationSetTextvoidStringVariableCountTrueParamTvTestJavaLangObjectNullTvTestAnnotationSetTextvoidStringVariableCountTrueParamStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTest, nameModelNameTvNameJavaLangObjectNullTvNameAnnotationSetTextvoidStringVariableCountTrueParamTvTestJavaLangObjectNullTvTestAnnotationSetTextvoidStringVariableCountTrueParamStringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameModel
        flag 1 (0x2L): nameModel.null
    flag mapping end*/
}
