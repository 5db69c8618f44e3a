/*
 * Two paths lead on from the splash screen: InitService's broadcasts and its EventBus init events.
 * Whichever arrives first with success opens MainActivity. Both listeners are set up in initData
 * before the service starts, and removed in onDestroy.
 */
package com.rensanex.kc1957.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.databinding.ViewDataBinding;

import com.base.logger.LogUtil;
import com.rensanex.general.event.EventDefine;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.event.EventBean;
import com.rensanex.kc1957.event.EventManage;
import com.rensanex.kc1957.service.InitService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页: starts InitService and waits for its result. Init done moves on to the home screen; a
 * factory reset that was cut off (or an init that timed out) is finished here, which ends in a
 * reboot.
 */
public class SplashActivity extends BaseNoModelActivity<ViewDataBinding> {
    private final String TAG = SplashActivity.class.getSimpleName();

    private final BroadcastReceiver initReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "onReceive: " + intent.getAction());
            if (InitService.BROADCAST_INIT_OK.equals(intent.getAction())) {
                // A false or missing RESULT starts nothing here, so the splash screen stays up.
                if (intent.getBooleanExtra("RESULT", false)) {
                    goMain();
                }
            } else if (InitService.BROADCAST_RESET_UNDONE.equals(intent.getAction())) {
                // 复位未完成,继续恢复出厂设置
                SettingBusiness.getInstance().restoreFactory();
            }
        }
    };

    @Override
    protected int onCreate() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registering before startService means a result that the service sends right away is not
        // missed.
        EventManage.getInstance().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(InitService.BROADCAST_INIT_OK);
        filter.addAction(InitService.BROADCAST_RESET_UNDONE);
        registerReceiver(initReceiver, filter);
        startService(new Intent(this, InitService.class));
    }

    /**
     * InitService posts its stages here: arg1 5 while a system patch is installed, 6 once it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeal(EventBean eventBean) {
        if (EventDefine.CUSTOM_APP_INIT_FINISH_EVENT.equals(eventBean.getEvent())) {
            LogUtil.d(TAG, "app init event: " + eventBean.arg1 + " " + eventBean.arg3);
            // Only arg3 decides here; the stage in arg1 is only logged.
            if (eventBean.arg3) {
                goMain();
            }
        }
    }

    private void goMain() {
        // Both the broadcast and the event may arrive, and both are handled on the main thread.
        // Once finish has run, later calls return here, so MainActivity starts only once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // 开始屏保计时
        MyActivityManager.backStandBy();
        // Finishing keeps the splash screen off the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventManage.getInstance().unregister(this);
        // This undoes the receiver registration from initData; the EventBus registration is undone
        // just above.
        unregisterReceiver(initReceiver);
        super.onDestroy();
    }
}
