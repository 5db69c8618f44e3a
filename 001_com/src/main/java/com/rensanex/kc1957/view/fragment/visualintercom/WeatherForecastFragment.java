/*
 * Shows a four-day weather forecast and the current-hour temperature for the city saved in
 * settings, and debounces the button that opens a city picker. initView fetches the
 * activity-scoped CityViewModel and binds the button. initData observes two LiveData streams from
 * that view model: daily forecasts reset every slot to placeholders and then fill up to four days
 * through loadWeatherList, while the hourly list supplies the "city temperature" line and the
 * update time. initData and onResume both read mWeatherViewModel, so they depend on initView
 * having assigned it first.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.kc1957.databinding.FragmentWeatherForecastBinding;
import com.rensanex.kc1957.dialog.CityCacheSelectFragment;
import com.rensanex.kc1957.utils.weather.Weather24Hour;
import com.rensanex.kc1957.utils.weather.WeatherForecastBean;
import com.rensanex.kc1957.viewmodel.CityViewModel;
import com.wind.me.xskinloader.SkinManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The binding type parameter types the inherited dataBinding field, whose view ids are the text
 * and image views written below.
 */
public class WeatherForecastFragment extends BaseNoModelFragment<FragmentWeatherForecastBinding> {
    public static final String TAG = "WeatherForecastFragment";
    /**
     * Obtained from the host activity's ViewModelProvider, so its LiveData is shared with anything
     * else that asks the same activity for CityViewModel.
     */
    private CityViewModel mWeatherViewModel;
    /**
     * Compared with the forecast's lightTime in getDrawable; any value other than NIGHT gets the
     * daytime icon.
     */
    private final static String DAY = "DAY";//白天
    private final static String NIGHT = "NIGHT";//晚上

    /**
     * Zero means no click has been accepted yet; it is only updated when a click passes the
     * debounce check.
     */
    private long lastClickTime = 0; //上次点击的时间
    private long interval = 1000; // minimum time between two accepted clicks, in ms

    @Override
    protected void initView() {

        // getActivity() must be non-null here, so the fragment has to be attached when initView
        // runs.
        mWeatherViewModel = ViewModelProviders.of(getActivity()).get(CityViewModel.class);
        // Exposes this fragment to the layout's binding expressions, which is why getWeatherTemp
        // is public.
        dataBinding.setModel(this);

        dataBinding.ibMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps that arrive less than interval ms after the last accepted one.
                if (isFastDoubleClick()) {
                    return;
                }
                // Opens the picker only when both cached lists are present; otherwise a
                // self-dismissing loading message is shown and nothing else happens.
                if ((AveWeatherBusiness.getInstance().getCacheAveWeatherBeans() != null) &&
                        (AveWeatherBusiness.getInstance().getCacheAveWeatherCityBeans()) != null) {
                    CityCacheSelectFragment.newInstance().showDialog(getParentFragmentManager());
                } else {
                    showDialogAutoDismiss(getString(R.string.weather_loading));
                }
            }
        });
    }

    /**
     * Returns true for a tap to ignore. Example with interval 1000: last accepted at 10000, tap at
     * 10600 gives timeD 600, which is rejected and leaves lastClickTime at 10000; a tap at 11100
     * gives 1100, which is accepted and stores 11100.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // If the clock went backwards the tap is accepted, but lastClickTime is left unchanged.
        if (timeD < 0) {
            return false;
        }
        // The lastClickTime > 0 test lets the very first tap through, whatever the clock reads.
        if (lastClickTime > 0 && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    protected void initData() {


        // Bound to this fragment's lifecycle, so it only runs while the fragment is at least
        // started.
        mWeatherViewModel.getWeatherForecast().observe(this, new Observer<WeatherForecastBean>() {
            @Override
            public void onChanged(WeatherForecastBean weatherForecastBean) {
                dataBinding.tvDate.setText(getString(R.string.today));

                final String cityName = SettingBusiness.getInstance().readSettingItem("CITY_NAME");

                // The hourly observer may already have written "City 22℃". Because that text
                // contains the city name, it is kept rather than cut back to the bare name; a
                // different city replaces it.
                if (!dataBinding.tvCityTemperature.getText().toString().contains(cityName)) {
                    dataBinding.tvCityTemperature.setText(cityName);
                }

                // Every slot is reset to "- -" before filling, so a shorter forecast list cannot
                // leave values from an earlier update in the unused day slots.
                dataBinding.tvTemperatureToday.setText("- -");
                dataBinding.tvDesWeatherToday.setText("- -");

                dataBinding.tvDateTomorrow.setText("- -");
                dataBinding.tvTemperatureTomorrow.setText("- -");
                dataBinding.tvDesWeatherTomorrow.setText("- -");

                dataBinding.tvDateDayAfterTomorrow.setText("- -");
                dataBinding.tvTemperatureDayAfterTomorrow.setText("- -");
                dataBinding.tvDesWeatherDayAfterTomorrow.setText("- -");

                dataBinding.tvDateTheDayAfterTomorrow.setText("- -");
                dataBinding.tvTemperatureTheDayAfterTomorrow.setText("- -");
                dataBinding.tvDesWeatherTheDayAfterTomorrow.setText("- -");

                // getForecasts() may be null or empty; loadWeatherList then returns early and the
                // placeholders stay.
                loadWeatherList(weatherForecastBean.getForecasts());
            }
        });

        // Picks the hourly entry whose hour matches the device's current hour and writes "city
        // temperature℃" plus the update time.
        mWeatherViewModel.getWeather24HourLiveData().observe(this, new Observer<List<Weather24Hour.ForecastsBean>>() {
            @Override
            public void onChanged(List<Weather24Hour.ForecastsBean> forecastsBeans) {
                Log.d("MyLog", "getWeather24HourLiveData onChanged:");
                try {
                    StringBuilder temperature = new StringBuilder();
                    String cityName = SettingBusiness.getInstance().readSettingItem("CITY_NAME");
                    Date date = new Date(System.currentTimeMillis());
                    // "HH" extracts the hour, the second format is for display, and the third
                    // parses the forecast timestamps; all three use the device's default time
                    // zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM HH:mm");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    // For example, the current hour is 14 at 14:07.
                    int h = Integer.parseInt(simpleDateFormat.format(date));
                    // Only the hour is compared, not the day, so the first entry in list order
                    // with a matching hour wins.
                    for (int i = 0; i < forecastsBeans.size(); i++) {
                        // split("/+") splits on runs of slashes, and only the text before the
                        // first slash is parsed; parse(String) ignores any trailing characters. A
                        // timestamp ending in 'T'14:00:00 yields forecastH 14.
                        int forecastH = Integer.parseInt(simpleDateFormat.format(dateFormat.parse(forecastsBeans.get(i).getForecastTs().split("/+")[0])));
                        if (h == forecastH) {
                            // Math.round gives the nearest whole degree, so 21.6 becomes 22 and
                            // the text is "City 22℃".
                            temperature.append(cityName).append(" ").append(Math.round(forecastsBeans.get(i).getTemperature())).append("℃");
                            break;
                        }
                    }
                    // If no entry matches, the builder is still empty and the text view is
                    // cleared.
                    dataBinding.tvCityTemperature.setText(temperature.toString());
                    dataBinding.tvSplit.setVisibility(View.VISIBLE);
                    // The time shown is the device clock when this callback ran, as day/month then
                    // hour:minute, not a time taken from the forecast data.
                    dataBinding.tvUpdateTime.setText(getString(R.string.weather_update_time, simpleDateFormat1.format(date)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Starts the weather data load only after both observers are registered.
        AveWeatherBusiness.getInstance().initWeatherData();

    }

    /**
     * Fills at most four slots: index 0 is today, which gets no date text because the observer
     * already wrote the "today" label, and indexes 1 to 3 get a dd/MM date. Each size check
     * returns before a slot whose entry is missing, and entries past the fourth are ignored.
     */
    private void loadWeatherList(List<WeatherForecastBean.ForecastsBean> list) {
        int size = list != null && !list.isEmpty() ? list.size() : 0;
        if (size == 0) {
            return;
        }

        // One buffer is reused for every date and cleared with setLength(0) before each use.
        StringBuffer content = new StringBuffer();


        //today
        dataBinding.tvTemperatureToday.setText(getWeatherTemp(String.valueOf(Math.round(list.get(0).getMinTemperature())), String.valueOf(Math.round(list.get(0).getMaxTemperature()))));

        dataBinding.tvDesWeatherToday.setText(getMultilingualOutlookDescription(list.get(0).getOutlookDescription()));
        // The icon id comes from getDrawable and the outlook code, with the day/night choice taken
        // from the entry's lightTime.
        Glide.with(context).load(getDrawable(list.get(0).getOutlook(), list.get(0).getTimeDetails().getLightTime())).into(dataBinding.ivWeatherToday);

        if (size < 2) {
            return;
        }
        //tomorrow
        content.setLength(0);
        // "%02d" zero-pads each part, so day 7 and month 9 give "07/09".
        content.append(String.format("%02d", list.get(1).getTimeDetails().getDay())).append("/")
                .append(String.format("%02d", list.get(1).getTimeDetails().getMonth()));
        dataBinding.tvDateTomorrow.setText(content);

        // Min and max are rounded to whole numbers before formatting, so 11.5 and 20.4 show as 12°
        // and 20°.
        dataBinding.tvTemperatureTomorrow.setText(getWeatherTemp(String.valueOf(Math.round(list.get(1).getMinTemperature())), String.valueOf(Math.round(list.get(1).getMaxTemperature()))));

        dataBinding.tvDesWeatherTomorrow.setText(getMultilingualOutlookDescription(list.get(1).getOutlookDescription()));
        Glide.with(context).load(getDrawable(list.get(1).getOutlook(), list.get(1).getTimeDetails().getLightTime())).into(dataBinding.ivWeatherTomorrow);

        if (size < 3) {
            return;
        }
        //dayAfterTomorrow
        content.setLength(0);
        content.append(String.format("%02d", list.get(2).getTimeDetails().getDay())).append("/")
                .append(String.format("%02d", list.get(2).getTimeDetails().getMonth()));
        dataBinding.tvDateDayAfterTomorrow.setText(content);

        dataBinding.tvTemperatureDayAfterTomorrow.setText(getWeatherTemp(String.valueOf(Math.round(list.get(2).getMinTemperature())), String.valueOf(Math.round(list.get(2).getMaxTemperature()))));

        dataBinding.tvDesWeatherDayAfterTomorrow.setText(getMultilingualOutlookDescription(list.get(2).getOutlookDescription()));
        Glide.with(context).load(getDrawable(list.get(2).getOutlook(), list.get(2).getTimeDetails().getLightTime())).into(dataBinding.ivWeatherDayAfterTomorrow);

        if (size < 4) {
            return;
        }
        //theDayAfterTomorrow
        content.setLength(0);
        content.append(String.format("%02d", list.get(3).getTimeDetails().getDay())).append("/")
                .append(String.format("%02d", list.get(3).getTimeDetails().getMonth()));
        dataBinding.tvDateTheDayAfterTomorrow.setText(content);

        dataBinding.tvTemperatureTheDayAfterTomorrow.setText(getWeatherTemp(String.valueOf(Math.round(list.get(3).getMinTemperature())), String.valueOf(Math.round(list.get(3).getMaxTemperature()))));

        dataBinding.tvDesWeatherTheDayAfterTomorrow.setText(getMultilingualOutlookDescription(list.get(3).getOutlookDescription()));
        Glide.with(context).load(getDrawable(list.get(3).getOutlook(), list.get(3).getTimeDetails().getLightTime())).into(dataBinding.ivWeatherTheDayAfterTomorrow);

    }


    /**
     * Builds "min°   max°", colouring the min part and the max part with skin-aware colours and
     * making the whole text bold. Example with "12" and "21": "12°   " has length 6, so chars 0 to
     * 6 (the trailing spaces included) take the min colour, chars 6 to 9 ("21°") take the max
     * colour, and 0 to 9 are bold.
     */
    public CharSequence getWeatherTemp(String minTemperature, String maxTemperature) {
        SpannableStringBuilder temperature = new SpannableStringBuilder();
        temperature.append(minTemperature).append("°").append("   ");
        // len marks where the max value starts; it is the boundary between the two colour spans.
        int len = temperature.length();
        temperature.append(maxTemperature).append("°");

        temperature.setSpan(new ForegroundColorSpan(SkinManager.get().getColor(context, R.color.ave_weather_temp_min_text_color)),
                0,
                len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        temperature.setSpan(new ForegroundColorSpan(SkinManager.get().getColor(context, R.color.ave_weather_temp_max_text_color)),
                len,
                temperature.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold span covers the whole text and is applied on top of the two colour spans.
        temperature.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, temperature.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return temperature;
    }

    /**
     * Maps the forecast's description string to a localized string resource by exact,
     * case-sensitive match. An unmatched text gives "", which blanks the view, and a null argument
     * throws NullPointerException from the string switch.
     */
    private String getMultilingualOutlookDescription(String OutlookDescription) {
        String outlookDes = "";

        switch (OutlookDescription) {
            case "sereno":
                outlookDes = getString(R.string.sereno);
                break;
            case "sole e caldo":
                outlookDes = getString(R.string.sole_e_caldo);
                break;
            case "poco nuvoloso":
                outlookDes = getString(R.string.poco_nuvoloso);
                break;
            case "nubi sparse":
                outlookDes = getString(R.string.nubi_sparse);
                break;
            case "pioggia e schiarite":
                outlookDes = getString(R.string.pioggia_e_schiarite);
                break;
            case "pioggia mista a neve e schiarite":
                outlookDes = getString(R.string.pioggia_mista_a_neve_e_schiarite);
                break;
            case "neve e schiarite":
                outlookDes = getString(R.string.neve_e_schiarite);
                break;
            case "coperto":
                outlookDes = getString(R.string.coperto);
                break;
            case "pioggia debole":
                outlookDes = getString(R.string.pioggia_debole);
                break;
            case "pioggia":
                outlookDes = getString(R.string.pioggia);
                break;
            case "neve":
                outlookDes = getString(R.string.neve);
                break;
            case "pioggia mista a neve":
                outlookDes = getString(R.string.pioggia_mista_a_neve);
                break;
            case "temporale":
                outlookDes = getString(R.string.temporale);
                break;
            case "nebbia":
                outlookDes = getString(R.string.nebbia);
                break;
            case "nebbia al mattino":
                outlookDes = getString(R.string.nebbia_al_mattino);
                break;
            case "temporale e schiarite":
                outlookDes = getString(R.string.temporale_e_schiarite);
                break;
            case "grandine":
                outlookDes = getString(R.string.grandine);
                break;
            case "neve debole":
                outlookDes = getString(R.string.neve_debole);
                break;
            case "temporale con grandine e schiarite":
                outlookDes = getString(R.string.temporale_con_grandine_e_schiarite);
                break;
            case "temporale con grandine":
                outlookDes = getString(R.string.temporale_con_grandine);
                break;
            case "poco nuvoloso e caldo":
                outlookDes = getString(R.string.poco_nuvoloso_e_caldo);
                break;
            case "nubi sparse e caldo":
                outlookDes = getString(R.string.nubi_sparse_e_caldo);
                break;
            case "caldo estremo":
                outlookDes = getString(R.string.caldo_estremo);
                break;
            default:
                outlookDes = "";
                break;
        }


        return outlookDes;
    }


    /**
     * Maps outlook codes 1 to 24 to an icon resource id; any other code returns 0. Fifteen codes
     * have day/night variants and pick the "2" icon only when lightTime equals NIGHT. Those cases
     * call lightTime.equals, so a null lightTime throws there, while codes 9 to 14, 17, 18 and 20
     * ignore lightTime. For example, code 3 with "NIGHT" gives icon_poco_nuvoloso2.
     */
    public static Integer getDrawable(int outlook, String lightTime) {
        Integer icon = 0;
        switch (outlook) {
            case 1://sereno
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_sereno1;
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_sereno2;
                } else {
                    icon = R.drawable.icon_sereno1;
                }
                break;
            case 2: //sole e caldo
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_sole_e_caldo1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_sole_e_caldo2;//晚上
                } else {
                    icon = R.drawable.icon_sole_e_caldo1;
                }
                break;
            case 3: //poco nuvoloso
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_poco_nuvoloso1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_poco_nuvoloso2;//晚上
                } else {
                    icon = R.drawable.icon_poco_nuvoloso1;
                }
                break;
            case 4: //nubi sparse
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_nubi_sparse1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_nubi_sparse2;//晚上
                } else {
                    icon = R.drawable.icon_nubi_sparse1;
                }
                break;
            case 5://pioggia e schiarite
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_pioggia_e_schiarite1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_pioggia_e_schiarite2;//晚上
                } else {
                    icon = R.drawable.icon_pioggia_e_schiarite1;
                }
                break;
            case 6://pioggia mista a neve e schiarite
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_pioggia_mista_a_neve_e_schiarite1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_pioggia_mista_a_neve_e_schiarite2;//晚上
                } else {
                    icon = R.drawable.icon_pioggia_mista_a_neve_e_schiarite1;
                }
                break;
            case 7://neve e schiarite
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_neve_e_schiarite1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_neve_e_schiarite2;//晚上
                } else {
                    icon = R.drawable.icon_neve_e_schiarite1;
                }
                break;
            case 8://coperto
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_coperto1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_coperto2;//晚上
                } else {
                    icon = R.drawable.icon_coperto1;
                }
                break;
            case 9://pioggia debole
                icon = R.drawable.icon_pioggia_debole;
                break;
            case 10://pioggia
                icon = R.drawable.icon_pioggia;
                break;
            case 11://neve
                icon = R.drawable.icon_neve;
                break;
            case 12://pioggia mista a neve
                icon = R.drawable.icon_pioggia_mista_a_neve;
                break;
            case 13://temporale
                icon = R.drawable.icon_temporale;
                break;
            case 14://nebbia
                icon = R.drawable.icon_nebbia;
                break;
            case 15://nebbia al mattino
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_nebbia_al_mattino1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_nebbia_al_mattino2;//晚上
                } else {
                    icon = R.drawable.icon_nebbia_al_mattino1;
                }
                break;
            case 16://temporale e schiarite
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_temporale_e_schiarite1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_temporale_e_schiarite2;//晚上
                } else {
                    icon = R.drawable.icon_temporale_e_schiarite1;
                }
                break;
            case 17://grandine
                icon = R.drawable.icon_grandine;
                break;
            case 18://neve debole
                icon = R.drawable.icon_neve_debole;
                break;
            case 19://temporale con grandine e schiarite
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_temporale_con_grandine_e_schiarite1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_temporale_con_grandine_e_schiarite2;//晚上
                } else {
                    icon = R.drawable.icon_temporale_con_grandine_e_schiarite1;
                }
                break;
            case 20://temporale con grandine
                icon = R.drawable.icon_temporale_con_grandine;
                break;
            case 21://poco nuvoloso e caldo
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_poco_nuvoloso_e_caldo1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_poco_nuvoloso_e_caldo2;//晚上
                } else {
                    icon = R.drawable.icon_poco_nuvoloso_e_caldo1;
                }
                break;
            // Codes 22 and 2 return the same pair of icons.
            case 22://sole e caldo
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_sole_e_caldo1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_sole_e_caldo2;//晚上
                } else {
                    icon = R.drawable.icon_sole_e_caldo1;
                }
                break;
            case 23://nubi sparse e caldo
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_nubi_sparse_e_caldo1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_nubi_sparse_e_caldo2;//晚上
                } else {
                    icon = R.drawable.icon_nubi_sparse_e_caldo1;
                }
                break;
            case 24://caldo estremo
                if (lightTime.equals(DAY)) {
                    icon = R.drawable.icon_caldo_estremo1;//白天
                } else if (lightTime.equals(NIGHT)) {
                    icon = R.drawable.icon_caldo_estremo2;//晚上
                } else {
                    icon = R.drawable.icon_caldo_estremo1;
                }
                break;
            default:
                icon = 0;
                break;
        }
        return icon;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_weather_forecast;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
    }

    /**
     * Repaints the day slots from the last forecast the LiveData holds, so returning to the
     * fragment shows it without waiting for a new emission. Placeholders are not reset here, so
     * slots beyond the list's length keep whatever they showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
        MutableLiveData<WeatherForecastBean> weatherForecast = mWeatherViewModel.getWeatherForecast();
        WeatherForecastBean forecastBean = weatherForecast.getValue();
        if (Objects.nonNull(weatherForecast) && Objects.nonNull(forecastBean)) {
            List<WeatherForecastBean.ForecastsBean> forecasts = forecastBean.getForecasts();
            if (Objects.nonNull(forecasts) && !forecasts.isEmpty()) {
                loadWeatherList(forecasts);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
