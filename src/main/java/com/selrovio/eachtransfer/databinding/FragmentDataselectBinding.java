/*
 * A view binding for a data-selection screen. It keeps references to the root RelativeLayout and
 * its children, both a GridView and a ListView inside a container, an empty-state text, a count
 * text, and a bottom bar with a select-all label and a selected-count text. Every field is final
 * and set once by the constructor, so a binding keeps the same views for its whole life.
 */
package com.selrovio.eachtransfer.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDataselectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView emptyTipView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView selectAllLabel;

  @NonNull
  public final TextView selectedCountView;

  /**
   * The constructor copies the views it is given into the final fields of the same name. It does
   * no lookup or null check, so callers must pass the views already found in the layout.
   */
  public FragmentDataselectBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout toolBar,
      @NonNull ImageView iconView, @NonNull CheckBox checkBox, @NonNull TextView emptyTipView,
      @NonNull FrameLayout containerLayout, @NonNull TextView countView,
      @NonNull TextView titleView, @NonNull ImageView titleIconView, @NonNull GridView gridView,
      @NonNull ListView listView, @NonNull LinearLayout bottomBar,
      @NonNull TextView selectAllLabel, @NonNull TextView selectedCountView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.checkBox = checkBox;
    this.emptyTipView = emptyTipView;
    this.containerLayout = containerLayout;
    this.countView = countView;
    this.gridView = gridView;
    this.listView = listView;
    this.bottomBar = bottomBar;
    this.selectAllLabel = selectAllLabel;
    this.selectedCountView = selectedCountView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
