/*
 * Exercises the IP camera list through CameraActivity's three tabs, their on-screen fields and
 * auto-dismiss messages, and through CameraListUtils.importCameraList. Stored cameras are read and
 * seeded directly in Hawk under RTSP_MONITOR_LIST, with MonitorList as the older key; setUp
 * deletes both so each test starts empty. open builds the activity once per test and switches
 * tabs, page finds the fragment shown in frameLayout, and shown reads the last message dialog
 * among that fragment's children. The main looper is idled after user actions, so posted work and
 * dialogs are in place before anything is checked.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.enmu.CameraListCode;
import com.rensanex.kc1957.utils.CameraListUtils;
import com.rensanex.kc1957.utils.JsonUtil;
import com.rensanex.kc1957.view.activity.visualintercom.CameraActivity;
import com.rensanex.vdp.mcu.MCULib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The IP camera list (CameraActivity's list, add and edit screens, CameraListUtils' import). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class CameraListTest {

    /**
     * Built lazily by open and kept for the rest of the test, so every tab switch reuses one
     * activity.
     */
    private CameraActivity activity;

    @Before
    public void setUp() {
        // InitService joins the MCU before any screen opens; screens' clicks and settings read through it
        MCULib.getInstance().init(RuntimeEnvironment.getApplication(), (type, data, off, count) -> { });
        // key clicks silent (the touch sound needs the speex library, not here)
        SettingBusiness.getInstance().setSettingItem("RINGTONE_TOUCH", "0");
        Hawk.delete("RTSP_MONITOR_LIST");
        Hawk.delete("MonitorList");
    }

    /** A camera; with no > 0 it is linked to door station 1-no, as the add screen saves it. */
    private static CameraBean camera(String name, int no) {
        CameraBean bean = new CameraBean();
        bean.setName(name);
        bean.setRtspUrl("rtsp://127.0.0.1:8554/" + name);
        // Linked cameras use building 1 and a dest_addr naming the same station, e.g. no 2 gives
        // "DOORSTATION:1-2".
        if (no > 0) {
            bean.setLink(true);
            bean.setOutdoor(true);
            bean.setBuild(1);
            bean.setNo(no);
            bean.setDest_addr("DOORSTATION:1-" + no);
        }
        return bean;
    }

    private static List<CameraBean> stored() {
        // Falls back to an empty list when the key is absent, so size() is 0 right after setUp.
        return Hawk.get("RTSP_MONITOR_LIST", new ArrayList<>());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the camera screen on tab 0 list, 1 add or 2 edit and returns that tab's view. */
    private View open(int tab) {
        if (activity == null) {
            activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        }
        // The looper is idled after switching so the fragment for the tab is attached before its
        // view is returned.
        activity.changeFragment(tab);
        idle();
        return page().getView();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /** The text of the auto-dismiss message the page shows last, or null. */
    private String shown() {
        String text = null;
        for (Fragment f : page().getChildFragmentManager().getFragments()) {
            // Later matches overwrite earlier ones, so the result is the last dialog with a
            // "content" argument in the child manager's list.
            if (f instanceof DialogFragment && f.getArguments() != null && f.getArguments().getString("content") != null) {
                text = f.getArguments().getString("content");
            }
        }
        return text;
    }

    @Test
    public void addedCameraIsListedEditedAndDeleted() {
        // Adds one camera through the add tab; saving writes it straight to Hawk.
        View add = open(1);
        type(add, R.id.et_camera_name, "Gate");
        type(add, R.id.et_camera_address, "rtsp://127.0.0.1:8554/gate");
        click(add, R.id.tv_ok);
        assertEquals(1, stored().size());
        assertEquals("rtsp://127.0.0.1:8554/gate", stored().get(0).getRtspUrl());

        View list = open(0);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // The grid is measured and laid out at 1000×1000 by hand so that its rows exist as
        // children.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(1, grid.getChildCount());
        assertEquals("Gate", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The edit tab opens on the first stored camera, here the one just added.
        View edit = open(2);
        assertEquals("Gate", ((EditText) edit.findViewById(R.id.et_camera_name)).getText().toString());
        type(edit, R.id.et_camera_name, "Front gate");
        click(edit, R.id.tv_ok);
        assertEquals("Front gate", stored().get(0).getName());

        list = open(0);
        grid = list.findViewById(R.id.recyclerView);
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        // A long press on a row asks for confirmation in a dialog, taken as the page's first child
        // fragment; pressing OK deletes the camera.
        grid.getChildAt(0).findViewById(R.id.ll_camera).performLongClick();
        idle();
        DialogFragment confirm = (DialogFragment) page().getChildFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(0, stored().size());
    }

    @Test
    public void addRefusesRepeatedNamesBadDoorStationNumbersAndAFifthLinkToOneStation() {
        // Four cameras, all linked to door station 1-2.
        List<CameraBean> four = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            four.add(camera("Cam" + i, 2));
        }
        Hawk.put("RTSP_MONITOR_LIST", four);
        View add = open(1);
        type(add, R.id.et_camera_address, "rtsp://127.0.0.1:8554/x");

        // A name already in the list is refused before any other check.
        type(add, R.id.et_camera_name, "Cam1");
        click(add, R.id.tv_ok);
        assertEquals(activity.getString(R.string.input_camera_exist), shown());

        type(add, R.id.et_camera_name, "Cam5");
        ((CompoundButton) add.findViewById(R.id.sw_rtsp)).setChecked(true);
        type(add, R.id.call_is_unit, "1");
        // Station number 17 is refused with call_num_error, while 2 and 3 below get past that
        // check.
        type(add, R.id.call_is_no, "17");
        click(add, R.id.tv_ok);
        assertEquals(activity.getString(R.string.call_num_error), shown());

        type(add, R.id.call_is_no, "2");
        click(add, R.id.tv_ok);
        // Station 1-2 already has four linked cameras, so a fifth link is refused and the list
        // stays at four.
        assertEquals(activity.getString(R.string.link_count_over), shown());
        assertEquals(4, stored().size());

        type(add, R.id.call_is_no, "3");
        click(add, R.id.tv_ok);
        // Station 1-3 has no links yet, so the camera is appended as the fifth entry with that
        // station's address.
        assertEquals(5, stored().size());
        assertEquals("DOORSTATION:1-3", stored().get(4).getDest_addr());
    }

    @Test
    public void editKeepsItsOwnNameAndStationRefusesAnotherCamerasNameOrAFullStationAndFreesALinkOnUnlinking() {
        List<CameraBean> cameras = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            // Same setup as above, plus an unlinked fifth camera, Yard, at index 4.
            cameras.add(camera("Cam" + i, 2));
        }
        cameras.add(camera("Yard", 0));
        Hawk.put("RTSP_MONITOR_LIST", cameras);
        View edit = open(2);

        type(edit, R.id.et_camera_address, "rtsp://127.0.0.1:8554/new");
        click(edit, R.id.tv_ok); // Cam1 keeps its name and its (full) station
        // The edit screen confirms with wifi_saved, and the new address is stored in Cam1's place.
        assertEquals(activity.getString(R.string.wifi_saved), shown());
        assertEquals("rtsp://127.0.0.1:8554/new", stored().get(0).getRtspUrl());

        type(edit, R.id.et_camera_name, "Cam2");
        click(edit, R.id.tv_ok);
        // Renaming Cam1 to another camera's name is refused, and the stored name stays Cam1.
        assertEquals(activity.getString(R.string.input_camera_exist), shown());
        assertEquals("Cam1", stored().get(0).getName());

        click(edit, R.id.decrease); // stays on the first camera
        assertEquals("Cam1", ((TextView) edit.findViewById(R.id.current)).getText().toString());
        for (int i = 0; i < 6; i++) {
            // Six presses from index 0 would pass index 4, but the counter stops at the last of
            // the five cameras.
            click(edit, R.id.increase); // stops at the last one
        }
        assertEquals("Yard", ((TextView) edit.findViewById(R.id.current)).getText().toString());
        ((CompoundButton) edit.findViewById(R.id.sw_rtsp)).setChecked(true);
        edit.findViewById(R.id.ll_outdoor).performClick();
        type(edit, R.id.call_is_unit, "1");
        type(edit, R.id.call_is_no, "2");
        click(edit, R.id.tv_ok);
        // Linking Yard would make a fifth link to 1-2, so it is refused and Yard keeps no address.
        assertEquals(activity.getString(R.string.link_count_over), shown());
        assertNull(stored().get(4).getDest_addr());

        for (int i = 0; i < 4; i++) {
            // Four presses back from Yard reach Cam1 at index 0.
            click(edit, R.id.decrease);
        }
        ((CompoundButton) edit.findViewById(R.id.sw_rtsp)).setChecked(false);
        click(edit, R.id.tv_ok); // Cam1 no longer linked: door station 1-2 has a free link
        for (int i = 0; i < 4; i++) {
            // Back on Yard, linking it to 1-2 now fits, because only three cameras remain linked
            // there.
            click(edit, R.id.increase);
        }
        ((CompoundButton) edit.findViewById(R.id.sw_rtsp)).setChecked(true);
        edit.findViewById(R.id.ll_outdoor).performClick();
        type(edit, R.id.call_is_unit, "1");
        type(edit, R.id.call_is_no, "2");
        click(edit, R.id.tv_ok);
        assertEquals(activity.getString(R.string.wifi_saved), shown());
        assertEquals("DOORSTATION:1-2", stored().get(4).getDest_addr());
    }

    @Test
    public void importChecksContentNamesAndTheSixtyFourCameraLimit() {
        // Truncated JSON gives CAMERA_CONTENT_ERROR.
        assertEquals(CameraListCode.CAMERA_CONTENT_ERROR, CameraListUtils.importCameraList("[{\"name\":"));

        List<CameraBean> many = new ArrayList<>();
        for (int i = 0; i < 62; i++) {
            many.add(camera("C" + i, 0));
        }
        Hawk.put("RTSP_MONITOR_LIST", many);
        // C5 is already stored, so the whole import is refused: N1 is not added either and the
        // count stays at 62.
        assertEquals(CameraListCode.CAMERA_NAME_REPEAT,
                CameraListUtils.importCameraList("[{\"name\":\"N1\"},{\"name\":\"C5\"}]"));
        assertEquals(62, stored().size());

        // Two places are free. The null entry is skipped, N1 and N2 take places 63 and 64, and N3
        // is dropped, with CAMERA_COUNT_ADD_TO_MAX returned.
        assertEquals(CameraListCode.CAMERA_COUNT_ADD_TO_MAX,
                CameraListUtils.importCameraList("[{\"name\":\"N1\"},null,{\"name\":\"N2\"},{\"name\":\"N3\"}]"));
        assertEquals(64, stored().size());
        assertEquals("N2", stored().get(63).getName());

        // With 64 cameras stored, any further import is refused with CAMERA_COUNT_MAX.
        assertEquals(CameraListCode.CAMERA_COUNT_MAX, CameraListUtils.importCameraList("[{\"name\":\"N4\"}]"));
        assertEquals(64, stored().size());
    }

    @Test
    public void camerasFromTheOlderMonitorListAreListedAndKept() {
        List<CameraBean> older = new ArrayList<>();
        older.add(camera("Old", 0));
        Hawk.put("MonitorList", older);
        List<CameraBean> rtsp = new ArrayList<>();
        rtsp.add(camera("New", 0));
        Hawk.put("RTSP_MONITOR_LIST", rtsp);

        // Opening the list tab merges the older list into the RTSP list: the stored list holds
        // both cameras, with Old after New.
        open(0);
        assertEquals(2, stored().size());
        assertEquals("Old", RTSPVideoBusiness.getInstance().getCameraBeanList().get(1).getName());
    }

    @Test
    public void aCameraAddedByHandAfterImportingANamelessCameraFromTheTfCardIsStoredWithIt() throws Exception {
        // a TF card (the second storage volume) holding MonitorList.json with a camera that has no name
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Two folders back the two storage volumes, and the camera file goes into the second one.
        File internal = new File(files, "internal");
        File tf = new File(files, "tf");
        internal.mkdirs();
        tf.mkdirs();
        Files.write(new File(tf, JsonUtil.MONITOR_LIST_FILE).toPath(),
                "[{\"rtspUrl\":\"rtsp://127.0.0.1:8554/nameless\"}]".getBytes(StandardCharsets.UTF_8));
        // The shadow StorageManager reports both volumes as mounted, in this order.
        ShadowStorageManager storage = shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class));
        storage.addStorageVolume(new StorageVolumeBuilder("internal", internal, "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());
        storage.addStorageVolume(new StorageVolumeBuilder("tf", tf, "TF", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());

        View add = open(1);
        // tv_sd imports the list from the card, and come_success confirms it.
        click(add, R.id.tv_sd);
        assertEquals(activity.getString(R.string.come_success), shown());
        type(add, R.id.et_camera_name, "Gate");
        type(add, R.id.et_camera_address, "rtsp://127.0.0.1:8554/gate");
        click(add, R.id.tv_ok);
        // The nameless imported camera does not get in the way of the name check, so the camera
        // added by hand is saved after it.
        assertEquals(activity.getString(R.string.add_success), shown());
        assertEquals(2, stored().size());
        assertNull(stored().get(0).getName());
        assertEquals("Gate", stored().get(1).getName());
    }
}
