/*
 * A ViewPager with two public switches: noScroll makes it ignore touches so pages change only
 * through code, and noAnimation decides whether the one-argument setCurrentItem scrolls smoothly.
 */
package com.elnoren.libsenavigation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ExtViewPager extends ViewPager {

    public boolean noScroll = false;
    public boolean noAnimation = false;

    public ExtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setNoAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
    }

    @Override
    public void setCurrentItem(int item) {
        // With noAnimation true the page changes instantly; SeNavigation turns this on.
        super.setCurrentItem(item, !noAnimation);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The caller's smoothScroll flag is dropped and ViewPager's one-argument form is used, so
        // noAnimation does not apply on this path.
        super.setCurrentItem(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent means the pager neither consumes nor
        // steals touches, so swipes never move pages while child views still get their events.
        return noScroll ? false : super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return noScroll ? false : super.onInterceptTouchEvent(ev);
    }
}
