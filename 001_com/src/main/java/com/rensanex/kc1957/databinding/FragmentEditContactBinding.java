/*
 * Declares the typed view fields and the factory methods for the edit-contact layout, with an
 * EditContactFragment as the bound model. The inflate and bind overloads all end in the data
 * binding library's inflateInternal or bind with the fragment_edit_contact layout. Overloads
 * without a component argument fill it in with DataBindingUtil's default component. A concrete
 * subclass supplies setModel and fills the view fields through the protected constructor.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public abstract class FragmentEditContactBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etBuilding;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etRoom;
    /**
     * Typed as a plain View, so the included layout is reachable only through its root view and
     * not as a nested binding.
     */
    @NonNull
    public final android.view.View include;
    @NonNull
    public final android.widget.TextView tvBuildingTitle;
    @NonNull
    public final android.widget.TextView tvNameTitle;
    @NonNull
    public final android.widget.TextView tvRoomTitle;
    @NonNull
    public final android.view.View vBuilding;
    @NonNull
    public final android.view.View vName;
    @NonNull
    public final android.view.View vRoom;
    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.EditContactFragment mModel;

    /**
     * Every view field is final and assigned once here, from views the subclass has already cast
     * out of its slot array.
     */
    protected FragmentEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etBuilding
        , android.widget.EditText etName
        , android.widget.EditText etRoom
        , android.view.View include
        , android.widget.TextView tvBuildingTitle
        , android.widget.TextView tvNameTitle
        , android.widget.TextView tvRoomTitle
        , android.view.View vBuilding
        , android.view.View vName
        , android.view.View vRoom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBuilding = etBuilding;
        this.etName = etName;
        this.etRoom = etRoom;
        this.include = include;
        this.tvBuildingTitle = tvBuildingTitle;
        this.tvNameTitle = tvNameTitle;
        this.tvRoomTitle = tvRoomTitle;
        this.vBuilding = vBuilding;
        this.vName = vName;
        this.vRoom = vRoom;
    }
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.EditContactFragment model);
    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.EditContactFragment getModel() {
        return mModel;
    }
    /**
     * Inflates fragment_edit_contact under root with the default component; when attachToRoot is
     * true the new tree is also added to root.
     */
    @NonNull
    public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditContactBinding>inflateInternal(inflater, R.layout.fragment_edit_contact, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the new tree is returned detached and no
     * parent's layout parameters are applied to its root.
     */
    @NonNull
    public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditContactBinding>inflateInternal(inflater, R.layout.fragment_edit_contact, null, false, component);
    }
    /**
     * Wraps a view tree that is already inflated instead of inflating a new one, using the default
     * component.
     */
    @NonNull
    public static FragmentEditContactBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentEditContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type; the layout id passed in is what selects the
        // matching binding class.
        return (FragmentEditContactBinding)bind(component, view, R.layout.fragment_edit_contact);
    }
}
