package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the receive page: a Lottie animation with a status line under it.
 */
public final class FragmentReceiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView statusView;

  /**
   * All fields are final and set only here, from the arguments in layout order.
   */
  public FragmentReceiveBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout toolBar,
      @NonNull ImageView iconView, @NonNull LottieAnimationView animationView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.statusView = statusView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
