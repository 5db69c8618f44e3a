/*
 * Holds typed references to the views of the dialog_music_new layout, including a volume SeekBar,
 * its TextView and a yellowLine image. It also keeps a nullable MusicDialogFragment model.
 * Inflation and binding go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_music_new. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views in constructor
 * order and implements setModel; getModel returns whatever that subclass stored in mModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.MusicDialogFragment;

public abstract class DialogMusicNewBinding extends ViewDataBinding {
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
    public final Switch swDialog;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final SeekBar volumeSeekBar;
    @NonNull
    public final TextView volumeTv;
    @NonNull
    public final ImageView yellowLine;
    /**
     * Null until the subclass's setModel runs. getModel returns it unchanged.
     */
    @Bindable
    protected MusicDialogFragment mModel;

    /**
     * The field set differs from DialogMusicBinding: it has volumeSeekBar, volumeTv and yellowLine
     * instead of the volume background and up/down images. Arguments must arrive in this order,
     * because same-typed views can be swapped without any compile error.
     */
    protected DialogMusicNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, ImageView ivMusicLastOne, ImageView ivMusicNextOne,
        ImageView ivMusicPauseBegin, ImageView ivMusicSource, ImageView ivMusicType,
        ImageView ivMusicVolumeAdd, ImageView ivMusicVolumeLess, Switch swDialog, TextView tvName,
        SeekBar volumeSeekBar, TextView volumeTv, ImageView yellowLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivMusicLastOne = ivMusicLastOne;
        this.ivMusicNextOne = ivMusicNextOne;
        this.ivMusicPauseBegin = ivMusicPauseBegin;
        this.ivMusicSource = ivMusicSource;
        this.ivMusicType = ivMusicType;
        this.ivMusicVolumeAdd = ivMusicVolumeAdd;
        this.ivMusicVolumeLess = ivMusicVolumeLess;
        this.swDialog = swDialog;
        this.tvName = tvName;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeTv = volumeTv;
        this.yellowLine = yellowLine;
    }

    /**
     * Implemented by the concrete subclass, which owns how the model is stored.
     */
    public abstract void setModel(@Nullable MusicDialogFragment model);

    @Nullable
    public MusicDialogFragment getModel() {
        return mModel;
    }

    /**
     * Passing a root lets the inflated view take that parent's layout parameters. attachToRoot
     * decides whether it is also added as a child.
     */
    @NonNull
    public static DialogMusicNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMusicNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflating paths use dialog_music_new, so the returned binding always matches that
        // layout's view set.
        return ViewDataBinding.<DialogMusicNewBinding>inflateInternal(inflater, R.layout.dialog_music_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, which suits a view that is added to a container
     * later.
     */
    @NonNull
    public static DialogMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMusicNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogMusicNewBinding>inflateInternal(inflater, R.layout.dialog_music_new, null, false, component);
    }

    /**
     * Wraps an existing view tree. It must come from dialog_music_new or the cast result will not
     * match.
     */
    public static DialogMusicNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMusicNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMusicNewBinding)bind(component, view, R.layout.dialog_music_new);
    }
}
