/*
 * Attaches the weather forecast layout's views to the fields of the parent binding class and holds
 * a model reference, but never writes values into those views. The static table maps each view id
 * to a slot in the array that mapBindings fills. The private constructor passes those slots to the
 * superclass in the order of its parameters and keeps slot 0 as the root layout. Dirty flags
 * record whether a rebind is pending, but executeBindings only clears them, so any change to the
 * views has to come from code that uses the fields directly.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment;

public class FragmentWeatherForecastBindingImpl extends FragmentWeatherForecastBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its index in the bindings array. Indexes 1 to 20 are used here and
        // index 0 is the root, which is why 21 is passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_city_temperature, 1);
        sViewsWithIds.put(R.id.tv_split, 2);
        sViewsWithIds.put(R.id.tv_update_time, 3);
        sViewsWithIds.put(R.id.ib_more, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_date_tomorrow, 6);
        sViewsWithIds.put(R.id.tv_date_day_after_tomorrow, 7);
        sViewsWithIds.put(R.id.tv_date_the_day_after_tomorrow, 8);
        sViewsWithIds.put(R.id.iv_weather_today, 9);
        sViewsWithIds.put(R.id.iv_weather_tomorrow, 10);
        sViewsWithIds.put(R.id.iv_weather_day_after_tomorrow, 11);
        sViewsWithIds.put(R.id.iv_weather_the_day_after_tomorrow, 12);
        sViewsWithIds.put(R.id.tv_des_weather_today, 13);
        sViewsWithIds.put(R.id.tv_des_weather_tomorrow, 14);
        sViewsWithIds.put(R.id.tv_des_weather_day_after_tomorrow, 15);
        sViewsWithIds.put(R.id.tv_des_weather_the_day_after_tomorrow, 16);
        sViewsWithIds.put(R.id.tv_temperature_today, 17);
        sViewsWithIds.put(R.id.tv_temperature_tomorrow, 18);
        sViewsWithIds.put(R.id.tv_temperature_day_after_tomorrow, 19);
        sViewsWithIds.put(R.id.tv_temperature_the_day_after_tomorrow, 20);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The value -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentWeatherForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the 20 mapped views. A smaller count would leave the higher
        // indexes outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts take slots in the order of the
        // superclass parameters, not by slot number. For example, the first view argument is slot
        // 4, the view with id ib_more. Changing the table without matching this list hands the
        // wrong view to a field or throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root so a later
        // bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets, because setModel here touches no flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due. The method returns false only after
            // executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable accepted, and passing another type with that id throws
        // ClassCastException. Any other id returns false so the caller can tell the value was
        // ignored.
        if (3 == variableId) {
            setModel((WeatherForecastFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable WeatherForecastFragment Model) {
        // Only stores the reference. It sets no dirty bit, sends no notification and requests no
        // rebind, so a new model leaves every view as it was.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Ends the pending state started by invalidateAll without changing any view.
            mDirtyFlags = 0;
        }
    }
}
