/*
 * Settings screen that lets the user choose one of nine app languages, each stored as a code
 * string such as "_EN". On setup it reads the stored "language" setting and marks the matching row
 * as selected. A row click opens a confirmation dialog. Only on OK, and only when the code differs
 * from lastLanguage, does it clear every row, select the clicked one and write the code back to
 * the setting store.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.view.View;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentLanguageBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;

public class LanguageFragment extends BaseNoModelFragment<FragmentLanguageBinding> implements View.OnClickListener{
    CallBack callBack;
    /**
     * Code of the language currently applied; initView fills it and clickOk updates it, so
     * repeated confirmations of the same language do nothing.
     */
    String lastLanguage;

    @Override
    protected int onCreate() {
        LogUtil.d("LanguageFragment=====","onCreate()");
        return R.layout.fragment_language;
    }

    @Override
    public void onDestroy() {
        LogUtil.d("LanguageFragment=====","onDestroy()");
        super.onDestroy();
    }

    @Override
    protected void initView() {
        lastLanguage = SettingBusiness.getInstance().readSettingItem("language");
        // Row numbers do not follow the case order: "_EN" selects row 03 and "_PL" selects row 02.
        // A stored code not listed here leaves every row unselected.
        switch (lastLanguage){
            case "_ZH":
                dataBinding.llLanguage01.setSelected(true);
                break;
            case "_EN":
                dataBinding.llLanguage03.setSelected(true);
                break;
            case "_IT":
                dataBinding.llLanguage08.setSelected(true);
                break;
            case "_ES":
                dataBinding.llLanguage04.setSelected(true);
                break;
            case "_AR":
                dataBinding.llLanguage05.setSelected(true);
                break;
            case "_DE":
                dataBinding.llLanguage06.setSelected(true);
                break;
            case "_FR":
                dataBinding.llLanguage07.setSelected(true);
                break;
            case "_PL":
                dataBinding.llLanguage02.setSelected(true);
                break;
            case "_RO":
                dataBinding.llLanguage09.setSelected(true);
                break;
        }

    }

    @Override
    protected void initData() {
        // Exposes this fragment to the layout binding as its model.
        dataBinding.setModel(this);

    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Each row id maps to the same code that initView uses for that row, so the highlighted
        // row and the stored value stay in step.
        switch (view.getId()){
            case R.id.ll_language01://中文
                changeLanguage(view, "_ZH");
                break;
            case R.id.ll_language03://English
                changeLanguage(view, "_EN");
                break;
            case R.id.ll_language08://意大利语
                changeLanguage(view, "_IT");
                break;
            case R.id.ll_language04://西班牙语
                changeLanguage(view,"_ES");
                break;
            case R.id.ll_language05://阿拉伯语
                changeLanguage(view,"_AR");
                break;
            case R.id.ll_language06://德语
                changeLanguage(view,"_DE");
                break;
            case R.id.ll_language07://法语
                changeLanguage(view,"_FR");
                break;
            case R.id.ll_language02://波兰语
                changeLanguage(view,"_PL");
                break;
            case R.id.ll_language09://罗马尼亚语
                changeLanguage(view,"_RO");
                break;
        }
    }
    /**
     * The row view is captured so it can be highlighted only after the user confirms, not at click
     * time.
     */
    private void changeLanguage(View view, String language) {
        NormalDialogFragment
                .newInstance(
                        getString(R.string.language_tips)
                ).setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        // For example, with lastLanguage "_EN", confirming the English row changes
                        // nothing. Confirming the row 06 ("_DE") clears all rows, selects row 06
                        // and stores "_DE".
                        if (!TextUtils.equals(language,lastLanguage)) {
                            LogUtil.v("LanguageFragment===切换", language);
                            lastLanguage = language;
                            // Clearing all nine rows before selecting the clicked one keeps
                            // exactly one row highlighted.
                            setLanguageSelected(false);
                            view.setSelected(true);
                            SettingBusiness.getInstance().setSettingItem("language", language);
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                }).showDialog(getChildFragmentManager());
    }

    /**
     * Sets the same state on all nine rows; it is called with false to reset the rows before a new
     * one is selected.
     */
    private void setLanguageSelected(boolean selected) {
        dataBinding.llLanguage01.setSelected(selected);
        dataBinding.llLanguage02.setSelected(selected);
        dataBinding.llLanguage03.setSelected(selected);
        dataBinding.llLanguage04.setSelected(selected);
        dataBinding.llLanguage05.setSelected(selected);
        dataBinding.llLanguage06.setSelected(selected);
        dataBinding.llLanguage07.setSelected(selected);
        dataBinding.llLanguage08.setSelected(selected);
        dataBinding.llLanguage09.setSelected(selected);
    }

    /**
     * Replaces any previously set callback.
     */
    public void setHideCallBack(CallBack callBack){
        this.callBack=callBack;
    }

    /**
     * Lets the host supply how this fragment is hidden.
     */
    public interface CallBack{
        void hideLanguageFragment();
    }
}
