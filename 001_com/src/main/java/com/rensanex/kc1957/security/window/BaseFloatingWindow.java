/*
 * Shows one overlay view, built from a view-binding class, above other apps through the window
 * manager, and removes it again on request. The constructor reads the binding class from the
 * subclass's generic superclass. show() checks overlay permission on the main thread, inflates the
 * binding by reflection, lets the subclass fill it in through onViewCreated(), and adds its root
 * view with layoutParams. hide() and updateViewLayout() also post to the same main-thread handler,
 * so their work runs in call order after any pending show. init() must be called before show(),
 * because show() dereferences appContext.
 */
package com.rensanex.kc1957.security.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import androidx.viewbinding.ViewBinding;

import com.base.logger.LogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 悬浮窗基类
 *
 * @param <T> ViewBinding 类型
 */
public abstract class BaseFloatingWindow<T extends ViewBinding> {
    private static final String TAG = "BaseFloatingWindow";
    /**
     * 是否正在显示悬浮窗
     */
    private final AtomicBoolean isShowing = new AtomicBoolean(false);
    /**
     * ViewBinding Class
     */
    private Class<T> bindingClass;
    /**
     * 悬浮窗管理器
     */
    private WindowManager windowManager;
    /**
     * 悬浮窗根视图
     */
    private View rootView;
    /**
     * 布局参数
     */
    protected LayoutParams layoutParams = createDefaultLayoutParams();
    /**
     * 主线程Handler
     */
    private Handler mainHandler;
    /**
     * Set by init(); holding the application context means the window never keeps an activity
     * alive.
     */
    protected Context appContext;
    /**
     * ViewBinding 对象
     */
    private T binding;

    /**
     * The binding class is resolved only when the direct superclass is parameterized. For example,
     * MicStatusGlobalFloatWindow gives MicStatusGlobalFloatWindowBinding. A subclass of such a
     * subclass leaves bindingClass null, so createBinding() catches the failure and returns null.
     */
    protected BaseFloatingWindow() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) superClass).getActualTypeArguments();
            if (typeArguments.length > 0) {
                bindingClass = (Class<T>) typeArguments[0];
            }
        }
    }

    /**
     * 获取主线程Handler
     */
    protected Handler getMainHandler() {
        // Bound to the main looper, so every runnable posted by show, hide and updateViewLayout
        // runs on the UI thread that owns the view.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * 初始化悬浮窗
     *
     * @param context 上下文
     * @return 当前悬浮窗本身
     */
    public BaseFloatingWindow<T> init(Context context) {
        this.appContext = context.getApplicationContext();
        return this;
    }

    /**
     * 创建ViewBinding
     *
     * @param inflater 布局填充器
     * @return ViewBinding对象
     */
    @SuppressWarnings("unchecked")
    private T createBinding(LayoutInflater inflater) {
        T binding;
        try {
            // Looks up the static inflate(LayoutInflater) method of the binding class; invoke gets
            // a null target because the method is static.
            Method methodInflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            binding = (T) methodInflate.invoke(null, inflater);
        } catch (Exception e) {
            // Any reflection failure gives null, and show() then attaches nothing.
            binding = null;
            LogUtil.w(TAG, "createBinding: fail " + e);
        }
        return binding;
    }

    /**
     * 显示悬浮窗（线程安全）
     */
    public void show() {
        // 检查是否已经在显示
        if (isShowing.getAndSet(true)) {
            return;
        }
        // The flag is already true before this post, so a second show() made before this runnable
        // runs is dropped.
        getMainHandler().post(() -> {
            try {
                windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager == null) {
                    return;
                }
                // 检查悬浮窗权限
                if (!Settings.canDrawOverlays(appContext)) {
                    LogUtil.w(TAG, "没有悬浮窗权限");
                    // Clearing the flag lets a later show() try again once permission is granted.
                    isShowing.set(false);
                    return;
                }
                // A fresh binding is inflated on each show, because hide() clears binding and
                // rootView.
                binding = createBinding(LayoutInflater.from(appContext));
                if (binding != null) {
                    attachViewToWindow();
                }
            } catch (Exception e) {
                isShowing.set(false);
                LogUtil.w(TAG, "getSystemService: fail " + e);
            }
        });
    }

    /**
     * 将视图添加到窗口
     */
    private void attachViewToWindow() {
        try {
            Method getRootMethod = bindingClass.getMethod("getRoot");
            rootView = (View) getRootMethod.invoke(binding);
            // onViewCreated runs before addView, so the subclass can set images and position while
            // the view is still detached.
            onViewCreated(binding);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            LogUtil.w(TAG, "getMethod: fail " + e);
        }
    }

    /**
     * 创建默认的布局参数
     */
    protected LayoutParams createDefaultLayoutParams() {
        // This runs from the field initializer, before any subclass constructor, so an override
        // must not rely on subclass fields. The overlay type depends on API level. Gravity
        // top-start makes x and y offsets from the top-left corner. FLAG_NOT_FOCUSABLE keeps the
        // window from taking key focus, and FLAG_LAYOUT_NO_LIMITS lets it extend past the screen
        // edges.
        LayoutParams params = new LayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.TRANSPARENT;
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE |
                LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    /**
     * 隐藏悬浮窗（线程安全）
     */
    public void hide() {
        // 检查是否已经在隐藏或未显示
        if (!isShowing.getAndSet(false)) {
            return;
        }

        // Removal is posted, so it runs after a show runnable that is still queued.
        getMainHandler().post(() -> {
            try {
                if (windowManager != null && rootView != null) {
                    windowManager.removeView(rootView);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "hide: fail " + e);
            } finally {
                // Cleared even when removal throws, so the next show() starts from a new binding.
                binding = null;
                rootView = null;
            }
        });
    }

    /**
     * 更新悬浮窗位置
     *
     * @param x X坐标
     * @param y Y坐标
     */
    public void updatePosition(int x, int y) {
        // 更新布局参数
        layoutParams.x = x;
        // The shared params object is changed on the caller's thread. Before attach, the change
        // still takes effect, because addView uses this same object.
        layoutParams.y = y;
        updateViewLayout();
    }

    /**
     * 更新视图布局
     */
    protected void updateViewLayout() {
        // 如果悬浮窗未显示，不更新布局
        if (isShowing.get() && rootView != null) {
            // Posts only once the view exists; rootView is checked again inside because hide() may
            // null it before the runnable runs.
            getMainHandler().post(() -> {
                try {
                    if (windowManager != null && rootView != null) {
                        windowManager.updateViewLayout(rootView, layoutParams);
                    }
                } catch (Exception e) {
                    LogUtil.w(TAG, "updateViewLayout: fail " + e);
                }
            });
        }
    }

    /**
     * 判断悬浮窗是否正在显示
     *
     * @return 是否显示中
     */
    public boolean isShowing() {
        // Reports the requested state: it is true as soon as show() is called, before the view is
        // actually attached.
        return isShowing.get();
    }

    /**
     * 视图创建完成后的回调，子类实现此方法
     */
    protected abstract void onViewCreated(T binding);
}
