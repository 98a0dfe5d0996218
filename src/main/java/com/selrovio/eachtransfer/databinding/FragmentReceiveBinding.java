/*
 * A view binding for a receive screen with an icon, a Lottie animation and a status text under a
 * RelativeLayout root. bind finds each required child by id and builds the binding, and it throws
 * instead of returning a partial one.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrovio.eachtransfer.R;

public final class FragmentReceiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView statusView;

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

  @NonNull
  public static FragmentReceiveBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // Children are checked in order: toolBar, iconView, animationView, statusView. The first null
    // breaks out of this block, and later ids are not looked up.
    missingId: {
      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // Reached only when all four views were found; the root is cast to RelativeLayout, so a root
      // of another type throws ClassCastException.
      return new FragmentReceiveBinding((RelativeLayout) rootView, toolBar, iconView, animationView, statusView);
    }
    // The message uses the resource name of the missing id, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
