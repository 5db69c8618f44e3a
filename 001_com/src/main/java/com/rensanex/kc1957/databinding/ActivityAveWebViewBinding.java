/*
 * Gives typed access to the twelve views of activity_ave_web_view, each held in a final field set
 * once by the constructor. The views include a FrameLayout, a ProgressBar with its LinearLayout
 * wrapper, an error TextView, four ImageViews, a ConstraintLayout and four LinearLayouts. No
 * bindable variable is declared, so there is no setModel or getModel. The static inflate and bind
 * methods create or wrap the layout through ViewDataBinding and DataBindingUtil's default
 * component.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Binding for activity_ave_web_view: the web page container, its loading and error views, the side bar and the bottom drawer.
 */
public abstract class ActivityAveWebViewBinding extends ViewDataBinding {
    /**
     * Every field is public and final, so callers change view state through these references
     * rather than by replacing them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

    /**
     * The only FrameLayout field; its content is set by the code that uses the binding.
     */
    @NonNull
    public final android.widget.FrameLayout flWebView;

    /**
     * hide, loadingExit and openDrawer are all ImageViews, so the compiler cannot tell them apart
     * when they are passed in.
     */
    @NonNull
    public final android.widget.ImageView hide;

    @NonNull
    public final android.widget.ImageView loadingExit;

    /**
     * lyExit, lyMinisize and lyRefresh have the same type, so each must receive the view found
     * under its own id.
     */
    @NonNull
    public final android.widget.LinearLayout lyExit;

    @NonNull
    public final android.widget.LinearLayout lyMinisize;

    @NonNull
    public final android.widget.LinearLayout lyRefresh;

    @NonNull
    public final android.widget.ImageView openDrawer;

    /**
     * A ProgressBar distinct from progressView, the LinearLayout declared below.
     */
    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final android.widget.LinearLayout progressView;

    /**
     * The only TextView field.
     */
    @NonNull
    public final android.widget.TextView tvErrTips;

    @NonNull
    public final android.widget.LinearLayout webviewBar;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order; a
     * subclass that swaps two of the same type, such as lyExit and lyRefresh, still compiles but
     * points the fields at the wrong views.
     */
    protected ActivityAveWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , android.widget.FrameLayout flWebView
        , android.widget.ImageView hide
        , android.widget.ImageView loadingExit
        , android.widget.LinearLayout lyExit
        , android.widget.LinearLayout lyMinisize
        , android.widget.LinearLayout lyRefresh
        , android.widget.ImageView openDrawer
        , android.widget.ProgressBar progress
        , android.widget.LinearLayout progressView
        , android.widget.TextView tvErrTips
        , android.widget.LinearLayout webviewBar
        ) {
        // The views are assigned after super runs, so the base constructor never sees these fields
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.flWebView = flWebView;
        this.hide = hide;
        this.loadingExit = loadingExit;
        this.lyExit = lyExit;
        this.lyMinisize = lyMinisize;
        this.lyRefresh = lyRefresh;
        this.openDrawer = openDrawer;
        this.progress = progress;
        this.progressView = progressView;
        this.tvErrTips = tvErrTips;
        this.webviewBar = webviewBar;
    }

    @NonNull
    public static ActivityAveWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still the path taken by the three-argument overload above.
     */
    @NonNull
    @Deprecated
    public static ActivityAveWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAveWebViewBinding>inflateInternal(inflater, R.layout.activity_ave_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAveWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAveWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means no container layout params are applied to the root.
        return ViewDataBinding.<ActivityAveWebViewBinding>inflateInternal(inflater, R.layout.activity_ave_web_view, null, false, component);
    }

    public static ActivityAveWebViewBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAveWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_ave_web_view.
        return (ActivityAveWebViewBinding)bind(component, view, R.layout.activity_ave_web_view);
    }
}
