/*
 * Binds the views of one RelativeLayout-rooted layout to typed final fields, so callers can reach
 * each view without looking it up by id. The static bind method finds every required child by its
 * R.id and stops at the first one that is absent, throwing with that id's resource name. When
 * every view is found, bind passes them all to the constructor. The constructor keeps each view
 * except the FrameLayout, and getRoot returns the root that bind was given.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrovio.eachtransfer.R;

public final class FragmentSendBinding implements ViewBinding {
  /**
   * Every field is final and set once in the constructor, so a binding never changes which view it
   * points to, though the views themselves can still be changed.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ImageView firstIcon;

  /**
   * fifthIcon sits between the first and second groups in the field list, in bind's lookup order
   * and in the constructor's parameters, so position, not name, decides which view lands here.
   */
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
    // The assignments follow the parameter order. Many parameters share a type, so swapping two
    // same-typed arguments at the call in bind would still compile and quietly cross the fields.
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
    // Returns the same object bind received as rootView, so getRoot and the bound layout are
    // always one view.
    return rootLayout;
  }

  @NonNull
  public static FragmentSendBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // A lookup that yields null breaks out of this labeled block and falls through to the throw
    // below; only a complete set of views reaches the return.
    missingId: {
      // The FrameLayout is required here even though the binding drops it, so a layout without it
      // fails bind like any other missing view.
      id = R.id.frameLayout;
      // Lookups run in a fixed order and the first null wins: if both firstText and lastIcon are
      // absent, the error names firstText.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.firstProgress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.fifthIcon;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.secondProgress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }
      // secondIcon is looked up under R.id.iconView2 rather than an id matching the field name, so
      // renaming the layout id or the field means changing this line as well.
      id = R.id.iconView2;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.thirdProgress;
      ProgressBar thirdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgress == null) {
        break missingId;
      }
      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.fourthProgress;
      ProgressBar fourthProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourthProgress == null) {
        break missingId;
      }
      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }
      id = R.id.lastProgress;
      ProgressBar lastProgress = ViewBindings.findChildViewById(rootView, id);
      if (lastProgress == null) {
        break missingId;
      }
      id = R.id.lastIcon;
      ImageView lastIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastIcon == null) {
        break missingId;
      }
      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentSendBinding((RelativeLayout) rootView, frameLayout, firstText, firstProgress,
          firstIcon, fifthIcon, secondText, secondProgress, secondIcon, thirdText, thirdProgress,
          thirdIcon, fourthText, fourthProgress, fourthIcon, animationView, titleText, sixthText,
          lastProgress, lastIcon);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a
    // missing firstText gives a message ending in id/firstText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
