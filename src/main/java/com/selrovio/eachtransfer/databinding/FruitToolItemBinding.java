/*
 * Satisfies the ViewBinding interface without holding any view; getRoot returns null.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FruitToolItemBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
