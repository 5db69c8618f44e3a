/*
 * Holds typed references to the views of the dialog_music layout, plus a nullable
 * MusicDialogFragment model for that layout. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_music. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass
 * looks up the views, passes them to the protected constructor in its parameter order, and
 * implements setModel. getModel reads back the shared mModel field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.MusicDialogFragment;

public abstract class DialogMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivMusicLastOne;
    @NonNull
    public final ImageView ivMusicNextOne;
    @NonNull
    public final ImageView ivMusicPauseBegin;
    @NonNull
    public final ImageView ivMusicSource;
    @NonNull
    public final ImageView ivMusicType;
    @NonNull
    public final ImageView ivMusicVolumeAdd;
    @NonNull
    public final ImageView ivMusicVolumeLess;
    @NonNull
    public final ImageView ivVolumeDown;
    @NonNull
    public final ImageView ivVolumeUp;
    @NonNull
    public final LinearLayout llVolumeBg;
    @NonNull
    public final Switch swDialog;
    @NonNull
    public final TextView tvName;
    /**
     * Only the subclass's setModel writes this field. It stays null until a model is set, so
     * getModel can return null.
     */
    @Bindable
    protected MusicDialogFragment mModel;

    /**
     * Each view argument lands in the field of the same name, so callers must pass them in exactly
     * this order. Swapping two ImageView arguments still compiles and silently wires a control to
     * the wrong view.
     */
    protected DialogMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, ImageView ivMusicLastOne, ImageView ivMusicNextOne,
        ImageView ivMusicPauseBegin, ImageView ivMusicSource, ImageView ivMusicType,
        ImageView ivMusicVolumeAdd, ImageView ivMusicVolumeLess, ImageView ivVolumeDown,
        ImageView ivVolumeUp, LinearLayout llVolumeBg, Switch swDialog, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivMusicLastOne = ivMusicLastOne;
        this.ivMusicNextOne = ivMusicNextOne;
        this.ivMusicPauseBegin = ivMusicPauseBegin;
        this.ivMusicSource = ivMusicSource;
        this.ivMusicType = ivMusicType;
        this.ivMusicVolumeAdd = ivMusicVolumeAdd;
        this.ivMusicVolumeLess = ivMusicVolumeLess;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.llVolumeBg = llVolumeBg;
        this.swDialog = swDialog;
        this.tvName = tvName;
    }

    /**
     * A concrete subclass decides what storing the model does. The base class only reads it back
     * through getModel.
     */
    public abstract void setModel(@Nullable MusicDialogFragment model);

    @Nullable
    public MusicDialogFragment getModel() {
        return mModel;
    }

    /**
     * The root supplies layout parameters for the inflated view. With attachToRoot true, the view
     * is also added to root.
     */
    @NonNull
    public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload and its unattached sibling are the only inflating paths, and both use the
        // dialog_music layout id.
        return ViewDataBinding.<DialogMusicBinding>inflateInternal(inflater, R.layout.dialog_music, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view is inflated unattached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogMusicBinding>inflateInternal(inflater, R.layout.dialog_music, null, false, component);
    }

    /**
     * The view must be the root of an already inflated dialog_music layout. The result of the
     * inherited bind is cast to this type.
     */
    public static DialogMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMusicBinding)bind(component, view, R.layout.dialog_music);
    }
}
