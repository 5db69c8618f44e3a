/*
 * Switches the app between four built-in skins through the xskinloader library. A static block
 * registers deployers for extra skinnable attributes. initFactory installs the skin-aware
 * inflater, creates a main-thread handler and fills the theme list, so it must run before any
 * theme change. updateThemePosition saves the chosen position and copies the skin from assets into
 * the cache directory on a pool thread. It then hands the cached path to the handler, which loads
 * the skin and posts EVENT_CHANGE_THEME. The saved position indexes both the theme list and the
 * title string array.
 */
package com.rensanex.kc1957.theme;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.theme.deployer.LoopCenterColorDeployer;
import com.rensanex.kc1957.theme.deployer.LoopOuterColorDeployer;
import com.rensanex.kc1957.theme.deployer.SwitchTrackResDeployer;
import com.rensanex.kc1957.theme.deployer.TextDrawableResDeployer;
import com.rensanex.kc1957.theme.deployer.ThumbResDeployer;
import com.rensanex.kc1957.theme.deployer.WheelViewIndicatorColor;
import com.rensanex.kc1957.theme.deployer.WheelViewTextColorDeployer;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.wind.me.xskinloader.SkinInflaterFactory;
import com.wind.me.xskinloader.SkinManager;
import com.wind.me.xskinloader.SkinResDeployerFactory;
import com.wind.me.xskinloader.util.AssetFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThemeManager {
    private static String TAG = ThemeManager.class.getSimpleName();

    //这里是自定义资源部署
    static {
        // The attribute name constants used here are compile-time string constants declared below,
        // so their values are inlined and already set when this block runs on first use of the
        // class.
        SkinResDeployerFactory.registerDeployer(ThemeManager.DRAWABLE_END, new TextDrawableResDeployer());
        SkinResDeployerFactory.registerDeployer(ThemeManager.THUMB, new ThumbResDeployer());
        SkinResDeployerFactory.registerDeployer(ThemeManager.TRACK, new SwitchTrackResDeployer());
        SkinResDeployerFactory.registerDeployer(ThemeManager.LOOP_CENTER_COLOR, new LoopCenterColorDeployer());
        SkinResDeployerFactory.registerDeployer(ThemeManager.LOOP_OUTER_COLOR, new LoopOuterColorDeployer());
        SkinResDeployerFactory.registerDeployer(ThemeManager.WHEEL_INDICATOR_COLOR, new WheelViewIndicatorColor());
        SkinResDeployerFactory.registerDeployer(ThemeManager.WHEEL_ITEM_TEXT_COLOR, new WheelViewTextColorDeployer());
    }

    public static final String DRAWABLE_END = "drawableEnd";
    public static final String THUMB = "thumb";
    public static final String TRACK = "track";
    /**
     * Once true, later initFactory calls return at once without re-installing the inflater
     * factory.
     */
    private static boolean isInitTheme = false;
    /**
     * Created in initFactory on the main looper; updateThemePosition uses it from a pool thread,
     * so initFactory must run first.
     */
    private static Handler mHandler;
    /**
     * Names of skins copied out of assets since the process started; it is not persisted, so it
     * starts empty on each launch.
     */
    private static List<String> usedThemes;
    public static final String WHEEL_INDICATOR_COLOR = "wheel_indicatorColor";
    public static final String WHEEL_ITEM_TEXT_COLOR = "wheel_itemTextColor";
    private static final String LOOP_CENTER_COLOR = "awv_centerTextColor";
    private static final String LOOP_OUTER_COLOR = "awv_outerTextColor";

    // Handler 消息类型
    private static final int WHAT_UPDATE_THEME = 1;
    private static final int WHAT_RESTORE_DEFAULT_THEME = 2;

    /**
     * Entries are added in Theme index order, so list position n holds the Theme whose getIndex()
     * is n, and the saved position can index it directly.
     */
    private static List<ThemeItemConfig> themeList;

    /**
     * 初始化 主题工厂类
     *
     */
    public static void initFactory(Application app) {
        if (isInitTheme) {
            return;
        }
        isInitTheme = true;
        synchronized (ThemeManager.class) {
            //基于皮肤的 LayoutInflate
            SkinInflaterFactory.setFactory(LayoutInflater.from(app));
            if (mHandler == null) {
                // Runs on the main thread; EVENT_CHANGE_THEME is posted only when loadSkin reports
                // success, and returning false lets the Handler's own handleMessage run
                // afterwards.
                mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case WHAT_UPDATE_THEME:
                                if (SkinManager.get().loadSkin((String) msg.obj)) {
                                    EventBus.getDefault().post(new EventBusBean("EVENT_CHANGE_THEME"));
                                }
                                break;
                            case WHAT_RESTORE_DEFAULT_THEME:
                                //恢复初始app皮肤
                                SkinManager.get().restoreToDefaultSkin();
                                break;
                        }
                        return false;
                    }
                });
            }
            if (usedThemes == null) {
                usedThemes = new ArrayList<>();
            }
            if(themeList==null||themeList.isEmpty()){
                if(themeList==null){
                    themeList=new ArrayList<>();
                }
                themeList.add(new ThemeItemConfig("Light",Theme.THEME1));
                themeList.add(new ThemeItemConfig("Teal",Theme.THEME2));
                themeList.add(new ThemeItemConfig("Dark",Theme.THEME3));
                themeList.add(new ThemeItemConfig("Blue",Theme.THEME4));
            }
        }
    }

    /**
     * Re-applies the persisted theme: with saved position 2 the list yields THEME3 and its skin is
     * loaded; if the list is missing or empty, or the position is too large, THEME1 is used
     * instead.
     */
    public static void initSaveTheme(Context context){
        int index=getCurThemePosition();
        Theme theme=Theme.THEME1;
        if(themeList!=null&&!themeList.isEmpty()&&index< themeList.size()){
            theme= themeList.get(index).getType();
        }
        ThemeManager.updateThemePosition(context,theme);
    }

    /**
     * Looks up the title for the saved position in set_theme_titles, returning an empty string
     * when the position lies past the array's end.
     */
    public static String getThemeTitle(Context context){
        String[] themes=context.getResources().getStringArray(R.array.set_theme_titles);
        int index=getCurThemePosition();
        if(index>=themes.length){
            return  "";
        }
        return themes[index];
    }
    public static String getPositionThemeTitle(Context context,int index){
        String[] themes=context.getResources().getStringArray(R.array.set_theme_titles);
        if(index>=themes.length){
            return  "";
        }
        return themes[index];
    }

    public static int getCurThemePosition(){
        // Defaults to 0, which is THEME1, when no position has been saved.
        int index=SharedPreferencesTool.getInt(Constants.SET_THEME_POSITION,0);
        return index;
    }

    /**
     * 修改主题
     */
    public static void updateThemePosition(final Context context,final Theme theme) {
        if (theme == null) {
            return;
        }
        // The copy does disk I/O on a pool thread; only the handler calls into the skin manager to
        // load or restore a skin.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The position is stored before the copy, so it changes even when the copy later
                // fails.
                SharedPreferencesTool.putInt(Constants.SET_THEME_POSITION,theme.getIndex());
                if (TextUtils.isEmpty(theme.getPath())) {
                    //恢复初始
                    mHandler.sendEmptyMessage(WHAT_RESTORE_DEFAULT_THEME);
                } else {
                    //内置皮肤（来源于assets）做切肤操作
                    boolean isSuccess=false;
                    Context mContext = context.getApplicationContext();
                    // Appends the theme's relative path to the cache directory's absolute path;
                    // this same string is later passed to loadSkin.
                    String mSkinPath = mContext.getCacheDir().getAbsolutePath() + theme.getPath();
                    File file = new File(mSkinPath);
                    // The cached file is reused only if it exists and was copied during this
                    // process; otherwise it is copied again, for example after a restart, when
                    // usedThemes is empty.
                    if (file.exists() && usedThemes.contains(theme.getName())) {
                        isSuccess=true;
                    }else {
                        isSuccess =AssetFileUtils.copyAssetFile(mContext, theme.getPath(), file.getParentFile().getAbsolutePath(), file.getName());
                        if(isSuccess){
                            // Removing before adding keeps at most one entry per skin name.
                            usedThemes.remove(theme.getName());
                            usedThemes.add(theme.getName());
                        }
                    }
                    LogUtil.e(TAG,"skin save path:"+mSkinPath+",copyAssetFile:"+isSuccess);
                    // After a failed copy no message is sent, so the skin that is loaded stays in
                    // place.
                    if (isSuccess) {
                        Message msg = Message.obtain();
                        msg.what = WHAT_UPDATE_THEME;
                        msg.obj = mSkinPath;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 动态放置主题皮肤资源（包括当前主题）
     */
    private  static void restoreFactoryTheme(final Context context,final Theme theme) {
        if (theme == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesTool.putInt(Constants.SET_THEME_POSITION,theme.getIndex());
                if (TextUtils.isEmpty(theme.getPath())) {
                    return;
                } else {
                    //内置皮肤（来源于assets）做切肤操作
                    boolean isSuccess=false;
                    Context mContext = context.getApplicationContext();
                    String mSkinPath = mContext.getCacheDir().getAbsolutePath() + theme.getPath();
                    File file = new File(mSkinPath);
                    if (file.exists() && usedThemes.contains(theme.getName())) {
                        isSuccess=true;
                    }else {
                        isSuccess =AssetFileUtils.copyAssetFile(mContext, theme.getPath(), file.getParentFile().getAbsolutePath(), file.getName());
                        if(isSuccess){
                            usedThemes.remove(theme.getName());
                            usedThemes.add(theme.getName());
                        }
                    }
                    LogUtil.e(TAG,"skin save path:"+mSkinPath+",copyAssetFile:"+isSuccess);
                }

            }
        });
    }

    /**
     * Deletes the cached file of every listed theme, then saves position 0 and re-copies THEME1.
     * Because the files are gone, the exists check fails and THEME1 is copied again even if its
     * name is still in usedThemes. Nothing happens when the app context is null.
     */
    public static void resetDefaultTheme(){
        Context context= MyApp.getAppContext();
        if(context!=null){
            if(themeList!=null&&!themeList.isEmpty()){
                for (ThemeItemConfig item:themeList
                     ) {
                    String mSkinPath = context.getCacheDir().getAbsolutePath() + item.getType().getPath();
                    LogUtil.e(TAG,"skin save path:"+mSkinPath);
                    File file = new File(mSkinPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            restoreFactoryTheme(context,Theme.THEME1);
        }
    }

    /**
     * Returns the shared list itself, which is null until initFactory runs.
     */
    public static List<ThemeItemConfig> getThemeList() {
        return themeList;
    }
}
