/*
 * Registers itself with the UpdateManage singleton as its update callback when it is constructed.
 * When an update starts, it opens UpdateActivity and passes it the current and new version
 * strings. The progress and finish callbacks only return 0.
 */
package com.rensanex.kc1957.business.update;

import android.content.Context;
import android.content.Intent;

import com.rensanex.general.update.IUpdateCallback;
import com.rensanex.general.update.UpdateManage;
import com.rensanex.kc1957.view.activity.UpdateActivity;

public class UpdateBusiness implements IUpdateCallback {

    private final String TAG = UpdateBusiness.class.getSimpleName();
    private Context context;

    public UpdateBusiness(Context context){
        this.context = context;
        UpdateManage.getInstance().setiUpdateCallback(this);
    }

    @Override
    public int updateStart(String currentVersion, String newVersion) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("currentVersion", currentVersion);
        intent.putExtra("newVersion", newVersion);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity, such as an application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }

    @Override
    public int updateProcess(String newVersion, int progress) {
        return 0;
    }

    @Override
    public int updateFinish(String version, boolean result) {
        return 0;
    }


}
