/*
 * Declares the typed handle on the activity_main layout. The constructor stores the four views
 * found in it, and the view model is kept in a bindable field whose setter is left to a subclass
 * such as ActivityMainBindingImpl. Every static inflate and bind overload funnels into
 * ViewDataBinding with the activity_main layout id, and the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alrenix.metodshamana.ActivityViewModel;
import com.alrenix.metodshamana.R;
import com.yandex.mobile.ads.banner.BannerAdView;

abstract public class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final BannerAdView mainAdView;

  @NonNull
  public final FrameLayout mainAdViewHolder;

  @NonNull
  public final FragmentContainerView mainNavHost;

  @Bindable
  protected ActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register; the view arguments
   * arrive already resolved from the layout.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, BannerAdView mainAdView,
      FrameLayout mainAdViewHolder, FragmentContainerView mainNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainAdView = mainAdView;
    this.mainAdViewHolder = mainAdViewHolder;
    this.mainNavHost = mainNavHost;
  }

  /**
   * Implementations must both store the model and schedule a rebind; storing alone would leave the
   * views showing old values.
   */
  public abstract void setViewModel(@Nullable ActivityViewModel viewModel);

  @Nullable
  public ActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_main layout for the cast in the overload
   * below to hold.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
