/*
 * Declares the typed holder for the call address book screen: the views of
 * fragment_call_adress_book as final fields, a bindable CallAdressBookFragment model, and static
 * factories that inflate or bind that layout. The constructor stores three text views, five plain
 * View fields, a ScrollViewPager and a FrameLayout once, from arguments a concrete subclass
 * supplies. setModel is abstract so the subclass can mark its dirty flags and schedule a rebind.
 * getModel returns whatever was set last, which may be null.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.CallAdressBookFragment;
import com.rensanex.kc1957.viewutils.ScrollViewPager;

public abstract class FragmentCallAdressBookBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvAddContact;
    @NonNull
    public final TextView tvContactList;
    @NonNull
    public final TextView tvEditContact;
    @NonNull
    public final View vAddLine;
    @NonNull
    public final View vEditLine;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;
    @NonNull
    public final View vListLine;
    @NonNull
    public final ScrollViewPager viewPager;
    /**
     * Read by getModel and by the subclass's click handling. It stays null until setModel is
     * called.
     */
    @Bindable
    protected CallAdressBookFragment mModel;

    /**
     * Five parameters share the View type, so a swapped argument in the subclass would compile and
     * store the wrong view in a field.
     */
    protected FragmentCallAdressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContainer, TextView tvAddContact, TextView tvContactList, TextView tvEditContact,
        View vAddLine, View vEditLine, View vLine1, View vLine2, View vListLine, ScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvAddContact = tvAddContact;
        this.tvContactList = tvContactList;
        this.tvEditContact = tvEditContact;
        this.vAddLine = vAddLine;
        this.vEditLine = vEditLine;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vListLine = vListLine;
        this.viewPager = viewPager;
    }

    /**
     * The concrete subclass marks its model bit, notifies variable id 3 and requests a rebind.
     */
    public abstract void setModel(@Nullable CallAdressBookFragment model);
    @Nullable
    public CallAdressBookFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCallAdressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. If attachToRoot is true, root becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCallAdressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_call_adress_book through inflateInternal. The type argument must match
        // that layout.
        return ViewDataBinding.<FragmentCallAdressBookBinding>inflateInternal(inflater, R.layout.fragment_call_adress_book, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCallAdressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCallAdressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the result is left unattached.
        return ViewDataBinding.<FragmentCallAdressBookBinding>inflateInternal(inflater, R.layout.fragment_call_adress_book, null, false, component);
    }
    public static FragmentCallAdressBookBinding bind(@NonNull View view) {
        // The view must have been inflated from fragment_call_adress_book.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCallAdressBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because this layout id belongs to this binding type.
        return (FragmentCallAdressBookBinding)bind(component, view, R.layout.fragment_call_adress_book);
    }
}
