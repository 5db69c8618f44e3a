/*
 * Drives a settings screen for two door-access hosts. The "miniNum" argument opens one of two
 * panes: a config pane with two unlock times and three switches, or a card pane that lists, adds,
 * deletes and clears cards for one host at a time. Setup asks both hosts for config permission,
 * and a granted reply leads to a config read that fills the pane. onPause writes the pane's values
 * back to each host that granted permission. Card lists for both hosts are fetched at start and
 * cached, and the shown list is rebuilt from the cache of the host picked with
 * tvDevice1/tvDevice2. The sync button hands stored host keys to IndoorSyncBusiness, then waits
 * for an "event_mini_sync" EventBus event, posted either as a real result or by a time-out timer.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.MiniOsCardAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.MiniOsCardBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.minios.MiniOSBean;
import com.rensanex.kc1957.business.minios.MiniOSBusiness;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentMiniOsSetBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.ChangNumUtils;
import com.rensanex.kc1957.utils.ToastReSetUtil;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiniOsSetFragment extends BaseNoModelFragment<FragmentMiniOsSetBinding> implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "MiniOsSetFragment";
    /**
     * Host 1 address has six bytes: 0x62 first, then bytes 1 to 4 of GVS_Protocol.localAddr copied
     * when the fragment is built, then 1. mini2ID differs only in its last byte (2). Both IPs are
     * worked out once at field init, so later changes to localAddr are not seen here.
     */
    public byte[] mini1ID = {(byte) 0x62, GVS_Protocol.localAddr[1], GVS_Protocol.localAddr[2], GVS_Protocol.localAddr[3], GVS_Protocol.localAddr[4], 1};
    public byte[] mini2ID = {(byte) 0x62, GVS_Protocol.localAddr[1], GVS_Protocol.localAddr[2], GVS_Protocol.localAddr[3], GVS_Protocol.localAddr[4], 2};
    public String mini1IP = ConvertIP.change_IDToIP(mini1ID);
    public String mini2IP = ConvertIP.change_IDToIP(mini2ID);
    /**
     * Set from each host's permission reply. Only a host whose flag is true gets its config
     * written back in onPause. Both start false, so a host that never replied is left alone.
     */
    public boolean verify1;
    public boolean verify2;
    /**
     * Unlock times as the shown text. They are filled by the config reply, changed by the +/-
     * buttons and sent in onPause. They stay null if no config reply came.
     */
    private String mini1_unlockTime;
    private String mini2_unlockTime;
    /**
     * Pane selector read from the arguments. "1" shows the config pane and any other value shows
     * the card pane. Only "2" lets the empty-list toasts show.
     */
    private String miniNum;
    /**
     * Per-host card caches, refreshed on each card reply. showList holds the entries of one of
     * them in the same order, and delete relies on that.
     */
    private List<MiniOsCardBean> cardNOList1 = new ArrayList<>();
    private List<MiniOsCardBean> cardNOList2 = new ArrayList<>();
    private List<MiniOsCardBean> showList = new ArrayList<>();
    /**
     * Index into showList of the tapped card, or -1 when none is picked. It is reset on a host
     * switch and after add, delete or clear confirmations, so a stale index is not reused.
     */
    private int currentPosition = -1;
    private MiniOsCardAdapter adapter;
    /**
     * 当前操作的设备
     * true 门禁控制主机2，false 门禁控制主机1
     */
    private boolean flag = true;

    @Override
    protected int onCreate() {
        return R.layout.fragment_mini_os_set;
    }

    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 4);
        // Default tab state is set first, then overwritten by whichever miniNum branch runs below.
        dataBinding.tvMiniOs1.setSelected(true);
        dataBinding.view1.setVisibility(View.VISIBLE);
        dataBinding.tvMiniOs2.setSelected(false);
        dataBinding.view2.setVisibility(View.GONE);
        // getArguments() must be non-null here, or this line throws. The "1" default covers a
        // bundle that lacks the key.
        miniNum = getArguments().getString("miniNum", "1");
        if ("1".equals(miniNum)) {
            dataBinding.tvMiniOs1.setSelected(true);
            dataBinding.view1.setVisibility(View.VISIBLE);
            dataBinding.tvMiniOs2.setSelected(false);
            dataBinding.view2.setVisibility(View.GONE);
            dataBinding.llMiniOsSet.setVisibility(View.VISIBLE);
            dataBinding.llMiniOsCard.setVisibility(View.GONE);
            dataBinding.ivAdd.setVisibility(View.GONE);
            dataBinding.ivDel.setVisibility(View.GONE);
            dataBinding.ivClear.setVisibility(View.GONE);
        } else {
            dataBinding.tvMiniOs1.setSelected(false);
            dataBinding.view1.setVisibility(View.GONE);
            dataBinding.tvMiniOs2.setSelected(true);
            dataBinding.view2.setVisibility(View.VISIBLE);
            dataBinding.llMiniOsSet.setVisibility(View.GONE);
            dataBinding.llMiniOsCard.setVisibility(View.VISIBLE);
            dataBinding.ivAdd.setVisibility(View.VISIBLE);
            dataBinding.ivDel.setVisibility(View.VISIBLE);
            dataBinding.ivClear.setVisibility(View.VISIBLE);
        }
        dataBinding.swRemovalLinkage.setOnCheckedChangeListener(this);
        dataBinding.swAlarm.setOnCheckedChangeListener(this);
        dataBinding.swAlarmSound.setOnCheckedChangeListener(this);

        //默认选到控制主机1
        dataBinding.tvDevice1.setEnabled(false);
        // With the line above, the picked host's button is disabled and the other is enabled. The
        // rest of the class reads tvDevice1.isEnabled() as "host 2 picked" and
        // tvDevice2.isEnabled() as "host 1 picked".
        dataBinding.tvDevice2.setEnabled(true);
        dataBinding.tvDevice1.setSelected(true);
        dataBinding.tvDevice2.setSelected(false);

        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        //获取配置权限
        MiniOSBusiness.getInstance().setOnGetConfigPermissionListener(new MiniOSBusiness.OnGetConfigPermissionListener() {
            @Override
            public void onGetConfigPermission(byte miniId, boolean hasPermission) {
                // Any id other than 0x01 counts as host 2. A granted permission chains straight
                // into a config read for that host. A refusal only clears its verify flag.
                if (miniId == 0x01) {
                    //主机1
                    verify1 = hasPermission;
                    if (hasPermission) {
                        MiniOSBusiness.getInstance().getConfigProperty(mini1ID, mini1IP);
                    }
                } else {
                    verify2 = hasPermission;
                    if (hasPermission) {
                        MiniOSBusiness.getInstance().getConfigProperty(mini2ID, mini2IP);
                    }
                }
            }
        });
        // Both requests go out after the listener is in place, so replies reaching the singleton
        // find it.
        MiniOSBusiness.getInstance().getConfigPermission(mini1ID, mini1IP);
        MiniOSBusiness.getInstance().getConfigPermission(mini2ID, mini2IP);

        //获取门禁配置信息
        MiniOSBusiness.getInstance().setOnGetConfigPropertyListener(new MiniOSBusiness.OnGetConfigPropertyListener() {
            @Override
            public void onGetConfig(MiniOSBean miniOSBean) {
                // Views are touched only inside runOnUiThread. Either host's reply overwrites both
                // unlock times and all three switches, so the pane shows whichever reply came
                // last.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The ints become the strings that the +/- buttons parse back and onPause
                        // sends.
                        mini1_unlockTime = miniOSBean.getUnLockTime1() + "";
                        mini2_unlockTime = miniOSBean.getUnLockTime2() + "";
                        dataBinding.tvDoor1.setText(mini1_unlockTime);
                        dataBinding.tvDoor2.setText(mini2_unlockTime);
                        dataBinding.swRemovalLinkage.setChecked(miniOSBean.isArm());
                        dataBinding.swAlarm.setChecked(miniOSBean.isDoorOpenAlarm());
                        dataBinding.swAlarmSound.setChecked(miniOSBean.isDoorOpenAlarmSound());
                    }
                });
            }
        });

        //卡号列表
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on showList itself, so each change to showList needs a
        // notifyDataSetChanged before it shows.
        adapter = new MiniOsCardAdapter(showList);
        dataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MiniOsSetFragment.this.onViewClick();
                // Only one card is marked selected at a time: every flag is cleared, then the
                // tapped one is set, and its index is kept for delete.
                currentPosition = position;
                for (MiniOsCardBean miniOsCardBean : showList) {
                    miniOsCardBean.setSelect(false);
                }
                showList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });

        //获取已添加的卡号
        MiniOSBusiness.getInstance().setOnGetCardListener(new MiniOSBusiness.OnGetCardListener() {
            @Override
            public void onGetCard(byte miniId, List<MiniOsCardBean> cardList) {
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cached lists for both hosts are refreshed on every reply, whichever
                        // host is on screen, on the UI thread that the card page reads them on. Any
                        // id other than 1 counts as host 2.
                        if (miniId == 1) {
                            cardNOList1.clear();
                            cardNOList1.addAll(cardList);
                            // An empty reply still clears the cache. The toast shows only on the
                            // card pane.
                            if (cardList.size() == 0) {
                                if ("2".equals(miniNum)) {
                                    ToastReSetUtil.showRight(R.string.mini1_os_card_empty);
                                }
                            }
                        } else {
                            cardNOList2.clear();
                            cardNOList2.addAll(cardList);
                            if (cardList.size() == 0) {
                                if ("2".equals(miniNum)) {
                                    ToastReSetUtil.showRight(R.string.mini2_os_card_empty);
                                }
                            }
                        }

                        //显示的数据
                        showList.clear();
                        // tvDevice2 enabled means host 1 is picked. For example, if host 2 replies
                        // with 3 cards while host 1 is picked, cardNOList2 gets 3 entries but
                        // showList is refilled from cardNOList1.
                        if (dataBinding.tvDevice2.isEnabled()) {
                            //当前是主机1
                            showList.addAll(cardNOList1);
                        } else {
                            showList.addAll(cardNOList2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Both hosts' cards are fetched at start. Each request uses that host's stored key, read
        // as a hex string and turned into bytes, and the replies fill both caches.
        MiniOSBusiness.getInstance().getCards(mini1ID, mini1IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini1_secretkey")));
        MiniOSBusiness.getInstance().getCards(mini2ID, mini2IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini2_secretkey")));
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_left:
                // The tabs do not switch panes in place. Each one opens a new instance of this
                // fragment with miniNum set, through SettingActivity.
                Fragment fragmentLeft = new MiniOsSetFragment();
                Bundle bundleLeft = new Bundle();
                bundleLeft.putString("miniNum", "1");
                fragmentLeft.setArguments(bundleLeft);
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(fragmentLeft, R.string.mini_os_set);
                break;
            case R.id.ll_right:
                Fragment fragmentRight = new MiniOsSetFragment();
                Bundle bundleRight = new Bundle();
                bundleRight.putString("miniNum", "2");
                fragmentRight.setArguments(bundleRight);
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(fragmentRight, R.string.mini_os_set);
                break;
            case R.id.iv_door1_add:
                // The +/- buttons do nothing while the host has no stored key. The shown text must
                // parse as an int, or parseInt throws.
                if (TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini1_secretkey"))) return;
                int unlockTime1 = Integer.parseInt(dataBinding.tvDoor1.getText().toString());
                // Steps are 5 and apply only while the value is below 30: 25 becomes 30 and 30
                // stays, but 28 becomes 33.
                if (unlockTime1 < 30) {
                    mini1_unlockTime = (unlockTime1 + 5) + "";
                    dataBinding.tvDoor1.setText(mini1_unlockTime);
                }
                break;
            case R.id.iv_door1_last:
                if (TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini1_secretkey"))) return;
                unlockTime1 = Integer.parseInt(dataBinding.tvDoor1.getText().toString());
                // A step down applies only while the value is above 5: 10 becomes 5 and 5 stays,
                // while 6 becomes 1.
                if (unlockTime1 > 5) {
                    mini1_unlockTime = (unlockTime1 - 5) + "";
                    dataBinding.tvDoor1.setText(mini1_unlockTime);
                }
                break;
            case R.id.iv_door2_add:
                if (TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini2_secretkey"))) return;
                int unlockTime2 = Integer.parseInt(dataBinding.tvDoor2.getText().toString());
                // Same rule as door 1, applied to door 2's text and key.
                if (unlockTime2 < 30) {
                    mini2_unlockTime = (unlockTime2 + 5) + "";
                    dataBinding.tvDoor2.setText(mini2_unlockTime);
                }
                break;
            case R.id.iv_door2_last:
                if (TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini2_secretkey"))) return;
                unlockTime2 = Integer.parseInt(dataBinding.tvDoor2.getText().toString());
                if (unlockTime2 > 5) {
                    mini2_unlockTime = (unlockTime2 - 5) + "";
                    dataBinding.tvDoor2.setText(mini2_unlockTime);
                }
                break;
            case R.id.ll_sync:
                // This dialog has no time-out. It stays up until onEvent receives
                // "event_mini_sync" and closes it.
                showDialogNoTime(R.string.mini_os_sync_ing);
                //发送门禁密码同步数据
                String mini1Password = SettingBusiness.getInstance().readSettingItem("mini1_secretkey");
                String mini2Password = SettingBusiness.getInstance().readSettingItem("mini2_secretkey");
                // Only keys that are stored are handed to IndoorSyncBusiness, each under its own
                // sync_ name.
                if (!TextUtils.isEmpty(mini1Password)) {
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mini1_secretkey", mini1Password);
                }
                if (!TextUtils.isEmpty(mini2Password)) {
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mini2_secretkey", mini2Password);
                }

                // The timer is made only if none by that name exists, so repeated taps do not
                // stack timers. When it fires it posts the same event a real result would, with
                // arg2 "-3", and onEvent shows that as the time-out message.
                if (ExTimerManage.exTimers_find("Minios_Key_Sync") == null) {
                    // 创建
                    ExTimerManage.registerExTimer("Minios_Key_Sync", 1, 3000, 3000, new ExTimerManage.TimerRun() {
                        @Override
                        public void run(String timerName, int userData) {
                            LogUtil.e(TAG, "Minios_Key_Sync timeout...");
                            EventBusBean eventBusBean = new EventBusBean("event_mini_sync");
                            eventBusBean.setSource(TAG);
                            eventBusBean.setArg2("-3"); //交互超时失败
                            EventBus.getDefault().post(eventBusBean);
                        }
                    });
                }
                break;
            case R.id.iv_add:
                //添加卡号
				MyActivityManager.setScreenSaverFlag(false);
                // The screen saver flag, turned off just above while a card swipe is awaited, is
                // turned back on only in the dismiss handler.
                String content;
                // The picked host is kept in the field because the dialog callbacks run later;
                // true means host 2.
                flag = dataBinding.tvDevice1.isEnabled();
                if (flag) {
                    //当前选中主机2，添加到主机2
                    MiniOSBusiness.getInstance().startAddCard(mini2ID, mini2IP);
                    content = getString(R.string.minios_card2);
                } else {
                    //当前选中主机1，添加到主机1
                    MiniOSBusiness.getInstance().startAddCard(mini1ID, mini1IP);
                    content = getString(R.string.minios_card1);
                }
                // This dialog waits for a card swipe. Its OK handler and its dismiss handler both
                // stop add mode and reload that host's cards, and the reload's reply rebuilds
                // showList.
                NormalDialogFragment.newInstance(false, false, true, "", "",
                        getString(R.string.cancle_only), content)
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickOk() {
                                if (flag) {
                                    //主机2
                                    MiniOSBusiness.getInstance().stopAddCard(mini2ID, mini2IP);
                                    MiniOSBusiness.getInstance().getCards(mini2ID, mini2IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini2_secretkey")));
                                } else {
                                    //主机1
                                    MiniOSBusiness.getInstance().stopAddCard(mini1ID, mini1IP);
                                    MiniOSBusiness.getInstance().getCards(mini1ID, mini1IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini1_secretkey")));
                                }
                                // The old index is dropped because the reloaded list may hold
                                // different cards.
                                currentPosition = -1;
                            }

                            @Override
                            public void clickCancel() {
                            }
                        }).setOnMyDismissListener(new NormalDialogFragment.OnMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (flag) {
                            //主机2
                            MiniOSBusiness.getInstance().stopAddCard(mini2ID, mini2IP);
                            MiniOSBusiness.getInstance().getCards(mini2ID, mini2IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini2_secretkey")));
                        } else {
                            //主机1
                            MiniOSBusiness.getInstance().stopAddCard(mini1ID, mini1IP);
                            MiniOSBusiness.getInstance().getCards(mini1ID, mini1IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini1_secretkey")));
                        }
						MyActivityManager.setScreenSaverFlag(true);
                    }
                }).showDialog(getChildFragmentManager());
                break;
            case R.id.iv_del:
                // Delete needs a picked card. The hint shows only when nothing is picked; an empty
                // list with a kept index just stops.
                if (currentPosition == -1 || showList.size() <= 0) {
                    if (currentPosition == -1) showDialogAutoDismiss(R.string.select_card);
                    break;
                }
                // The number is read before the dialog opens, so the dialog text and the delete
                // refer to the same card.
                String removeCardNumber = showList.get(currentPosition).getCardNumber();
                NormalDialogFragment.newInstance(true, true, true, getString(R.string.card_delete),
                        getString(R.string.cancle_only), getString(R.string.confirm2),
                        getString(R.string.card_no) + removeCardNumber)
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickOk() {
                                // The card number text is parsed as a long and packed into four
                                // bytes by ChangNumUtils before it is sent.
                                byte[] cardNO = ChangNumUtils.longToByte4SmallEnd(Long.parseLong(removeCardNumber));
                                if (dataBinding.tvDevice1.isEnabled()) {
                                    //当前选中主机2，从主机2删除
                                    MiniOSBusiness.getInstance().deleteCard(mini2ID, mini2IP, cardNO);
                                    // Removing by the same index from the cache and from showList
                                    // works because showList was filled from that cache in the
                                    // same order.
                                    cardNOList2.remove(currentPosition);
                                } else {
                                    //当前选中主机1，从主机1删除
                                    MiniOSBusiness.getInstance().deleteCard(mini1ID, mini1IP, cardNO);
                                    cardNOList1.remove(currentPosition);
                                }
                                showList.remove(currentPosition);
                                adapter.notifyDataSetChanged();
                                currentPosition = -1;
                            }

                            @Override
                            public void clickCancel() {
                            }
                        }).showDialog(getChildFragmentManager());
                break;
            case R.id.iv_clear:
                //清空所有卡号
                flag = dataBinding.tvDevice1.isEnabled();
                if (flag) {
                    //当前选中主机2
                    content = getString(R.string.delete_card2);
                } else {
                    //当前选中主机1
                    content = getString(R.string.delete_card1);
                }
                NormalDialogFragment.newInstance(false, false, true, "", "",
                        getString(R.string.confirm2), content)
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickOk() {
                                if (flag) {
                                    //主机2
                                    MiniOSBusiness.getInstance().deleteAllCard(mini2ID, mini2IP);
                                    cardNOList2.clear();
                                } else {
                                    //主机1
                                    MiniOSBusiness.getInstance().deleteAllCard(mini1ID, mini1IP);
                                    cardNOList1.clear();
                                }
                                showList.clear();
                                adapter.notifyDataSetChanged();
                                currentPosition = -1;
                            }

                            @Override
                            public void clickCancel() {
                            }
                        }).showDialog(getChildFragmentManager());
                break;
            case R.id.tv_device1:
                //主机1
                currentPosition = -1;
                dataBinding.tvDevice1.setEnabled(false);
                dataBinding.tvDevice2.setEnabled(true);
                dataBinding.tvDevice1.setSelected(true);
                dataBinding.tvDevice2.setSelected(false);
                showList.clear();
                adapter.notifyDataSetChanged();
                MiniOSBusiness.getInstance().getCards(mini1ID, mini1IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini1_secretkey")));
                break;
            case R.id.tv_device2:
                // Mirror of the host 1 case, with the enabled and selected states swapped.
                currentPosition = -1;
                dataBinding.tvDevice1.setEnabled(true);
                dataBinding.tvDevice2.setEnabled(false);
                dataBinding.tvDevice1.setSelected(false);
                dataBinding.tvDevice2.setSelected(true);
                showList.clear();
                adapter.notifyDataSetChanged();
                MiniOSBusiness.getInstance().getCards(mini2ID, mini2IP, ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini2_secretkey")));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.getId();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Values are sent only to hosts that granted permission. Each host gets the same pair of
        // unlock times and the same three switch states.
        if (verify1) {
            MiniOSBusiness.getInstance().setConfigProperty(mini1ID, mini1IP,
                    mini1_unlockTime, mini2_unlockTime, dataBinding.swRemovalLinkage.isChecked(),
                    dataBinding.swAlarm.isChecked(), dataBinding.swAlarmSound.isChecked());
        }
        if (verify2) {
            MiniOSBusiness.getInstance().setConfigProperty(mini2ID, mini2IP,
                    mini1_unlockTime, mini2_unlockTime, dataBinding.swRemovalLinkage.isChecked(),
                    dataBinding.swAlarm.isChecked(), dataBinding.swAlarmSound.isChecked());
        }

        // The listeners on the shared singleton are cleared so that replies arriving after pause
        // find no listener tied to this fragment's views.
        MiniOSBusiness.getInstance().setOnGetConfigPermissionListener(null);
        MiniOSBusiness.getInstance().setOnGetConfigPropertyListener(null);
        MiniOSBusiness.getInstance().setOnGetCardListener(null);
    }

    @Override
    public void onStop() {
        // This undoes the EventBus register from initView. The isRegistered check keeps unregister
        // from running when no registration is in place.
        super.onStop();
        //取消注册
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the dialogs can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        switch (event.getEvent()) {
            //门禁Mini密码同步结果都走这里
            case "event_mini_sync":
                // The wait dialog closes on every sync result. The arg2 values "1", "2", "-1",
                // "-2" and "-3" each pick their own message, and "-3" is the one the timer posts.
                // Any other value shows no message.
                showDialogNoTimeDismiss();
                if ("1".equals(event.arg2)) {
                    showDialogAutoDismiss(R.string.minios_key_sync_success1);
                } else if ("2".equals(event.arg2)) {
                    showDialogAutoDismiss(R.string.minios_key_sync_success2);
                } else if ("-1".equals(event.arg2)) {
                    showDialogAutoDismiss(R.string.minios_key_sync_fail1);
                } else if ("-2".equals(event.arg2)) {
                    showDialogAutoDismiss(R.string.minios_key_sync_fail2);
                } else if ("-3".equals(event.arg2)) {
                    //同步超时
                    showDialogAutoDismiss(R.string.minios_key_sync_fail);
                }
                break;

            default:
                break;
        }
    }

}
