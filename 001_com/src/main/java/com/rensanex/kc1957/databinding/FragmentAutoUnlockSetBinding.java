/*
 * Declares the typed holder for the auto-unlock setting screen: fourteen views from
 * fragment_auto_unlock_set as final fields, a bindable AutoUnlockSetFragment model, and static
 * factories that inflate or bind that layout. The constructor fills each view field once from
 * arguments that a concrete subclass supplies. setModel is abstract so the subclass can mark its
 * dirty flags and schedule a rebind. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.AutoUnlockSetFragment;

import view.loopview.LoopView;

public abstract class FragmentAutoUnlockSetBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSceneName;
    @NonNull
    public final LinearLayout llChoseFrequency;
    @NonNull
    public final LoopView loopViewHours;
    @NonNull
    public final LoopView loopViewHoursEnd;
    @NonNull
    public final LoopView loopViewMinutes;
    @NonNull
    public final LoopView loopViewMinutesEnd;
    @NonNull
    public final Switch swUnlock1;
    @NonNull
    public final Switch swUnlock2;
    @NonNull
    public final Switch swUnlock3;
    @NonNull
    public final Switch swUnlock4;
    @NonNull
    public final Switch swUnlock5;
    @NonNull
    public final Switch swUnlock6;
    @NonNull
    public final TextView tvFrequency;
    @NonNull
    public final TextView tvSave;
    /**
     * Returned by getModel and written only through the subclass's setModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected AutoUnlockSetFragment mModel;

    /**
     * The argument order must match the subclass's call. Four LoopViews and six Switches share
     * types, so swapping two of them would compile and bind the wrong view.
     */
    protected FragmentAutoUnlockSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSceneName, LinearLayout llChoseFrequency, LoopView loopViewHours, LoopView loopViewHoursEnd,
        LoopView loopViewMinutes, LoopView loopViewMinutesEnd, Switch swUnlock1, Switch swUnlock2, Switch swUnlock3,
        Switch swUnlock4, Switch swUnlock5, Switch swUnlock6, TextView tvFrequency, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSceneName = etSceneName;
        this.llChoseFrequency = llChoseFrequency;
        this.loopViewHours = loopViewHours;
        this.loopViewHoursEnd = loopViewHoursEnd;
        this.loopViewMinutes = loopViewMinutes;
        this.loopViewMinutesEnd = loopViewMinutesEnd;
        this.swUnlock1 = swUnlock1;
        this.swUnlock2 = swUnlock2;
        this.swUnlock3 = swUnlock3;
        this.swUnlock4 = swUnlock4;
        this.swUnlock5 = swUnlock5;
        this.swUnlock6 = swUnlock6;
        this.tvFrequency = tvFrequency;
        this.tvSave = tvSave;
    }

    /**
     * In the concrete subclass this also sets the model dirty bit, notifies variable id 3 and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable AutoUnlockSetFragment model);
    @Nullable
    public AutoUnlockSetFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAutoUnlockSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAutoUnlockSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding. The type argument
        // must match the layout.
        return ViewDataBinding.<FragmentAutoUnlockSetBinding>inflateInternal(inflater, R.layout.fragment_auto_unlock_set, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAutoUnlockSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAutoUnlockSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root view is not attached anywhere and gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentAutoUnlockSetBinding>inflateInternal(inflater, R.layout.fragment_auto_unlock_set, null, false, component);
    }
    /**
     * The view must come from fragment_auto_unlock_set, because that layout id is what the base
     * bind uses to look up the binding.
     */
    public static FragmentAutoUnlockSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAutoUnlockSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the layout id passed to bind belongs to this binding type.
        return (FragmentAutoUnlockSetBinding)bind(component, view, R.layout.fragment_auto_unlock_set);
    }
}
