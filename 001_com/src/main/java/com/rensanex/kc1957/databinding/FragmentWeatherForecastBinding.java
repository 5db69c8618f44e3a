/*
 * Declares the typed binding for the weather-forecast layout. It exposes a more button, four
 * ImageViews and fifteen TextViews as public final fields, plus a nullable WeatherForecastFragment
 * model. The protected constructor receives every view and stores each in the field of the same
 * name, and subclasses supply the views and implement setModel. The static inflate overloads
 * create the view tree from R.layout.fragment_weather_forecast through inflateInternal, while bind
 * wraps an existing tree. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for fragment_weather_forecast: today and the next three days.
 */
public abstract class FragmentWeatherForecastBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton ibMore;

    /**
     * Each of the four day suffixes (Today, Tomorrow, DayAfterTomorrow, TheDayAfterTomorrow) names
     * one ImageView, one description TextView and one temperature TextView. The dates use tvDate
     * plus three suffixed date views.
     */
    @NonNull
    public final android.widget.ImageView ivWeatherDayAfterTomorrow;

    @NonNull
    public final android.widget.ImageView ivWeatherTheDayAfterTomorrow;

    @NonNull
    public final android.widget.ImageView ivWeatherToday;

    @NonNull
    public final android.widget.ImageView ivWeatherTomorrow;

    /**
     * tvCityTemperature, tvSplit and tvUpdateTime carry no day suffix.
     */
    @NonNull
    public final android.widget.TextView tvCityTemperature;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvDateDayAfterTomorrow;

    @NonNull
    public final android.widget.TextView tvDateTheDayAfterTomorrow;

    @NonNull
    public final android.widget.TextView tvDateTomorrow;

    @NonNull
    public final android.widget.TextView tvDesWeatherDayAfterTomorrow;

    @NonNull
    public final android.widget.TextView tvDesWeatherTheDayAfterTomorrow;

    @NonNull
    public final android.widget.TextView tvDesWeatherToday;

    @NonNull
    public final android.widget.TextView tvDesWeatherTomorrow;

    @NonNull
    public final android.widget.TextView tvSplit;

    @NonNull
    public final android.widget.TextView tvTemperatureDayAfterTomorrow;

    @NonNull
    public final android.widget.TextView tvTemperatureTheDayAfterTomorrow;

    @NonNull
    public final android.widget.TextView tvTemperatureToday;

    @NonNull
    public final android.widget.TextView tvTemperatureTomorrow;

    @NonNull
    public final android.widget.TextView tvUpdateTime;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment mModel;

    /**
     * The parameters follow the field order exactly. Fifteen of them are TextView, so swapping two
     * still compiles but leaves a field holding another view; a subclass must match this order.
     */
    protected FragmentWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ibMore
        , android.widget.ImageView ivWeatherDayAfterTomorrow
        , android.widget.ImageView ivWeatherTheDayAfterTomorrow
        , android.widget.ImageView ivWeatherToday
        , android.widget.ImageView ivWeatherTomorrow
        , android.widget.TextView tvCityTemperature
        , android.widget.TextView tvDate
        , android.widget.TextView tvDateDayAfterTomorrow
        , android.widget.TextView tvDateTheDayAfterTomorrow
        , android.widget.TextView tvDateTomorrow
        , android.widget.TextView tvDesWeatherDayAfterTomorrow
        , android.widget.TextView tvDesWeatherTheDayAfterTomorrow
        , android.widget.TextView tvDesWeatherToday
        , android.widget.TextView tvDesWeatherTomorrow
        , android.widget.TextView tvSplit
        , android.widget.TextView tvTemperatureDayAfterTomorrow
        , android.widget.TextView tvTemperatureTheDayAfterTomorrow
        , android.widget.TextView tvTemperatureToday
        , android.widget.TextView tvTemperatureTomorrow
        , android.widget.TextView tvUpdateTime
        ) {
        // Passed unchanged to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibMore = ibMore;
        this.ivWeatherDayAfterTomorrow = ivWeatherDayAfterTomorrow;
        this.ivWeatherTheDayAfterTomorrow = ivWeatherTheDayAfterTomorrow;
        this.ivWeatherToday = ivWeatherToday;
        this.ivWeatherTomorrow = ivWeatherTomorrow;
        this.tvCityTemperature = tvCityTemperature;
        this.tvDate = tvDate;
        this.tvDateDayAfterTomorrow = tvDateDayAfterTomorrow;
        this.tvDateTheDayAfterTomorrow = tvDateTheDayAfterTomorrow;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDesWeatherDayAfterTomorrow = tvDesWeatherDayAfterTomorrow;
        this.tvDesWeatherTheDayAfterTomorrow = tvDesWeatherTheDayAfterTomorrow;
        this.tvDesWeatherToday = tvDesWeatherToday;
        this.tvDesWeatherTomorrow = tvDesWeatherTomorrow;
        this.tvSplit = tvSplit;
        this.tvTemperatureDayAfterTomorrow = tvTemperatureDayAfterTomorrow;
        this.tvTemperatureTheDayAfterTomorrow = tvTemperatureTheDayAfterTomorrow;
        this.tvTemperatureToday = tvTemperatureToday;
        this.tvTemperatureTomorrow = tvTemperatureTomorrow;
        this.tvUpdateTime = tvUpdateTime;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding created for that layout.
        // attachToRoot true also adds the root to the given parent.
        return ViewDataBinding.<FragmentWeatherForecastBinding>inflateInternal(inflater, R.layout.fragment_weather_forecast, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root gets no parent layout parameters and stays detached, so the
        // caller attaches binding.getRoot() itself.
        return ViewDataBinding.<FragmentWeatherForecastBinding>inflateInternal(inflater, R.layout.fragment_weather_forecast, null, false, component);
    }

    public static FragmentWeatherForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeatherForecastBinding bind(@NonNull View view, @Nullable Object component) {
        // bind maps the views under an already inflated tree using this layout id instead of
        // inflating again, and the result is narrowed to this type.
        return (FragmentWeatherForecastBinding)bind(component, view, R.layout.fragment_weather_forecast);
    }
}
