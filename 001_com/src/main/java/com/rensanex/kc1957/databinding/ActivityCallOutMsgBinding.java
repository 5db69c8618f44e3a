/*
 * Declares the binding type for the activity_call_out_msg layout. It exposes eight of the layout's
 * views as final fields and holds two bindable variables, a CallLogViewModel and a
 * MessageViewModel. It also offers static inflate and bind factories. Subclasses supply setModel
 * and setMsgModel, and every factory ends in the library's inflateInternal or bind with this
 * layout id.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.viewmodel.CallLogViewModel;
import com.rensanex.kc1957.viewmodel.MessageViewModel;

public abstract class ActivityCallOutMsgBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelAll;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written only through the abstract setters; getModel and getMsgModel return whatever was last
     * set, which may be null.
     */
    @Bindable
    protected CallLogViewModel mModel;

    @Bindable
    protected MessageViewModel mMsgModel;

    /**
     * The views arrive already located in the inflated layout and are stored as given;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityCallOutMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , ImageView ivBack
        , ImageView ivDelAll
        , LinearLayout llBack
        , LinearLayout llTitle
        , RecyclerView recyclerView
        , TextView tvBack
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
        this.ivDelAll = ivDelAll;
        this.llBack = llBack;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable CallLogViewModel Model);

    public abstract void setMsgModel(@Nullable MessageViewModel MsgModel);

    @Nullable
    public MessageViewModel getMsgModel() {
        return mMsgModel;
    }

    @Nullable
    public CallLogViewModel getModel() {
        return mModel;
    }

    /**
     * Fills in the component from DataBindingUtil.getDefaultComponent(), which is null unless one
     * has been registered.
     */
    @NonNull
    public static ActivityCallOutMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallOutMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallOutMsgBinding>inflateInternal(inflater, R.layout.activity_call_out_msg, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCallOutMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallOutMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // resolved against a container and the caller must add the view itself.
        return ViewDataBinding.<ActivityCallOutMsgBinding>inflateInternal(inflater, R.layout.activity_call_out_msg, null, false, component);
    }
    /**
     * For a view already inflated from activity_call_out_msg, returns its binding instead of
     * inflating anew; the cast assumes the binding made for that layout is of this type.
     */
    @NonNull
    public static ActivityCallOutMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallOutMsgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCallOutMsgBinding)bind(component, view, R.layout.activity_call_out_msg);
    }
}
