/*
 * Builds a three-column grid of six visual intercom entries and opens a different screen for each
 * tapped position, so the order in which initView adds items must match the cases in the click
 * switch. onResume re-reads the alarm state from settings and the defence singletons, swaps one
 * item's label between the defence and removal strings, then refreshes the adapter. sos() starts
 * an alarm sound and sends an SOS report whose callbacks drive a progress dialog. It then records
 * the alarm in sync info, the alarm record store and settings, and may switch on alarm output.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.adapter.VisualIntercomAdapter;
import com.rensanex.kc1957.adapter.manager.GridDividerItemDecoration;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.databinding.FragmentVisualIntercom1Binding;
import com.rensanex.kc1957.view.activity.visualintercom.AlarmLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.CallLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.CallOutMsgActivity;
import com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity;
import com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;

import java.util.ArrayList;
import java.util.List;

public class VisualIntercom1Fragment extends BaseNoModelFragment<FragmentVisualIntercom1Binding> {
    /**
     * Created in initView and refreshed in onResume, so initView must run before onResume touches
     * it.
     */
    private VisualIntercomAdapter adapter;
    /**
     * The adapter is built from this list and onResume edits names in place, so
     * notifyDataSetChanged is enough to show a renamed item.
     */
    private List<VisualIntercomBean> list;

    @Override
    protected void initView() {
        // An item's index here is the position the click switch keys on: index 0 opens the
        // outgoing call screen and index 5 opens the password screen for transfer.
        list = new ArrayList<>();
        list.add(new VisualIntercomBean(R.drawable.icon_visual_call, getString(R.string.visual_intercom)));
        list.add(new VisualIntercomBean(R.drawable.icon_visual_call_log, getString(R.string.visual_call_log)));
        list.add(new VisualIntercomBean(R.drawable.icon_visual_alarm_log, getString(R.string.visual_alarm_log)));
        list.add(new VisualIntercomBean(R.drawable.icon_visual_video, getString(R.string.visual_video)));
        list.add(new VisualIntercomBean(R.drawable.icon_visual_no_disturbing, getString(R.string.visual_no_disturbing)));
        list.add(new VisualIntercomBean(R.drawable.icon_visual_tranfer, getString(R.string.visual_transfer)));
        RecyclerView recyclerView = dataBinding.recyclerView;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        adapter = new VisualIntercomAdapter(list);
        // Grid cell spacing comes from the x36 dimension resource, truncated to whole pixels by
        // the int cast.
        float dimension = getResources().getDimension(R.dimen.x36);
        recyclerView.addItemDecoration(new GridDividerItemDecoration((int) dimension));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View view, VisualIntercomBean bean, int position) {
                // Dispatch goes by position only, not by bean, so reordering or inserting items
                // above would send taps to the wrong screen.
                switch (position) {
                    case 0:
                        Intent intent3 = new Intent(getActivity(), CallOutMsgActivity.class);
                        startActivity(intent3);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), CallLogActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent5 = new Intent(getActivity(), AlarmLogActivity.class);
                        // The alarm log screen receives POSITION 1 as an extra.
                        intent5.putExtra("POSITION", 1);
                        startActivity(intent5);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getActivity(), MonitorSelectActivity.class);
                        startActivity(intent2);
                        break;
                    case 4:
                        Intent intent4 = new Intent(getActivity(), NoDisturbingActivity.class);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent = new Intent(getActivity(), UserPasswordActivity.class);
                        // The password screen is told through SOURCE that it was opened for
                        // transfer; the second fragment sends the same extra.
                        intent.putExtra("SOURCE", "transfer");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, VisualIntercomBean bean, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any one of five conditions counts as alarming: the setting value "1" or "2", an SOS
        // alarm, a defence alarm in progress, or a detach alarm.
        String alarmState = SettingBusiness.getInstance().readSettingItem("alarm_state");
        if ("1".equals(alarmState) || "2".equals(alarmState) || GVSDefence.getInstance().getIsSOSAlarm() || DefenceBusiness.getInstance().isAlarming() || GVSDefence.getInstance().getIsDetachAlarm()) {
            // Only the first item whose label equals the defence string is renamed, because the
            // loop breaks there; if none matches, the list is left as it is.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(getString(R.string.visual_defence))) {
                    list.get(i).setName(getString(R.string.removal));
                    break;
                }
            }
        } else {
            // The reverse of the loop above: it restores the defence label on the first item that
            // shows the removal label.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(getString(R.string.removal))) {
                    list.get(i).setName(getString(R.string.visual_defence));
                    break;
                }
            }
        }
        // Runs on both branches, even when no label changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Hands the fragment to the layout binding as its model.
        dataBinding.setModel(this);
    }

    private void sos() {
        //开始警号
        DefenceBusiness.getInstance().playAlarmVoice(false);
        // This SOS flag is one of the conditions onResume checks before showing the removal label.
        GVSDefence.getInstance().setIsSOSAlarm(true);
        AlarmBusiness.getInstance().sendSOSAlarmReport(new AlarmBusiness.OnSendAlarmReportListener() {
            @Override
            public void onSendSuccess(int id) {
                // On success, the progress dialog is closed at once and the defence dialog is
                // shown for an ArmBean with id 0xc8.
                showDialogNoTimeDismiss();
                ArmBean armBean = new ArmBean();
                armBean.setId((byte) 0xc8);
                DefenceBusiness.getInstance().showDialog(armBean, (AppCompatActivity) getActivity());
            }

            @Override
            public void onStartSend(int id) {
                // The dialog handle is kept in the inherited field so the success and failure
                // callbacks can update or dismiss it; setCancelable(false) stops the user from
                // closing it while the report is in flight.
                showDialogNoTimeFragment = showDialogNoTime(R.string.connecting);
                if (showDialogNoTimeFragment != null) {
                    showDialogNoTimeFragment.setCancelable(false);
                }
            }

            @Override
            public void onSendFailed(int id) {
                // The text change goes through runOnUiThread, so it reaches the view whatever
                // thread delivers this callback.
                activity.runOnUiThread(() -> showDialogNoTimeFragment.setContent(getString(R.string.connect_fail)));
                if (showDialogNoTimeFragment != null) {
                    showDialogNoTimeFragment.setCancelable(false);
                }
                // The failure text stays up for 1000 ms on the main looper, then the same
                // dismiss-and-defence-dialog sequence as the success path runs.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDialogNoTimeDismiss();
                        ArmBean armBean = new ArmBean();
                        armBean.setId((byte) 0xc8);
                        DefenceBusiness.getInstance().showDialog(armBean, (AppCompatActivity) getActivity());
                    }
                }, 1000);

            }
        });
        // Marks SOS as active in the indoor sync info under sync_alarm_sos.
        IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_sos", "1");
        //保存紧急报警到数据库
        ArmBean armBean = new ArmBean();
        // The record uses detector 18 and area 0; the & 0xff mask leaves 18 unchanged.
        armBean.setDetector((byte) (18 & 0xff));
        armBean.setdArea((byte) 0x00);
        DefenceBusiness.getInstance().saveAlarmRecord(armBean);

        //记录SOS紧急报警
        SettingBusiness.getInstance().setSettingItem("alarm_sos_state", "1");

        //开启报警输出
        if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {
            // Output control is driven only when the alarm_output_switch setting reads "1".
            GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
        }
        // Set last, after the record and settings are written; onResume treats this flag as
        // alarming.
        DefenceBusiness.getInstance().setIsAlarming(true);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_visual_intercom1;
    }
}
