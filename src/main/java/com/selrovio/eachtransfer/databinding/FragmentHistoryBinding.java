/*
 * A view binding for a history screen. It holds a RelativeLayout root with an icon, a title, a
 * TabLayout, and a ListView with an empty-state text inside a container. All fields are final and
 * set once in the constructor, and getRoot returns the stored root.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Copies the given views into the final fields of the same name without any lookup, so callers
   * pass views they have already found.
   */
  public FragmentHistoryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout toolBar,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull ListView listView,
      @NonNull FrameLayout containerLayout, @NonNull TextView emptyView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.listView = listView;
    this.containerLayout = containerLayout;
    this.emptyView = emptyView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
