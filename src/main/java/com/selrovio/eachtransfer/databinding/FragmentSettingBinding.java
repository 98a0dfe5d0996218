/*
 * Holds direct references to the views of the settings layout, so the page can reach its rows and
 * texts without calling findViewById. Every field is final and non-null and is set once by the
 * constructor. getRoot hands back the RelativeLayout at the top of that layout.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the settings page: the feedback, privacy and terms rows, the two list texts and the
 * version text.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemFeedback;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemTerms;

  @NonNull
  public final TextView txInfo;

  @NonNull
  public final TextView txSdk;

  @NonNull
  public final TextView txtVersion;

  public FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout exBnSection,
      @NonNull LinearLayout itemFeedback, @NonNull LinearLayout itemPrivacy,
      @NonNull LinearLayout itemTerms, @NonNull TextView txInfo, @NonNull TextView txSdk,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemTerms = itemTerms;
    this.txInfo = txInfo;
    this.txSdk = txSdk;
    this.txtVersion = txtVersion;
  }

  @NonNull
  @Override
  public View getRoot() {
    // This is the view a hosting fragment shows as its content.
    return rootView;
  }

}
