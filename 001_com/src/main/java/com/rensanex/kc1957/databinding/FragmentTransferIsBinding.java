/*
 * Declares the typed view fields and factory methods for the fragment_transfer_is layout, with a
 * TransferIsFragment model that a subclass binds. The constructor stores three EditTexts, two
 * LinearLayouts, three RelativeLayouts and a Switch as public final fields. The inflate and bind
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which inflate or bind R.layout.fragment_transfer_is. setModel is abstract,
 * so the concrete binding decides how the model reaches the views.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public  abstract class FragmentTransferIsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText callIsBuild;
    @NonNull
    public final android.widget.EditText callIsNum;
    @NonNull
    public final android.widget.EditText callIsUnit;
    @NonNull
    public final android.widget.LinearLayout llIsAll;
    @NonNull
    public final android.widget.LinearLayout llTouchSound;
    @NonNull
    public final android.widget.RelativeLayout rlBuild;
    @NonNull
    public final android.widget.RelativeLayout rlRoom;
    @NonNull
    public final android.widget.RelativeLayout rlUnit;
    @NonNull
    public final android.widget.Switch swTransfer;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.TransferIsFragment mModel;

    /**
     * Parameters are positional and several neighbours share a type. For example, swapping the
     * callIsBuild and callIsNum arguments in a subclass would still compile but store the wrong
     * EditText in each field, so the subclass must keep this order.
     */
    protected FragmentTransferIsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText callIsBuild, android.widget.EditText callIsNum
        , android.widget.EditText callIsUnit, android.widget.LinearLayout llIsAll
        , android.widget.LinearLayout llTouchSound, android.widget.RelativeLayout rlBuild
        , android.widget.RelativeLayout rlRoom, android.widget.RelativeLayout rlUnit
        , android.widget.Switch swTransfer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callIsBuild = callIsBuild;
        this.callIsNum = callIsNum;
        this.callIsUnit = callIsUnit;
        this.llIsAll = llIsAll;
        this.llTouchSound = llTouchSound;
        this.rlBuild = rlBuild;
        this.rlRoom = rlRoom;
        this.rlUnit = rlUnit;
        this.swTransfer = swTransfer;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.TransferIsFragment Model);
    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.TransferIsFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentTransferIsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. attachToRoot true adds the view to root; false uses root
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransferIsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTransferIsBinding>inflateInternal(inflater, R.layout.fragment_transfer_is, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTransferIsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransferIsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned view is not attached
        // anywhere.
        return androidx.databinding.ViewDataBinding.<FragmentTransferIsBinding>inflateInternal(inflater, R.layout.fragment_transfer_is, null, false, component);
    }
    public static FragmentTransferIsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated fragment_transfer_is view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTransferIsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentTransferIsBinding)bind(component, view, R.layout.fragment_transfer_is);
    }
}
