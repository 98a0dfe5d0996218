/*
 * Serves a fixed list of fragments to a ViewPager by position and keeps every page attached once
 * it has been shown. getItemPosition reports POSITION_NONE for fragments that are detached or no
 * longer in the list. destroyItem leaves pages in place. instantiateItem makes sure the fragment
 * in the container is the list's own entry, adding it through the stored FragmentManager when the
 * pager's lookup returns a different one.
 */
package com.elnoren.libsenavigation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {// 继承FragmentPagerAdapter实现的方法
        return fragments.get(position);// 返回一个fragment对象
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();// 返回一共有多少个fragment对象
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            // A detached fragment, or one no longer in the list, returns POSITION_NONE, which
            // tells the pager to drop that page and build it again on the next
            // notifyDataSetChanged.
            if (!((Fragment) object).isAdded() || !fragments.contains(object)) {
                return POSITION_NONE;
            }
            return fragments.indexOf(object);
        }
        return fragments.indexOf(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // fragments stay attached, nothing is destroyed here
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either reuses a fragment the manager already holds for this slot or adds
        // getItem's fragment; when the result is not the list entry at this position, the list
        // entry is added to the container and committed at once so it exists before it is
        // returned.
        Fragment frag = (Fragment) super.instantiateItem(container, position);
        Fragment listFragment = fragments.get(position);
        if (frag == listFragment) {
            return frag;
        }
        fragmentManager.beginTransaction().add(container.getId(), listFragment).commitNowAllowingStateLoss();
        return listFragment;
    }
}
