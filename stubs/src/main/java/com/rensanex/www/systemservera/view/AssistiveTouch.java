// A stand-in for the device's system-server app's assistive-touch service (another program): it keeps whether the float is shown and draws nothing.
package com.rensanex.www.systemservera.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.rensanex.www.systemservera.AssistiveTouchInterface;

/**
 * AssistiveTouchHelper binds to this component and shows or hides the float through it.
 */
public class AssistiveTouch extends Service {

    private final FloatButton floatButton = new FloatButton();

    @Override
    public IBinder onBind(Intent intent) {
        return floatButton;
    }

    public FloatButton getFloatButton() {
        return floatButton;
    }

    public static class FloatButton extends AssistiveTouchInterface.Stub {
        private volatile boolean shown;

        @Override
        public void showMiniMode() {
            shown = true;
        }

        @Override
        public void hideMiniMode() {
            shown = false;
        }

        public boolean isShown() {
            return shown;
        }
    }
}
