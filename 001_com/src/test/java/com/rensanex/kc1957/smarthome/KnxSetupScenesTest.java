/*
 * Drives the KNX settings screen, the KNX home screen, the scene editor and the timer editor under
 * Robolectric, and checks both what they store and what they write to the bus. A typical test
 * primes the simulated bus with KnxBus.configure or KnxBus.feed, then opens SettingActivity
 * through setting(). It switches to an editor fragment and injects device states by posting
 * EVENT_SCENE_UPDATE_DATA on EventBus. It then types a name and presses tv_complete. Saved results
 * are read back from the scene DAO through scene() or from TimerManager, and bus traffic is taken
 * from KnxBus.written() and filtered by uid with KnxDialogsTest.filter. Each UI step is followed
 * by KnxBus.settle before any view or record is read.
 */
package com.rensanex.kc1957.smarthome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.utils.knx.KnxSendDataUtils;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.activity.KnxMainActivity;
import com.rensanex.kc1957.view.fragment.knx.KnxHouseImageFragment;
import com.rensanex.kc1957.view.fragment.setting.ConfigKnxSettingFragment;
import com.rensanex.kc1957.view.fragment.setting.TimeDialogFragment;
import com.rensanex.knxdatasdk.bean.LightBean;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.utils.GetJsonDataUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** KNX setup and scenes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class KnxSetupScenesTest {

    @Before
    public void setUp() throws Exception {
        // Gives the MCU library the application context and turns the touch tone off before
        // KnxBus.open and before any screen is built.
        Panel.ready();
        KnxBus.open();
    }

    /**
     * Builds SettingActivity with the given position extra through the full create, start and
     * resume cycle. It then settles the bus so that replies to anything the screen asked for at
     * start are in place before the caller reads views. Every test here passes 0.
     */
    SettingActivity setting(int position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("position", position);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        KnxBus.settle();
        return activity;
    }

    @Test
    public void knxSetupShowsAddressAndSwitchesProgramming() throws Exception {
        // Fed before the screen is opened; the assertion below expects this gset reply to appear
        // on tv_knx_address as 1.2.3.
        KnxBus.feed("90;gset;physicaladdr=4611;");
        SettingActivity activity = setting(0);
        activity.changeFragment(new ConfigKnxSettingFragment(), R.string.knx_setting);
        KnxBus.settle();
        assertEquals("1.2.3", ((TextView) activity.findViewById(R.id.tv_knx_address)).getText().toString());
        CompoundButton programming = activity.findViewById(R.id.sw_programming);
        // The result is discarded here; the test relies on the next written() call holding only
        // what the toggle below causes, which is why it expects exactly one c07 frame.
        KnxBus.written();
        // The switch is pressed before the toggle, so the change is made as if by touch; it is
        // released again before the bus-driven state changes further down.
        programming.setPressed(true);
        programming.setChecked(!programming.isChecked());
        List<String> out = KnxDialogsTest.filter(KnxBus.written(), "uid=0.1,ofun=0,c07=");
        assertEquals(1, out.size());
        // The expected c07 value follows the switch's new state, for example 1 when the toggle
        // left it checked and 0 when it left it unchecked.
        assertTrue(out.get(0), out.get(0).contains("c07=" + (programming.isChecked() ? "1" : "0") + ";"));
        // the bus reports the programming state; the switch follows it
        programming.setPressed(false);
        KnxBus.octrl("uid=0.1,ofun=0,a10=0");
        assertFalse(programming.isChecked());
        KnxBus.octrl("uid=0.1,ofun=0,a10=1");
        assertTrue(programming.isChecked());
    }

    @Test
    public void knxHomeListsTheConfiguredKindsOverTheHouseImage() throws Exception {
        // Two devices are configured, with function codes 1 and 10 and titles passed through
        // KnxBus.b64. No curtain device is configured, and the negative curtain assertion below
        // relies on that.
        KnxBus.configure("uid=5.1,ofun=1,oicon=1,otitle=" + KnxBus.b64("Desk"),
                "uid=5.2,ofun=10,oicon=1,otitle=" + KnxBus.b64("Radio"));
        // the house layout that the home screen caches from the bundled asset at start
        Hawk.put("KNX_DATA", new Gson().fromJson(new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "knx_data.json"), DeviceBean.class));
        KnxMainActivity activity = Robolectric.buildActivity(KnxMainActivity.class).setup().get();
        KnxBus.settle();
        // Gathers the text of every TextView inside rv_device into one string, so each kind label
        // can be checked by substring.
        String kinds = PanelScreensTest.texts(activity.findViewById(R.id.rv_device));
        // The all-devices entry is expected in addition to the kinds of the two configured
        // devices.
        assertTrue(kinds, kinds.contains(activity.getString(R.string.knx_all_devices)));
        assertTrue(kinds, kinds.contains(activity.getString(R.string.knx_lamp)));
        assertTrue(kinds, kinds.contains(activity.getString(R.string.knx_music)));
        assertFalse(kinds, kinds.contains(activity.getString(R.string.knx_curtain)));
        // With no kind chosen, the main area is expected to host the house image fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof KnxHouseImageFragment);
    }

    /**
     * Linear search over every stored scene by exact name. It returns the first match, or null
     * when none matches, and the tests use that null to assert that a name is absent.
     */
    DIYSceneBean scene(String name) {
        for (DIYSceneBean b : DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll()) {
            if (name.equals(b.getSceneName())) {
                return b;
            }
        }
        return null;
    }

    /**
     * Opens fragment position 30, the editor whose et_scene_name and tv_complete this helper then
     * uses. It injects one light with state a01 by posting the update event with source switch,
     * the uid in arg2 and the bean in arg4, then types the name and completes. Nothing is asserted
     * here; callers check the DAO afterwards.
     */
    void addScene(SettingActivity activity, String name, String uid, String state) throws Exception {
        activity.changeFragment(30);
        KnxBus.settle();
        LightBean light = new LightBean();
        light.setUid(uid);
        light.setOfun("1");
        light.setOicon("1");
        light.setA01(state);
        EventBus.getDefault().post(new EventBusBean("EVENT_SCENE_UPDATE_DATA").setSource("switch").setArg2(uid).setArg4(light));
        ((EditText) activity.findViewById(R.id.et_scene_name)).setText(name);
        activity.findViewById(R.id.tv_complete).performClick();
        KnxBus.settle();
    }

    @Test
    public void sceneIsSavedAndRunSwitchesItsDevices() throws Exception {
        KnxBus.configure("uid=3.1,ofun=1,oicon=1,otitle=" + KnxBus.b64("Sofa"));
        // Light 3.1 is saved as on, with a01 set to 1, in the scene Evening.
        addScene(setting(0), "Evening", "3.1", "1");
        DIYSceneBean saved = scene("Evening");
        assertEquals(1, saved.getLightList().size());
        KnxBus.written();
        // Running the saved scene is expected to write one octrl frame for the light, with c01
        // carrying the saved a01 value.
        KnxSendDataUtils.sendKnxData(saved);
        List<String> out = KnxDialogsTest.filter(KnxBus.written(), "uid=3.1");
        assertEquals(1, out.size());
        assertTrue(out.get(0), out.get(0).contains(";octrl;uid=3.1,ofun=1,c01=1;"));
        // the light is on now: running the scene again leaves it alone
        KnxBus.octrl("uid=3.1,ofun=1,a01=1");
        KnxSendDataUtils.sendKnxData(saved);
        // List.of() equals any empty List, so this asserts that the second run wrote no frame for
        // uid 3.1 once the bus had reported the light on.
        assertEquals(List.of(), KnxDialogsTest.filter(KnxBus.written(), "uid=3.1"));
    }

    @Test
    public void timerIsSavedAndWhenDueSwitchesItsDevices() throws Exception {
        KnxBus.configure("uid=3.5,ofun=1,oicon=1,otitle=" + KnxBus.b64("Porch"));
        SettingActivity activity = setting(0);
        // Position 31 opens the timer editor; it takes the same update event and the same name and
        // complete controls as the scene editor.
        activity.changeFragment(31);
        KnxBus.settle();
        LightBean light = new LightBean();
        light.setUid("3.5");
        light.setOfun("1");
        light.setA01("1");
        EventBus.getDefault().post(new EventBusBean("EVENT_SCENE_UPDATE_DATA").setSource("switch").setArg2("3.5").setArg4(light));
        ((EditText) activity.findViewById(R.id.et_scene_name)).setText("Dusk");
        activity.findViewById(R.id.tv_complete).performClick();
        KnxBus.settle();
        // The loop keeps the last timer named Dusk. If there is none, saved stays null and the
        // next assertion throws a NullPointerException.
        TimerManageBean saved = null;
        for (TimerManageBean b : TimerManager.getInstance().getAllList()) {
            if ("Dusk".equals(b.getTimerManagerName())) {
                saved = b;
            }
        }
        // A new timer is expected to hold the single frequency value -1 and a time in two-digit
        // HH:mm form, whatever minute the clock gave.
        assertEquals(List.of(-1), saved.getFrequency());
        assertTrue(saved.getTime(), saved.getTime().matches("\\d\\d:\\d\\d"));
        KnxBus.written();
        // what TimeService does at the timer's minute
        KnxSendDataUtils.sendKnxData(saved);
        List<String> out = KnxDialogsTest.filter(KnxBus.written(), "uid=3.5");
        assertEquals(1, out.size());
        // The frame has the same shape as in a scene run, with c01 carrying the timer's saved a01
        // value.
        assertTrue(out.get(0), out.get(0).contains(";octrl;uid=3.5,ofun=1,c01=1;"));
    }

    /** A new timer (KNX configured without scenes, none picked yet): the scene grid shows the add row, and a tap opens the scene picker. */
    @Test
    public void newTimerShowsTheAddSceneRowThatOpensThePicker() throws Exception {
        KnxBus.configure("uid=3.6,ofun=1,oicon=1,otitle=" + KnxBus.b64("Gate"));
        SettingActivity activity = setting(0);
        activity.changeFragment(31);
        KnxBus.settle();
        // fl_add_devices is searched for only inside rv_scene_item, so an add button elsewhere on
        // the screen does not satisfy this test.
        View add = activity.findViewById(R.id.rv_scene_item).findViewById(R.id.fl_add_devices);
        assertNotNull("no add row in the timer's scene grid", add);
        add.performClick();
        KnxBus.settle();
        // The picker is looked up as a child fragment of the fragment hosted in fl_setting, under
        // the tag dialogFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting)
                .getChildFragmentManager().findFragmentByTag("dialogFragment") instanceof TimeDialogFragment);
    }

    /** Add scene → add devices: the device picker that opens. */
    DialogFragment openDevicePicker(SettingActivity activity) throws Exception {
        activity.changeFragment(30);
        KnxBus.settle();
        // Clicks the first fl_add_devices found in the activity. If no child fragment has the tag,
        // the lookup returns null and the cast passes that null on to the caller.
        activity.findViewById(R.id.fl_add_devices).performClick();
        KnxBus.settle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting)
                .getChildFragmentManager().findFragmentByTag("dialogFragment");
    }

    /** Add scene → add devices → a light: its dialog opens, and its confirm puts the light in the scene. */
    @Test
    public void deviceTappedInTheSceneEditorIsAddedOnConfirm() throws Exception {
        KnxBus.configure("uid=3.9,ofun=1,oicon=1,otitle=" + KnxBus.b64("Study"));
        SettingActivity activity = setting(0);
        Dialog devices = openDevicePicker(activity).getDialog();
        // findViewById returns the first match in the pager, and Study is the only configured
        // device, so its page is the one read.
        View page = devices.findViewById(R.id.vp_device_details);
        assertEquals("Study", ((TextView) page.findViewById(R.id.device_name)).getText().toString());
        // Tapping the type row is how the test chooses the light; the confirm on the picker dialog
        // is then expected to add the light to the scene being edited.
        page.findViewById(R.id.rv_item_device_type).performClick();
        KnxBus.settle();
        devices.findViewById(R.id.confirm).performClick();
        KnxBus.settle();
        ((EditText) activity.findViewById(R.id.et_scene_name)).setText("Reading");
        activity.findViewById(R.id.tv_complete).performClick();
        KnxBus.settle();
        // Only the uid of the first stored light is checked, not its state.
        assertEquals("3.9", scene("Reading").getLightList().get(0).getUid());
    }

    /** A music device in the scene editor: the play state chosen in its dialog is what the scene keeps. */
    @Test
    public void musicPlayStateChosenInTheSceneEditorIsSaved() throws Exception {
        // Function code 10 is the music kind, as in the home-screen test, where a device with this
        // code makes the music label appear.
        KnxBus.configure("uid=3.12,ofun=10,oicon=1,otitle=" + KnxBus.b64("Radio"));
        SettingActivity activity = setting(0);
        DialogFragment devices = openDevicePicker(activity);
        devices.getDialog().findViewById(R.id.vp_device_details).findViewById(R.id.rv_item_device_type).performClick();
        KnxBus.settle();
        // The music action view is a child fragment of the picker dialog itself, hosted in
        // fl_equip_action, not a child of the settings fragment.
        View music = devices.getChildFragmentManager().findFragmentById(R.id.fl_equip_action).getView();
        music.findViewById(R.id.iv_music_pause_begin).performClick(); // paused
        music.findViewById(R.id.confirm).performClick();
        KnxBus.settle();
        ((EditText) activity.findViewById(R.id.et_scene_name)).setText("Quiet");
        activity.findViewById(R.id.tv_complete).performClick();
        KnxBus.settle();
        // The paused state chosen above is expected in the music list as a02 set to 0; the light
        // list does not hold it.
        assertEquals("0", scene("Quiet").getMusicList().get(0).getA02());
    }

    /** A light passed on in a parcel keeps its title and icon. */
    @Test
    public void lightKeepsItsTitleAndIconThroughAParcel() {
        LightBean light = new LightBean();
        light.setUid("3.13");
        light.setOtitle("Hall");
        light.setOicon("4");
        // setDataPosition(0) rewinds the parcel after writing, so the creator reads from the
        // start. The uid is set but only the title and icon are asserted.
        Parcel parcel = Parcel.obtain();
        light.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LightBean back = LightBean.CREATOR.createFromParcel(parcel);
        assertEquals("Hall", back.getOtitle());
        assertEquals("4", back.getOicon());
    }

    /** An existing scene is renamed in edit mode; finishing with the name left empty keeps the old one. */
    @Test
    public void existingSceneIsRenamedAndEmptyNameKeepsIt() throws Exception {
        KnxBus.configure("uid=3.7,ofun=1,oicon=1,otitle=" + KnxBus.b64("Bed"));
        SettingActivity activity = setting(0);
        addScene(activity, "Morning", "3.7", "1");
        // There are two passes. The first opens Morning in edit mode, at position 32 with the
        // scene bean, and renames it Dawn. The second opens Dawn and submits an empty name. In
        // each pass complete is pressed once before the name is typed and once after.
        for (String typed : new String[]{"Dawn", ""}) {
            // scene() is queried again in each pass, so the second pass receives the bean that the
            // first pass renamed.
            activity.changeFragment(32, scene(typed.isEmpty() ? "Dawn" : "Morning"));
            KnxBus.settle();
            activity.findViewById(R.id.tv_complete).performClick();
            KnxBus.settle();
            ((EditText) activity.findViewById(R.id.et_scene_name)).setText(typed);
            activity.findViewById(R.id.tv_complete).performClick();
            KnxBus.settle();
        }
        // Morning is gone and Dawn holds its single light, so the rename replaced the entry rather
        // than adding one, and the empty name left Dawn in place.
        assertNull(scene("Morning"));
        assertEquals(1, scene("Dawn").getLightList().size());
    }

    /** With 20 devices in a new scene, a changed setting for one of them is still taken (no limit dialog). */
    @Test
    public void sceneAtTwentyDevicesStillTakesAChangeToOneOfThem() throws Exception {
        SettingActivity activity = setting(0);
        activity.changeFragment(30);
        KnxBus.settle();
        // Events one to twenty add lights 8.1 to 8.20, switched on. The twenty-first event reuses
        // uid 8.1 with state 0, so the list should stay at 20 and 8.1 should be updated in place.
        for (int i = 1; i <= 21; i++) {
            LightBean light = new LightBean();
            light.setUid("8." + (i > 20 ? 1 : i));
            light.setOfun("1");
            light.setA01(i > 20 ? "0" : "1");
            EventBus.getDefault().post(new EventBusBean("EVENT_SCENE_UPDATE_DATA").setSource("switch").setArg2(light.getUid()).setArg4(light));
        }
        KnxBus.settle();
        // No fragment under the tag dialogFragment means the repeat event was not treated as a
        // twenty-first device.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting)
                .getChildFragmentManager().findFragmentByTag("dialogFragment"));
        ((EditText) activity.findViewById(R.id.et_scene_name)).setText("Full");
        activity.findViewById(R.id.tv_complete).performClick();
        KnxBus.settle();
        List<LightBean> lights = scene("Full").getLightList();
        assertEquals(20, lights.size());
        // get() on the Optional throws if 8.1 was dropped. An a01 of 0 shows that the later event
        // replaced the first one.
        assertEquals("0", lights.stream().filter(b -> "8.1".equals(b.getUid())).findFirst().get().getA01());
    }

    /** A scene needs a name, and a name only once. */
    @Test
    public void sceneWithoutNameOrWithTakenNameIsNotSaved() throws Exception {
        // Counting against the starting size keeps the check independent of any scenes already
        // stored.
        int before = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll().size();
        SettingActivity activity = setting(0);
        // A name of two spaces is expected to count as empty, so nothing is saved.
        addScene(activity, "  ", "3.2", "1");
        assertEquals(before, DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll().size());
        addScene(activity, "Night", "3.2", "1");
        // A second scene named Night, even with a different light, is expected to be refused,
        // leaving one row with that name.
        addScene(activity, "Night", "3.3", "0");
        long named = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll().stream()
                .filter(b -> "Night".equals(b.getSceneName())).count();
        assertEquals(1, named);
        assertNull(scene("  "));
    }
}
