/*
 * Uses the same show and lifecycle logic as BaseDialogFragment, and adds a data binding slot and a
 * standard pair of confirm and cancel buttons. A subclass sets layout and assigns dataBinding
 * itself, then can call initBottomBtn so that both buttons route to this fragment's onClick.
 * onClick forwards them to the onConfirmClick and onCancelClick hooks. hideBottomBtn and
 * showBottomBtn toggle both buttons together.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragmentWithDB<DB extends ViewDataBinding> extends DialogFragment implements View.OnClickListener
{
    protected BaseDialog mBaseDialog;
    /**
     * Never assigned in this class; the bottom-button helpers dereference it, so a subclass must
     * set it before calling them.
     */
    protected DB               dataBinding;
    protected int layout;

    @Override
    public BaseDialog onCreateDialog(Bundle savedInstanceState)
    {
        if (layout == 0)
        {
            // Thrown when a subclass did not set layout before the dialog is created.
            throw new RuntimeException("no correct layout found.");
        }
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
        // Removing a fragment already under "dialogFragment" first means repeated calls replace
        // the dialog instead of stacking it.
        Fragment            prev      = manager.findFragmentByTag("dialogFragment");
        if (prev != null)
        {
            ft.remove(prev);
            ft.commitAllowingStateLoss();
        }
        show(manager, "dialogFragment");

    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        try
        {
            Class<?>  c            = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor<?> con          = c.getConstructor();
            Object    obj          = con.newInstance();
            // Clears the private mDismissed and mShownByMe flags of DialogFragment on this
            // instance; failures are only printed and the add below still runs.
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
        // Allows the dialog to be shown after the activity has saved its state, where commit would
        // throw.
        ft.commitAllowingStateLoss();
    }


    /**
     * 通用点击按钮反馈
     */
    public void onViewClicked()
    {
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



    protected void initBottomBtn()
    {
        // Registers this fragment as the listener, so the clicks arrive at onClick below; the
        // layout must contain views with the ids confirm and cancel, or findViewById returns null.
        dataBinding.getRoot().findViewById(R.id.confirm).setOnClickListener(this);
        dataBinding.getRoot().findViewById(R.id.cancel).setOnClickListener(this);
    }



    /**
     * Hides both buttons at once; showBottomBtn below reverses it.
     */
    protected void hideBottomBtn()
    {
        dataBinding.getRoot().findViewById(R.id.confirm).setVisibility(View.GONE);
        dataBinding.getRoot().findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    protected void showBottomBtn()
    {
        dataBinding.getRoot().findViewById(R.id.confirm).setVisibility(View.VISIBLE);
        dataBinding.getRoot().findViewById(R.id.cancel).setVisibility(View.VISIBLE);
    }


    /**
     * Only the confirm and cancel ids are handled; clicks from any other view this fragment
     * listens to are ignored.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.confirm:
                onConfirmClick();
                break;
            case R.id.cancel:
                onCancelClick();
                break;
            default:
                break;
        }
    }

    /**
     * Empty by default, so a subclass overrides only the hooks it needs; nothing here dismisses
     * the dialog on either button.
     */
    protected void onCancelClick()
    {
    }

    protected void onConfirmClick()
    {
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Skipped unless the fragment registered with EventBus, so subclasses that never subscribe
        // are unaffected.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }
}
