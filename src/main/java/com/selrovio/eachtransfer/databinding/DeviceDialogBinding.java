/*
 * A view binding whose root LinearLayout sits in a public, non-final field that getRoot returns.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
