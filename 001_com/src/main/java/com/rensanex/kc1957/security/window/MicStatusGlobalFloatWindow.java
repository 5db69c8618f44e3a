/*
 * Shows a single app-wide overlay with a mic icon centred near the top of the screen. After one
 * second the icon becomes a small red dot that fades in and out until hide() is called.
 * Positioning goes through the base class's updatePosition().
 */
package com.rensanex.kc1957.security.window;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.databinding.MicStatusGlobalFloatWindowBinding;

/**
 * 显示全局麦克风使用状态
 */
public class MicStatusGlobalFloatWindow extends BaseFloatingWindow<MicStatusGlobalFloatWindowBinding> {
    // 权限悬浮窗动画
    private ObjectAnimator animator;

    /**
     * The holder class creates the instance on the first getInstance() call, so every caller
     * shares one window.
     */
    public static MicStatusGlobalFloatWindow getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MicStatusGlobalFloatWindow INSTANCE = new MicStatusGlobalFloatWindow();
    }

    @Override
    protected void onViewCreated(MicStatusGlobalFloatWindowBinding binding) {
        binding.ivImg.setImageResource(R.drawable.ic_mic_permissions_float_window);
        // Posting waits for layout, so getWidth() is measured. On a 1080-pixel-wide screen with a
        // 48-pixel icon, x = 540 - 24 = 516 and y = 16.
        binding.ivImg.post(() -> {
            // 设置麦克风图标位置为顶部，并水平居中
            int screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
            int startX = screenWidth / 2 - binding.ivImg.getWidth() / 2;
            int startY = 16;
            updatePosition(startX, startY);
        });
        // 延时启动麦克风闪烁动画
        binding.ivImg.postDelayed(() -> {
            // Skips the animation if the window was hidden within the second, or if an animator
            // already exists.
            if (!binding.ivImg.isAttachedToWindow() || animator != null) {
                return;
            }
            // 设置红点宽高
            ViewGroup.LayoutParams layoutParams = binding.ivImg.getLayoutParams();
            // Raw pixels, not dp.
            layoutParams.width = 12;
            layoutParams.height = 12;
            binding.ivImg.setLayoutParams(layoutParams);
            // 设置为红色闪烁点
            binding.ivImg.setImageResource(R.drawable.ic_mic_float_window_red_point);
            // 设置红色闪烁点动画
            animator = ObjectAnimator.ofFloat(binding.ivImg, "alpha", 1f, 0f);
            animator.setDuration(1000);
            //设置动画重复模式：反向播放
            animator.setRepeatMode(ValueAnimator.REVERSE);
            //设置重复次数，这里设置无限循环：一直到执行取消（cancel）为止
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            // 设置麦克风红点位置为顶部，并水平居中
            int screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
            // Uses the new 12-pixel width: on a 1080-pixel screen, x = 540 - 6 = 534.
            int startX = screenWidth / 2 - layoutParams.width / 2;
            int startY = 16;
            updatePosition(startX, startY);
        }, 1000);
    }

    @Override
    public void hide() {
        super.hide();
        // Posted after super.hide()'s removal, so the animator is cancelled and cleared on the
        // main thread, where it was created.
        getMainHandler().post(() -> {
            if (animator != null) {
                // 取消动画
                animator.cancel();
                animator = null;
            }
        });
    }
}
