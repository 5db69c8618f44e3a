/*
 * Common base for dialog fragments. A subclass sets layout in onCreate and implements setDialog,
 * and onCreateDialog inflates that layout and returns whatever dialog setDialog builds. showDialog
 * first removes any fragment already under the same tag, then show adds this one with
 * commitAllowingStateLoss so it can appear even after the activity has saved its state. Shared
 * helpers play the touch sound and reset the no-touch timer through MyActivityManager, and
 * onDestroy unregisters the fragment from EventBus if a subclass registered it.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment
{


    protected BaseDialog mBaseDialog;
    protected int layout;

    @Override
    public BaseDialog onCreateDialog(Bundle savedInstanceState)
    {
        // layout stays 0 unless a subclass set it before the dialog is created.
        if (layout == 0)
        {
            throw new RuntimeException("no correct wheel_picker_custom_ui_address found.");
        }
        // Inflated with no parent; setDialog is expected to set this view as the dialog's content.
        View view = LayoutInflater.from(getActivity()).inflate(layout, null);
        mBaseDialog = setDialog(view);
        return mBaseDialog;
    }

    protected abstract BaseDialog setDialog(View view);


    public void showDialog(FragmentManager manager)
    {
        if (manager == null)
        {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        // Any earlier fragment under this tag is removed in its own commit before this one is
        // added, so repeated calls replace the dialog instead of stacking it.
        Fragment prev = manager.findFragmentByTag("dialogFragment");
        if (prev != null)
        {
            ft.remove(prev);
            ft.commitAllowingStateLoss();
        }
        // Uses the fixed tag "dialogFragment"; the overload below lets callers choose the tag.
        show(manager, "dialogFragment");

    }

    public void showDialog(FragmentManager manager, String tag)
    {
        if (manager == null)
        {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null)
        {
            ft.remove(prev);
            ft.commitAllowingStateLoss();
        }
        show(manager, tag);

    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        try
        {
            Class<?>  c            = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor<?> con          = c.getConstructor();
            Object    obj          = con.newInstance();
            // Sets the private DialogFragment flags mDismissed and mShownByMe to false on this
            // instance; if either field is missing, the exception is only printed and the fragment
            // is still added below.
            Field     mDismissedFid    = c.getDeclaredField("mDismissed");
            mDismissedFid.setAccessible(true);
            mDismissedFid.set(this, false);
            Field     mShownByMeFid    = c.getDeclaredField("mShownByMe");
            mShownByMeFid.setAccessible(true);
            mShownByMeFid.set(this, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once the
        // state has been saved.
        ft.commitAllowingStateLoss();
    }


    /**
     * 通用点击按钮反馈
     */
    public void onViewClicked()
    {
        // Resets the idle timer before playing the click sound, for use by buttons in subclasses.
        MyActivityManager.restoreNoTounchTime();
        MediaBusiness.playTouchSound();
    }

    /**
     * 通用布局点击,刷新无操作时间
     */
    public void onClickLayout(LinearLayout ly)
    {
        ly.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyActivityManager.restoreNoTounchTime();
            }
        });
    }

    /**
     * 通用布局点击,刷新无操作时间
     */
    public void onClickLayout(RelativeLayout ly)
    {
        ly.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyActivityManager.restoreNoTounchTime();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only unregisters when registered, so subclasses that never subscribe are unaffected.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }
}
