/*
 * Maps Android layout resource ids and root-view tags to binding classes for 150 layouts, and maps
 * six binding-variable ids to names. getDataBinder turns an R.layout id into a dense internal id
 * from 1 to 150 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of three helper switches by (id - 1)
 * / 50, and that helper checks the root view's tag against one exact literal before constructing
 * the binding. getLayoutId runs the reverse path, from tag string to R.layout id, through
 * InnerLayoutIdLookup. All tables are filled once in static initialisers and only read afterwards,
 * so constants, puts, cases and tag literals must agree with one another.
 */
package com.rensanex.kc1957;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.databinding.ActivityActivationCodeBindingImpl;
import com.rensanex.kc1957.databinding.ActivityAvePollingBindingImpl;
import com.rensanex.kc1957.databinding.ActivityAveWebViewBindingImpl;
import com.rensanex.kc1957.databinding.ActivityCallOutBindingImpl;
import com.rensanex.kc1957.databinding.ActivityCallOutMsgBindingImpl;
import com.rensanex.kc1957.databinding.ActivityCameraShowBindingImpl;
import com.rensanex.kc1957.databinding.ActivityCommunityNoticeBindingImpl;
import com.rensanex.kc1957.databinding.ActivityEnergyDetailBindingImpl;
import com.rensanex.kc1957.databinding.ActivityFirstSetPasswordBindingImpl;
import com.rensanex.kc1957.databinding.ActivityHealthControlBindingImpl;
import com.rensanex.kc1957.databinding.ActivityLeaveHomeBindingImpl;
import com.rensanex.kc1957.databinding.ActivityLiftCallBindingImpl;
import com.rensanex.kc1957.databinding.ActivityLockscreenPasswordBindingImpl;
import com.rensanex.kc1957.databinding.ActivityMainBindingImpl;
import com.rensanex.kc1957.databinding.ActivityMainKnxBindingImpl;
import com.rensanex.kc1957.databinding.ActivityMallBindingImpl;
import com.rensanex.kc1957.databinding.ActivityMonitorSelectBindingImpl;
import com.rensanex.kc1957.databinding.ActivityNoDisturbingBindingImpl;
import com.rensanex.kc1957.databinding.ActivityPaymentNoticeBindingImpl;
import com.rensanex.kc1957.databinding.ActivityProposedComplaintBindingImpl;
import com.rensanex.kc1957.databinding.ActivityRepairServicesBindingImpl;
import com.rensanex.kc1957.databinding.ActivityScreenSaverBindingImpl;
import com.rensanex.kc1957.databinding.ActivitySettingBindingImpl;
import com.rensanex.kc1957.databinding.ActivityShowBindingImpl;
import com.rensanex.kc1957.databinding.ActivityTestBindingImpl;
import com.rensanex.kc1957.databinding.ActivityUserPasswordBindingImpl;
import com.rensanex.kc1957.databinding.ActivityVisualIntercomBindingImpl;
import com.rensanex.kc1957.databinding.AveWebviewBarBindingImpl;
import com.rensanex.kc1957.databinding.DialogAirCondictionerNewBindingImpl;
import com.rensanex.kc1957.databinding.DialogAirConditionerBindingImpl;
import com.rensanex.kc1957.databinding.DialogCallingUnlockBindingImpl;
import com.rensanex.kc1957.databinding.DialogChooseFrequencyBindingImpl;
import com.rensanex.kc1957.databinding.DialogChooseIconBindingImpl;
import com.rensanex.kc1957.databinding.DialogCitySelectBindingImpl;
import com.rensanex.kc1957.databinding.DialogCurtainShutterNewBindingImpl;
import com.rensanex.kc1957.databinding.DialogDeviceBindingImpl;
import com.rensanex.kc1957.databinding.DialogDoorLightBindingImpl;
import com.rensanex.kc1957.databinding.DialogDoubleSlideCurtainBindingImpl;
import com.rensanex.kc1957.databinding.DialogFreshAirBindingImpl;
import com.rensanex.kc1957.databinding.DialogGateLockBindingImpl;
import com.rensanex.kc1957.databinding.DialogHvacBindingImpl;
import com.rensanex.kc1957.databinding.DialogHvacNewBindingImpl;
import com.rensanex.kc1957.databinding.DialogLeafShade2BindingImpl;
import com.rensanex.kc1957.databinding.DialogLeafShade2CurtainBindingImpl;
import com.rensanex.kc1957.databinding.DialogLeafShadeBindingImpl;
import com.rensanex.kc1957.databinding.DialogLightBindingImpl;
import com.rensanex.kc1957.databinding.DialogLoadingBindingImpl;
import com.rensanex.kc1957.databinding.DialogMusicBindingImpl;
import com.rensanex.kc1957.databinding.DialogMusicNewBindingImpl;
import com.rensanex.kc1957.databinding.DialogNewWindBindingImpl;
import com.rensanex.kc1957.databinding.DialogOpenCloseCurtain2BindingImpl;
import com.rensanex.kc1957.databinding.DialogOpenCloseCurtainBindingImpl;
import com.rensanex.kc1957.databinding.DialogOpenCurtain2BindingImpl;
import com.rensanex.kc1957.databinding.DialogOpenCurtainBindingImpl;
import com.rensanex.kc1957.databinding.DialogRgbBindingImpl;
import com.rensanex.kc1957.databinding.DialogRgbNewBindingImpl;
import com.rensanex.kc1957.databinding.DialogRollerBlindBindingImpl;
import com.rensanex.kc1957.databinding.DialogSettingBindingImpl;
import com.rensanex.kc1957.databinding.DialogSingleSlideCurtainBindingImpl;
import com.rensanex.kc1957.databinding.DialogSwitchBindingImpl;
import com.rensanex.kc1957.databinding.DialogTimerBindingImpl;
import com.rensanex.kc1957.databinding.DialogWarmGroundBindingImpl;
import com.rensanex.kc1957.databinding.DialogWarmGroundNewBindingImpl;
import com.rensanex.kc1957.databinding.ExistSceneDeviceItemBindingImpl;
import com.rensanex.kc1957.databinding.ExistTimerItemBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAboutBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAccessBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAdressBookListBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAlarmListBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAmbientBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAqiBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAutoUnlockListBindingImpl;
import com.rensanex.kc1957.databinding.FragmentAutoUnlockSetBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCallAdressBookBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCallIndoorBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCallLogDetailBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCallPromisesBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCameraAddBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCameraEditBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCameraListBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCloudAddBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCloudCheckBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCloudIntercomSetBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCoercionPasswordBindingImpl;
import com.rensanex.kc1957.databinding.FragmentCommunityBarCodeBindingImpl;
import com.rensanex.kc1957.databinding.FragmentConfigAveAddressBindingImpl;
import com.rensanex.kc1957.databinding.FragmentConfigCustomAddressBindingImpl;
import com.rensanex.kc1957.databinding.FragmentConfigKnxSettingBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDefenceBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDefenceLeaveBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDefencePresenceBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDefenceSetBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDefenseBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDeviceTypeBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDeviceTypeDetailsBindingImpl;
import com.rensanex.kc1957.databinding.FragmentDisplayBindingImpl;
import com.rensanex.kc1957.databinding.FragmentEditContactBindingImpl;
import com.rensanex.kc1957.databinding.FragmentEnergyBindingImpl;
import com.rensanex.kc1957.databinding.FragmentEnergyDisplayBindingImpl;
import com.rensanex.kc1957.databinding.FragmentEngineeringSettingBindingImpl;
import com.rensanex.kc1957.databinding.FragmentExistSceneBindingImpl;
import com.rensanex.kc1957.databinding.FragmentExistTimerBindingImpl;
import com.rensanex.kc1957.databinding.FragmentHealthControlBindingImpl;
import com.rensanex.kc1957.databinding.FragmentKnxHouseImageBindingImpl;
import com.rensanex.kc1957.databinding.FragmentKnxHouseSettingBindingImpl;
import com.rensanex.kc1957.databinding.FragmentKnxListBindingImpl;
import com.rensanex.kc1957.databinding.FragmentLanguageBindingImpl;
import com.rensanex.kc1957.databinding.FragmentMainManageBindingImpl;
import com.rensanex.kc1957.databinding.FragmentMessageDetailBindingImpl;
import com.rensanex.kc1957.databinding.FragmentMiniOsBindingImpl;
import com.rensanex.kc1957.databinding.FragmentMiniOsSetBindingImpl;
import com.rensanex.kc1957.databinding.FragmentNewwestMsgBindingImpl;
import com.rensanex.kc1957.databinding.FragmentPasswordBindingImpl;
import com.rensanex.kc1957.databinding.FragmentProjectPswBindingImpl;
import com.rensanex.kc1957.databinding.FragmentRelayAddBindingImpl;
import com.rensanex.kc1957.databinding.FragmentRelayEditBindingImpl;
import com.rensanex.kc1957.databinding.FragmentRelayListBindingImpl;
import com.rensanex.kc1957.databinding.FragmentRingtoneBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSceneDiyBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSceneMessageBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSceneTypeDetailsBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSecurityFunctionBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSetImageBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSetRoomBindingImpl;
import com.rensanex.kc1957.databinding.FragmentSmartHomeSettingBindingImpl;
import com.rensanex.kc1957.databinding.FragmentTimeBindingImpl;
import com.rensanex.kc1957.databinding.FragmentTimeManageBindingImpl;
import com.rensanex.kc1957.databinding.FragmentTransferGuBindingImpl;
import com.rensanex.kc1957.databinding.FragmentTransferIsBindingImpl;
import com.rensanex.kc1957.databinding.FragmentUserPasswordBindingImpl;
import com.rensanex.kc1957.databinding.FragmentVisualIntercom1BindingImpl;
import com.rensanex.kc1957.databinding.FragmentWeatherForecastBindingImpl;
import com.rensanex.kc1957.databinding.FragmentWebviewParamBindingImpl;
import com.rensanex.kc1957.databinding.FragmentWifiPasswordBindingImpl;
import com.rensanex.kc1957.databinding.FragmentWirenetworkBindingImpl;
import com.rensanex.kc1957.databinding.ItemAmbientSceneBindingImpl;
import com.rensanex.kc1957.databinding.ItemEnergyDetailBindingImpl;
import com.rensanex.kc1957.databinding.ItemHomeDataBindingImpl;
import com.rensanex.kc1957.databinding.ItemHomeImportantDataBindingImpl;
import com.rensanex.kc1957.databinding.ItemHomeLinkDataBindingImpl;
import com.rensanex.kc1957.databinding.ItemIndoorBindingImpl;
import com.rensanex.kc1957.databinding.ItemKnxEditBindingImpl;
import com.rensanex.kc1957.databinding.ItemKnxMainBindingImpl;
import com.rensanex.kc1957.databinding.ItemKnxMainItemBindingImpl;
import com.rensanex.kc1957.databinding.ItemRangeNumBindingImpl;
import com.rensanex.kc1957.databinding.ItemSceneTypeBindingImpl;
import com.rensanex.kc1957.databinding.ItemSelectBindingImpl;
import com.rensanex.kc1957.databinding.ItemSettingOptionsBindingImpl;
import com.rensanex.kc1957.databinding.ItemVisualBindingImpl;
import com.rensanex.kc1957.databinding.TimeMessageFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields, and every answer comes from the static tables, so separate instances
 * give identical results. Unknown input does not throw here: an unknown layout id yields null from
 * getDataBinder, an unknown tag yields 0 from getLayoutId, and an unknown variable id yields null
 * from convertBrIdToString. The exceptions raised on purpose come only from a known layout whose
 * view has no tag, or whose tag differs from the expected literal.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 150: 1 to 147 in the order of the layout names, then the
   * three layouts added after them. They start at 1, not
   * 0, because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a
   * layout of this mapper". The value also chooses the helper: ids 1 to 50 go to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACTIVATIONCODE = 1;

  /**
   * Ids 1 to 147 follow the character-by-character sort order of the resource names, so
   * activity_ave_polling comes before activity_ave_web_view because 'p' sorts before 'w'. An id
   * means nothing beyond choosing a helper and a case. Any renumbering works as long as the
   * constant, its put and its case move together and the id stays inside the block of 50 whose
   * helper holds the case.
   */
  private static final int LAYOUT_ACTIVITYAVEPOLLING = 2;

  private static final int LAYOUT_ACTIVITYAVEWEBVIEW = 3;

  private static final int LAYOUT_ACTIVITYCALLOUT = 4;

  private static final int LAYOUT_ACTIVITYCALLOUTMSG = 5;

  private static final int LAYOUT_ACTIVITYCAMERASHOW = 6;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNOTICE = 7;

  private static final int LAYOUT_ACTIVITYENERGYDETAIL = 8;

  private static final int LAYOUT_ACTIVITYHEALTHCONTROL = 9;

  private static final int LAYOUT_ACTIVITYLEAVEHOME = 10;

  private static final int LAYOUT_ACTIVITYLIFTCALL = 11;

  private static final int LAYOUT_ACTIVITYLOCKSCREENPASSWORD = 12;

  /**
   * activity_main gets 13 and activity_main_knx gets 14 because the shorter name is a prefix of
   * the longer one and so sorts first. Both fall in block 0, since (13 - 1) / 50 = 0 and (14 - 1)
   * / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAINKNX = 14;

  private static final int LAYOUT_ACTIVITYMALL = 15;

  private static final int LAYOUT_ACTIVITYMONITORSELECT = 16;

  private static final int LAYOUT_ACTIVITYNODISTURBING = 17;

  private static final int LAYOUT_ACTIVITYPAYMENTNOTICE = 18;

  private static final int LAYOUT_ACTIVITYPROPOSEDCOMPLAINT = 19;

  private static final int LAYOUT_ACTIVITYREPAIRSERVICES = 20;

  private static final int LAYOUT_ACTIVITYSCREENSAVER = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYTEST = 23;

  private static final int LAYOUT_ACTIVITYUSERPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYVISUALINTERCOM = 25;

  /**
   * ave_webview_bar starts with none of the activity_, dialog_, fragment_ or item_ prefixes. It
   * sorts after every activity_ name because the 'v' of 'ave' follows the 'c' of 'activity', and
   * before every dialog_ name because 'a' precedes 'd'.
   */
  private static final int LAYOUT_AVEWEBVIEWBAR = 26;

  /**
   * Names keep the spelling of the resource: dialog_air_condictioner_new and
   * dialog_air_conditioner are two separate layouts with ids 27 and 28, and 'condic' sorts before
   * 'condit' because 'c' precedes 't'. Changing that spelling in only one of the constant's put,
   * the case's tag literal or the InnerLayoutIdLookup key would make that layout either unknown or
   * always rejected.
   */
  private static final int LAYOUT_DIALOGAIRCONDICTIONERNEW = 27;

  private static final int LAYOUT_DIALOGAIRCONDITIONER = 28;

  private static final int LAYOUT_DIALOGCALLINGUNLOCK = 29;

  private static final int LAYOUT_DIALOGCHOOSEFREQUENCY = 30;

  private static final int LAYOUT_DIALOGCHOOSEICON = 31;

  private static final int LAYOUT_DIALOGCITYSELECT = 32;

  private static final int LAYOUT_DIALOGCURTAINSHUTTERNEW = 33;

  private static final int LAYOUT_DIALOGDEVICE = 34;

  private static final int LAYOUT_DIALOGDOORLIGHT = 35;

  private static final int LAYOUT_DIALOGDOUBLESLIDECURTAIN = 36;

  private static final int LAYOUT_DIALOGFRESHAIR = 37;

  private static final int LAYOUT_DIALOGGATELOCK = 38;

  private static final int LAYOUT_DIALOGHVAC = 39;

  private static final int LAYOUT_DIALOGHVACNEW = 40;

  private static final int LAYOUT_DIALOGLEAFSHADE = 41;

  /**
   * Constant names are the resource name upper-cased with its underscores dropped, which can make
   * two names look alike: dialog_leaf_shade2 (42) and dialog_leaf_shade_2_curtain (43) differ by
   * the extra underscore and the suffix. The digit '2' sorts before '_' in character order, which
   * is why shade2 precedes shade_2_curtain.
   */
  private static final int LAYOUT_DIALOGLEAFSHADE2 = 42;

  private static final int LAYOUT_DIALOGLEAFSHADE2CURTAIN = 43;

  private static final int LAYOUT_DIALOGLIGHT = 44;

  private static final int LAYOUT_DIALOGLOADING = 45;

  private static final int LAYOUT_DIALOGMUSIC = 46;

  private static final int LAYOUT_DIALOGMUSICNEW = 47;

  private static final int LAYOUT_DIALOGNEWWIND = 48;

  private static final int LAYOUT_DIALOGOPENCLOSECURTAIN = 49;

  /**
   * Its case is the last one in internalGetViewDataBinding0, since (50 - 1) / 50 = 0. The next id,
   * 51, gives (51 - 1) / 50 = 1 and is therefore handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGOPENCLOSECURTAIN2 = 50;

  private static final int LAYOUT_DIALOGOPENCURTAIN = 51;

  /**
   * The resource dialog_open_curtain_2 keeps an underscore before the digit, unlike
   * dialog_open_close_curtain2 at 50. Each tag literal repeats its own form, so
   * 'layout/dialog_open_curtain_2_0' and 'layout/dialog_open_close_curtain2_0' are each right only
   * for their own layout.
   */
  private static final int LAYOUT_DIALOGOPENCURTAIN2 = 52;

  private static final int LAYOUT_DIALOGRGB = 53;

  private static final int LAYOUT_DIALOGRGBNEW = 54;

  private static final int LAYOUT_DIALOGROLLERBLIND = 55;

  private static final int LAYOUT_DIALOGSETTING = 56;

  private static final int LAYOUT_DIALOGSINGLESLIDECURTAIN = 57;

  private static final int LAYOUT_DIALOGSWITCH = 58;

  private static final int LAYOUT_DIALOGTIMER = 59;

  private static final int LAYOUT_DIALOGWARMGROUND = 60;

  private static final int LAYOUT_DIALOGWARMGROUNDNEW = 61;

  /**
   * exist_ names sort between dialog_ and fragment_ because 'e' falls between 'd' and 'f'. That
   * puts these two layouts at 62 and 63, inside block 1, since (62 - 1) / 50 = 1.
   */
  private static final int LAYOUT_EXISTSCENEDEVICEITEM = 62;

  private static final int LAYOUT_EXISTTIMERITEM = 63;

  /**
   * First of the fragment_ layouts. They take 64 to 132, apart from fragment_security_function, so
   * they span two helpers, split between fragment_exist_timer at 100 and fragment_health_control
   * at 101.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 64;

  private static final int LAYOUT_FRAGMENTACCESS = 65;

  private static final int LAYOUT_FRAGMENTADRESSBOOKLIST = 66;

  private static final int LAYOUT_FRAGMENTALARMLIST = 67;

  private static final int LAYOUT_FRAGMENTAMBIENT = 68;

  private static final int LAYOUT_FRAGMENTAQI = 69;

  private static final int LAYOUT_FRAGMENTAUTOUNLOCKLIST = 70;

  private static final int LAYOUT_FRAGMENTAUTOUNLOCKSET = 71;

  private static final int LAYOUT_FRAGMENTCALLADRESSBOOK = 72;

  private static final int LAYOUT_FRAGMENTCALLINDOOR = 73;

  private static final int LAYOUT_FRAGMENTCALLLOGDETAIL = 74;

  private static final int LAYOUT_FRAGMENTCALLPROMISES = 75;

  private static final int LAYOUT_FRAGMENTCAMERAADD = 76;

  private static final int LAYOUT_FRAGMENTCAMERAEDIT = 77;

  private static final int LAYOUT_FRAGMENTCAMERALIST = 78;

  private static final int LAYOUT_FRAGMENTCLOUDADD = 79;

  private static final int LAYOUT_FRAGMENTCLOUDCHECK = 80;

  private static final int LAYOUT_FRAGMENTCLOUDINTERCOMSET = 81;

  private static final int LAYOUT_FRAGMENTCOERCIONPASSWORD = 82;

  private static final int LAYOUT_FRAGMENTCOMMUNITYBARCODE = 83;

  private static final int LAYOUT_FRAGMENTCONFIGAVEADDRESS = 84;

  private static final int LAYOUT_FRAGMENTCONFIGCUSTOMADDRESS = 85;

  private static final int LAYOUT_FRAGMENTCONFIGKNXSETTING = 86;

  /**
   * fragment_defence (87) and fragment_defense (91) are different layouts with different binding
   * classes. The three fragment_defence_ names sort between them because 'c' comes before 's'.
   */
  private static final int LAYOUT_FRAGMENTDEFENCE = 87;

  private static final int LAYOUT_FRAGMENTDEFENCELEAVE = 88;

  private static final int LAYOUT_FRAGMENTDEFENCEPRESENCE = 89;

  private static final int LAYOUT_FRAGMENTDEFENCESET = 90;

  private static final int LAYOUT_FRAGMENTDEFENSE = 91;

  private static final int LAYOUT_FRAGMENTDEVICETYPE = 92;

  private static final int LAYOUT_FRAGMENTDEVICETYPEDETAILS = 93;

  private static final int LAYOUT_FRAGMENTDISPLAY = 94;

  private static final int LAYOUT_FRAGMENTEDITCONTACT = 95;

  private static final int LAYOUT_FRAGMENTENERGY = 96;

  private static final int LAYOUT_FRAGMENTENERGYDISPLAY = 97;

  private static final int LAYOUT_FRAGMENTENGINEERINGSETTING = 98;

  private static final int LAYOUT_FRAGMENTEXISTSCENE = 99;

  /**
   * 100 closes block 1, since (100 - 1) / 50 = 1, so fragment_exist_timer is the final case of
   * internalGetViewDataBinding1. The next id, 101, yields (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTEXISTTIMER = 100;

  private static final int LAYOUT_FRAGMENTHEALTHCONTROL = 101;

  private static final int LAYOUT_FRAGMENTKNXHOUSEIMAGE = 102;

  private static final int LAYOUT_FRAGMENTKNXHOUSESETTING = 103;

  private static final int LAYOUT_FRAGMENTKNXLIST = 104;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 105;

  private static final int LAYOUT_FRAGMENTMAINMANAGE = 106;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 107;

  private static final int LAYOUT_FRAGMENTMINIOS = 108;

  private static final int LAYOUT_FRAGMENTMINIOSSET = 109;

  private static final int LAYOUT_FRAGMENTNEWWESTMSG = 110;

  private static final int LAYOUT_FRAGMENTPASSWORD = 111;

  private static final int LAYOUT_FRAGMENTPROJECTPSW = 112;

  private static final int LAYOUT_FRAGMENTRELAYADD = 113;

  private static final int LAYOUT_FRAGMENTRELAYEDIT = 114;

  private static final int LAYOUT_FRAGMENTRELAYLIST = 115;

  private static final int LAYOUT_FRAGMENTRINGTONE = 116;

  private static final int LAYOUT_FRAGMENTSCENEDIY = 117;

  private static final int LAYOUT_FRAGMENTSCENEMESSAGE = 118;

  private static final int LAYOUT_FRAGMENTSCENETYPEDETAILS = 119;

  private static final int LAYOUT_FRAGMENTSETIMAGE = 120;

  private static final int LAYOUT_FRAGMENTSETROOM = 121;

  private static final int LAYOUT_FRAGMENTSMARTHOMESETTING = 122;

  private static final int LAYOUT_FRAGMENTTIME = 123;

  private static final int LAYOUT_FRAGMENTTIMEMANAGE = 124;

  private static final int LAYOUT_FRAGMENTTRANSFERGU = 125;

  private static final int LAYOUT_FRAGMENTTRANSFERIS = 126;

  private static final int LAYOUT_FRAGMENTUSERPASSWORD = 127;

  private static final int LAYOUT_FRAGMENTVISUALINTERCOM1 = 128;

  private static final int LAYOUT_FRAGMENTWEATHERFORECAST = 129;

  private static final int LAYOUT_FRAGMENTWEBVIEWPARAM = 130;

  private static final int LAYOUT_FRAGMENTWIFIPASSWORD = 131;

  private static final int LAYOUT_FRAGMENTWIRENETWORK = 132;

  /**
   * The item_ layouts take 133 to 146 and all sit in block 2, since (133 - 1) / 50 = 2 and (146 -
   * 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMAMBIENTSCENE = 133;

  private static final int LAYOUT_ITEMENERGYDETAIL = 134;

  private static final int LAYOUT_ITEMHOMEDATA = 135;

  private static final int LAYOUT_ITEMHOMEIMPORTANTDATA = 136;

  private static final int LAYOUT_ITEMHOMELINKDATA = 137;

  private static final int LAYOUT_ITEMINDOOR = 138;

  private static final int LAYOUT_ITEMKNXEDIT = 139;

  private static final int LAYOUT_ITEMKNXMAIN = 140;

  private static final int LAYOUT_ITEMKNXMAINITEM = 141;

  private static final int LAYOUT_ITEMRANGENUM = 142;

  private static final int LAYOUT_ITEMSCENETYPE = 143;

  private static final int LAYOUT_ITEMSELECT = 144;

  private static final int LAYOUT_ITEMSETTINGOPTIONS = 145;

  private static final int LAYOUT_ITEMVISUAL = 146;

  /**
   * Last id of the name-sorted run: 't' follows the 'i' of item_, so time_message_fragment sorts
   * after every item_ layout.
   */
  private static final int LAYOUT_TIMEMESSAGEFRAGMENT = 147;

  /**
   * Although its name sorts between activity_energy_detail and activity_health_control, this
   * layout has 148. It is therefore built by internalGetViewDataBinding2, while most activity_
   * layouts are built by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYFIRSTSETPASSWORD = 148;

  /**
   * activity_show sorts between activity_setting and activity_test, yet has 149, and (149 - 1) /
   * 50 = 2 places its case in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYSHOW = 149;

  /**
   * 150 is the highest internal id and equals the capacity given to both lookup tables. It maps to
   * helper index (150 - 1) / 50 = 2. An id above 150 would give index 3, which no case in
   * getDataBinder handles, so that layout would get null unless a fourth helper and case were
   * added.
   */
  private static final int LAYOUT_FRAGMENTSECURITYFUNCTION = 150;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity of 150 is
   * exactly the number of puts below. Looking up any resource id that was not put here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(150);

  static {
    // Each put pairs an R.layout resource id with its internal id, and the 150 values are exactly
    // 1 to 150 with none repeated. A layout missing from this block is unknown to getDataBinder
    // even though its constant and case exist, because the lookup then yields 0. A repeated key
    // would keep only the later value, since SparseIntArray.put replaces an existing entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_code, LAYOUT_ACTIVITYACTIVATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ave_polling, LAYOUT_ACTIVITYAVEPOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ave_web_view, LAYOUT_ACTIVITYAVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_out, LAYOUT_ACTIVITYCALLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_out_msg, LAYOUT_ACTIVITYCALLOUTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_show, LAYOUT_ACTIVITYCAMERASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_notice, LAYOUT_ACTIVITYCOMMUNITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_energy_detail, LAYOUT_ACTIVITYENERGYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_control, LAYOUT_ACTIVITYHEALTHCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_home, LAYOUT_ACTIVITYLEAVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lift_call, LAYOUT_ACTIVITYLIFTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lockscreen_password, LAYOUT_ACTIVITYLOCKSCREENPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_knx, LAYOUT_ACTIVITYMAINKNX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_select, LAYOUT_ACTIVITYMONITORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_disturbing, LAYOUT_ACTIVITYNODISTURBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_notice, LAYOUT_ACTIVITYPAYMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proposed_complaint, LAYOUT_ACTIVITYPROPOSEDCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_services, LAYOUT_ACTIVITYREPAIRSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_saver, LAYOUT_ACTIVITYSCREENSAVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_password, LAYOUT_ACTIVITYUSERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visual_intercom, LAYOUT_ACTIVITYVISUALINTERCOM);
    // This and every other put uses the same resource name that appears, with the 'layout/' prefix
    // and '_0' suffix, in the case's tag literal and in the InnerLayoutIdLookup key. Keeping the
    // three in step lets a single layout be followed through both lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ave_webview_bar, LAYOUT_AVEWEBVIEWBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_air_condictioner_new, LAYOUT_DIALOGAIRCONDICTIONERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_air_conditioner, LAYOUT_DIALOGAIRCONDITIONER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calling_unlock, LAYOUT_DIALOGCALLINGUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_frequency, LAYOUT_DIALOGCHOOSEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_icon, LAYOUT_DIALOGCHOOSEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city_select, LAYOUT_DIALOGCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_curtain_shutter_new, LAYOUT_DIALOGCURTAINSHUTTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device, LAYOUT_DIALOGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_door_light, LAYOUT_DIALOGDOORLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_slide_curtain, LAYOUT_DIALOGDOUBLESLIDECURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fresh_air, LAYOUT_DIALOGFRESHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gate_lock, LAYOUT_DIALOGGATELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hvac, LAYOUT_DIALOGHVAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hvac_new, LAYOUT_DIALOGHVACNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leaf_shade, LAYOUT_DIALOGLEAFSHADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leaf_shade2, LAYOUT_DIALOGLEAFSHADE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leaf_shade_2_curtain, LAYOUT_DIALOGLEAFSHADE2CURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_light, LAYOUT_DIALOGLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music, LAYOUT_DIALOGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_new, LAYOUT_DIALOGMUSICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_wind, LAYOUT_DIALOGNEWWIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_close_curtain, LAYOUT_DIALOGOPENCLOSECURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_close_curtain2, LAYOUT_DIALOGOPENCLOSECURTAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_curtain, LAYOUT_DIALOGOPENCURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_curtain_2, LAYOUT_DIALOGOPENCURTAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rgb, LAYOUT_DIALOGRGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rgb_new, LAYOUT_DIALOGRGBNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_roller_blind, LAYOUT_DIALOGROLLERBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting, LAYOUT_DIALOGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_slide_curtain, LAYOUT_DIALOGSINGLESLIDECURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch, LAYOUT_DIALOGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timer, LAYOUT_DIALOGTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warm_ground, LAYOUT_DIALOGWARMGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warm_ground_new, LAYOUT_DIALOGWARMGROUNDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exist_scene_device_item, LAYOUT_EXISTSCENEDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exist_timer_item, LAYOUT_EXISTTIMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access, LAYOUT_FRAGMENTACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adress_book_list, LAYOUT_FRAGMENTADRESSBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_list, LAYOUT_FRAGMENTALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ambient, LAYOUT_FRAGMENTAMBIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aqi, LAYOUT_FRAGMENTAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_unlock_list, LAYOUT_FRAGMENTAUTOUNLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_unlock_set, LAYOUT_FRAGMENTAUTOUNLOCKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_adress_book, LAYOUT_FRAGMENTCALLADRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_indoor, LAYOUT_FRAGMENTCALLINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_log_detail, LAYOUT_FRAGMENTCALLLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_promises, LAYOUT_FRAGMENTCALLPROMISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_add, LAYOUT_FRAGMENTCAMERAADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_edit, LAYOUT_FRAGMENTCAMERAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_list, LAYOUT_FRAGMENTCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_add, LAYOUT_FRAGMENTCLOUDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_check, LAYOUT_FRAGMENTCLOUDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_intercom_set, LAYOUT_FRAGMENTCLOUDINTERCOMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coercion_password, LAYOUT_FRAGMENTCOERCIONPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_bar_code, LAYOUT_FRAGMENTCOMMUNITYBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ave_address, LAYOUT_FRAGMENTCONFIGAVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_custom_address, LAYOUT_FRAGMENTCONFIGCUSTOMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_knx_setting, LAYOUT_FRAGMENTCONFIGKNXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defence, LAYOUT_FRAGMENTDEFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defence_leave, LAYOUT_FRAGMENTDEFENCELEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defence_presence, LAYOUT_FRAGMENTDEFENCEPRESENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defence_set, LAYOUT_FRAGMENTDEFENCESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defense, LAYOUT_FRAGMENTDEFENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_type, LAYOUT_FRAGMENTDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_type_details, LAYOUT_FRAGMENTDEVICETYPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display, LAYOUT_FRAGMENTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact, LAYOUT_FRAGMENTEDITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_energy, LAYOUT_FRAGMENTENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_energy_display, LAYOUT_FRAGMENTENERGYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineering_setting, LAYOUT_FRAGMENTENGINEERINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exist_scene, LAYOUT_FRAGMENTEXISTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exist_timer, LAYOUT_FRAGMENTEXISTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_control, LAYOUT_FRAGMENTHEALTHCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knx_house_image, LAYOUT_FRAGMENTKNXHOUSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knx_house_setting, LAYOUT_FRAGMENTKNXHOUSESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knx_list, LAYOUT_FRAGMENTKNXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_manage, LAYOUT_FRAGMENTMAINMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_os, LAYOUT_FRAGMENTMINIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_os_set, LAYOUT_FRAGMENTMINIOSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newwest_msg, LAYOUT_FRAGMENTNEWWESTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_psw, LAYOUT_FRAGMENTPROJECTPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relay_add, LAYOUT_FRAGMENTRELAYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relay_edit, LAYOUT_FRAGMENTRELAYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relay_list, LAYOUT_FRAGMENTRELAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ringtone, LAYOUT_FRAGMENTRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_diy, LAYOUT_FRAGMENTSCENEDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_message, LAYOUT_FRAGMENTSCENEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_type_details, LAYOUT_FRAGMENTSCENETYPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_image, LAYOUT_FRAGMENTSETIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_room, LAYOUT_FRAGMENTSETROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_home_setting, LAYOUT_FRAGMENTSMARTHOMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time, LAYOUT_FRAGMENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_manage, LAYOUT_FRAGMENTTIMEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_gu, LAYOUT_FRAGMENTTRANSFERGU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_is, LAYOUT_FRAGMENTTRANSFERIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_password, LAYOUT_FRAGMENTUSERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visual_intercom1, LAYOUT_FRAGMENTVISUALINTERCOM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_forecast, LAYOUT_FRAGMENTWEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_param, LAYOUT_FRAGMENTWEBVIEWPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_password, LAYOUT_FRAGMENTWIFIPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wirenetwork, LAYOUT_FRAGMENTWIRENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ambient_scene, LAYOUT_ITEMAMBIENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_energy_detail, LAYOUT_ITEMENERGYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_data, LAYOUT_ITEMHOMEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_important_data, LAYOUT_ITEMHOMEIMPORTANTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_link_data, LAYOUT_ITEMHOMELINKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indoor, LAYOUT_ITEMINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knx_edit, LAYOUT_ITEMKNXEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knx_main, LAYOUT_ITEMKNXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knx_main_item, LAYOUT_ITEMKNXMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_range_num, LAYOUT_ITEMRANGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_type, LAYOUT_ITEMSCENETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_options, LAYOUT_ITEMSETTINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visual, LAYOUT_ITEMVISUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_message_fragment, LAYOUT_TIMEMESSAGEFRAGMENT);
    // The last three puts match the three constants at 148 to 150. Their resource names would sort
    // elsewhere, but the value stored here, not the name, decides which helper builds them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_set_password, LAYOUT_ACTIVITYFIRSTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show, LAYOUT_ACTIVITYSHOW);
    // fragment_security_function sorts between fragment_scene_type_details (119) and
    // fragment_set_image (120), since 'sc' < 'se' < 'set', yet maps to 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_function, LAYOUT_FRAGMENTSECURITYFUNCTION);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only one exact tag string and
   * otherwise throws IllegalArgumentException naming the layout and the tag received. The tag goes
   * through the literal's equals, so a non-String tag never matches and its toString appears in
   * the message. getDataBinder has already rejected a null tag and passes only ids from this
   * block.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The case labels are the LAYOUT_ constants, so changing a constant's value moves its case
    // without editing the switch. The new value must still satisfy (id - 1) / 50 = 0 for this
    // helper to receive it.
    switch(internalId) {
      // Every case below has the same shape: compare, construct on a match, throw on a mismatch.
      // No case falls through, because each branch either returns or throws.
      case  LAYOUT_ACTIVITYACTIVATIONCODE: {
        // Calling equals on the literal, not on tag, means a null tag would not cause a
        // NullPointerException here, and a tag of another type, such as an Integer, does not
        // match.
        if ("layout/activity_activation_code_0".equals(tag)) {
          // A new binding object is created on each call and this method keeps no reference to it,
          // so binding the same view twice yields two distinct objects.
          return new ActivityActivationCodeBindingImpl(component, view);
        }
        // Example: a view from activity_activation_code whose root carries the tag
        // 'layout/activity_activation_code_1' reaches this line, and the message ends with
        // 'Received: layout/activity_activation_code_1'.
        throw new IllegalArgumentException("The tag for activity_activation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVEPOLLING: {
        if ("layout/activity_ave_polling_0".equals(tag)) {
          return new ActivityAvePollingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ave_polling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVEWEBVIEW: {
        if ("layout/activity_ave_web_view_0".equals(tag)) {
          return new ActivityAveWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ave_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLOUT: {
        if ("layout/activity_call_out_0".equals(tag)) {
          return new ActivityCallOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLOUTMSG: {
        if ("layout/activity_call_out_msg_0".equals(tag)) {
          return new ActivityCallOutMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_out_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHOW: {
        if ("layout/activity_camera_show_0".equals(tag)) {
          return new ActivityCameraShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYNOTICE: {
        if ("layout/activity_community_notice_0".equals(tag)) {
          return new ActivityCommunityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENERGYDETAIL: {
        if ("layout/activity_energy_detail_0".equals(tag)) {
          return new ActivityEnergyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_energy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHCONTROL: {
        if ("layout/activity_health_control_0".equals(tag)) {
          return new ActivityHealthControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEAVEHOME: {
        if ("layout/activity_leave_home_0".equals(tag)) {
          return new ActivityLeaveHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leave_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFTCALL: {
        if ("layout/activity_lift_call_0".equals(tag)) {
          return new ActivityLiftCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lift_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKSCREENPASSWORD: {
        if ("layout/activity_lockscreen_password_0".equals(tag)) {
          return new ActivityLockscreenPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lockscreen_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // This tag differs from the one for activity_main_knx only by '_knx'. equals compares
        // whole strings, so neither case accepts the other's tag.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINKNX: {
        if ("layout/activity_main_knx_0".equals(tag)) {
          return new ActivityMainKnxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_knx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALL: {
        if ("layout/activity_mall_0".equals(tag)) {
          return new ActivityMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORSELECT: {
        if ("layout/activity_monitor_select_0".equals(tag)) {
          return new ActivityMonitorSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNODISTURBING: {
        if ("layout/activity_no_disturbing_0".equals(tag)) {
          return new ActivityNoDisturbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_disturbing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTNOTICE: {
        if ("layout/activity_payment_notice_0".equals(tag)) {
          return new ActivityPaymentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPOSEDCOMPLAINT: {
        if ("layout/activity_proposed_complaint_0".equals(tag)) {
          return new ActivityProposedComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proposed_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIRSERVICES: {
        if ("layout/activity_repair_services_0".equals(tag)) {
          return new ActivityRepairServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSAVER: {
        if ("layout/activity_screen_saver_0".equals(tag)) {
          return new ActivityScreenSaverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_saver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPASSWORD: {
        if ("layout/activity_user_password_0".equals(tag)) {
          return new ActivityUserPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISUALINTERCOM: {
        if ("layout/activity_visual_intercom_0".equals(tag)) {
          return new ActivityVisualIntercomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visual_intercom is invalid. Received: " + tag);
      }
      // The only case in this helper whose layout name has none of the usual prefixes. It still
      // follows the same 'layout/' + name + '_0' pattern.
      case  LAYOUT_AVEWEBVIEWBAR: {
        if ("layout/ave_webview_bar_0".equals(tag)) {
          return new AveWebviewBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ave_webview_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIRCONDICTIONERNEW: {
        // The literal keeps the resource's spelling 'condictioner'. It must equal the key
        // 'layout/dialog_air_condictioner_new_0' in InnerLayoutIdLookup, or getLayoutId and this
        // case would disagree about the same view.
        if ("layout/dialog_air_condictioner_new_0".equals(tag)) {
          return new DialogAirCondictionerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_air_condictioner_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIRCONDITIONER: {
        if ("layout/dialog_air_conditioner_0".equals(tag)) {
          return new DialogAirConditionerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_air_conditioner is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALLINGUNLOCK: {
        if ("layout/dialog_calling_unlock_0".equals(tag)) {
          return new DialogCallingUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calling_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEFREQUENCY: {
        if ("layout/dialog_choose_frequency_0".equals(tag)) {
          return new DialogChooseFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_frequency is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEICON: {
        if ("layout/dialog_choose_icon_0".equals(tag)) {
          return new DialogChooseIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCITYSELECT: {
        if ("layout/dialog_city_select_0".equals(tag)) {
          return new DialogCitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCURTAINSHUTTERNEW: {
        if ("layout/dialog_curtain_shutter_new_0".equals(tag)) {
          return new DialogCurtainShutterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_curtain_shutter_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICE: {
        if ("layout/dialog_device_0".equals(tag)) {
          return new DialogDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOORLIGHT: {
        if ("layout/dialog_door_light_0".equals(tag)) {
          return new DialogDoorLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_door_light is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOUBLESLIDECURTAIN: {
        if ("layout/dialog_double_slide_curtain_0".equals(tag)) {
          return new DialogDoubleSlideCurtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_slide_curtain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRESHAIR: {
        if ("layout/dialog_fresh_air_0".equals(tag)) {
          return new DialogFreshAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fresh_air is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGATELOCK: {
        if ("layout/dialog_gate_lock_0".equals(tag)) {
          return new DialogGateLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gate_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHVAC: {
        if ("layout/dialog_hvac_0".equals(tag)) {
          return new DialogHvacBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hvac is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHVACNEW: {
        if ("layout/dialog_hvac_new_0".equals(tag)) {
          return new DialogHvacNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hvac_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEAFSHADE: {
        if ("layout/dialog_leaf_shade_0".equals(tag)) {
          return new DialogLeafShadeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leaf_shade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEAFSHADE2: {
        // Adjacent cases use two different forms, 'shade2' here and 'shade_2_curtain' in the next
        // case. Swapping the two literals would make both layouts throw on every bind.
        if ("layout/dialog_leaf_shade2_0".equals(tag)) {
          return new DialogLeafShade2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leaf_shade2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEAFSHADE2CURTAIN: {
        if ("layout/dialog_leaf_shade_2_curtain_0".equals(tag)) {
          return new DialogLeafShade2CurtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leaf_shade_2_curtain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIGHT: {
        if ("layout/dialog_light_0".equals(tag)) {
          return new DialogLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_light is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSIC: {
        if ("layout/dialog_music_0".equals(tag)) {
          return new DialogMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICNEW: {
        if ("layout/dialog_music_new_0".equals(tag)) {
          return new DialogMusicNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWWIND: {
        if ("layout/dialog_new_wind_0".equals(tag)) {
          return new DialogNewWindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_wind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENCLOSECURTAIN: {
        if ("layout/dialog_open_close_curtain_0".equals(tag)) {
          return new DialogOpenCloseCurtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_close_curtain is invalid. Received: " + tag);
      }
      // Case for id 50, the last one this helper receives, since getDataBinder computes (50 - 1) /
      // 50 = 0.
      case  LAYOUT_DIALOGOPENCLOSECURTAIN2: {
        if ("layout/dialog_open_close_curtain2_0".equals(tag)) {
          return new DialogOpenCloseCurtain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_close_curtain2 is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder never passes one, because every id
    // from 1 to 50 has a case. If it were reached, the null would be returned by getDataBinder
    // unchanged.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, under the same tag rule as
   * internalGetViewDataBinding0: one exact literal per layout, IllegalArgumentException otherwise.
   * The cases are split so that each switch has at most 50. The dispatch in getDataBinder depends
   * on every id from 51 to 100 having its case here and in no other helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_DIALOGOPENCURTAIN: {
        if ("layout/dialog_open_curtain_0".equals(tag)) {
          return new DialogOpenCurtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_curtain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENCURTAIN2: {
        // Here the digit follows an underscore, 'curtain_2', unlike the 'curtain2' literal in
        // internalGetViewDataBinding0. Each literal must match its own layout's name exactly.
        if ("layout/dialog_open_curtain_2_0".equals(tag)) {
          return new DialogOpenCurtain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_curtain_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRGB: {
        if ("layout/dialog_rgb_0".equals(tag)) {
          return new DialogRgbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rgb is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRGBNEW: {
        if ("layout/dialog_rgb_new_0".equals(tag)) {
          return new DialogRgbNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rgb_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROLLERBLIND: {
        if ("layout/dialog_roller_blind_0".equals(tag)) {
          return new DialogRollerBlindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_roller_blind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTING: {
        if ("layout/dialog_setting_0".equals(tag)) {
          return new DialogSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLESLIDECURTAIN: {
        if ("layout/dialog_single_slide_curtain_0".equals(tag)) {
          return new DialogSingleSlideCurtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_slide_curtain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCH: {
        if ("layout/dialog_switch_0".equals(tag)) {
          return new DialogSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMER: {
        if ("layout/dialog_timer_0".equals(tag)) {
          return new DialogTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARMGROUND: {
        if ("layout/dialog_warm_ground_0".equals(tag)) {
          return new DialogWarmGroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warm_ground is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARMGROUNDNEW: {
        if ("layout/dialog_warm_ground_new_0".equals(tag)) {
          return new DialogWarmGroundNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warm_ground_new is invalid. Received: " + tag);
      }
      case  LAYOUT_EXISTSCENEDEVICEITEM: {
        // Ids 62 and 63 in this helper belong to the two exist_ layouts, which sort between
        // dialog_ and fragment_ names.
        if ("layout/exist_scene_device_item_0".equals(tag)) {
          return new ExistSceneDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exist_scene_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXISTTIMERITEM: {
        if ("layout/exist_timer_item_0".equals(tag)) {
          return new ExistTimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exist_timer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCESS: {
        if ("layout/fragment_access_0".equals(tag)) {
          return new FragmentAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_access is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADRESSBOOKLIST: {
        if ("layout/fragment_adress_book_list_0".equals(tag)) {
          return new FragmentAdressBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adress_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMLIST: {
        if ("layout/fragment_alarm_list_0".equals(tag)) {
          return new FragmentAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMBIENT: {
        if ("layout/fragment_ambient_0".equals(tag)) {
          return new FragmentAmbientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ambient is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAQI: {
        if ("layout/fragment_aqi_0".equals(tag)) {
          return new FragmentAqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aqi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOUNLOCKLIST: {
        if ("layout/fragment_auto_unlock_list_0".equals(tag)) {
          return new FragmentAutoUnlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_unlock_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOUNLOCKSET: {
        if ("layout/fragment_auto_unlock_set_0".equals(tag)) {
          return new FragmentAutoUnlockSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_unlock_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLADRESSBOOK: {
        if ("layout/fragment_call_adress_book_0".equals(tag)) {
          return new FragmentCallAdressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_adress_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLINDOOR: {
        if ("layout/fragment_call_indoor_0".equals(tag)) {
          return new FragmentCallIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_indoor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLLOGDETAIL: {
        if ("layout/fragment_call_log_detail_0".equals(tag)) {
          return new FragmentCallLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLPROMISES: {
        if ("layout/fragment_call_promises_0".equals(tag)) {
          return new FragmentCallPromisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_promises is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAADD: {
        if ("layout/fragment_camera_add_0".equals(tag)) {
          return new FragmentCameraAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAEDIT: {
        if ("layout/fragment_camera_edit_0".equals(tag)) {
          return new FragmentCameraEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERALIST: {
        if ("layout/fragment_camera_list_0".equals(tag)) {
          return new FragmentCameraListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDADD: {
        if ("layout/fragment_cloud_add_0".equals(tag)) {
          return new FragmentCloudAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDCHECK: {
        if ("layout/fragment_cloud_check_0".equals(tag)) {
          return new FragmentCloudCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDINTERCOMSET: {
        if ("layout/fragment_cloud_intercom_set_0".equals(tag)) {
          return new FragmentCloudIntercomSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_intercom_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOERCIONPASSWORD: {
        if ("layout/fragment_coercion_password_0".equals(tag)) {
          return new FragmentCoercionPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coercion_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYBARCODE: {
        if ("layout/fragment_community_bar_code_0".equals(tag)) {
          return new FragmentCommunityBarCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_bar_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGAVEADDRESS: {
        if ("layout/fragment_config_ave_address_0".equals(tag)) {
          return new FragmentConfigAveAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_ave_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGCUSTOMADDRESS: {
        if ("layout/fragment_config_custom_address_0".equals(tag)) {
          return new FragmentConfigCustomAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_custom_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGKNXSETTING: {
        if ("layout/fragment_config_knx_setting_0".equals(tag)) {
          return new FragmentConfigKnxSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_knx_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFENCE: {
        // The tags for fragment_defence and fragment_defense differ by one letter, 'c' against
        // 's'. A view carrying the other spelling's tag reaches the throw below rather than
        // building the wrong binding.
        if ("layout/fragment_defence_0".equals(tag)) {
          return new FragmentDefenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFENCELEAVE: {
        if ("layout/fragment_defence_leave_0".equals(tag)) {
          return new FragmentDefenceLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defence_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFENCEPRESENCE: {
        if ("layout/fragment_defence_presence_0".equals(tag)) {
          return new FragmentDefencePresenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defence_presence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFENCESET: {
        if ("layout/fragment_defence_set_0".equals(tag)) {
          return new FragmentDefenceSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defence_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFENSE: {
        // Id 91, after the three fragment_defence_ layouts. The 'se' spelling makes this a
        // separate case and a separate binding class.
        if ("layout/fragment_defense_0".equals(tag)) {
          return new FragmentDefenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defense is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICETYPE: {
        if ("layout/fragment_device_type_0".equals(tag)) {
          return new FragmentDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICETYPEDETAILS: {
        if ("layout/fragment_device_type_details_0".equals(tag)) {
          return new FragmentDeviceTypeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_type_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPLAY: {
        if ("layout/fragment_display_0".equals(tag)) {
          return new FragmentDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCONTACT: {
        if ("layout/fragment_edit_contact_0".equals(tag)) {
          return new FragmentEditContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENERGY: {
        if ("layout/fragment_energy_0".equals(tag)) {
          return new FragmentEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_energy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENERGYDISPLAY: {
        if ("layout/fragment_energy_display_0".equals(tag)) {
          return new FragmentEnergyDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_energy_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENGINEERINGSETTING: {
        if ("layout/fragment_engineering_setting_0".equals(tag)) {
          return new FragmentEngineeringSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_engineering_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXISTSCENE: {
        if ("layout/fragment_exist_scene_0".equals(tag)) {
          return new FragmentExistSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exist_scene is invalid. Received: " + tag);
      }
      // Id 100, the last case in this helper. The next id, 101, goes to
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTEXISTTIMER: {
        if ("layout/fragment_exist_timer_0".equals(tag)) {
          return new FragmentExistTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exist_timer is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. Because every id from 51 to 100 has one,
    // getDataBinder does not reach this line.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, with the same rules as the other helpers. This
   * helper has room for ids up to 150. Anything beyond that needs a new helper and a new case in
   * getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first id that (id - 1) / 50 sends to this helper.
      case  LAYOUT_FRAGMENTHEALTHCONTROL: {
        if ("layout/fragment_health_control_0".equals(tag)) {
          return new FragmentHealthControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKNXHOUSEIMAGE: {
        if ("layout/fragment_knx_house_image_0".equals(tag)) {
          return new FragmentKnxHouseImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knx_house_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKNXHOUSESETTING: {
        if ("layout/fragment_knx_house_setting_0".equals(tag)) {
          return new FragmentKnxHouseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knx_house_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKNXLIST: {
        if ("layout/fragment_knx_list_0".equals(tag)) {
          return new FragmentKnxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knx_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMANAGE: {
        if ("layout/fragment_main_manage_0".equals(tag)) {
          return new FragmentMainManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEDETAIL: {
        if ("layout/fragment_message_detail_0".equals(tag)) {
          return new FragmentMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINIOS: {
        if ("layout/fragment_mini_os_0".equals(tag)) {
          return new FragmentMiniOsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_os is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINIOSSET: {
        if ("layout/fragment_mini_os_set_0".equals(tag)) {
          return new FragmentMiniOsSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mini_os_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWWESTMSG: {
        if ("layout/fragment_newwest_msg_0".equals(tag)) {
          return new FragmentNewwestMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newwest_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORD: {
        if ("layout/fragment_password_0".equals(tag)) {
          return new FragmentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTPSW: {
        if ("layout/fragment_project_psw_0".equals(tag)) {
          return new FragmentProjectPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELAYADD: {
        if ("layout/fragment_relay_add_0".equals(tag)) {
          return new FragmentRelayAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relay_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELAYEDIT: {
        if ("layout/fragment_relay_edit_0".equals(tag)) {
          return new FragmentRelayEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relay_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELAYLIST: {
        if ("layout/fragment_relay_list_0".equals(tag)) {
          return new FragmentRelayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relay_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGTONE: {
        if ("layout/fragment_ringtone_0".equals(tag)) {
          return new FragmentRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEDIY: {
        if ("layout/fragment_scene_diy_0".equals(tag)) {
          return new FragmentSceneDiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEMESSAGE: {
        if ("layout/fragment_scene_message_0".equals(tag)) {
          return new FragmentSceneMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENETYPEDETAILS: {
        if ("layout/fragment_scene_type_details_0".equals(tag)) {
          return new FragmentSceneTypeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_type_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETIMAGE: {
        if ("layout/fragment_set_image_0".equals(tag)) {
          return new FragmentSetImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETROOM: {
        if ("layout/fragment_set_room_0".equals(tag)) {
          return new FragmentSetRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTHOMESETTING: {
        if ("layout/fragment_smart_home_setting_0".equals(tag)) {
          return new FragmentSmartHomeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_home_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIME: {
        if ("layout/fragment_time_0".equals(tag)) {
          return new FragmentTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEMANAGE: {
        if ("layout/fragment_time_manage_0".equals(tag)) {
          return new FragmentTimeManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERGU: {
        if ("layout/fragment_transfer_gu_0".equals(tag)) {
          return new FragmentTransferGuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_gu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERIS: {
        if ("layout/fragment_transfer_is_0".equals(tag)) {
          return new FragmentTransferIsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_is is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPASSWORD: {
        if ("layout/fragment_user_password_0".equals(tag)) {
          return new FragmentUserPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISUALINTERCOM1: {
        // The '1' belongs to the layout name and the trailing '_0' is the tag's suffix, so the
        // whole literal is 'layout/fragment_visual_intercom1_0'.
        if ("layout/fragment_visual_intercom1_0".equals(tag)) {
          return new FragmentVisualIntercom1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visual_intercom1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERFORECAST: {
        if ("layout/fragment_weather_forecast_0".equals(tag)) {
          return new FragmentWeatherForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWPARAM: {
        if ("layout/fragment_webview_param_0".equals(tag)) {
          return new FragmentWebviewParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_param is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFIPASSWORD: {
        if ("layout/fragment_wifi_password_0".equals(tag)) {
          return new FragmentWifiPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIRENETWORK: {
        if ("layout/fragment_wirenetwork_0".equals(tag)) {
          return new FragmentWirenetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wirenetwork is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMBIENTSCENE: {
        if ("layout/item_ambient_scene_0".equals(tag)) {
          return new ItemAmbientSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ambient_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENERGYDETAIL: {
        if ("layout/item_energy_detail_0".equals(tag)) {
          return new ItemEnergyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_energy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEDATA: {
        if ("layout/item_home_data_0".equals(tag)) {
          return new ItemHomeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEIMPORTANTDATA: {
        if ("layout/item_home_important_data_0".equals(tag)) {
          return new ItemHomeImportantDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_important_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELINKDATA: {
        if ("layout/item_home_link_data_0".equals(tag)) {
          return new ItemHomeLinkDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_link_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDOOR: {
        if ("layout/item_indoor_0".equals(tag)) {
          return new ItemIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indoor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKNXEDIT: {
        if ("layout/item_knx_edit_0".equals(tag)) {
          return new ItemKnxEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_knx_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKNXMAIN: {
        if ("layout/item_knx_main_0".equals(tag)) {
          return new ItemKnxMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_knx_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKNXMAINITEM: {
        if ("layout/item_knx_main_item_0".equals(tag)) {
          return new ItemKnxMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_knx_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANGENUM: {
        if ("layout/item_range_num_0".equals(tag)) {
          return new ItemRangeNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_range_num is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENETYPE: {
        if ("layout/item_scene_type_0".equals(tag)) {
          return new ItemSceneTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECT: {
        if ("layout/item_select_0".equals(tag)) {
          return new ItemSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGOPTIONS: {
        if ("layout/item_setting_options_0".equals(tag)) {
          return new ItemSettingOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUAL: {
        if ("layout/item_visual_0".equals(tag)) {
          return new ItemVisualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visual is invalid. Received: " + tag);
      }
      // Id 147, the last of the name-sorted ids. The three cases after it handle ids 148 to 150.
      case  LAYOUT_TIMEMESSAGEFRAGMENT: {
        if ("layout/time_message_fragment_0".equals(tag)) {
          return new TimeMessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_message_fragment is invalid. Received: " + tag);
      }
      // This case must stay in this helper while its constant is 148. If it were moved to
      // internalGetViewDataBinding0 beside the other activity_ cases while keeping 148,
      // getDataBinder would still route it here, find no case and return null.
      case  LAYOUT_ACTIVITYFIRSTSETPASSWORD: {
        if ("layout/activity_first_set_password_0".equals(tag)) {
          return new ActivityFirstSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_set_password is invalid. Received: " + tag);
      }
      // Id 149. Like the case above, it lives here because of its number, not its name.
      case  LAYOUT_ACTIVITYSHOW: {
        if ("layout/activity_show_0".equals(tag)) {
          return new ActivityShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYFUNCTION: {
        // Last case overall (id 150), the last one this helper has room for.
        if ("layout/fragment_security_function_0".equals(tag)) {
          return new FragmentSecurityFunctionBindingImpl(component, view);
        }
        // A wrong tag for the highest id fails in the same way as every other case, naming
        // fragment_security_function and the tag received.
        throw new IllegalArgumentException("The tag for fragment_security_function is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder does not pass to this helper.
    return null;
  }

  /**
   * Turns a layout resource id and the root view inflated from it into that layout's binding.
   * Returns null without reading the tag when layoutId is not one of this mapper's 150 layouts.
   * Throws RuntimeException when the layout is known but the view has no tag, and
   * IllegalArgumentException from the helper when the tag is not the expected literal. view must
   * be non-null for a known layout, since getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_aqi the lookup yields 69. For a resource id that was never
    // put, such as another module's layout, it yields 0 and the method falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test > 0 also excludes negative numbers, though the table stores only 1 to 150.
    if(localizedLayoutId > 0) {
      // The tag is read once, and the same object is handed to the helper, which compares it with
      // the layout's literal.
      final Object tag = view.getTag();
      // A null tag is rejected here, before any helper runs, so the helpers never see null. The
      // message does not name the layout.
      if(tag == null) {
        // The exception is a plain RuntimeException, unlike the helpers' IllegalArgumentException,
        // so a caller catching only IllegalArgumentException does not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are split across helper methods in blocks of 50.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_aqi has internal id 69, (69 - 1) / 50 = 1, so case 1 calls
      // internalGetViewDataBinding1, whose LAYOUT_FRAGMENTAQI case builds FragmentAqiBindingImpl.
      // For 150 the index is (150 - 1) / 50 = 2, and for 1 it is (1 - 1) / 50 = 0.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // There is no default branch. An index without a case leaves the switch, and the method
        // returns null even though a tag was present.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id and for an index outside 0 to 2. In both cases null tells
    // the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload taking an array of root views. For this mapper's layouts it only checks that the
   * first view has a tag, then returns null, so no binding is built through this path. For an
   * unknown layout id, or a null or empty array, it returns null without throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below neither dereferences a null array nor indexes an empty
    // one. views[0] itself may still be null, which would fail at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload. A result of 0 means the layout id was never put in
    // this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined, and the other views are never read.
      final Object tag = views[0].getTag();
      // Same check and message as the single-view overload, so a known layout with an untagged
      // first view throws here too.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that does not throw, including every known layout whose first view
    // has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id. Returns 0 for null
   * and for any string not among the 150 keys. Example: 'layout/fragment_aqi_0' returns
   * R.layout.fragment_aqi, while 'layout/fragment_aqi' without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, and since none is stored the result would be 0 anyway.
    // Returning early skips loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block, which fills all 150
    // entries once, and later calls find the map already built. The value comes back boxed, hence
    // the null check below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only the non-null branch, so a miss becomes 0 instead of the
    // NullPointerException that unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 5 give '_all', 'bean',
   * 'messageData', 'model', 'msgModel' and 'nameModel'. Any other id, including a negative one,
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and its six entries, and later calls reuse them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is returned unchecked, so callers receive null for an unknown id and must handle
    // it.
    return tmpVal;
  }

  /**
   * Returns two other mappers: the data binding library's base adapters mapper and a mapper of the
   * same class name from a second package. A new list and new mapper instances are made on each
   * call, so changing the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added. ArrayList grows if more are added, so the number
    // only sizes the initial array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's, and a single-type import of it would not compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Same name clash, resolved the same way, for the second dependency's mapper.
    result.add(new com.rensanex.h.bc_iothub.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable names in a nested class, so the six entries are built on the first call to
   * convertBrIdToString rather than when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the keys 0 to 5. SparseArray keeps keys sorted, and these puts already
     * come in ascending order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is '_all', the name data binding uses for the id that refers to every variable at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "messageData");
      sKeys.put(3, "model");
      sKeys.put(4, "msgModel");
      // The ids are consecutive, so 5 is the highest id that yields a name, and 6 or above returns
      // null.
      sKeys.put(5, "nameModel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, initialised on its first call. It holds the same
   * 150 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal, character for character, the
   * literal compared in that layout's switch case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 150 equals the number of puts below. Keys are whole tag strings, so lookups
     * are exact and case-sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // Each key is 'layout/' plus the resource name plus '_0', the same literal that layout's
      // helper case compares against. For this entry,
      // getLayoutId('layout/activity_activation_code_0') returns
      // R.layout.activity_activation_code, and getDataBinder for that id accepts only a view
      // tagged with this string. If the two drifted apart, getLayoutId could report a layout whose
      // binding then throws.
      sKeys.put("layout/activity_activation_code_0", R.layout.activity_activation_code);
      sKeys.put("layout/activity_ave_polling_0", R.layout.activity_ave_polling);
      sKeys.put("layout/activity_ave_web_view_0", R.layout.activity_ave_web_view);
      sKeys.put("layout/activity_call_out_0", R.layout.activity_call_out);
      sKeys.put("layout/activity_call_out_msg_0", R.layout.activity_call_out_msg);
      sKeys.put("layout/activity_camera_show_0", R.layout.activity_camera_show);
      sKeys.put("layout/activity_community_notice_0", R.layout.activity_community_notice);
      sKeys.put("layout/activity_energy_detail_0", R.layout.activity_energy_detail);
      sKeys.put("layout/activity_health_control_0", R.layout.activity_health_control);
      sKeys.put("layout/activity_leave_home_0", R.layout.activity_leave_home);
      sKeys.put("layout/activity_lift_call_0", R.layout.activity_lift_call);
      sKeys.put("layout/activity_lockscreen_password_0", R.layout.activity_lockscreen_password);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_knx_0", R.layout.activity_main_knx);
      sKeys.put("layout/activity_mall_0", R.layout.activity_mall);
      sKeys.put("layout/activity_monitor_select_0", R.layout.activity_monitor_select);
      sKeys.put("layout/activity_no_disturbing_0", R.layout.activity_no_disturbing);
      sKeys.put("layout/activity_payment_notice_0", R.layout.activity_payment_notice);
      sKeys.put("layout/activity_proposed_complaint_0", R.layout.activity_proposed_complaint);
      sKeys.put("layout/activity_repair_services_0", R.layout.activity_repair_services);
      sKeys.put("layout/activity_screen_saver_0", R.layout.activity_screen_saver);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_user_password_0", R.layout.activity_user_password);
      sKeys.put("layout/activity_visual_intercom_0", R.layout.activity_visual_intercom);
      sKeys.put("layout/ave_webview_bar_0", R.layout.ave_webview_bar);
      // Keeps the resource's spelling 'condictioner', matching the put and the case for the same
      // layout.
      sKeys.put("layout/dialog_air_condictioner_new_0", R.layout.dialog_air_condictioner_new);
      sKeys.put("layout/dialog_air_conditioner_0", R.layout.dialog_air_conditioner);
      sKeys.put("layout/dialog_calling_unlock_0", R.layout.dialog_calling_unlock);
      sKeys.put("layout/dialog_choose_frequency_0", R.layout.dialog_choose_frequency);
      sKeys.put("layout/dialog_choose_icon_0", R.layout.dialog_choose_icon);
      sKeys.put("layout/dialog_city_select_0", R.layout.dialog_city_select);
      sKeys.put("layout/dialog_curtain_shutter_new_0", R.layout.dialog_curtain_shutter_new);
      sKeys.put("layout/dialog_device_0", R.layout.dialog_device);
      sKeys.put("layout/dialog_door_light_0", R.layout.dialog_door_light);
      sKeys.put("layout/dialog_double_slide_curtain_0", R.layout.dialog_double_slide_curtain);
      sKeys.put("layout/dialog_fresh_air_0", R.layout.dialog_fresh_air);
      sKeys.put("layout/dialog_gate_lock_0", R.layout.dialog_gate_lock);
      sKeys.put("layout/dialog_hvac_0", R.layout.dialog_hvac);
      sKeys.put("layout/dialog_hvac_new_0", R.layout.dialog_hvac_new);
      sKeys.put("layout/dialog_leaf_shade_0", R.layout.dialog_leaf_shade);
      // The two leaf-shade keys differ in where the underscore and digit fall, 'shade2' against
      // 'shade_2_curtain'. A HashMap key must match the tag in full, so each tag finds only its
      // own entry.
      sKeys.put("layout/dialog_leaf_shade2_0", R.layout.dialog_leaf_shade2);
      sKeys.put("layout/dialog_leaf_shade_2_curtain_0", R.layout.dialog_leaf_shade_2_curtain);
      sKeys.put("layout/dialog_light_0", R.layout.dialog_light);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_music_0", R.layout.dialog_music);
      sKeys.put("layout/dialog_music_new_0", R.layout.dialog_music_new);
      sKeys.put("layout/dialog_new_wind_0", R.layout.dialog_new_wind);
      sKeys.put("layout/dialog_open_close_curtain_0", R.layout.dialog_open_close_curtain);
      // 'curtain2' here and 'curtain_2' in the dialog_open_curtain_2 key two lines below are
      // distinct keys for distinct layouts.
      sKeys.put("layout/dialog_open_close_curtain2_0", R.layout.dialog_open_close_curtain2);
      sKeys.put("layout/dialog_open_curtain_0", R.layout.dialog_open_curtain);
      sKeys.put("layout/dialog_open_curtain_2_0", R.layout.dialog_open_curtain_2);
      sKeys.put("layout/dialog_rgb_0", R.layout.dialog_rgb);
      sKeys.put("layout/dialog_rgb_new_0", R.layout.dialog_rgb_new);
      sKeys.put("layout/dialog_roller_blind_0", R.layout.dialog_roller_blind);
      sKeys.put("layout/dialog_setting_0", R.layout.dialog_setting);
      sKeys.put("layout/dialog_single_slide_curtain_0", R.layout.dialog_single_slide_curtain);
      sKeys.put("layout/dialog_switch_0", R.layout.dialog_switch);
      sKeys.put("layout/dialog_timer_0", R.layout.dialog_timer);
      sKeys.put("layout/dialog_warm_ground_0", R.layout.dialog_warm_ground);
      sKeys.put("layout/dialog_warm_ground_new_0", R.layout.dialog_warm_ground_new);
      sKeys.put("layout/exist_scene_device_item_0", R.layout.exist_scene_device_item);
      sKeys.put("layout/exist_timer_item_0", R.layout.exist_timer_item);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_access_0", R.layout.fragment_access);
      sKeys.put("layout/fragment_adress_book_list_0", R.layout.fragment_adress_book_list);
      sKeys.put("layout/fragment_alarm_list_0", R.layout.fragment_alarm_list);
      sKeys.put("layout/fragment_ambient_0", R.layout.fragment_ambient);
      sKeys.put("layout/fragment_aqi_0", R.layout.fragment_aqi);
      sKeys.put("layout/fragment_auto_unlock_list_0", R.layout.fragment_auto_unlock_list);
      sKeys.put("layout/fragment_auto_unlock_set_0", R.layout.fragment_auto_unlock_set);
      sKeys.put("layout/fragment_call_adress_book_0", R.layout.fragment_call_adress_book);
      sKeys.put("layout/fragment_call_indoor_0", R.layout.fragment_call_indoor);
      sKeys.put("layout/fragment_call_log_detail_0", R.layout.fragment_call_log_detail);
      sKeys.put("layout/fragment_call_promises_0", R.layout.fragment_call_promises);
      sKeys.put("layout/fragment_camera_add_0", R.layout.fragment_camera_add);
      sKeys.put("layout/fragment_camera_edit_0", R.layout.fragment_camera_edit);
      sKeys.put("layout/fragment_camera_list_0", R.layout.fragment_camera_list);
      sKeys.put("layout/fragment_cloud_add_0", R.layout.fragment_cloud_add);
      sKeys.put("layout/fragment_cloud_check_0", R.layout.fragment_cloud_check);
      sKeys.put("layout/fragment_cloud_intercom_set_0", R.layout.fragment_cloud_intercom_set);
      sKeys.put("layout/fragment_coercion_password_0", R.layout.fragment_coercion_password);
      sKeys.put("layout/fragment_community_bar_code_0", R.layout.fragment_community_bar_code);
      sKeys.put("layout/fragment_config_ave_address_0", R.layout.fragment_config_ave_address);
      sKeys.put("layout/fragment_config_custom_address_0", R.layout.fragment_config_custom_address);
      sKeys.put("layout/fragment_config_knx_setting_0", R.layout.fragment_config_knx_setting);
      // fragment_defence and, four entries down, fragment_defense are separate keys, so each
      // spelling returns its own resource id.
      sKeys.put("layout/fragment_defence_0", R.layout.fragment_defence);
      sKeys.put("layout/fragment_defence_leave_0", R.layout.fragment_defence_leave);
      sKeys.put("layout/fragment_defence_presence_0", R.layout.fragment_defence_presence);
      sKeys.put("layout/fragment_defence_set_0", R.layout.fragment_defence_set);
      sKeys.put("layout/fragment_defense_0", R.layout.fragment_defense);
      sKeys.put("layout/fragment_device_type_0", R.layout.fragment_device_type);
      sKeys.put("layout/fragment_device_type_details_0", R.layout.fragment_device_type_details);
      sKeys.put("layout/fragment_display_0", R.layout.fragment_display);
      sKeys.put("layout/fragment_edit_contact_0", R.layout.fragment_edit_contact);
      sKeys.put("layout/fragment_energy_0", R.layout.fragment_energy);
      sKeys.put("layout/fragment_energy_display_0", R.layout.fragment_energy_display);
      sKeys.put("layout/fragment_engineering_setting_0", R.layout.fragment_engineering_setting);
      sKeys.put("layout/fragment_exist_scene_0", R.layout.fragment_exist_scene);
      sKeys.put("layout/fragment_exist_timer_0", R.layout.fragment_exist_timer);
      sKeys.put("layout/fragment_health_control_0", R.layout.fragment_health_control);
      sKeys.put("layout/fragment_knx_house_image_0", R.layout.fragment_knx_house_image);
      sKeys.put("layout/fragment_knx_house_setting_0", R.layout.fragment_knx_house_setting);
      sKeys.put("layout/fragment_knx_list_0", R.layout.fragment_knx_list);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_main_manage_0", R.layout.fragment_main_manage);
      sKeys.put("layout/fragment_message_detail_0", R.layout.fragment_message_detail);
      sKeys.put("layout/fragment_mini_os_0", R.layout.fragment_mini_os);
      sKeys.put("layout/fragment_mini_os_set_0", R.layout.fragment_mini_os_set);
      sKeys.put("layout/fragment_newwest_msg_0", R.layout.fragment_newwest_msg);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_project_psw_0", R.layout.fragment_project_psw);
      sKeys.put("layout/fragment_relay_add_0", R.layout.fragment_relay_add);
      sKeys.put("layout/fragment_relay_edit_0", R.layout.fragment_relay_edit);
      sKeys.put("layout/fragment_relay_list_0", R.layout.fragment_relay_list);
      sKeys.put("layout/fragment_ringtone_0", R.layout.fragment_ringtone);
      sKeys.put("layout/fragment_scene_diy_0", R.layout.fragment_scene_diy);
      sKeys.put("layout/fragment_scene_message_0", R.layout.fragment_scene_message);
      sKeys.put("layout/fragment_scene_type_details_0", R.layout.fragment_scene_type_details);
      sKeys.put("layout/fragment_set_image_0", R.layout.fragment_set_image);
      sKeys.put("layout/fragment_set_room_0", R.layout.fragment_set_room);
      sKeys.put("layout/fragment_smart_home_setting_0", R.layout.fragment_smart_home_setting);
      sKeys.put("layout/fragment_time_0", R.layout.fragment_time);
      sKeys.put("layout/fragment_time_manage_0", R.layout.fragment_time_manage);
      sKeys.put("layout/fragment_transfer_gu_0", R.layout.fragment_transfer_gu);
      sKeys.put("layout/fragment_transfer_is_0", R.layout.fragment_transfer_is);
      sKeys.put("layout/fragment_user_password_0", R.layout.fragment_user_password);
      // The '1' is part of the layout name and sits before the '_0' suffix that every key carries.
      sKeys.put("layout/fragment_visual_intercom1_0", R.layout.fragment_visual_intercom1);
      sKeys.put("layout/fragment_weather_forecast_0", R.layout.fragment_weather_forecast);
      sKeys.put("layout/fragment_webview_param_0", R.layout.fragment_webview_param);
      sKeys.put("layout/fragment_wifi_password_0", R.layout.fragment_wifi_password);
      sKeys.put("layout/fragment_wirenetwork_0", R.layout.fragment_wirenetwork);
      sKeys.put("layout/item_ambient_scene_0", R.layout.item_ambient_scene);
      sKeys.put("layout/item_energy_detail_0", R.layout.item_energy_detail);
      sKeys.put("layout/item_home_data_0", R.layout.item_home_data);
      sKeys.put("layout/item_home_important_data_0", R.layout.item_home_important_data);
      sKeys.put("layout/item_home_link_data_0", R.layout.item_home_link_data);
      sKeys.put("layout/item_indoor_0", R.layout.item_indoor);
      sKeys.put("layout/item_knx_edit_0", R.layout.item_knx_edit);
      sKeys.put("layout/item_knx_main_0", R.layout.item_knx_main);
      sKeys.put("layout/item_knx_main_item_0", R.layout.item_knx_main_item);
      sKeys.put("layout/item_range_num_0", R.layout.item_range_num);
      sKeys.put("layout/item_scene_type_0", R.layout.item_scene_type);
      sKeys.put("layout/item_select_0", R.layout.item_select);
      sKeys.put("layout/item_setting_options_0", R.layout.item_setting_options);
      sKeys.put("layout/item_visual_0", R.layout.item_visual);
      sKeys.put("layout/time_message_fragment_0", R.layout.time_message_fragment);
      // The keys for ids 148 to 150 come last, as in the other two lists. Position here has no
      // effect, because HashMap lookups ignore insertion order. Only the key text and its value
      // matter, and a repeated key would keep only the later value.
      sKeys.put("layout/activity_first_set_password_0", R.layout.activity_first_set_password);
      sKeys.put("layout/activity_show_0", R.layout.activity_show);
      // This is the last entry, making 150 in all, which equals the capacity passed to the map and
      // the number of internal ids.
      sKeys.put("layout/fragment_security_function_0", R.layout.fragment_security_function);
    }
  }
}
