/*
 * Wraps the floating microphone layout's FrameLayout root and its ImageView. It finds the image by
 * plain id lookup instead of data binding, and the result carries no bean or dirty state.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensanex.kc1957.R;

/**
 * View binding of mic_status_global_float_window, a plain layout: the floating microphone icon.
 */
public final class MicStatusGlobalFloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private MicStatusGlobalFloatWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicStatusGlobalFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicStatusGlobalFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards. So attachToParent set to true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.mic_status_global_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicStatusGlobalFloatWindowBinding bind(@NonNull View rootView) {
    // A missing iv_img fails at once with the resource name in the message. The root must be a
    // FrameLayout, or the cast throws.
    ImageView ivImg = rootView.findViewById(R.id.iv_img);
    if (ivImg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MicStatusGlobalFloatWindowBinding((FrameLayout) rootView, ivImg);
  }
}
