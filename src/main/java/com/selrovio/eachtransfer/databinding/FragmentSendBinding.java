package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ProgressBar thirdProgress;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ProgressBar fourthProgress;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ProgressBar lastProgress;

  @NonNull
  public final ImageView lastIcon;

  // The FrameLayout is part of the layout but is not kept by the binding.
  public FragmentSendBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout frameLayout,
      @NonNull TextView firstText, @NonNull ProgressBar firstProgress, @NonNull ImageView firstIcon,
      @NonNull ImageView fifthIcon, @NonNull TextView secondText, @NonNull ProgressBar secondProgress,
      @NonNull ImageView secondIcon, @NonNull TextView thirdText, @NonNull ProgressBar thirdProgress,
      @NonNull ImageView thirdIcon, @NonNull TextView fourthText, @NonNull ProgressBar fourthProgress,
      @NonNull ImageView fourthIcon, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleText, @NonNull TextView sixthText, @NonNull ProgressBar lastProgress,
      @NonNull ImageView lastIcon) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.firstProgress = firstProgress;
    this.firstIcon = firstIcon;
    this.fifthIcon = fifthIcon;
    this.secondText = secondText;
    this.secondProgress = secondProgress;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.thirdProgress = thirdProgress;
    this.thirdIcon = thirdIcon;
    this.fourthText = fourthText;
    this.fourthProgress = fourthProgress;
    this.fourthIcon = fourthIcon;
    this.animationView = animationView;
    this.titleText = titleText;
    this.sixthText = sixthText;
    this.lastProgress = lastProgress;
    this.lastIcon = lastIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
