/*
 * Declares the typed view fields of the energy detail layout: a view pager with its indicator, a
 * settings list and frame, and back and title views. It also provides the static methods that
 * produce a binding for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_energy_detail. A subclass
 * implements setModel, and getModel returns the stored mModel, which may be null.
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
import com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity;

public abstract class ActivityEnergyDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.rensanex.kc1957.viewutils.FixedViewPager energyViewPager;
    @NonNull
    public final android.widget.FrameLayout flSetting;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llBack;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorEnergy;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSettingOptions;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Set only through the subclass's setModel. getModel returns it as it is.
     */
    @Bindable
    protected com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity mModel;

    protected ActivityEnergyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rensanex.kc1957.viewutils.FixedViewPager energyViewPager
        , android.widget.FrameLayout flSetting
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llBack
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorEnergy
        , androidx.recyclerview.widget.RecyclerView recyclerViewSettingOptions
        , android.widget.TextView tvBack
        , android.widget.TextView tvTitle
    ) {
        // The eight views are stored as given, and no lookup happens here. _localFieldCount tells
        // the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.energyViewPager = energyViewPager;
        this.flSetting = flSetting;
        this.ivBack = ivBack;
        this.llBack = llBack;
        this.magicIndicatorEnergy = magicIndicatorEnergy;
        this.recyclerViewSettingOptions = recyclerViewSettingOptions;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }
    public abstract void setModel(@Nullable EnergyDetailActivity model);
    @Nullable
    public EnergyDetailActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEnergyDetailBinding>inflateInternal(inflater, R.layout.activity_energy_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is not attached anywhere and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent with attachToRoot false means no container layout parameters are applied
        // during inflation.
        return ViewDataBinding.<ActivityEnergyDetailBinding>inflateInternal(inflater, R.layout.activity_energy_detail, null, false, component);
    }
    public static ActivityEnergyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEnergyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_energy_detail layout.
        return (ActivityEnergyDetailBinding)bind(component, view, R.layout.activity_energy_detail);
    }
}
