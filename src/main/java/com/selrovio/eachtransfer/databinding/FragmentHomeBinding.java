/*
 * Holds the home page's views in final fields so the fragment can reach them without lookups, and
 * getRoot returns the root RelativeLayout. The constructor takes seventeen views but keeps only
 * fourteen: topContainer, countLayout and bottomContainer are accepted and not stored.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the home page: the five pick cards with their counters, the clear text and the
 * send / wait cards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The page's root layout, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * One counter text per kind (apps, contacts, music, photos, videos), each next to its pick card
   * below.
   */
  @NonNull
  public final TextView textApkCount;

  /**
   * The clear-all control is a TextView, not a card.
   */
  @NonNull
  public final TextView resetAll;

  @NonNull
  public final TextView textContactCount;

  @NonNull
  public final TextView textMusicCount;

  @NonNull
  public final TextView textPhotoCount;

  @NonNull
  public final TextView textVideoCount;

  /**
   * The pick cards for apps, contacts, music, videos and photos; tryConnect and sendAll are the
   * two cards for sending and waiting.
   */
  @NonNull
  public final CardView cardApk;

  @NonNull
  public final CardView cardContact;

  @NonNull
  public final CardView cardMusicAll;

  @NonNull
  public final CardView tryConnect;

  @NonNull
  public final CardView sendAll;

  @NonNull
  public final CardView cardVideoAll;

  @NonNull
  public final CardView cardPhotoAll;

  /**
   * The parameter order differs from the field order, so callers must pass the views in this
   * order; for example, textApkCount comes third, after topContainer.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout topContainer,
      @NonNull TextView textApkCount, @NonNull LinearLayout countLayout, @NonNull TextView resetAll,
      @NonNull TextView textContactCount, @NonNull TextView textMusicCount,
      @NonNull TextView textPhotoCount, @NonNull FrameLayout bottomContainer,
      @NonNull TextView textVideoCount, @NonNull CardView cardApk, @NonNull CardView cardContact,
      @NonNull CardView cardMusicAll, @NonNull CardView tryConnect, @NonNull CardView sendAll,
      @NonNull CardView cardVideoAll, @NonNull CardView cardPhotoAll) {
    this.rootView = rootView;
    this.textApkCount = textApkCount;
    this.resetAll = resetAll;
    this.textContactCount = textContactCount;
    this.textMusicCount = textMusicCount;
    this.textPhotoCount = textPhotoCount;
    this.textVideoCount = textVideoCount;
    this.cardApk = cardApk;
    this.cardContact = cardContact;
    this.cardMusicAll = cardMusicAll;
    this.tryConnect = tryConnect;
    this.sendAll = sendAll;
    this.cardVideoAll = cardVideoAll;
    this.cardPhotoAll = cardPhotoAll;
  }

  /**
   * The ViewBinding contract: it returns the root for an activity's setContentView or a fragment's
   * onCreateView.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
