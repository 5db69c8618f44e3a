/*
 * Hosts the device settings screen: a RecyclerView menu on one side and a single content container
 * (fl_setting) whose page is swapped by the changeFragment overloads. initView must run before
 * initData, because initData uses the adapter and itemPosition it sets. A menu tap passes the row
 * index to changeFragment(int). Sub-pages are reached through callbacks handed to the created
 * fragments, which pass numeric codes back into the overloads. Those calls also set the title and
 * top-bar buttons, and previousStep records where tv_back leads. EventBus events start and stop a
 * main-screen WiFi check and let other pages ask for the scene or timer lists.
 */
package com.rensanex.kc1957.view.activity;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.adapter.SettingOptionsAdapter;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.SettingOptions;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.ActivitySettingBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.test.TestMainActivity;
import com.rensanex.kc1957.test.VolumeActivity;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.kc1957.view.fragment.setting.AboutFragment;
import com.rensanex.kc1957.view.fragment.setting.AccessFragment;
import com.rensanex.kc1957.view.fragment.setting.AddSceneFragment;
import com.rensanex.kc1957.view.fragment.setting.AutoUnlockListFragment;
import com.rensanex.kc1957.view.fragment.setting.AutoUnlockSetFragment;
import com.rensanex.kc1957.view.fragment.setting.CloudIntercomSetFragment;
import com.rensanex.kc1957.view.fragment.setting.CoercionPasswordFragment;
import com.rensanex.kc1957.view.fragment.setting.CommunityBarCodeFragment;
import com.rensanex.kc1957.view.fragment.setting.ConfigKnxSettingFragment;
import com.rensanex.kc1957.view.fragment.setting.DisplayFragment;
import com.rensanex.kc1957.view.fragment.setting.EngineeringPswFragment;
import com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment;
import com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment;
import com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment;
import com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment;
import com.rensanex.kc1957.view.fragment.setting.LanguageFragment;
import com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment;
import com.rensanex.kc1957.view.fragment.setting.PasswordFragment;
import com.rensanex.kc1957.view.fragment.setting.RingtoneFragment;
import com.rensanex.kc1957.view.fragment.setting.SceneDiyItemFragment;
import com.rensanex.kc1957.view.fragment.setting.SetImageFragment;
import com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment;
import com.rensanex.kc1957.view.fragment.setting.TimeFragment;
import com.rensanex.kc1957.view.fragment.setting.TimeManageItemFragment;
import com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment;
import com.rensanex.kc1957.view.fragment.setting.UserPasswordFragment;
import com.rensanex.kc1957.view.fragment.setting.WebViewParamSetFragment;
import com.rensanex.kc1957.view.fragment.setting.WifiPasswordFragment;
import com.rensanex.kc1957.view.fragment.setting.WireNetworkFragment;
import com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment;
import com.rensanex.www.systemservera.AssistiveTouchHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseNoModelActivity<ActivitySettingBinding> {
    private final String TAG = SettingActivity.class.getSimpleName();
    private SettingOptionsAdapter adapter;
    /**
     * The row order here is the position code used by changeFragment(int). When
     * SettingBusiness.is_size_7 is true the smart-home row is left out, so the About row sits at
     * index 8 instead of 9. That is why case 8 repeats the About handling.
     */
    private List<SettingOptions> settingOptionsList = new ArrayList<>();
    /**
     * Page most recently created by the int-keyed changeFragment overloads. onViewClick checks its
     * type to decide what iv_add and tv_complete do.
     */
    private Fragment fragment;
    /**
     * Secondary text shown on the language row; in this class it is only assigned here.
     */
    private String language = "简体中文";
    /**
     * Index of the highlighted menu row. It starts from the intent extra "position" (0 if absent)
     * and must be a valid index into settingOptionsList, or initData's get() throws.
     */
    private int itemPosition;
    /**
     * Set by the WireNetworkFragment callback just before code 23 is opened. Case 23 reads its
     * SSID and encryption, so it must be non-null by then.
     */
    private ScanResult scanResult;
    /**
     * Target of the tv_back button. Values 1 to 8 map to fixed pages in onViewClick, and any other
     * value is passed to changeFragment(int). For example, 29 set by code 33 returns to the timer
     * list, and 36 set by code 35 returns to the auto-unlock list.
     */
    private int previousStep;
    /**
     * Time in milliseconds of the previous About tap, used to measure the 500 ms gap between taps.
     */
    private long mPreClick;
    private long mVolPreClick;
    /**
     * Becomes true once the assistive touch overlay has been shown, so onDestroy knows to hide it.
     */
    private boolean isShow = false;
    /**
     * Number of consecutive About taps each under 500 ms after the previous one; any slower tap
     * resets it to 0.
     */
    private int clickCount = 0;

    /**
     * Runs on the main thread because it touches views. EVENT_HAS_EQUIP_DEVICE opens the scene
     * list (code 28) and EVENT_HAS_EQUIP_TIMER opens the timer list (code 29). EVENT_CHANGE_THEME
     * redraws every menu row and clears the GlobalWebUtils cache. The null check covers an event
     * arriving before initView has built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDeviceEquip(EventBusBean event) {
        switch (event.event) {
            case "EVENT_HAS_EQUIP_DEVICE":
                LogUtil.v(TAG, "EVENT_HAS_EQUIP_DEVICE");
                changeFragment(28);
                break;
            case "EVENT_HAS_EQUIP_TIMER":
                LogUtil.v(TAG, "EVENT_HAS_EQUIP_TIMER");
                changeFragment(29);
                break;
            case "EVENT_CHANGE_THEME":
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                GlobalWebUtils.getInstance().clearCache();
                break;
            default:
                break;
        }
    }


    @Override
    protected int onCreate() {
        // Layout resource for this screen; dataBinding below is bound to it.
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the isRegistered check allows
        // initView to run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paired with EVENT_OPEN_MAIN_WIFI_CHECK posted in onDestroy, so the main-screen check
        // stays off while settings are open.
        EventBus.getDefault().post(new EventBusBean("EVENT_CLOSE_MAIN_WIFI_CHECK"));
        Intent intent = getIntent();
        itemPosition = intent.getIntExtra("position", 0);
        // The list must be filled before the adapter is created, since the adapter is given this
        // same list instance.
        initOptions();
        RecyclerView recyclerViewSettingOptions = dataBinding.recyclerViewSettingOptions;
        recyclerViewSettingOptions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingOptionsAdapter(settingOptionsList);
        recyclerViewSettingOptions.setAdapter(adapter);
        // On a tap, the page is switched first. The old row's flag is then cleared using
        // itemPosition before it is overwritten, and the new row is flagged. The whole list is
        // redrawn, and finally the new index is saved.
        adapter.setOnItemListener(new OnItemClickListener<SettingOptions>() {
            @Override
            public void onItemClick(View v, SettingOptions data, int position) {
                changeFragment(position);
                settingOptionsList.get(itemPosition).setSelect(false);
                settingOptionsList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                itemPosition = position;
            }

            @Override
            public boolean onItemLongClick(View v, SettingOptions data, int position) {
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        // Exposes this activity to the layout's bindings as its model.
        dataBinding.setModel(this);
        // Opens the page for the starting row and marks that row selected. This needs initView to
        // have already created the adapter and read itemPosition.
        changeFragment(itemPosition);
        settingOptionsList.get(itemPosition).setSelect(true);
        adapter.notifyDataSetChanged();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llBack);
    }


    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Dispatches on the clicked view id: ll_back closes the screen, tv_back goes to
        // previousStep, iv_add adds an entry on list pages, and tv_complete confirms or toggles
        // edit mode.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_back:
                // Steps 1 to 6 rebuild a fixed page through changeFragment(Fragment, int), which
                // also sets its title. Steps 7 and 8 reopen the scene list (28) and the timer list
                // (29). Anything else is treated as a changeFragment(int) code. For example, step
                // 36 reopens the auto-unlock list.
                switch (previousStep) {
                    case 1:
                        changeFragment(new EngineeringSettingFragment(), R.string.project_setting);
                        break;
                    case 2:
                        changeFragment(new DisplayFragment(), R.string.dispaly_setting);
                        break;
                    case 3:
                        changeFragment(new SmartHomeSettingFragment(), R.string.setting_menu_smart_home);
                        break;
                    case 4:
                        changeFragment(new AccessFragment(), R.string.intercom_setting);
                        break;
                    case 5:
                        changeFragment(new PasswordFragment(), R.string.password_setting);
                        break;
                    case 6:
                        changeFragment(new ConfigKnxSettingFragment(), R.string.knx_setting);
                        break;
                    case 7:
                        changeFragment(28);
                        break;
                    case 8:
                        changeFragment(29);
                        break;
                    default:
                        changeFragment(previousStep);
                        break;
                }
                break;
            // iv_add only acts on the scene list and timer list pages, and each is capped at 10
            // entries. With 10 stored scenes, the dialog is shown and the method returns before
            // code 30 opens; with 9, the add-scene page opens.
            case R.id.iv_add:
                if (fragment instanceof SceneDiyItemFragment) {
                    // Reads every stored DIY scene from the database on each click just to count
                    // them.
                    List<DIYSceneBean> diySceneBeans = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
                    if (diySceneBeans.size() >= 10) {
                        NormalDialogFragment.newInstance(false, false, true, "", "",
                                getString(R.string.confirm2), getString(R.string.diy_scene_max_tips))
                                .showDialog(getSupportFragmentManager());
                        return;
                    }
                    changeFragment(30);
                } else if (fragment instanceof TimeManageItemFragment) {
                    if (TimerManager.getInstance().getCustomTimerList(0).size() >= 10) {
                        NormalDialogFragment.newInstance(false, false, true, "", "",
                                getString(R.string.confirm2), getString(R.string.diy_timer_max_tips))
                                .showDialog(getSupportFragmentManager());
                        return;
                    }
                    changeFragment(31);
                }
                break;
            // The text of tv_complete doubles as the edit state: it is compared with the completed
            // and edit strings. Any code that sets other text on it stops these branches from
            // matching.
            case R.id.tv_complete:
                if (fragment instanceof AddSceneFragment) {
                    // On the add-scene page, completion is only signalled while the label reads
                    // completed; the label itself is left unchanged.
                    if (dataBinding.tvComplete.getText().equals(getString(R.string.completed))) {
                        EventBusBean event = new EventBusBean("EVENT_EDIT_SCENE_FINISH");
                        EventBus.getDefault().post(event);
                    }
                } else if (fragment instanceof ExistSceneFragment) {
                    // From completed: the finish event is posted, and the label then follows
                    // whatever isEdit() reports at that moment. tv_back goes back to the plain
                    // back text.
                    if (dataBinding.tvComplete.getText().equals(getString(R.string.completed))) {//完成
                        EventBusBean event = new EventBusBean("EVENT_EDIT_SCENE_FINISH");
                        EventBus.getDefault().post(event);
                        if (((ExistSceneFragment) fragment).isEdit()) {
                            dataBinding.tvComplete.setText(getString(R.string.completed));
                        } else {
                            dataBinding.tvComplete.setText(getString(R.string.edit));
                        }
                        dataBinding.tvBack.setText(getString(R.string.small_back));
                    } else if (dataBinding.tvComplete.getText().equals(getString(R.string.edit))) {// 编辑
                        EventBusBean event = new EventBusBean("EVENT_START_EDIT_SCENE");
                        EventBus.getDefault().post(event);
                        dataBinding.tvBack.setText(getString(R.string.cancel));
                        dataBinding.tvComplete.setText(getString(R.string.completed));
                    }
                    // Returns straight away rather than breaking; nothing follows the switch, so
                    // the effect is the same.
                    return;
                } else if (fragment instanceof TimeMessageFragment) {
                    // The timer settings page gets a single confirm event, and its labels are not
                    // changed.
                    EventBusBean event = new EventBusBean("EVENT_TIMER_DEFINE");
                    EventBus.getDefault().post(event);
                } else if (fragment instanceof ExistTimerManageFragment) {
                    // Same completed/edit toggle as the scene branch, using the timer events
                    // instead.
                    if (dataBinding.tvComplete.getText().equals(getString(R.string.completed))) {//完成
                        EventBusBean event = new EventBusBean("EVENT_EDIT_TIMER_FINISH");
                        EventBus.getDefault().post(event);
                        if (((ExistTimerManageFragment) fragment).isEdit()) {
                            dataBinding.tvComplete.setText(getString(R.string.completed));
                        } else {
                            dataBinding.tvComplete.setText(getString(R.string.edit));
                        }
                        dataBinding.tvBack.setText(getString(R.string.small_back));
                    } else if (dataBinding.tvComplete.getText().equals(getString(R.string.edit))) {// 编辑
                        EventBusBean event = new EventBusBean("EVENT_START_EDIT_TIMER_SCENE");
                        EventBus.getDefault().post(event);
                        dataBinding.tvComplete.setText(getString(R.string.completed));
                        dataBinding.tvBack.setText(getString(R.string.cancel));
                    }
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds 10 rows (indexes 0 to 9), or 9 when is_size_7 is true because the smart-home row is
     * skipped. Indexes must stay in step with the cases in changeFragment(int).
     */
    private void initOptions() {
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_time, getString(R.string.time_setting), null));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_language, getString(R.string.language_setting), language));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_display, getString(R.string.dispaly_setting), null));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_ring, getString(R.string.ring_setting), null));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_wireless_network, getString(R.string.wireless_network), ""));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_cloud, getString(R.string.setting_cloud_intercom), ""));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_access, getString(R.string.intercom_setting), null));
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_project, getString(R.string.project_setting), null));
        if (!SettingBusiness.is_size_7) {
            settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_smart_home, getString(R.string.setting_menu_smart_home), null));
        }
        settingOptionsList.add(new SettingOptions(R.drawable.setting_menu_about, getString(R.string.about), null));
    }

    /**
     * Main page switch. Each call builds a new fragment, sets the title text and sets up the
     * top-bar buttons, then always replaces fl_setting and commits. Codes 0 to 9 are menu rows and
     * call hideTopBtn. Codes 11 and 21 to 39 are sub-pages opened from fragment callbacks, and
     * most call setPreviousStep to show tv_back and record where it leads. An unknown code leaves
     * the field as it was and replaces with that fragment again.
     */
    public void changeFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            // 时间设置
            case 0:
                fragment = new TimeFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.time_setting));
                hideTopBtn();
                break;

            // 语言设置
            case 1:
                fragment = new LanguageFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.language_setting));
                hideTopBtn();
                break;

            // 显示设置
            case 2:
                fragment = new DisplayFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.dispaly_setting));
                hideTopBtn();
                break;

            // 铃声设置
            case 3:
                fragment = new RingtoneFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.ring_setting));
                hideTopBtn();
                break;

            // 无线网络
            case 4:
                fragment = new WireNetworkFragment();
                ((WireNetworkFragment) fragment).getData(new WireNetworkFragment.CallBack() {
                    @Override
                    public void getPosition(ScanResult position) {
                        scanResult = position;
                        changeFragment(23);
                    }
                });
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.wireless_network));
                hideTopBtn();
                break;
            case 5:
                fragment = new CloudIntercomSetFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.setting_cloud_intercom));
                hideTopBtn();
                break;
            // 门禁设置
            case 6:
                fragment = new AccessFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.intercom_setting));
                hideTopBtn();
                break;

            // 进入工程设置输入密码界面
            case 7:
                // Password gate for engineering settings. The correct engineering password swaps
                // in EngineeringSettingFragment. The test and volume passwords start
                // TestMainActivity or VolumeActivity on top of this screen, leaving it open
                // underneath.
                fragment = EngineeringPswFragment.newInstance("EngineeringSettingFragment")
                        .setOnPswRightListener(new EngineeringPswFragment.OnPswRightListener() {
                            @Override
                            public void onPswRight() {
                                //工程密码正确,切换到工程设置界面
                                changeFragment(new EngineeringSettingFragment(), R.string.project_setting);
                            }
                        }).setOnTestPswRightListener(new EngineeringPswFragment.OnTestPswRightListener() {
                            @Override
                            public void onTestPswRight() {
                                Intent intent = new Intent(SettingActivity.this, TestMainActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onVolumePswRight() {
                                Intent intent = new Intent(SettingActivity.this, VolumeActivity.class);
                                startActivity(intent);
                            }
                        });
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.project_setting));
                hideTopBtn();
                break;

            // 智能家居
            case 8:
                // With is_size_7 the smart-home row is absent, so index 8 is the About row and
                // repeats the tap counting of case 9.
                if (SettingBusiness.is_size_7) {
                    if (clickCount == 3) {
                        isShow = true;
                        AssistiveTouchHelper.getInstance().showAssistiveTouch();
                    }
                    long curClick = System.currentTimeMillis();
                    if (curClick - mPreClick < 500) {
                        clickCount++;
                    } else {
                        clickCount = 0;
                    }
                    mPreClick = curClick;
                    fragment = new AboutFragment();
                    dataBinding.tvSettingOptionsContent.setText(getString(R.string.about));
                    hideTopBtn();
                } else {
                    fragment = new SmartHomeSettingFragment();
                    dataBinding.tvSettingOptionsContent.setText(getString(R.string.setting_menu_smart_home));
                    hideTopBtn();
                }

                break;

            // 关于
            case 9:
                //连续快速点击关于打开悬浮球
                if (clickCount == 3) {
                    isShow = true;
                    AssistiveTouchHelper.getInstance().showAssistiveTouch();
                }
                long curClick = System.currentTimeMillis();
                if (curClick - mPreClick < 500) {
                    clickCount++;
                } else {
                    clickCount = 0;
                }
                mPreClick = curClick;

                fragment = new AboutFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.about));
                hideTopBtn();

                break;

            // 用户密码
            case 21:
                // Codes 21 and 22 come through the PasswordFragment callback and leave the top-bar
                // buttons as they were.
                fragment = new UserPasswordFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.setting_menu_user_password));
                break;

            // 胁迫密码
            case 22:
                fragment = new CoercionPasswordFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.setting_menu_coercion_password));
                break;
            // wifi密码
            case 23:
                // Passes the encryption type from WifiUtil.getEncrypt and the SSID of the network
                // chosen in case 4 as arguments to the password page.
                fragment = new WifiPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("Encrypt", WifiUtil.getEncrypt(scanResult));
                bundle.putString("SSID", scanResult.SSID);
                fragment.setArguments(bundle);
                break;
            // 小机设置
            case 24:
                //直接跳到小机号为1的界面
                fragment = EngineeringPswFragment.newInstance().setOnPswRightListener(() -> {
                    MiniOsSetFragment miniOsSetFragment = new MiniOsSetFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("miniNum", "1");
                    miniOsSetFragment.setArguments(bundle1);
                    changeFragment(miniOsSetFragment, R.string.small_door_machine);
                });
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.small_door_machine));
                break;
            // 密码设置
            case 25:
                fragment = new PasswordFragment();
                ((PasswordFragment) fragment).getData(target -> {
                    changeFragment(target);
                    LogUtil.d(TAG, "<-----" + target + "----->");
                });
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.password_setting));
                break;
            // 社区码 展示社区码
            case 26:
                fragment = new CommunityBarCodeFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.community_bar_code));
                break;
            // 布防 展示布防界面
            case 27:
                fragment = new DefenceFragment();
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.community_bar_code));
                break;
            //diy 一键场景
            case 28:
                fragment = new SceneDiyItemFragment();
                ((SceneDiyItemFragment) fragment).getData((target, title, diySceneBean) -> {
                    dataBinding.tvSettingOptionsContent.setText(title);
                    changeFragment(target, diySceneBean);

                });
                setPreviousStep(true, 6);
                // List pages show the add button and hide tv_complete; onViewClick uses the page
                // type to decide what add does.
                dataBinding.ivAdd.setVisibility(View.VISIBLE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(R.string.small_back);
                dataBinding.tvSettingOptionsContent.setText(R.string.scene_diy);
                break;
            //diy 定时管理
            case 29:
                fragment = new TimeManageItemFragment();
                ((TimeManageItemFragment) fragment).getData(((target, title, timerManageBean) -> {
                    dataBinding.tvSettingOptionsContent.setText(title);
                    changeFragment(target, timerManageBean);
                }));
                setPreviousStep(true, 6);
                dataBinding.ivAdd.setVisibility(View.VISIBLE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(R.string.small_back);
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.timer_manage));
                break;

            //diy添加一键场景
            case 30:
                fragment = new AddSceneFragment();
                // Back step 7 returns to the scene list (28). tv_complete starts as completed so
                // that a tap posts EVENT_EDIT_SCENE_FINISH.
                setPreviousStep(true, 7);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.VISIBLE);
                dataBinding.tvBack.setText(R.string.cancel);
                dataBinding.tvComplete.setText(getString(R.string.completed));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.add_new_scene));
                break;

            //diy定时设置模式
            case 31:
                fragment = new TimeMessageFragment();
                // Back step 8 returns to the timer list (29). A tap on tv_complete here posts
                // EVENT_TIMER_DEFINE.
                setPreviousStep(true, 8);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.VISIBLE);
                dataBinding.tvBack.setText(getString(R.string.cancel));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.timer_manage));
                dataBinding.tvComplete.setText(getString(R.string.completed));
                break;
            case 36:
                fragment = new AutoUnlockListFragment();
                ((AutoUnlockListFragment) fragment).getData((target, title, unlockParam) -> {
                    dataBinding.tvSettingOptionsContent.setText(title);
                    changeFragment(target, unlockParam);

                });
                setPreviousStep(true, 4);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(getString(R.string.small_back));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.add_auto_unlock_rule));
                break;
            case 37:
                // Codes 37 to 39 share WebViewParamSetFragment and differ only in the "type"
                // argument and title. Each uses back step 2, which leads to DisplayFragment.
                fragment = new WebViewParamSetFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", Constants.DOMINA_PRO_PARAM_SET);
                fragment.setArguments(bundle1);
                setPreviousStep(true, 2);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(getString(R.string.small_back));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.domina_pro_graphic));
                break;
            case 38:
                fragment = new WebViewParamSetFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", Constants.DOMINA_SMART_PARAM_SET);
                fragment.setArguments(bundle2);
                setPreviousStep(true, 2);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(getString(R.string.small_back));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.domina_smart_graphic));
                break;
            case 39:
                fragment = new WebViewParamSetFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", Constants.SECURITY_PARAM_SET);
                fragment.setArguments(bundle3);
                setPreviousStep(true, 2);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(getString(R.string.small_back));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.security_graphic));
                break;
            case 11:
                // hideTopBtn runs first and setPreviousStep later makes tv_back visible again; in
                // the reverse order the back button would stay hidden.
                hideTopBtn();
                fragment = new KnxHouseSetFragment();
                ((KnxHouseSetFragment) fragment).getData(new KnxHouseSetFragment.CallBack() {
                    @Override
                    public void getPosition(int number1, int number2) {
                        changeFragment(number1, number2);
                    }
                });
                setPreviousStep(true, 6);
                dataBinding.tvBack.setText(R.string.small_back);
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.range_set));
                break;
            default:
                break;
        }
        // Runs for every code, including unknown ones. commit() throws IllegalStateException once
        // the activity's state has been saved, so this must not be reached after
        // onSaveInstanceState.
        transaction.replace(R.id.fl_setting, fragment);
        transaction.commit();
    }

    /**
     * Opens an existing DIY scene for code 32. Back step 7 returns to the scene list, and
     * tv_complete starts as edit, the state that onViewClick toggles. Its callback sets the
     * smart-home title and passes the code to changeFragment(int). Other codes keep the current
     * page.
     */
    public void changeFragment(int position, DIYSceneBean diySceneBean) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 32:
                fragment = new ExistSceneFragment(diySceneBean);
                ((ExistSceneFragment) fragment).getData(target -> {
                    dataBinding.tvSettingOptionsContent.setText(R.string.setting_menu_smart_home);
                    changeFragment(target);
                });
                setPreviousStep(true, 7);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.VISIBLE);
                dataBinding.tvBack.setText(R.string.small_back);
                dataBinding.tvComplete.setText(R.string.edit);
            default:
                break;
        }
        transaction.replace(R.id.fl_setting, fragment);
        transaction.commit();
    }

    /**
     * Code 33 opens an existing timer, with back step 29; step 29 falls into the default branch in
     * onViewClick and reopens the timer list. Code 35 opens the auto-unlock rule editor, with back
     * step 36, which returns to the rule list. Other codes keep the current page.
     */
    public void changeFragment(int position, TimerManageBean timerManageBean) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 33:
                fragment = new ExistTimerManageFragment(timerManageBean);
                ((ExistTimerManageFragment) fragment).getData((target, title, bean) -> {
                    changeFragment(target);
                });
                setPreviousStep(true, 29);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.VISIBLE);
                dataBinding.tvBack.setText(R.string.small_back);
                dataBinding.tvComplete.setText(R.string.edit);
                break;
            case 35:
                fragment = new AutoUnlockSetFragment(timerManageBean);
                ((AutoUnlockSetFragment) fragment).getData((target, title, bean) -> {
                    changeFragment(target);
                });
                setPreviousStep(true, 36);
                dataBinding.ivAdd.setVisibility(View.GONE);
                dataBinding.tvComplete.setVisibility(View.GONE);
                dataBinding.tvBack.setText(getString(R.string.small_back));
                dataBinding.tvSettingOptionsContent.setText(getString(R.string.add_auto_unlock_rule));
                dataBinding.tvComplete.setText(getString(R.string.completed));
                break;
            default:
                break;
        }
        transaction.replace(R.id.fl_setting, fragment);
        transaction.commit();
    }

    /**
     * Shows an already built fragment with a string-resource title. The parameter shadows the
     * field, so the field still refers to the page opened before this one, and onViewClick's type
     * checks see that page. Password and KNX pages get a callback that feeds codes back into
     * changeFragment(int).
     */
    public void changeFragment(Fragment fragment, int title) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        dataBinding.tvSettingOptionsContent.setText(title);
        if (fragment instanceof PasswordFragment) {
            ((PasswordFragment) fragment).getData(target -> {
                changeFragment(target);
                LogUtil.d(TAG, "<-----" + target + "----->");
            });
        } else if (fragment instanceof ConfigKnxSettingFragment) {
            ((ConfigKnxSettingFragment) fragment).getData(target -> {
                changeFragment(target);
                LogUtil.d(TAG, "<-----" + target + "----->");
            });
            dataBinding.ivAdd.setVisibility(View.GONE);
            dataBinding.tvComplete.setVisibility(View.GONE);
            dataBinding.tvBack.setText(getString(R.string.small_back));
        } else if (fragment instanceof DisplayFragment) {
            // DisplayFragment hides tv_back completely (GONE), unlike hideTopBtn, which only makes
            // it invisible.
            dataBinding.tvBack.setVisibility(View.GONE);
        }
        transaction.replace(R.id.fl_setting, fragment);
        transaction.commit();
    }

    /**
     * Same as the overload above but with a literal title string. It adds no callbacks and leaves
     * the top-bar buttons and the field unchanged.
     */
    public void changeFragment(Fragment fragment, String multiQueryRight) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        dataBinding.tvSettingOptionsContent.setText(multiQueryRight);
        transaction.replace(R.id.fl_setting, fragment);
        transaction.commit();
    }

    /**
     * Only code 34 builds a page: SetImageFragment for the given miniNum, with back step 6. Its
     * callback sets the smart-home title and passes the reported state to changeFragment(int). Any
     * other code re-replaces the current field.
     */
    public void changeFragment(int position, int miniNum) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 34:
                fragment = new SetImageFragment(miniNum);
                ((SetImageFragment) fragment).getData(state -> {
                    dataBinding.tvSettingOptionsContent.setText(R.string.setting_menu_smart_home);
                    changeFragment(state);
                });
                setPreviousStep(true, 6);
                break;

        }
        transaction.replace(R.id.fl_setting, fragment);
        transaction.commit();
    }

    /**
     * tv_back becomes INVISIBLE so it keeps its space in the bar, while the add and complete
     * buttons become GONE.
     */
    private void hideTopBtn() {
        dataBinding.tvBack.setVisibility(View.INVISIBLE);
        dataBinding.ivAdd.setVisibility(View.GONE);
        dataBinding.tvComplete.setVisibility(View.GONE);
    }

    /**
     * Sets tv_back's visibility and stores the step that onViewClick follows when tv_back is
     * tapped; the stored step is used whether or not the button is shown.
     */
    public void setPreviousStep(boolean visible, int step) {
        if (visible) {
            dataBinding.tvBack.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvBack.setVisibility(View.INVISIBLE);
        }
        previousStep = step;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the idle timer kept by MyActivityManager is reset. The soft
        // keyboard is hidden when the touch lands outside the focused EditText, and the event is
        // then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityManager.restoreNoTounchTime();
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput only returns true for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the touch falls outside the focused EditText's box; for any other view, or
     * null, it returns false. The right edge is left + 100000, so in practice only the left, top
     * and bottom edges matter. For example, with a field at (40, 200) and height 50, a touch at
     * (300, 220) is inside and returns false. A touch at (300, 260) is below bottom 250 and
     * returns true, as does one exactly at x = 40, because the comparisons are strict.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + 100000;
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().post(new EventBusBean("EVENT_OPEN_MAIN_WIFI_CHECK"));
        if (isShow) {
            isShow = false;
            AssistiveTouchHelper.getInstance().hideAssistiveTouch();
        }
        if (fragment != null) {
            fragment = null;
        }
    }

}
