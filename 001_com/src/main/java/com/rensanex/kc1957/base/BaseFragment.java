package com.rensanex.kc1957.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.lifecycle.BaseViewModel;

/**
 * BaseNoModelFragment with a view model: initViewModel supplies it (e.g. the activity's, to share
 * it) before initView, and its loading state and errors are shown by this fragment.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    protected VM viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        viewModel = initViewModel();
        viewModel.getShowDialog(getViewLifecycleOwner(), bean -> {
            if (bean.isShow()) {
                showDialog(bean.getMsg());
            } else {
                dismissDialog();
            }
        });
        viewModel.getError(getViewLifecycleOwner(), this::showError);
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract VM initViewModel();

    protected abstract void showError(Object errorMsg);
}
