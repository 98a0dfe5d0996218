/*
 * getRoot returns whatever LinearLayout is stored in the public, non-final rootView field, which
 * this class never assigns itself.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
