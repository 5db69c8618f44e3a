/*
 * Registers a fixed table at class-load time that tells greenrobot EventBus which methods of each
 * subscriber class receive which event type, on which thread mode, and whether they are sticky, so
 * registration can look them up instead of scanning each class by reflection. The static block
 * fills one shared map through putIndex, and getSubscriberInfo reads that map when EventBus asks
 * about a class being registered. The table only takes effect once an instance is passed to an
 * EventBusBuilder through addIndex before the bus is built. Classes absent from the map get null
 * back, and EventBus then finds their methods by reflection.
 */
package com.rensanex.eventbus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Maps each subscriber class to the subscriber methods it declares. */
public class Gvs_Sdk_EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact class object that EventBus asks about, not by its superclasses or
     * interfaces, so a subclass of a listed class finds no entry of its own. The map is written
     * only inside the static block and is only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Every putIndex call below runs during class initialization, which the JVM finishes
        // before any instance exists, so getSubscriberInfo never sees a partly filled map.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry passes true as the second argument, which makes EventBus go on to the
        // superclass after this class, so handlers declared in a parent class are still found.
        // Each method name must match a method declared in this exact class whose single parameter
        // is the listed type. EventBus resolves it with getDeclaredMethod when the class registers
        // and throws if it is missing, so renaming a handler or changing its parameter type means
        // changing its entry here. BACKGROUND runs the handler on EventBus's background thread
        // when the event is posted from the main thread, and on the posting thread otherwise.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.pjsip.PjsipTalkBack.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMoonEvent", com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent.class, ThreadMode.BACKGROUND),
        }));

        // MAIN delivers on the Android main thread. If post is called on the main thread, the
        // handler runs inside that call; if it is called elsewhere, delivery is queued to the main
        // looper. One posted KNXEventBean reaches every registered subscriber to that type in this
        // table, and many dialogs and fragments below use this same onEventResult entry.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.knx.AqiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.WireNetworkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.CurtainShutterDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        // onEventResult and onTempChanged both take KNXEventBean, so each posted KNXEventBean
        // invokes both methods on the same registered instance. onEvent is a separate subscription
        // that only MCUTemperatureBean posts reach.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.AcDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTempChanged", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
        }));

        // Subscribing to String means that any String posted anywhere reaches this handler, and
        // also TestTfCardFragment, KnxHouseImageFragment.onEventString and
        // AboutFragment.uploadChange if they are registered. The string's content is the only
        // thing that tells those posts apart.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.visualintercom.AdressBookListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateList", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.knx.KnxListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.MusicDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets priority 0 and sticky true. When UnlockBusiness registers,
        // EventBus at once hands it the latest EventBusBean sent with postSticky, if there is one,
        // then delivers later posts as usual.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.Iot.UnlockBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.BACKGROUND, 0, true),
        }));

        // All three handlers take EventBusBean, so every EventBusBean post calls each of them. The
        // name strings are matched exactly and case-sensitively, so OnTimerDefineEvent must keep
        // its capital first letter here and in the class.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataSave", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUiRefresh", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnTimerDefineEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        // com.rensanex.kc1957.event.EventBean is a different type from
        // com.rensanex.kc1957.bean.EventBusBean, which most entries use. A posted object of one
        // type never reaches handlers of the other unless one class extends the other.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeal", com.rensanex.kc1957.event.EventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.FloorHeatingDialogFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTempChanged", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.test.fragment.TestTfCardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", String.class, ThreadMode.MAIN),
        }));

        // The names repeat with different parameter types: onEventResult twice and onEvent three
        // times. EventBus treats each name plus event type as a separate subscription, so the
        // class of the posted object picks the overload. Only the EventBusBean onEvent is sticky,
        // so on registration MainActivity gets a replay of that type alone.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.AveStateBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.knx.KnxHouseImageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventString", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBusBean", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        // UpdateManage and NetworkManage both take EventBusBean on BACKGROUND. When the event is
        // posted from the main thread, the two share EventBus's single background thread, which
        // runs queued deliveries one after another, so a slow handler delays the next.
        putIndex(new SimpleSubscriberInfo(com.rensanex.general.update.UpdateManage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeal", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.general.network.NetworkManage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeal", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.visualintercom.RelayListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnEvent", com.rensanex.kc1957.bean.RelayBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.activity.visualintercom.CallLogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        // SettingBusiness and MCUBusiniess both receive MCUMacBean through onMoonEvent on
        // BACKGROUND, so one MCUMacBean post reaches both, each off the main thread when the post
        // comes from the main thread.
        putIndex(new SimpleSubscriberInfo(com.rensanex.general.setting.SettingBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMoonEvent", com.rensanex.vdp.mcu.event_buss_event.MCUMacBean.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnSceneEdit", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUiRefresh", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDataSave", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.WifiPasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.FloorHeatingDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTempChanged", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.HvacDialogFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTempChanged", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnTimerEdit", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDataSave", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUiRefresh", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.RGBDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.CurtainLeafShadeDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.activity.SettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnDeviceEquip", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.DisplayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeTheme", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        // AlarmBean is also received by GVSDefence.onEvent on BACKGROUND, so one alarm post
        // reaches both classes through the same background delivery path.
        putIndex(new SimpleSubscriberInfo(com.rensanex.general.mcu.MCUBusiniess.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.AlarmBean.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onMoonEvent", com.rensanex.vdp.mcu.event_buss_event.MCUMacBean.class, ThreadMode.BACKGROUND),
        }));

        // The two-argument form leaves the thread mode at POSTING, so AveRingBusiness.onEvent runs
        // synchronously on whatever thread calls post, including the main thread. MainActivity
        // receives the same AveStateBean on MAIN.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.ave.AveRingBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.AveStateBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventHHTCallLift", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.AboutFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("uploadChange", String.class, ThreadMode.MAIN),
        }));

        // Also a two-argument POSTING entry. The same onEventPingReplay on EventBusBean appears in
        // ProductBusiness and SetRoomFragment, so an EventBusBean posted from a worker thread runs
        // all three handlers on that worker thread.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.MiniOsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPingReplay", com.rensanex.kc1957.bean.EventBusBean.class),
        }));

        // TalkBackEvent fans out three ways: to this handler and PjsipTalkBack.onMoonEvent on
        // BACKGROUND, and to TalkBackPresenter.onTalkback on MAIN. A single post therefore drives
        // work on both threads.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserAction", com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.AcDialogFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTempChanged", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.ConfigKnxSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        // GVSDefence mixes modes: onEventSetRoomNum has no mode and so runs on the posting thread,
        // while the AlarmBean handler runs on BACKGROUND.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.defence.GVSDefence.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetRoomNum", com.rensanex.kc1957.bean.EventBusBean.class),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.AlarmBean.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.knx.EnergyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.WindDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.SceneDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectedStatusChange", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("removeSelectedState", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        // Sticky on MAIN: when ScreenSaverActivity registers, the latest sticky EventBusBean is
        // replayed to onEventAlarm on the main thread.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.activity.ScreenSaverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAlarm", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.ProductBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPingReplay", com.rensanex.kc1957.bean.EventBusBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.energy.EnergyDisplayBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        // EventBus keeps one sticky event per event class, so the single latest sticky
        // EventBusBean is replayed to IndoorManage, ScreenSaverActivity, MainActivity and
        // UnlockBusiness, whichever of them registers. It is replayed again on each later
        // registration until it is removed or replaced. Here the replay runs on BACKGROUND, off
        // the main thread when registration happens on the main thread.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.indoor.IndoorManage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnDeviceIdEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.BACKGROUND, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.test.fragment.TestDefenceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.CurtainDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.HvacDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTempChanged", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.DeviceTypeDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectedStatusChange", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("removeSelectedState", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.CloudCheckFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.LampDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        // Same method name and event type as IndoorManage, but not sticky, so IndoorSyncBusiness
        // sees only EventBusBean posts made after it registers.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.indoor.IndoorSyncBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnDeviceIdEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.CurtainLeafShade2DialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));

        // Both KNX results and EventBusBean posts reach AmbientLightingBusiness off the main
        // thread when they are posted from the main thread, and they share the one background
        // queue with the other BACKGROUND entries.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEvent", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.BACKGROUND),
        }));

        // onUnlockEvent takes the same EventBean type as SplashActivity.onEventDeal and
        // AveWebViewActivity.jsEvent, so one EventBean post reaches whichever of the three are
        // registered.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.presenter.TalkBackPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTalkback", com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnlockEvent", com.rensanex.kc1957.event.EventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.SetRoomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPingReplay", com.rensanex.kc1957.bean.EventBusBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.fragment.setting.AddSceneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataSave", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUiRefresh", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnSceneEdit", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.activity.ave.AveWebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("jsEvent", com.rensanex.kc1957.event.EventBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.view.activity.KnxMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusBean", com.rensanex.kc1957.bean.EventBusBean.class, ThreadMode.MAIN),
        }));

        // Last entry. A subscriber class added anywhere must also be added here, or it falls back
        // to reflection at registration.
        putIndex(new SimpleSubscriberInfo(com.rensanex.kc1957.dialog.CurtainDialog2Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventResult", com.rensanex.knxdatasdk.constant.KNXEventBean.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys the entry by the class that SubscriberInfo reports. HashMap.put replaces any earlier
     * value, so a second putIndex for the same class would drop the first method list rather than
     * merge the two.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this during register for the subscriber's class and then for each of its
     * superclasses, because every entry asks for superclass checking. A listed class gets its
     * prepared method list. An unlisted one, such as an app superclass of a listed subscriber,
     * gets null, and EventBus then scans that class by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the map lookup as is: the entry for a listed class, or null for any
        // other class, which SubscriberInfoIndex callers read as "not indexed".
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
