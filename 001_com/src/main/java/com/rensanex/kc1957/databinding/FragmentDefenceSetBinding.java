/*
 * Holds typed references to the views of the fragment_defence_set layout and a DefenceSetFragment
 * model reference, and creates itself through static inflate and bind methods that all resolve to
 * R.layout.fragment_defence_set. Six ImageViews form three Minus/Plus pairs whose names match the
 * three TextViews; four further ImageViews and four LinearLayouts complete the fields. Every view
 * field is final and is filled once by the constructor from the subclass's lookup, so callers may
 * keep references to them. The model stays null until a subclass's setModel stores one.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Base type for fragment_defence_set: the delay counters with their keys and the alarm switches.
 */
public abstract class FragmentDefenceSetBinding extends ViewDataBinding {
    /**
     * Final, non-null view of the layout. Names ending in Minus and Plus come in pairs, and each
     * pair shares its middle part with one TextView below; for example, AlarmContinue pairs with
     * tvAlarmContinueTime.
     */
    @NonNull
    public final android.widget.ImageView ivBtnAlarmContinueMinus;

    @NonNull
    public final android.widget.ImageView ivBtnAlarmContinuePlus;

    @NonNull
    public final android.widget.ImageView ivBtnAlarmTriggerDelayMinus;

    @NonNull
    public final android.widget.ImageView ivBtnAlarmTriggerDelayPlus;

    @NonNull
    public final android.widget.ImageView ivBtnDefenseEffectDelayMinus;

    @NonNull
    public final android.widget.ImageView ivBtnDefenseEffectDelayPlus;

    /**
     * The four LinearLayout fields let callers attach listeners or change visibility on whole
     * groups of views without a findViewById lookup.
     */
    @NonNull
    public final android.widget.LinearLayout llAlarm;

    @NonNull
    public final android.widget.LinearLayout llAlarmMore;

    @NonNull
    public final android.widget.LinearLayout llAlarmSound;

    @NonNull
    public final android.widget.LinearLayout llRemovalLinkage;

    /**
     * These four fields are plain ImageViews rather than compound buttons, so they hold no checked
     * state of their own; whatever state they show is set by the code that uses them.
     */
    @NonNull
    public final android.widget.ImageView swLockForWrongPassword;

    @NonNull
    public final android.widget.ImageView swMoreZones;

    @NonNull
    public final android.widget.ImageView swTamperAlarm;

    @NonNull
    public final android.widget.ImageView swWarningSignalOutput;

    @NonNull
    public final android.widget.TextView tvAlarmContinueTime;

    @NonNull
    public final android.widget.TextView tvAlarmTriggerDalay;

    @NonNull
    public final android.widget.TextView tvDefenseEffectDelay;

    /**
     * Holds the fragment stored through setModel; getModel returns it, and it is null before the
     * first call.
     */
    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment mModel;

    /**
     * Parameters come in alphabetical order of the field names, not in layout order, so a subclass
     * must pass each view in its position. Several parameters share a type, so a swapped pair
     * would still compile and bind the wrong view.
     */
    protected FragmentDefenceSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBtnAlarmContinueMinus
        , android.widget.ImageView ivBtnAlarmContinuePlus
        , android.widget.ImageView ivBtnAlarmTriggerDelayMinus
        , android.widget.ImageView ivBtnAlarmTriggerDelayPlus
        , android.widget.ImageView ivBtnDefenseEffectDelayMinus
        , android.widget.ImageView ivBtnDefenseEffectDelayPlus
        , android.widget.LinearLayout llAlarm
        , android.widget.LinearLayout llAlarmMore
        , android.widget.LinearLayout llAlarmSound
        , android.widget.LinearLayout llRemovalLinkage
        , android.widget.ImageView swLockForWrongPassword
        , android.widget.ImageView swMoreZones
        , android.widget.ImageView swTamperAlarm
        , android.widget.ImageView swWarningSignalOutput
        , android.widget.TextView tvAlarmContinueTime
        , android.widget.TextView tvAlarmTriggerDalay
        , android.widget.TextView tvDefenseEffectDelay
        ) {
        // The base constructor runs first; the views are assigned only after it returns, so
        // nothing in ViewDataBinding's constructor can read these fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtnAlarmContinueMinus = ivBtnAlarmContinueMinus;
        this.ivBtnAlarmContinuePlus = ivBtnAlarmContinuePlus;
        this.ivBtnAlarmTriggerDelayMinus = ivBtnAlarmTriggerDelayMinus;
        this.ivBtnAlarmTriggerDelayPlus = ivBtnAlarmTriggerDelayPlus;
        this.ivBtnDefenseEffectDelayMinus = ivBtnDefenseEffectDelayMinus;
        this.ivBtnDefenseEffectDelayPlus = ivBtnDefenseEffectDelayPlus;
        this.llAlarm = llAlarm;
        this.llAlarmMore = llAlarmMore;
        this.llAlarmSound = llAlarmSound;
        this.llRemovalLinkage = llRemovalLinkage;
        this.swLockForWrongPassword = swLockForWrongPassword;
        this.swMoreZones = swMoreZones;
        this.swTamperAlarm = swTamperAlarm;
        this.swWarningSignalOutput = swWarningSignalOutput;
        this.tvAlarmContinueTime = tvAlarmContinueTime;
        this.tvAlarmTriggerDalay = tvAlarmTriggerDalay;
        this.tvDefenseEffectDelay = tvDefenseEffectDelay;
    }

    /**
     * Abstract: the concrete class decides whether storing a model also marks the binding dirty
     * and schedules a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentDefenceSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short overload that supplies DataBindingUtil's default component; root may be null when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefenceSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_defence_set and returns its binding in one step. The type argument
        // only fixes the static return type, so the layout id and this class must belong together.
        return ViewDataBinding.<FragmentDefenceSetBinding>inflateInternal(inflater, R.layout.fragment_defence_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefenceSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefenceSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDefenceSetBinding>inflateInternal(inflater, R.layout.fragment_defence_set, null, false, component);
    }

    public static FragmentDefenceSetBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere; it must be the root of fragment_defence_set
        // for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefenceSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDefenceSetBinding)bind(component, view, R.layout.fragment_defence_set);
    }
}
