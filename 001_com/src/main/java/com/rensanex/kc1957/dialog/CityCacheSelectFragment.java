/*
 * Runs three linked wheels for continent, country and place, where each selection refills the next
 * wheel and resets its index. Continents and countries come from the weather tree cached by
 * AveWeatherBusiness. Places come from its city cache when the current continent and country
 * indices equal the ones saved at the last confirm. Otherwise they are requested through the
 * shared CityViewModel, whose LiveData then refills the place wheel. The three indices are the
 * state that the listeners and onClick share, and confirm saves them together with the chosen
 * place before asking for forecasts.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.kc1957.business.Iot.bean.AveWeatherBean;
import com.rensanex.kc1957.databinding.DialogCitySelectBinding;
import com.rensanex.kc1957.utils.weather.Countries;
import com.rensanex.kc1957.utils.weather.Places;
import com.rensanex.kc1957.viewmodel.CityViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * City picker that works from the weather cache: continents and countries come from the stored
 * tree, the places of the saved country from the city cache, and only the places of another
 * country are asked for. Confirm saves the city as CitySelectFragment does.
 */
public class CityCacheSelectFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; the helper methods and onClick read the wheels through it, so they need
     * the view to exist.
     */
    private DialogCitySelectBinding mBinding;
    private CityViewModel mCityViewModel;
    private List<AveWeatherBean> aveWeatherBeans;
    private List<Countries> countriesList;
    private List<Places> placesList;
    /**
     * These are indices into the continent, country and place lists. Each one goes back to 0
     * whenever the list it points into is replaced.
     */
    private int continentsPos;
    private int countriesPos;
    private int placesPos;

    public static CityCacheSelectFragment newInstance() {
        CityCacheSelectFragment fragment = new CityCacheSelectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_city_select;
        // Scoped to the activity, so this instance and its places LiveData outlive the dialog and
        // are shared with other fragments of the same activity.
        mCityViewModel = ViewModelProviders.of(requireActivity()).get(CityViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is in pixels and is applied again on every resume.
        getDialog().getWindow().setLayout(860, 480);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogCitySelectBinding.inflate(inflater);
        mBinding.wvContinents.setTextAlign(1);
        mBinding.wvCountries.setTextAlign(1);
        mBinding.wvPlaces.setTextAlign(1);
        // Searching needs the server, so the cached picker has no search field.
        mBinding.etSearchCity.setVisibility(View.GONE);
        // If the cache is empty, the continent wheel is empty and showCountries falls back to an
        // empty country list.
        aveWeatherBeans = AveWeatherBusiness.getInstance().getCacheAveWeatherBeans();
        List<String> names = new ArrayList<>();
        for (AveWeatherBean bean : aveWeatherBeans) {
            names.add(bean.getContinents().getName());
        }
        mBinding.wvContinents.setData(names);
        // Fills the country and place wheels for the first continent before any listener is
        // attached.
        showCountries(0);
        // The fragment is the lifecycle owner, so this observer is removed when the fragment is
        // destroyed.
        mCityViewModel.getPlacesList().observe(this, places -> {
            // Only the places of the country selected last are posted (see setSelectedCountry).
            if (places != null) {
                showPlaces(places);
            }
        });
        mBinding.wvContinents.setOnWheelChangedListener(new WheelListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                showCountries(position);
            }
        });
        mBinding.wvCountries.setOnWheelChangedListener(new WheelListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                // The index is stored first because requestPlaces reads it to pick the country.
                countriesPos = position;
                requestPlaces();
            }
        });
        mBinding.wvPlaces.setOnWheelChangedListener(new WheelListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Only stored here; onClick reads it when the choice is confirmed.
                placesPos = position;
            }
        });
        mBinding.tvPickerAddressConfirm.setOnClickListener(this);
        return mBinding.getRoot();
    }

    private void showCountries(int position) {
        continentsPos = position;
        countriesPos = 0;
        // The empty check avoids get(0) on an empty list when the cache holds no continents.
        countriesList = aveWeatherBeans.isEmpty() ? new ArrayList<>() : aveWeatherBeans.get(position).getCountriesList();
        List<String> names = new ArrayList<>();
        for (Countries countries : countriesList) {
            names.add(countries.getName());
        }
        mBinding.wvCountries.setData(names);
        // Each continent change also loads the places of its first country.
        requestPlaces();
    }

    private void requestPlaces() {
        placesPos = 0;
        // With no countries, the place wheel is emptied directly and no request is sent.
        if (countriesList == null || countriesList.isEmpty()) {
            showPlaces(new ArrayList<>());
            return;
        }
        String countryId = countriesList.get(countriesPos).getId();
        List<Places> cached = AveWeatherBusiness.getInstance().getCacheAveWeatherCityBeans();
        String savedContinents = SettingBusiness.getInstance().readSettingItem("CONTINENTS_POS");
        String savedCountries = SettingBusiness.getInstance().readSettingItem("COUNTRIES_POS");
        // Called before both branches, so the view model holds the current country whether the
        // cache or a request supplies the places.
        mCityViewModel.setSelectedCountry(countryId);
        // The city cache belongs to the country confirmed last, identified by its saved indices
        // stored as strings. With continentsPos 1 and countriesPos 3, and saved values "1" and
        // "3", the cache is shown at once. Any other pair sends a request with the continent id
        // and the country id.
        if (cached != null && String.valueOf(continentsPos).equals(savedContinents) && String.valueOf(countriesPos).equals(savedCountries)) {
            showPlaces(cached);
        } else {
            mCityViewModel.getPlacesOrder(aveWeatherBeans.get(continentsPos).getContinents().getId(), countryId);
        }
    }

    private void showPlaces(List<Places> places) {
        placesList = places;
        // The wheel's data is replaced, so an old index might not fit the new list.
        placesPos = 0;
        List<String> names = new ArrayList<>();
        for (Places place : places) {
            names.add(place.getName());
        }
        mBinding.wvPlaces.setData(names);
    }

    @Override
    protected BaseDialog setDialog(View view) {
        DialogWithKeyboard dialog = new DialogWithKeyboard(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_picker_address_confirm) {
            onViewClicked();
            // Null means no place list has been shown yet; the method returns without dismissing.
            if (placesList == null) {
                return;
            }
            // An empty place list saves nothing but still closes the dialog.
            if (!placesList.isEmpty()) {
                String code = placesList.get(placesPos).getId();
                SettingBusiness.getInstance().setSettingItem("CITY_CODE", code);
                SettingBusiness.getInstance().setSettingItem("CITY_NAME", placesList.get(placesPos).getName());
                // The indices are stored as strings so that requestPlaces can compare them when
                // the picker opens again. The place list is cached alongside them.
                SettingBusiness.getInstance().setSettingItem("CONTINENTS_POS", "" + continentsPos);
                SettingBusiness.getInstance().setSettingItem("COUNTRIES_POS", "" + countriesPos);
                SettingBusiness.getInstance().setSettingItem("PLACES_POS", "" + placesPos);
                AveWeatherBusiness.getInstance().saveWeatherCityCacheData(placesList);
                // Locale.US keeps the yyyy-MM-dd date in ASCII digits whatever the device
                // language. The same date and city code go to both the daily and the 24-hour
                // forecast requests.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis()));
                AveWeatherBusiness.getInstance().getWeatherForecastOrder(date, code);
                AveWeatherBusiness.getInstance().getWeatherForecastOrder24Hour(date, code);
            }
            dismiss();
        }
    }

    /** Only the selection of a wheel matters here. */
    private abstract static class WheelListener implements OnWheelChangedListener {
        @Override
        public void onWheelScrolled(WheelView view, int offset) {
        }

        @Override
        public void onWheelScrollStateChanged(WheelView view, int state) {
        }

        @Override
        public void onWheelLoopFinished(WheelView view) {
        }
    }
}
