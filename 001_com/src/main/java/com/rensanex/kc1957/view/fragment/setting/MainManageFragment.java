/*
 * Settings screen that mirrors feature switches into "1"/"0" items in SettingBusiness and edits
 * four scenario entries. initView binds the switches, builds the hex command list and loads the
 * four ScenarioBean objects from their stored JSON. initData then applies the stored switch states
 * and only afterwards attaches the change listeners, so loading does not write anything back.
 * Scenario edits stay in the beans until onPause serializes them under the same keys, and onPause
 * also starts or releases KnxManager when the building setting changed. Main-unit checks go out to
 * AvePollingBusiness and come back through onCheckMainUnitCallback while this fragment is
 * registered.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.gson.Gson;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.ScenarioBean;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.databinding.FragmentMainManageBinding;
import com.rensanex.kc1957.utils.ScenarioIconDialogFragment;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.www.systemservera.SystemConfigHelper;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the single change listener for every switch and as the receiver of AvePollingBusiness
 * main-unit results; initData relies on the switch fields that initView assigns.
 */
public class MainManageFragment extends BaseNoModelFragment<FragmentMainManageBinding> implements CompoundButton.OnCheckedChangeListener, AvePollingBusiness.OnCheckMainUnit {
    private static final String TAG="MainManageFragment";
    private Switch knxMainSwitch,intelligentCommunitySwitch,aveAppsSwitch,buildingSwitch,healthSwitch,alarmSwitch;
    private Switch tittleSwitch;
    private Switch aveSmartHomeSwitch,aveSmartHomeDominaSwitch,aveSecuritySwitch,aveKnxPro;
    private Switch intercomSwitch,callLogSwitch,surveillanceSwitch,gateSwitch,alarmLogSwitch, muteSwitch,callTransferSwitch,relaySwitch;
    private Switch scenario1Switch,scenario2Switch,scenario3Switch,scenario4Switch;
    private Switch mainUnitSwitch;
    /**
     * Scenario state shared by the icon picker, the command spinners, the scenario switches and
     * onPause, which writes each bean back as JSON.
     */
    private ScenarioBean scenarioBean1,scenarioBean2,scenarioBean3,scenarioBean4;
    private ArrayAdapter<Integer> adapter;
    /**
     * Display and storage form of a scenario command: entry i holds i+1 as two uppercase hex
     * digits, so index 0 is "01", index 9 is "0A" and index 238 is "EF".
     */
    private ArrayList<String> numList;
    private boolean isKnxEnable;

    @Override
    protected void initView() {
        ((SettingActivity)Objects.requireNonNull(getActivity())).setPreviousStep(true,1);
        knxMainSwitch = dataBinding.swKnxMain;
        intelligentCommunitySwitch = dataBinding.swIntelligentCommunity;
        aveAppsSwitch = dataBinding.swAveApps;
        buildingSwitch = dataBinding.swBuilding;
        healthSwitch = dataBinding.swHealth;
        alarmSwitch = dataBinding.swAlarm;
        tittleSwitch = dataBinding.swTittle;

        aveSmartHomeSwitch = dataBinding.swAveSmartHome;
        aveSmartHomeDominaSwitch = dataBinding.swAveSmartHomeDomina;
        aveSecuritySwitch = dataBinding.swAveSecurity;
        aveKnxPro = dataBinding.swAveKnxPro;

        intercomSwitch = dataBinding.swIntercom;
        callLogSwitch = dataBinding.swCallLog;
        surveillanceSwitch = dataBinding.swSurveillance;
        gateSwitch = dataBinding.swGate;
        alarmLogSwitch = dataBinding.swAlarmLog;

        muteSwitch = dataBinding.swMute;
        callTransferSwitch = dataBinding.swCallTransfer;
        relaySwitch = dataBinding.swRelay;

        scenario1Switch = dataBinding.swScenario1;
        scenario2Switch = dataBinding.swScenario2;
        scenario3Switch = dataBinding.swScenario3;
        scenario4Switch = dataBinding.swScenario4;

        mainUnitSwitch = dataBinding.swMainUnit;

        numList = new ArrayList<>();
        // Runs 239 times, so the list has no entry for zero and ends at "EF"; the uppercase form
        // is what initScenarioConfig matches stored commands against.
        for(int i=1;i<=239;i++){
            numList.add(String.format("%02x",i).toUpperCase());
        }

        // One adapter is shared by all four scenario spinners, so they all offer the same command
        // list.
        adapter = new ArrayAdapter(context, R.layout.simple_spinner_item,numList);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        // Any exception while loading or filling a scenario row, such as a stored value that
        // parses to a null bean, stops the remaining rows from being filled but lets the rest of
        // initView run.
        try {
            initBeanData();

            initScenarioConfig(dataBinding.spinner1, dataBinding.scenario1Name, dataBinding.scenario1Icon, scenario1Switch, scenarioBean1);
            initScenarioConfig(dataBinding.spinner2, dataBinding.scenario2Name, dataBinding.scenario2Icon, scenario2Switch, scenarioBean2);
            initScenarioConfig(dataBinding.spinner3, dataBinding.scenario3Name, dataBinding.scenario3Icon, scenario3Switch, scenarioBean3);
            initScenarioConfig(dataBinding.spinner4, dataBinding.scenario4Name, dataBinding.scenario4Icon, scenario4Switch, scenarioBean4);
        } catch (Exception ignored) {
        }

        if(SettingBusiness.is_size_7){
            dataBinding.llBuilding.setVisibility(View.GONE);
        }

        DisplayMetrics displayMetrics = MyApp.getAppContext().getResources().getDisplayMetrics();
        // On any width other than 1280 or 1920 the building row is hidden and the setting is
        // forced to "0"; because initData reads SETTING_BUILDING afterwards, the KNX snapshot
        // starts out false here.
        if(!(displayMetrics.widthPixels==1280||displayMetrics.widthPixels==1920)){
            dataBinding.llBuilding.setVisibility(View.GONE);
            SettingBusiness.getInstance().setSettingItem("SETTING_BUILDING","0");
        }
    }

    @Override
    protected void initData() {
        // Hands this fragment to the layout binding as its model.
        dataBinding.setModel(this);
        // Snapshot of the building setting, taken when the screen opens and refreshed on each
        // pause. onPause compares it with the
        // value at that point, so KnxManager is started or released only when the setting actually
        // changed while this screen was shown.
        isKnxEnable = SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING").equals("1");

        // Registers for main-unit results; onDestroy clears this registration.
        AvePollingBusiness.getInstance().setOnCheckMainUnit(this);

        // Initial states are applied here, before any listener is attached further down, so they
        // do not reach onCheckedChanged, including the intercom branch that rewrites network
        // settings.
        initToggleBtn("SETTING_KNX_MAIN", knxMainSwitch);
        initToggleBtn("SETTING_AVE_APPS",aveAppsSwitch);
        initToggleBtn("SETTING_BUILDING",buildingSwitch);
        initToggleBtn("SETTING_INTELLIGENT_COMMUNITY",intelligentCommunitySwitch);
        initToggleBtn("SETTING_HEALTH",healthSwitch);
        initToggleBtn("SETTING_ALARM",alarmSwitch);
        initToggleBtn("SETTING_TITTLE_v1",tittleSwitch);


        initToggleBtn("SETTING_INTERCOM_v2",intercomSwitch);

        initToggleBtn("SETTING_SMART_HOME",aveSmartHomeSwitch);
        initToggleBtn("SETTING_SMART_HOME_DOMINA",aveSmartHomeDominaSwitch);
        initToggleBtn("SETTING_SECURITY",aveSecuritySwitch);
        initToggleBtn("SETTING_AVE_KNX_PRO", aveKnxPro);

        // Autostart icons for the four AVE apps; setAutoOpenStart keeps at most one of their keys
        // at "1".
        initImageView("SETTING_SMART_HOME_START", dataBinding.ivAveSmartHome);
        initImageView("SETTING_SMART_HOME_DOMINA_START", dataBinding.ivAveSmartHomeDomina);
        initImageView("SETTING_SECURITY_START", dataBinding.ivAveSecurity);
        initImageView("SETTING_AVE_KNX_PRO_START", dataBinding.ivAveKnxPro);

        initToggleBtn("SETTING_MAIN_UNIT",mainUnitSwitch);

        initToggleBtn("SETTING_CALL_LOG",callLogSwitch);
        initToggleBtn("SETTING_SURVEILLANCE",surveillanceSwitch);
        initToggleBtn("SETTING_GATE",gateSwitch);
        initToggleBtn("SETTING_ALARM_LOG",alarmLogSwitch);
        initToggleBtn("SETTING_MUTE",muteSwitch);
        initToggleBtn("SETTING_CALL_TRANSFER",callTransferSwitch);
        initToggleBtn("SETTING_RELAY",relaySwitch);

        // Visibility has to be set by hand here because onCheckedChanged, which keeps it in step
        // later, does not run for the initial states.
        dataBinding.llAveAppsList.setVisibility(aveAppsSwitch.isChecked()?View.VISIBLE:View.GONE);
        setSceneVisible(aveSmartHomeSwitch.isChecked());

        knxMainSwitch.setOnCheckedChangeListener(this);
        intelligentCommunitySwitch.setOnCheckedChangeListener(this);
        aveAppsSwitch.setOnCheckedChangeListener(this);
        buildingSwitch.setOnCheckedChangeListener(this);
        healthSwitch.setOnCheckedChangeListener(this);
        alarmSwitch.setOnCheckedChangeListener(this);
        tittleSwitch.setOnCheckedChangeListener(this);


        aveSmartHomeSwitch.setOnCheckedChangeListener(this);
        aveSmartHomeDominaSwitch.setOnCheckedChangeListener(this);
        aveSecuritySwitch.setOnCheckedChangeListener(this);
        aveKnxPro.setOnCheckedChangeListener(this);

        intercomSwitch.setOnCheckedChangeListener(this);
        callLogSwitch.setOnCheckedChangeListener(this);
        surveillanceSwitch.setOnCheckedChangeListener(this);
        gateSwitch.setOnCheckedChangeListener(this);
        alarmLogSwitch.setOnCheckedChangeListener(this);

        muteSwitch.setOnCheckedChangeListener(this);
        callTransferSwitch.setOnCheckedChangeListener(this);
        relaySwitch.setOnCheckedChangeListener(this);

        // onCheckedChanged has no case for the scenario switches; their state reaches the beans
        // through switchScenario on click and again in onPause.
        scenario1Switch.setOnCheckedChangeListener(this);
        scenario2Switch.setOnCheckedChangeListener(this);
        scenario3Switch.setOnCheckedChangeListener(this);
        scenario4Switch.setOnCheckedChangeListener(this);

        mainUnitSwitch.setOnCheckedChangeListener(this);

        // Shows each autostart icon only when its app switch is on, matching what onCheckedChanged
        // does on later changes.
        initStartVisible();
    }

    /**
     * The four scenario rows follow the AVE smart home switch, both at startup and on each toggle.
     */
    private void setSceneVisible(boolean checked){
        if(checked){
            dataBinding.llScene1.setVisibility(View.VISIBLE);
            dataBinding.llScene2.setVisibility(View.VISIBLE);
            dataBinding.llScene3.setVisibility(View.VISIBLE);
            dataBinding.llScene4.setVisibility(View.VISIBLE);
        }else {
            dataBinding.llScene1.setVisibility(View.GONE);
            dataBinding.llScene2.setVisibility(View.GONE);
            dataBinding.llScene3.setVisibility(View.GONE);
            dataBinding.llScene4.setVisibility(View.GONE);
        }
    }

    private void initStartVisible(){
        dataBinding.ivAveSmartHome.setVisibility(aveSmartHomeSwitch.isChecked()?View.VISIBLE:View.GONE);
        dataBinding.ivAveSmartHomeDomina.setVisibility(aveSmartHomeDominaSwitch.isChecked()?View.VISIBLE:View.GONE);
        dataBinding.ivAveSecurity.setVisibility(aveSecuritySwitch.isChecked()?View.VISIBLE:View.GONE);
        dataBinding.ivAveKnxPro.setVisibility(aveKnxPro.isChecked()?View.VISIBLE:View.GONE);
    }

    /**
     * Makes autostart exclusive across the four apps: tapping the icon whose key is already "1"
     * clears all four, otherwise the tapped key becomes "1" and the other three "0". Example: with
     * SETTING_SECURITY_START at "1", tapping the smart home icon stores smart home "1" and
     * security "0"; tapping it again then stores "0" for all four. A key outside the four cases
     * that is not "1" changes nothing.
     */
    public void setAutoOpenStart(String autoStart) {
        if (SettingBusiness.getInstance().readSettingItem(autoStart).equals("1")) {
            dataBinding.ivAveSmartHome.setSelected(false);
            dataBinding.ivAveSmartHomeDomina.setSelected(false);
            dataBinding.ivAveSecurity.setSelected(false);
            dataBinding.ivAveKnxPro.setSelected(false);
            SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_START", "0");
            SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_DOMINA_START", "0");
            SettingBusiness.getInstance().setSettingItem("SETTING_SECURITY_START", "0");
            SettingBusiness.getInstance().setSettingItem("SETTING_AVE_KNX_PRO_START", "0");
        } else {
            switch (autoStart) {
                case "SETTING_SMART_HOME_START":
                    dataBinding.ivAveSmartHome.setSelected(true);
                    dataBinding.ivAveSmartHomeDomina.setSelected(false);
                    dataBinding.ivAveSecurity.setSelected(false);
                    dataBinding.ivAveKnxPro.setSelected(false);
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_START", "1");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_DOMINA_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SECURITY_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_AVE_KNX_PRO_START", "0");
                    break;
                case "SETTING_SMART_HOME_DOMINA_START":
                    dataBinding.ivAveSmartHome.setSelected(false);
                    dataBinding.ivAveSmartHomeDomina.setSelected(true);
                    dataBinding.ivAveSecurity.setSelected(false);
                    dataBinding.ivAveKnxPro.setSelected(false);
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_DOMINA_START", "1");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SECURITY_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_AVE_KNX_PRO_START", "0");
                    break;
                case "SETTING_SECURITY_START":
                    dataBinding.ivAveSmartHome.setSelected(false);
                    dataBinding.ivAveSmartHomeDomina.setSelected(false);
                    dataBinding.ivAveSecurity.setSelected(true);
                    dataBinding.ivAveKnxPro.setSelected(false);
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_DOMINA_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SECURITY_START", "1");
                    SettingBusiness.getInstance().setSettingItem("SETTING_AVE_KNX_PRO_START", "0");
                    break;
                case "SETTING_AVE_KNX_PRO_START":
                    dataBinding.ivAveSmartHome.setSelected(false);
                    dataBinding.ivAveSmartHomeDomina.setSelected(false);
                    dataBinding.ivAveSecurity.setSelected(false);
                    dataBinding.ivAveKnxPro.setSelected(true);
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_DOMINA_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_SECURITY_START", "0");
                    SettingBusiness.getInstance().setSettingItem("SETTING_AVE_KNX_PRO_START", "1");
                    break;

            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Routes clicks from the layout: scenario icons and switches update their bean, row taps
        // flip their switch, and autostart icons go to setAutoOpenStart.
        switch (view.getId()) {
            case R.id.scenario1_icon:
                selectScenarioIcon("SETTING_SCENARIO1_v2",view);
                break;
            case R.id.scenario2_icon:
                selectScenarioIcon("SETTING_SCENARIO2_v2",view);
                break;
            case R.id.scenario3_icon:
                selectScenarioIcon("SETTING_SCENARIO3_v2",view);
                break;
            case R.id.scenario4_icon:
                selectScenarioIcon("SETTING_SCENARIO4_v2",view);
                break;
            case R.id.sw_scenario1:
                switchScenario(scenarioBean1,view);
                break;
            case R.id.sw_scenario2:
                switchScenario(scenarioBean2,view);
                break;
            case R.id.sw_scenario3:
                switchScenario(scenarioBean3,view);
                break;
            case R.id.sw_scenario4:
                switchScenario(scenarioBean4,view);
                break;
            // Only switching on starts a check: a blocking dialog is shown and the result arrives
            // in onCheckMainUnitCallback, which writes the setting; switching off is stored by
            // onCheckedChanged.
            case R.id.sw_main_unit:
                if(mainUnitSwitch.isChecked()) {
                    showDialogNoTime(R.string.setting_main_unit,false);
                    AvePollingBusiness.getInstance().setMainUnit();
                }
                break;
            // A row tap only flips the switch, so the setting is stored by onCheckedChanged as if
            // the switch itself had been tapped.
            case R.id.ll_knx_main:
                boolean isCheckKnxMain = knxMainSwitch.isChecked();
                knxMainSwitch.setChecked(!isCheckKnxMain);
                break;
            case R.id.ll_tittle:
                boolean isTittle = tittleSwitch.isChecked();
                tittleSwitch.setChecked(!isTittle);
                break;
            case R.id.ll_building:
                boolean isCheckBuilding = buildingSwitch.isChecked();
                buildingSwitch.setChecked(!isCheckBuilding);
                break;
            case R.id.ll_intelligent_community:
                boolean isCheck = intelligentCommunitySwitch.isChecked();
                intelligentCommunitySwitch.setChecked(!isCheck);
                break;
            case R.id.ll_health:
                boolean isCheckHealth = healthSwitch.isChecked();
                healthSwitch.setChecked(!isCheckHealth);
                break;
            case R.id.ll_alarm:
                boolean isCheckAlarm = alarmSwitch.isChecked();
                alarmSwitch.setChecked(!isCheckAlarm);
                break;
            case R.id.iv_ave_smart_home://autostart
                setAutoOpenStart("SETTING_SMART_HOME_START");
                break;
            case R.id.iv_ave_smart_home_domina://autostart
                setAutoOpenStart("SETTING_SMART_HOME_DOMINA_START");
                break;
            case R.id.iv_ave_security://autostart
                setAutoOpenStart("SETTING_SECURITY_START");
                break;
            case R.id.iv_ave_knx_pro://autostart
                setAutoOpenStart("SETTING_AVE_KNX_PRO_START");
                break;
        }
    }

    /**
     * Maps a scenario key to its bean; a key outside the four cases does nothing.
     */
    private void selectScenarioIcon(String name,View view) {
        switch (name) {
            case "SETTING_SCENARIO1_v2":
                showSelectedIconView(scenarioBean1,view);
                break;
            case "SETTING_SCENARIO2_v2":
                showSelectedIconView(scenarioBean2,view);
                break;
            case "SETTING_SCENARIO3_v2":
                showSelectedIconView(scenarioBean3,view);
                break;
            case "SETTING_SCENARIO4_v2":
                showSelectedIconView(scenarioBean4,view);
                break;
        }
    }

    /**
     * Opens the icon picker tagged with the scenario name; a pick stores the icon id and list
     * position in the bean, shows iconIds[position] on the tapped button and closes the dialog.
     */
    private void showSelectedIconView(ScenarioBean scenarioBean,View view) {
        ScenarioIconDialogFragment scenarioIconDialogFragment = ScenarioIconDialogFragment.newInstance();
        scenarioIconDialogFragment.setOnIconClick(new ScenarioIconDialogFragment.OnIconClick() {
            @Override
            public void iconClick(int id, int position) {
                scenarioBean.iconId = id;
                scenarioBean.position = position;
                ((ImageButton)view).setImageResource(ScenarioIconDialogFragment.iconIds[position]);
                scenarioIconDialogFragment.dismiss();
            }
        });
        scenarioIconDialogFragment.show(getParentFragmentManager(),scenarioBean.name);
    }

    /**
     * Copies the switch state into the bean at once; onPause reads the same switch again before
     * saving.
     */
    private void switchScenario(ScenarioBean scenarioBean,View view) {
        scenarioBean.isOpen = ((Switch)view).isChecked();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch stores "1" when on and "0" when off under its own key; some cases also
        // change visibility or side systems.
        switch (buttonView.getId()) {
            case R.id.sw_knx_main:
                SettingBusiness.getInstance().setSettingItem("SETTING_KNX_MAIN", isChecked?"1":"0");
                break;
            case R.id.sw_ave_apps:
                SettingBusiness.getInstance().setSettingItem("SETTING_AVE_APPS", isChecked?"1":"0");
                dataBinding.llAveAppsList.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
            case R.id.sw_building:
                SettingBusiness.getInstance().setSettingItem("SETTING_BUILDING", isChecked?"1":"0");
                break;
            case R.id.sw_tittle:
                SettingBusiness.getInstance().setSettingItem("SETTING_TITTLE_v1", isChecked?"1":"0");
                break;
            case R.id.sw_intelligent_community:
                SettingBusiness.getInstance().setSettingItem("SETTING_INTELLIGENT_COMMUNITY", isChecked?"1":"0");
                break;
            case R.id.sw_health:
                SettingBusiness.getInstance().setSettingItem("SETTING_HEALTH", isChecked?"1":"0");
                break;
            case R.id.sw_alarm:
                SettingBusiness.getInstance().setSettingItem("SETTING_ALARM", isChecked?"1":"0");
                break;
            // Besides its own app, the smart home switch shows or hides the four scenario rows and
            // its autostart icon.
            case R.id.sw_ave_smart_home:
                SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME", isChecked?"1":"0");
                setSceneVisible(isChecked);
                dataBinding.ivAveSmartHome.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
            case R.id.sw_ave_smart_home_domina:
                SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME_DOMINA", isChecked?"1":"0");
                dataBinding.ivAveSmartHomeDomina.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
            case R.id.sw_ave_security:
                SettingBusiness.getInstance().setSettingItem("SETTING_SECURITY", isChecked?"1":"0");
                dataBinding.ivAveSecurity.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
            case R.id.sw_ave_knx_pro:
                SettingBusiness.getInstance().setSettingItem("SETTING_AVE_KNX_PRO", isChecked?"1":"0");
                dataBinding.ivAveKnxPro.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
            // Only the off state is stored here; the on state is stored only after
            // AvePollingBusiness confirms it in onCheckMainUnitCallback.
            case R.id.sw_main_unit:
                if(!isChecked) {
                    SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT","0");
                }
                break;
            // Both directions clear the Hawk custom IP cache and pass the new state to
            // TalkBackBusiness before the network keys are rewritten.
            case R.id.sw_intercom:
                SettingBusiness.getInstance().setSettingItem("SETTING_INTERCOM_v2", isChecked?"1":"0");
                TalkBackBusiness.getInstance().setTalkbackEnableFlag(isChecked);
                Hawk.put("CUSTOM_IP_SAVE_CACHE", "0");
                Hawk.put("CUSTOM_IP_GATEWAY_CACHE", "");
                Hawk.put("CUSTOM_IP_DNS_1_CACHE","");
                Hawk.put("CUSTOM_IP_DNS_2_CACHE", "");

                if(isChecked){
                    SettingBusiness.getInstance().setSettingItem("marks","255.0.0.0");
                    SettingBusiness.getInstance().setSettingItem("dns1","8.8.8.8");
                    SettingBusiness.getInstance().setSettingItem("dns2","8.8.4.4");
                    SettingBusiness.getInstance().setRoomNumber(false,SettingBusiness.getInstance().readSettingItem("doortype"),SettingBusiness.getInstance().readSettingItem("indoorNumber"));
                }else {
                    // Disabling copies the CUSTOM_* values into the active ip, marks, gateWay,
                    // dns1 and dns2 keys.
                    SettingBusiness.getInstance().setSettingItem("ip",SettingBusiness.getInstance().readSettingItem("CUSTOM_IP"));
                    SettingBusiness.getInstance().setSettingItem("marks",SettingBusiness.getInstance().readSettingItem("CUSTOM_MASK"));
                    SettingBusiness.getInstance().setSettingItem("gateWay",SettingBusiness.getInstance().readSettingItem("CUSTOM_GATEWAY"));
                    SettingBusiness.getInstance().setSettingItem("dns1",SettingBusiness.getInstance().readSettingItem("CUSTOM_DNS1"));
                    SettingBusiness.getInstance().setSettingItem("dns2",SettingBusiness.getInstance().readSettingItem("CUSTOM_DNS2"));
                    // Runs after all five keys are written so the Ethernet config is built from
                    // the restored values, then the change event is posted.
                    SystemConfigHelper.getInstance().applyEthernetConfig();
                    SettingBusiness.getInstance().postNetworkChangeEvent();
                }
                break;
            case R.id.sw_call_log:
                SettingBusiness.getInstance().setSettingItem("SETTING_CALL_LOG", isChecked?"1":"0");
                break;
            case R.id.sw_surveillance:
                SettingBusiness.getInstance().setSettingItem("SETTING_SURVEILLANCE", isChecked?"1":"0");
                break;
            case R.id.sw_gate:
                SettingBusiness.getInstance().setSettingItem("SETTING_GATE", isChecked?"1":"0");
                break;
            case R.id.sw_alarm_log:
                SettingBusiness.getInstance().setSettingItem("SETTING_ALARM_LOG", isChecked?"1":"0");
                break;
            case R.id.sw_mute:
                SettingBusiness.getInstance().setSettingItem("SETTING_MUTE", isChecked?"1":"0");
                break;
            case R.id.sw_call_transfer:
                SettingBusiness.getInstance().setSettingItem("SETTING_CALL_TRANSFER", isChecked?"1":"0");
                break;
            case R.id.sw_relay:
                SettingBusiness.getInstance().setSettingItem("SETTING_RELAY", isChecked?"1":"0");
                break;
        }
    }

    /**
     * Icon and command choices are already in the beans from their listeners; here the trimmed
     * names and the current switch states are added and all four beans are stored as JSON under
     * the keys initBeanData reads.
     */
    @Override
    public void onPause() {
        super.onPause();
        Gson gson = new Gson();
        scenarioBean1.name = dataBinding.scenario1Name.getText().toString().trim();
        scenarioBean2.name = dataBinding.scenario2Name.getText().toString().trim();
        scenarioBean3.name = dataBinding.scenario3Name.getText().toString().trim();
        scenarioBean4.name = dataBinding.scenario4Name.getText().toString().trim();

        scenarioBean1.isOpen = dataBinding.swScenario1.isChecked();
        scenarioBean2.isOpen = dataBinding.swScenario2.isChecked();
        scenarioBean3.isOpen = dataBinding.swScenario3.isChecked();
        scenarioBean4.isOpen = dataBinding.swScenario4.isChecked();

        SettingBusiness.getInstance().setSettingItem("SETTING_SCENARIO1_v2", gson.toJson(scenarioBean1));
        SettingBusiness.getInstance().setSettingItem("SETTING_SCENARIO2_v2", gson.toJson(scenarioBean2));
        SettingBusiness.getInstance().setSettingItem("SETTING_SCENARIO3_v2", gson.toJson(scenarioBean3));
        SettingBusiness.getInstance().setSettingItem("SETTING_SCENARIO4_v2", gson.toJson(scenarioBean4));

        // Starts KnxManager only on a change from off to on and releases it only on a change from
        // on to off; the serial port depends on the device size, ttyS1 for SIZE_17 and ttyS2
        // otherwise.
        if(!isKnxEnable && SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING").equals("1")) {
            if(MyApp.getSize() == MyApp.SIZE_17){
                KnxManager.init("/dev/ttyS1");
            }else{
                KnxManager.init("/dev/ttyS2");
            }
        }else if(isKnxEnable && !SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING").equals("1")) {
            KnxManager.deInit();
        }
        // Refreshes the snapshot so that a later pause without a new change neither starts nor
        // releases KnxManager again.
        isKnxEnable = SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING").equals("1");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the setPreviousStep call from initView; failures such as a missing activity are
        // ignored so onStop always completes.
        try{
            ((SettingActivity)Objects.requireNonNull(getActivity())).setPreviousStep(false,1);
        }catch (Exception ignored){
        }
    }

    /**
     * Each scenario is stored as JSON under its own key; a missing value yields a null bean, which
     * makes initScenarioConfig throw inside the try in initView.
     */
    private void initBeanData(){
        scenarioBean1 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO1_v2"), ScenarioBean.class);
        scenarioBean2 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO2_v2"), ScenarioBean.class);
        scenarioBean3 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO3_v2"), ScenarioBean.class);
        scenarioBean4 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO4_v2"), ScenarioBean.class);
    }

    /**
     * Fills one scenario row from its bean and wires the row's icon button and command spinner so
     * that later choices are written back into that same bean.
     */
    private void initScenarioConfig(Spinner first,EditText second,ImageButton third,Switch last, ScenarioBean scenarioBean) {
        second.setText(scenarioBean.name);

        // position indexes ScenarioIconDialogFragment.iconIds, so a stored position outside that
        // array throws here.
        third.setImageResource(ScenarioIconDialogFragment.iconIds[scenarioBean.position]);
        // This picker stores the chosen id and position in the bean but does not close the dialog
        // or change the button image; showSelectedIconView does both.
        third.setOnClickListener(view ->{
            ScenarioIconDialogFragment scenarioIconDialogFragment = ScenarioIconDialogFragment.newInstance();
            scenarioIconDialogFragment.setOnIconClick(new ScenarioIconDialogFragment.OnIconClick() {
                @Override
                public void iconClick(int id, int position) {
                    scenarioBean.iconId = id;
                    scenarioBean.position = position;
                }
            });
            scenarioIconDialogFragment.show(getParentFragmentManager(), scenarioBean.name);
        });

        first.setAdapter(adapter);
        // cmd must be stored in the same uppercase two-digit form: "0A" selects index 9, while a
        // value not in the list gives an index of -1.
        first.setSelection(numList.indexOf(scenarioBean.cmd));
        first.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the selected text back as cmd; Android spinners also report the initial
                // selection here after layout, so cmd then takes the shown list value.
                scenarioBean.cmd=numList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The scenario switch listener is attached only later in initData, so setting the stored
        // state here triggers no callback.
        last.setChecked(scenarioBean.isOpen);
    }

    @Override
    public void onCheckMainUnitCallback(boolean flag) {
        activity.runOnUiThread(()->{
            showDialogNoTimeFragment.dismiss();
            if(flag) {
                SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT","1");
                showDialogAutoDismiss(R.string.set_main_succeed);
            }else {
                SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT","0");
                mainUnitSwitch.setChecked(false);
                showDialogAutoDismiss(R.string.has_main_unit);
            }
        });
    }

    /**
     * Unregisters the main-unit callback, then sets the AVE security flag from the stored
     * settings: only when both SETTING_SMART_HOME and SETTING_SECURITY are "0" is the flag cleared
     * and sendClose called; the domina and KNX pro settings are not checked.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AvePollingBusiness.getInstance().setOnCheckMainUnit(null);
        if(SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME").equals("0") && SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY").equals("0")) {
            AvePollingBusiness.getInstance().setAveSecurityFlag(false);
            AvePollingBusiness.getInstance().sendClose();
        }else{
            AvePollingBusiness.getInstance().setAveSecurityFlag(true);
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_main_manage;
    }
}
