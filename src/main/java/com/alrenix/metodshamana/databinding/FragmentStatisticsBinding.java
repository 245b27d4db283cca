/*
 * Abstract binding for the statistics layout: it holds the eight mapped views as final fields and
 * the bindable StatisticsViewModel, and leaves setViewModel to a subclass. The public inflate and
 * bind methods pass DataBindingUtil's default component to the deprecated overloads, which ask
 * ViewDataBinding to inflate R.layout.fragment_statistics or attach to an existing view of that
 * layout.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrenix.metodshamana.ui.statistics.StatisticsViewModel;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView cigarettesRv;

  @NonNull
  public final AppCompatButton reportProblem;

  @NonNull
  public final AppCompatButton shareApp;

  @NonNull
  public final AppCompatTextView statisticsCigaretteTv;

  @NonNull
  public final AppCompatTextView statisticsDateTv;

  @NonNull
  public final AppCompatTextView statisticsStrengthTv;

  @NonNull
  public final AppCompatTextView statisticsWeaknessTv;

  /**
   * Written by the subclass's setViewModel; read back through getViewModel.
   */
  @Bindable
  protected StatisticsViewModel mViewModel;

  public FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, RecyclerView cigarettesRv, AppCompatButton reportProblem,
      AppCompatButton shareApp, AppCompatTextView statisticsCigaretteTv,
      AppCompatTextView statisticsDateTv, AppCompatTextView statisticsStrengthTv,
      AppCompatTextView statisticsWeaknessTv) {
    // _localFieldCount tells the base class how many observables this binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.cigarettesRv = cigarettesRv;
    this.reportProblem = reportProblem;
    this.shareApp = shareApp;
    this.statisticsCigaretteTv = statisticsCigaretteTv;
    this.statisticsDateTv = statisticsDateTv;
    this.statisticsStrengthTv = statisticsStrengthTv;
    this.statisticsWeaknessTv = statisticsWeaknessTv;
  }

  /**
   * Subclasses decide whether setting the model marks views dirty or requests a rebind.
   */
  public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);

  @Nullable
  public StatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_statistics and returns the binding attached to its root, optionally adding
    // it to root.
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the view is expected to be the root of fragment_statistics.
    return (FragmentStatisticsBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
