package com.rensanex.kc1957.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.rensanex.kc1957.lifecycle.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * BaseNoModelActivity with a view model: the model is made before initView, and its loading
 * state and errors are shown by this screen.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    protected VM viewModel;

    @Override
    protected DB initDataBinding(int layoutId) {
        DB db = super.initDataBinding(layoutId);
        viewModel = initViewModel();
        viewModel.getShowDialog(this, bean -> {
            if (bean.isShow()) {
                showDialog(bean.getMsg());
            } else {
                dismissDialog();
            }
        });
        viewModel.getError(this, this::showError);
        return db;
    }

    /**
     * The activity-scoped model of the class given as VM, so the screen's fragments can share it.
     */
    @SuppressWarnings("unchecked")
    protected VM initViewModel() {
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new ViewModelProvider(this).get(modelClass);
    }

    protected abstract void showError(Object errorMsg);
}
