/*
 * Holds a single full wake lock behind a lazily created shared instance, so callers can keep the
 * screen and CPU on, let them go, or have checkWakeLock log the lock's state and take it again
 * when it is not held.
 */
package com.rensanex.general.MyPowerManager;

import android.content.Context;
import android.os.PowerManager;

import com.rensanex.general.toolutil.LogUtil;

//获取WakeLock的初始化和使用
public class WakeLockSet {
	private PowerManager.WakeLock wakeLock;//唤醒键锁
	private static WakeLockSet mWakeLockSet;
	private static final String TAG = "WakeLockSet";

	public WakeLockSet(Context Context) {
		this.wakeLock = null;
		PowerManager pwm = (PowerManager) Context.getSystemService (Context.POWER_SERVICE);
		wakeLock = pwm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "H-GU02:MyWakelockTag");
	}
	
	//单例模式
	public static WakeLockSet getInstance(Context Context){
		if(mWakeLockSet==null){
			// Only the first caller's Context is used; later calls get the same instance whatever
			// Context they pass.
			mWakeLockSet = new WakeLockSet(Context);
		}
		return mWakeLockSet;
	}
	
	public void acquireWakeLock() {  //获取唤醒锁
		if (wakeLock != null)
		{
			// Taken with no timeout, and wake locks count each acquire by default, so every
			// acquire needs its own release.
			wakeLock.acquire();
		}
	}

	public void releaceWakeLock() {  //释放唤醒锁
		if (wakeLock != null)
		{
			wakeLock.release();
		}
	}
	
	public void checkWakeLock() {  //检查唤醒锁
		if (wakeLock != null){
			if(wakeLock.isHeld()){
				LogUtil.w(TAG, "wakeLock is held!");
			}else{
				LogUtil.w(TAG, "acquireWakeLock again!");
				wakeLock.acquire();
			}
		}else{
			LogUtil.w(TAG, "wakeLock is null");
		}
	}
	
}
