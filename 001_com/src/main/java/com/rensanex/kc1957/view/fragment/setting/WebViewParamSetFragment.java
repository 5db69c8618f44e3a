/*
 * Lets the user edit the web view display parameters of one of three targets, picked by the "type"
 * argument, plus an on/off "extend" flag for that target. initView picks the target, registers the
 * listeners and shows the stored extend flag. initData parses the stored "key=value&key=value"
 * text into the shared params map and shows it in the labels and switches. Arrow clicks and switch
 * toggles change only params. Nothing is persisted until save, which writes the extend flag and
 * the rebuilt string under the target's keys and then clears the web cache.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.View;
import android.widget.CompoundButton;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentWebviewParamBinding;
import com.rensanex.kc1957.enmu.WebViewClickType;
import com.rensanex.kc1957.enmu.WebViewDeviceOrder;
import com.rensanex.kc1957.enmu.WebViewDeviceSize;
import com.rensanex.kc1957.enmu.WebViewLanguage;
import com.rensanex.kc1957.enmu.WebViewParams;
import com.rensanex.kc1957.enmu.WebViewPortraitView;
import com.rensanex.kc1957.enmu.WebViewStyle;
import com.rensanex.kc1957.enmu.WebViewThermostatStyle;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.GlobalWebUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebViewParamSetFragment extends BaseNoModelFragment<FragmentWebviewParamBinding>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * The default holds only when the fragment has no arguments bundle at all; when one exists,
     * its "type" entry replaces this value.
     */
    private String type = Constants.DOMINA_PRO_PARAM_SET;
    /**
     * A LinkedHashMap keeps insertion order, so a save writes keys in the order they were first
     * read or added. For example, stored "style=2&lang=en" plus a new shadow toggle is saved as
     * "style=2&lang=en&shadows=1".
     */
    private Map<String, String> params = new LinkedHashMap<>();
    /**
     * Buffer created on the first save and reused by later saves of this fragment instance.
     */
    private StringBuilder stringBuilder;

    @Override
    protected int onCreate() {
        return R.layout.fragment_webview_param;
    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        // The listeners are registered before the setChecked calls below. When the stored extend
        // flag differs from the layout's initial switch state, onCheckedChanged therefore runs and
        // applies the matching row visibility.
        dataBinding.extendParamSwitch.setOnCheckedChangeListener(this);
        dataBinding.deviceSizeSwitch.setOnCheckedChangeListener(this);
        dataBinding.clickTypeSwitch.setOnCheckedChangeListener(this);
        dataBinding.hotelModeSwitch.setOnCheckedChangeListener(this);
        dataBinding.deviceGroupSwitch.setOnCheckedChangeListener(this);
        dataBinding.shadowSwitch.setOnCheckedChangeListener(this);
        dataBinding.guiSwitch.setOnCheckedChangeListener(this);
        dataBinding.deviceDividerSwitch.setOnCheckedChangeListener(this);
        dataBinding.showIotSwitch.setOnCheckedChangeListener(this);

        // Clicks on these buttons are handled by onClick below, which matches them by view id.
        dataBinding.decreaseStyle.setOnClickListener(this);
        dataBinding.increaseStyle.setOnClickListener(this);
        dataBinding.decreaseThermostatStyle.setOnClickListener(this);
        dataBinding.increaseThermostatStyle.setOnClickListener(this);
        dataBinding.decreasePortrait.setOnClickListener(this);
        dataBinding.increasePortrait.setOnClickListener(this);
        dataBinding.decreaseDeviceOrder.setOnClickListener(this);
        dataBinding.increaseDeviceOrder.setOnClickListener(this);
        dataBinding.decreaseLanguage.setOnClickListener(this);
        dataBinding.increaseLanguage.setOnClickListener(this);
        dataBinding.tvSave.setOnClickListener(this);

        // Each branch selects which stored extend flag is shown and which title and extend texts
        // name the target. initData and the save path repeat the same three-way choice.
        if (type.equals(Constants.DOMINA_SMART_PARAM_SET)) {

            // Only the stored text "1" counts as enabled; any other value leaves the switch
            // unchecked.
            dataBinding.extendParamSwitch.setChecked(SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_SMART_EXTEND).equals("1"));

            dataBinding.tvTitleGraphic.setText(context.getString(R.string.domina_smart_graphic));

            dataBinding.tvExtend.setText(context.getString(R.string.extend_theme_to_domina_smart));

        } else if (type.equals(Constants.DOMINA_PRO_PARAM_SET)) {

            dataBinding.extendParamSwitch.setChecked(SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_PRO_EXTEND).equals("1"));

            dataBinding.tvTitleGraphic.setText(context.getString(R.string.domina_pro_graphic));

            dataBinding.tvExtend.setText(context.getString(R.string.extend_theme_to_domina_pro));

        } else {

            // In the third case the whole parameter block starts hidden, whatever the extend flag
            // is.
            dataBinding.llParam.setVisibility(View.GONE);

            dataBinding.extendParamSwitch.setChecked(SettingBusiness.getInstance().readSettingItem(Constants.SECURITY_EXTEND).equals("1"));

            dataBinding.tvTitleGraphic.setText(context.getString(R.string.security_graphic));

            dataBinding.tvExtend.setText(context.getString(R.string.extend_theme_to_security));
        }

    }

    @Override
    protected void initData() {

        // Every branch below replaces this initial value, so it only fixes the variable's type.
        String settingParams = "";

        if (type.equals(Constants.DOMINA_SMART_PARAM_SET)) {
            settingParams = SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_SMART_EXTEND_PARAM);
        } else if (type.equals(Constants.DOMINA_PRO_PARAM_SET)) {
            settingParams = SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_PRO_EXTEND_PARAM);
        } else {
            settingParams = SettingBusiness.getInstance().readSettingItem(Constants.SECURITY_EXTEND_PARAM);
        }

        // stored as "key=value&key=value..."
        String[] pairs = settingParams.split("&");
        // A pair is kept only when it splits into exactly two parts. For "style=2&bad&a=b=c", only
        // style=2 survives, because "bad" gives one part and "a=b=c" gives three. An empty stored
        // string gives one empty pair and leaves params empty. If a key repeats, the later value
        // wins.
        for (String pair : pairs) {
            String[] kv = pair.split("=");
            if(kv.length == 2) {
                params.put(kv[0], kv[1]);
            }
        }

        // getName receives null when the key was not stored; the label shown in that case is
        // decided by each enum's getName.
        dataBinding.tvStyle.setText(WebViewStyle.getName(context, params.get(WebViewParams.STYLE.getValue())));

        dataBinding.tvPortrait.setText(WebViewPortraitView.getName(context, params.get(WebViewParams.PORTRAIT_VIEW.getValue())));

        dataBinding.tvDeviceOrder.setText(WebViewDeviceOrder.getName(context, params.get(WebViewParams.DEVICE_ORDER.getValue())));

        dataBinding.tvLanguage.setText(WebViewLanguage.getName(context, params.get(WebViewParams.LANGUAGE.getValue())));

        dataBinding.tvThermostatStyle.setText(WebViewThermostatStyle.getName(context, params.get(WebViewParams.THERMOSTAT_STYLE.getValue())));

        String deviceSize = params.get(WebViewParams.DEVICE_SIZE.getValue());
        String clickType = params.get(WebViewParams.CLICK_TYPE.getValue());
        String hotelMode = params.get(WebViewParams.HOTEL_MODE.getValue());
        String deviceGroup = params.get(WebViewParams.DEVICE_GROUP.getValue());
        String shadow = params.get(WebViewParams.SHADOWS.getValue());
        String expertGui = params.get(WebViewParams.EXPERT_GUI.getValue());
        String deviceDivider = params.get(WebViewParams.DEVICE_DIVIDER.getValue());
        String showIotConnection = params.get(WebViewParams.SHOW_IOT_CONNECTION.getValue());

        // A missing key leaves the switch in its layout state and keeps that key out of params
        // until the user toggles it, so a save also omits it. If setChecked changes the switch
        // state, onCheckedChanged writes the normalized value back into params. For example,
        // unchecking this switch stores UNIFORM in place of the value that was read.
        if (deviceSize != null) {
            dataBinding.deviceSizeSwitch.setChecked(deviceSize.equals(WebViewDeviceSize.ADAPTIVE.getValue()));
        }

        if (clickType != null) {
            dataBinding.clickTypeSwitch.setChecked(clickType.equals(WebViewClickType.SWITCH.getValue()));
        }

        if (hotelMode != null) {
            // For these flags only "1" means on; "0" or any other text shows the switch as off.
            dataBinding.hotelModeSwitch.setChecked(hotelMode.equals("1"));
        }

        if (deviceGroup != null) {
            dataBinding.deviceGroupSwitch.setChecked(deviceGroup.equals("1"));
        }

        if (shadow != null) {
            dataBinding.shadowSwitch.setChecked(shadow.equals("1"));
        }

        if (expertGui != null) {
            dataBinding.guiSwitch.setChecked(expertGui.equals("1"));
        }

        if (deviceDivider != null) {
            dataBinding.deviceDividerSwitch.setChecked(deviceDivider.equals("1"));
        }

        if (showIotConnection != null) {
            dataBinding.showIotSwitch.setChecked(showIotConnection.equals("1"));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        // Shared temporaries for the arrow branches; every branch assigns them before use.
        int currentIndex, valuesLength;
        String value;

        // decrease/increase buttons cycle through the values, wrapping around at both ends
        if (R.id.decrease_style == id) {
            // Decrease steps one index down and wraps to the last value. With three styles, index
            // 0 becomes -1 and is replaced by 2. The new value goes into params at once, so the
            // next click starts from it.
            currentIndex = WebViewStyle.findIndex(params.get(WebViewParams.STYLE.getValue())) - 1;
            valuesLength = WebViewStyle.values().length;
            value = WebViewStyle.getValueByIndex(currentIndex < 0 ? valuesLength - 1 : currentIndex);
            params.put(WebViewParams.STYLE.getValue(), value);
            dataBinding.tvStyle.setText(WebViewStyle.getName(context, value));

        } else if (R.id.increase_style == id) {
            // Increase steps one index up and wraps to the first value. With three styles, index 2
            // becomes 3, which is past the last index 2, so index 0 is chosen.
            currentIndex = WebViewStyle.findIndex(params.get(WebViewParams.STYLE.getValue())) + 1;
            valuesLength = WebViewStyle.values().length;
            value = WebViewStyle.getValueByIndex(currentIndex <= valuesLength - 1 ? currentIndex : 0);
            params.put(WebViewParams.STYLE.getValue(), value);
            dataBinding.tvStyle.setText(WebViewStyle.getName(context, value));

        } else if (R.id.decrease_thermostat_style == id) {
            // Same wrap-around stepping as the style arrows, applied to the thermostat style key
            // and its label.
            currentIndex = WebViewThermostatStyle.findIndex(params.get(WebViewParams.THERMOSTAT_STYLE.getValue())) - 1;
            valuesLength = WebViewThermostatStyle.values().length;
            value = WebViewThermostatStyle.getValueByIndex(currentIndex < 0 ? valuesLength - 1 : currentIndex);
            params.put(WebViewParams.THERMOSTAT_STYLE.getValue(), value);
            dataBinding.tvThermostatStyle.setText(WebViewThermostatStyle.getName(context, value));

        } else if (R.id.increase_thermostat_style == id) {
            currentIndex = WebViewThermostatStyle.findIndex(params.get(WebViewParams.THERMOSTAT_STYLE.getValue())) + 1;
            valuesLength = WebViewThermostatStyle.values().length;
            value = WebViewThermostatStyle.getValueByIndex(currentIndex <= valuesLength - 1 ? currentIndex : 0);
            params.put(WebViewParams.THERMOSTAT_STYLE.getValue(), value);
            dataBinding.tvThermostatStyle.setText(WebViewThermostatStyle.getName(context, value));

        } else if (R.id.decrease_portrait == id) {
            // Same wrap-around stepping, applied to the portrait view key and its label.
            currentIndex = WebViewPortraitView.findIndex(params.get(WebViewParams.PORTRAIT_VIEW.getValue())) - 1;
            valuesLength = WebViewPortraitView.values().length;
            value = WebViewPortraitView.getValueByIndex(currentIndex < 0 ? valuesLength - 1 : currentIndex);
            params.put(WebViewParams.PORTRAIT_VIEW.getValue(), value);
            dataBinding.tvPortrait.setText(WebViewPortraitView.getName(context, value));

        } else if (R.id.increase_portrait == id) {
            currentIndex = WebViewPortraitView.findIndex(params.get(WebViewParams.PORTRAIT_VIEW.getValue())) + 1;
            valuesLength = WebViewPortraitView.values().length;
            value = WebViewPortraitView.getValueByIndex(currentIndex <= valuesLength - 1 ? currentIndex : 0);
            params.put(WebViewParams.PORTRAIT_VIEW.getValue(), value);
            dataBinding.tvPortrait.setText(WebViewPortraitView.getName(context, value));

        } else if (R.id.decrease_device_order == id) {
            // Same wrap-around stepping, applied to the device order key and its label.
            currentIndex = WebViewDeviceOrder.findIndex(params.get(WebViewParams.DEVICE_ORDER.getValue())) - 1;
            valuesLength = WebViewDeviceOrder.values().length;
            value = WebViewDeviceOrder.getValueByIndex(currentIndex < 0 ? valuesLength - 1 : currentIndex);
            params.put(WebViewParams.DEVICE_ORDER.getValue(), value);
            dataBinding.tvDeviceOrder.setText(WebViewDeviceOrder.getName(context, value));

        } else if (R.id.increase_device_order == id) {
            currentIndex = WebViewDeviceOrder.findIndex(params.get(WebViewParams.DEVICE_ORDER.getValue())) + 1;
            valuesLength = WebViewDeviceOrder.values().length;
            value = WebViewDeviceOrder.getValueByIndex(currentIndex <= valuesLength - 1 ? currentIndex : 0);
            params.put(WebViewParams.DEVICE_ORDER.getValue(), value);
            dataBinding.tvDeviceOrder.setText(WebViewDeviceOrder.getName(context, value));

        } else if (R.id.decrease_language == id) {
            // Same wrap-around stepping, applied to the language key and its label.
            currentIndex = WebViewLanguage.findIndex(params.get(WebViewParams.LANGUAGE.getValue())) - 1;
            valuesLength = WebViewLanguage.values().length;
            value = WebViewLanguage.getValueByIndex(currentIndex < 0 ? valuesLength - 1 : currentIndex);
            params.put(WebViewParams.LANGUAGE.getValue(), value);
            dataBinding.tvLanguage.setText(WebViewLanguage.getName(context, value));

        } else if (R.id.increase_language == id) {
            currentIndex = WebViewLanguage.findIndex(params.get(WebViewParams.LANGUAGE.getValue())) + 1;
            valuesLength = WebViewLanguage.values().length;
            value = WebViewLanguage.getValueByIndex(currentIndex <= valuesLength - 1 ? currentIndex : 0);
            params.put(WebViewParams.LANGUAGE.getValue(), value);
            dataBinding.tvLanguage.setText(WebViewLanguage.getName(context, value));

        } else if (R.id.tv_save == id) {

            // The extend flag is read from the switch at save time rather than kept in params, so
            // it is stored under its own key and never appears inside the parameter string.
            if (type.equals(Constants.DOMINA_SMART_PARAM_SET)) {
                SettingBusiness.getInstance().setSettingItem(Constants.DOMINA_SMART_EXTEND, dataBinding.extendParamSwitch.isChecked() ? "1" : "0");
            } else if (type.equals(Constants.DOMINA_PRO_PARAM_SET)) {
                SettingBusiness.getInstance().setSettingItem(Constants.DOMINA_PRO_EXTEND, dataBinding.extendParamSwitch.isChecked() ? "1" : "0");
            } else {
                SettingBusiness.getInstance().setSettingItem(Constants.SECURITY_EXTEND, dataBinding.extendParamSwitch.isChecked() ? "1" : "0");
            }

            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            }

            // Clearing the buffer keeps a previous save's text from being prefixed to this one.
            stringBuilder.delete(0, stringBuilder.length());

            // A "&" is added only between entries, never before the first. For example, {style=2,
            // lang=en} becomes "style=2&lang=en". An empty map yields "", which initData later
            // parses back to an empty map.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(e.getKey()).append("=").append(e.getValue());
            }

            // The string goes to the parameter key of the same target whose extend flag was just
            // written, so the two stored values stay paired.
            if (type.equals(Constants.DOMINA_SMART_PARAM_SET)) {
                SettingBusiness.getInstance().setSettingItem(Constants.DOMINA_SMART_EXTEND_PARAM, stringBuilder.toString());
            } else if (type.equals(Constants.DOMINA_PRO_PARAM_SET)) {
                SettingBusiness.getInstance().setSettingItem(Constants.DOMINA_PRO_EXTEND_PARAM, stringBuilder.toString());
            } else {
                SettingBusiness.getInstance().setSettingItem(Constants.SECURITY_EXTEND_PARAM, stringBuilder.toString());
            }

            // Called only after both setting writes above have been issued.
            GlobalWebUtils.getInstance().clearCache();

            showDialogAutoDismiss(getString(R.string.set_success));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes straight into params. A toggle only takes effect in storage when the
        // user taps save.
        int id = buttonView.getId();

        if (R.id.device_size_switch == id) {
            // Checked maps to ADAPTIVE and unchecked to UNIFORM, the inverse of initData, which
            // checks the switch only for ADAPTIVE.
            params.put(WebViewParams.DEVICE_SIZE.getValue(), (isChecked ? WebViewDeviceSize.ADAPTIVE : WebViewDeviceSize.UNIFORM).getValue());

        } else if (R.id.click_type_switch == id) {
            params.put(WebViewParams.CLICK_TYPE.getValue(), (isChecked ? WebViewClickType.SWITCH : WebViewClickType.BUTTON).getValue());

        } else if (R.id.hotel_mode_switch == id) {
            // Boolean flags are written as "1"/"0", the same form initData treats as on/off.
            params.put(WebViewParams.HOTEL_MODE.getValue(), isChecked ? "1" : "0");

        } else if (R.id.device_group_switch == id) {
            params.put(WebViewParams.DEVICE_GROUP.getValue(), isChecked ? "1" : "0");

        } else if (R.id.shadow_switch == id) {
            params.put(WebViewParams.SHADOWS.getValue(), isChecked ? "1" : "0");

        } else if (R.id.gui_switch == id) {
            params.put(WebViewParams.EXPERT_GUI.getValue(), isChecked ? "1" : "0");

        } else if (R.id.device_divider_switch == id) {
            params.put(WebViewParams.DEVICE_DIVIDER.getValue(), isChecked ? "1" : "0");

        } else if (R.id.show_iot_switch == id) {
            params.put(WebViewParams.SHOW_IOT_CONNECTION.getValue(), isChecked ? "1" : "0");

        }  else if (R.id.extend_param_switch == id) {

            // The extend switch only changes visibility and never touches params, so the hidden
            // rows keep their values and those values are still saved.
            dataBinding.rlLanguage.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            // When type is SECURITY_PARAM_SET, the parameter block's visibility is not changed
            // here, so it keeps the state set in initView.
            if (!type.equals(Constants.SECURITY_PARAM_SET)) {
                dataBinding.llParam.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }

        }
    }
}
