/*
 * Runs a city picker dialog with three linked wheels: continents, countries and places. The wheels
 * are fed by a CityViewModel that is shared with the host activity. When a wheel is picked, the
 * dialog requests the next level's list. That list's observer then refills the next wheel, resets
 * the positions below it and requests the level after that. Typing in the search field swaps the
 * place wheel for search results. Confirm saves the chosen place and positions to settings, caches
 * the country's place list and requests forecasts, then sets isSaved so later list updates no
 * longer change the wheels.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.kc1957.business.Iot.bean.AveWeatherBean;
import com.rensanex.kc1957.databinding.DialogCitySelectBinding;
import com.rensanex.kc1957.utils.weather.Continents;
import com.rensanex.kc1957.utils.weather.Countries;
import com.rensanex.kc1957.utils.weather.Places;
import com.rensanex.kc1957.viewmodel.CityViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * description: 选择城市Dialog
 */
public class CitySelectFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "CitySelectFragment";

    DialogCitySelectBinding mBinding;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance and its LiveData are
     * shared with the activity and any other fragment of it.
     */
    private CityViewModel mCityViewModel;
    List<Continents> continentsList;
    List<Countries> countriesList;
    List<Places> placesList;
    /**
     * Hold the lists last delivered by the observers, so the index fields below can be turned back
     * into ids and names.
     */
    List<String> list;
    List<AveWeatherBean> aveWeatherBeans;

    /**
     * Selected index in each wheel. Each one is reset to 0 whenever its own list or a list above
     * it is reloaded.
     */
    int continentsPos = 0;
    int countriesPos = 0;
    int placesPos = 0;
    private ShowDialogFragment showDialogFragment;

    public static CitySelectFragment newInstance() {
        CitySelectFragment citySelectFragment = new CitySelectFragment();
        Bundle bundle = new Bundle();
        citySelectFragment.setArguments(bundle);
        return citySelectFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_city_select;

        mCityViewModel = ViewModelProviders.of(getActivity()).get(CityViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window size in pixels. It is set here because the dialog window exists by onResume, and
        // this overrides whatever size the layout would give.
        getDialog().getWindow().setLayout(860, 480);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogCitySelectBinding.inflate(inflater);
        // 文字居中
        mBinding.wvContinents.setTextAlign(1);
        mBinding.wvCountries.setTextAlign(1);
        mBinding.wvPlaces.setTextAlign(1);

        // Starts the cascade. The observers are registered after this call, and LiveData hands
        // each new observer its latest value once the fragment is active, so no result is missed.
        mCityViewModel.getContinentsOrder();

        mCityViewModel.getContinentsList().observe(this, new Observer<List<Continents>>() {
            @Override
            public void onChanged(List<Continents> continents) {
                Log.d(TAG, "onCreateView: getContinentsList onChanged");
                // The raw list is kept for id lookups and only names go to the wheel, so the wheel
                // index equals the list index.
                continentsList = continents;
                if (continentsList == null) {
                    return;
                }
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < continentsList.size(); i++) {
                    stringList.add(continentsList.get(i).getName());
                }
                mBinding.wvContinents.setData(stringList);
                continentsPos = 0;
                countriesPos = 0;
                placesPos = 0;

                // An empty continent list leaves the wheel empty and requests no countries, so the
                // chain stops here.
                if (continentsList.size() > 0) {
                    mCityViewModel.getCountriesOrder(continentsList.get(continentsPos).getId());
                }
            }
        });

        mCityViewModel.getCountriesList().observe(this, new Observer<List<Countries>>() {
            @Override
            public void onChanged(List<Countries> countries) {
                Log.d(TAG, "onCreateView: getCountriesList onChanged");
                // Resets the country and place positions but not continentsPos. The places request
                // below combines the currently selected continent with the first country.
                countriesList = countries;
                if (countriesList == null) {
                    return;
                }
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < countriesList.size(); i++) {
                    stringList.add(countriesList.get(i).getName());
                }
                mBinding.wvCountries.setData(stringList);
                countriesPos = 0;
                placesPos = 0;

                if (countriesList.size() > 0) {
                    mCityViewModel.getPlacesOrder(continentsList.get(continentsPos).getId(),
                            countriesList.get(countriesPos).getId());
                }
            }
        });

        mCityViewModel.getPlacesList().observe(this, new Observer<List<Places>>() {
            @Override
            public void onChanged(List<Places> places) {
                // Once confirmed, later place updates are ignored so the wheel and placesList keep
                // what was saved.
                if (isSaved)
                    return;
                Log.d(TAG, "onCreateView: getPlacesList onChanged");
                placesList = places;
                if (placesList == null) {
                    return;
                }
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < placesList.size(); i++) {
                    stringList.add(placesList.get(i).getName());
                }
                placesPos = 0;

                mBinding.wvPlaces.setData(stringList);
            }
        });
        mCityViewModel.getSearchPlacesList().observe(this, new Observer<List<Places>>() {
            @Override
            public void onChanged(List<Places> places) {
                Log.d(TAG, "onCreateView: getSearchPlacesList onChanged");
                // Search results replace placesList, so a confirm after a search indexes into the
                // results rather than the country's list.
                placesList = places;
                if (placesList == null) {
                    return;
                }
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < placesList.size(); i++) {
                    stringList.add(placesList.get(i).getName());
                }
                placesPos = 0;

                mBinding.wvPlaces.setData(stringList);
            }
        });

        mBinding.wvContinents.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (isSaved)
                    return;
                if (continentsList == null) {
                    return;
                }
                // 清空搜索框
                mBinding.etSearchCity.removeTextChangedListener(textWatcher);
                mBinding.etSearchCity.setText("");
                mBinding.etSearchCity.addTextChangedListener(textWatcher);
                continentsPos = position;
                if (continentsList.size() > 0) {
                    // Only the continent is recorded here. countriesPos and placesPos are reset
                    // when the new country list arrives in its observer.
                    mCityViewModel.getCountriesOrder(continentsList.get(position).getId());
                }
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        mBinding.wvCountries.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                mBinding.etSearchCity.removeTextChangedListener(textWatcher);
                mBinding.etSearchCity.setText("");
                mBinding.etSearchCity.addTextChangedListener(textWatcher);
                if (isSaved)
                    return;
                countriesPos = position;
                if (continentsList == null || countriesList == null) {
                    return;
                }
                if (continentsList.size() > 0 && countriesList.size() > 0) {
                    // Uses the position passed in rather than the stored field; both hold the same
                    // value at this point.
                    mCityViewModel.getPlacesOrder(continentsList.get(continentsPos).getId(),
                            countriesList.get(position).getId());
                }
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        mBinding.wvPlaces.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (isSaved)
                    return;
                // Only stored here; it is read when confirm picks the entry from placesList.
                placesPos = position;
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });

        mBinding.etSearchCity.addTextChangedListener(textWatcher);

        mBinding.tvPickerAddressConfirm.setOnClickListener(this);
        mBinding.etSearchCity.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // The dialog is built around the already inflated view. All wheel and field wiring happens
        // in onCreateView.
        DialogWithKeyboard dialog = new DialogWithKeyboard(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setAttributes(window.getAttributes());
        return dialog;
    }


    // 确认保存后不再响应列表变化
    private boolean isSaved = false;

    // text 监听器——实时搜索
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit searches with the field's whole current text, not just the changed part.
            // The results come back through getSearchPlacesList.
            mCityViewModel.searchCity(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            MyActivityManager.restoreNoTounchTime();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search_city:
                mBinding.etSearchCity.setFocusableInTouchMode(true);
                break;
            case R.id.tv_picker_address_confirm:
                // A null list returns without dismissing. An empty list dismisses without saving
                // anything.
                if (placesList == null) {
                    return;
                }
                if (placesList.size() > 0) {
                    // Set first, so any list changes caused by the requests below no longer reach
                    // the wheels.
                    isSaved = true;
                    String code = placesList.get(placesPos).getId();
                    String name = placesList.get(placesPos).getName();
                    SettingBusiness.getInstance().setSettingItem("CITY_CODE", code);
                    SettingBusiness.getInstance().setSettingItem("CITY_NAME", name);
                    // Positions are stored as decimal strings, for example index 2 becomes "2".
                    SettingBusiness.getInstance().setSettingItem("CONTINENTS_POS", "" + continentsPos);
                    SettingBusiness.getInstance().setSettingItem("COUNTRIES_POS", "" + countriesPos);
                    // The saved place position is looked up by name through the view model, not
                    // taken from placesPos. placesPos indexes whichever list is shown, which may
                    // be search results.
                    int realPlacePos = mCityViewModel.getRealPlacePos(name);
                    Log.d(TAG, "onCreateView: save countriesPos " + countriesPos + " countriesPos " + countriesPos + " placesPos " + realPlacePos);
                    SettingBusiness.getInstance().setSettingItem("PLACES_POS", "" + realPlacePos);
                    // Caches the current value of the per-country places LiveData, not placesList,
                    // so search results are not what gets cached.
                    AveWeatherBusiness.getInstance().saveWeatherCityCacheData((List) mCityViewModel.getPlacesList().getValue());

                    // Locale.US keeps the date in ASCII digits as four-digit year, two-digit month
                    // and two-digit day, whatever the device locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date date = new Date(System.currentTimeMillis());
                    mCityViewModel.getWeatherForecastOrder(sdf.format(date), code);
                    mCityViewModel.getWeatherForecastOrder24Hour(sdf.format(date), code);
                }
                dismiss();
                break;
        }
    }
}
