/*
 * A view binding whose getRoot returns null instead of any view.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
