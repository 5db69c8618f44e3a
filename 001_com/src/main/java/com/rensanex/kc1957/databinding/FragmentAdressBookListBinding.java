/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_adress_book_list layout as final
 * fields. It provides the static inflate and bind entry points, which reach the data binding
 * runtime with that layout id. The binding declares no variables, so it adds only the two view
 * references to the runtime's base state.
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
 * Base type for fragment_adress_book_list: the refreshable address book list.
 */
public abstract class FragmentAdressBookListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never replaced, since the field is final.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAdressBook;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srfLayout;

    protected FragmentAdressBookListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAdressBook
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srfLayout
        ) {
        // _localFieldCount sizes the runtime's observed field table; the views are assigned after
        // the base constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAdressBook = rvAdressBook;
        this.srfLayout = srfLayout;
    }

    @NonNull
    public static FragmentAdressBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() in place of an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdressBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<FragmentAdressBookListBinding>inflateInternal(inflater, R.layout.fragment_adress_book_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdressBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdressBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top element's layout_ attributes have no container to resolve
        // against.
        return ViewDataBinding.<FragmentAdressBookListBinding>inflateInternal(inflater, R.layout.fragment_adress_book_list, null, false, component);
    }

    public static FragmentAdressBookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdressBookListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_adress_book_list layout.
        return (FragmentAdressBookListBinding)bind(component, view, R.layout.fragment_adress_book_list);
    }
}
