/*
 * A bottom navigation view that inflates a layout holding five tab buttons with icons and labels,
 * a card group and an ExtViewPager with swiping and page animation turned off. The constructor
 * only finds views and fills three parallel arrays indexed 0 to 4. Icons, fragments and the
 * listener are public fields that outside code must set before any click arrives. onClick reads
 * the tab index from the clicked view's tag, resets tabs to their normal look, highlights the
 * chosen one and switches the pager page. When a listener is set, selecting tab 1 also refreshes
 * the activity's history list.
 */
package com.elnoren.libsenavigation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovio.eachtransfer.activity.MainActivity;
import com.elnoren.libsenavigation.R;

import java.util.List;

import nav.NavigationListener;

public class SeNavigation extends FrameLayout implements View.OnClickListener {

    public Context context;

    public RelativeLayout rootLayout;
    public ExtViewPager viewPager;
    public LinearLayout[] tabButtons;
    public ImageView[] icons;
    public TextView[] labelViews;
    /**
     * Hex strings given to Color.parseColor in onClick: the chosen tab's label gets selectedColor
     * and the others get normalColor.
     */
    public String selectedColor = "#ffffff", normalColor = "#8a8a8a", tintColor = "#ffffff";

    public CardView tabGroup;

    public SeNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated without a parent, so the layout's own root layout attributes are not applied;
        // addView below gives it FrameLayout's default match-parent parameters.
        rootLayout = (RelativeLayout) View.inflate(context, R.layout.navigation_main_layout, null);
        ImageView iView1 = rootLayout.findViewById(R.id.nav_img_icon1);
        ImageView iView2 = rootLayout.findViewById(R.id.nav_img_icon2);
        ImageView iView3 = rootLayout.findViewById(R.id.nav_img_icon3);
        ImageView iView4 = rootLayout.findViewById(R.id.nav_img_icon4);
        ImageView iView5 = rootLayout.findViewById(R.id.nav_img_icon5);

        TextView tv1 = rootLayout.findViewById(R.id.nav_txt_label1);
        TextView tv2 = rootLayout.findViewById(R.id.nav_txt_label2);
        TextView tv3 = rootLayout.findViewById(R.id.nav_txt_label3);
        TextView tv4 = rootLayout.findViewById(R.id.nav_txt_label4);
        TextView tv5 = rootLayout.findViewById(R.id.nav_txt_label5);

        LinearLayout btn1 = rootLayout.findViewById(R.id.nav_btn_tab1);
        LinearLayout btn2 = rootLayout.findViewById(R.id.nav_btn_tab2);
        LinearLayout btn3 = rootLayout.findViewById(R.id.nav_btn_tab3);
        LinearLayout btn4 = rootLayout.findViewById(R.id.nav_btn_tab4);
        LinearLayout btn5 = rootLayout.findViewById(R.id.nav_btn_tab5);

        tabGroup = rootLayout.findViewById(R.id.nav_tab_group);
        viewPager = rootLayout.findViewById(R.id.nav_view_pager);
        // With both switches on, pages change only through onClick and switch with no animation.
        viewPager.setNoScroll(true);
        viewPager.setNoAnimation(true);

        // The arrays are parallel: index i is the same tab's icon, label and button, which onClick
        // relies on.
        icons = new ImageView[]{iView1, iView2, iView3, iView4, iView5};
        labelViews = new TextView[]{tv1, tv2, tv3, tv4, tv5};
        tabButtons = new LinearLayout[]{btn1, btn2, btn3, btn4, btn5};

        addView(rootLayout);
        AnimationUtils.loadAnimation(context, R.anim.main_navig_show);
        AnimationUtils.loadAnimation(context, R.anim.main_navig_hide);
    }

    @Override
    public void onClick(View v) {
        // The cast needs an Integer tag on the clicked view, set from outside this class.
        int index = (int) v.getTag();
        // The loop bound is fragments.size(), so with three fragments only tabs 0 to 2 are reset;
        // normalIcons needs at least that many entries, and the view arrays hold five.
        for (int i = 0; i < fragments.size(); i++) {
            icons[i].setImageResource(normalIcons[i]);
            labelViews[i].setTextColor(Color.parseColor(normalColor));
        }
        icons[index].setImageResource(selectedIcons[index]);
        labelViews[index].setTextColor(Color.parseColor(selectedColor));
        viewPager.setCurrentItem(index);
        if (navigationListener != null) {
            // The listener must be the MainActivity instance, since its historyPage field is
            // reached through this cast.
            MainActivity activity = (MainActivity) navigationListener;
            // the second tab (History) refreshes its list when it gets selected
            if (index == 1) {
                activity.historyPage.refreshList();
            }
        }
    }

    /**
     * onClick reads normalIcons, selectedIcons, fragments and navigationListener, so they must be
     * assigned before the first tab click.
     */
    public int currentIndex;
    public int[] normalIcons;
    public int[] selectedIcons;
    public String[] tabTitles;
    public NavigationListener navigationListener;
    public FragmentManager fragmentManager;
    public List<Fragment> fragments;
}
