/*
 * A view binding that holds the root LinearLayout and a SeNavigation child, both set once by the
 * constructor. getRoot returns the root, and callers reach the navigation widget through its
 * field.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elnoren.libsenavigation.widget.SeNavigation;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeNavigation navigation;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull SeNavigation navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
