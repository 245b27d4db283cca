/*
 * The component-free inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to
 * their deprecated twins, and those twins do the work in ViewDataBinding. Inflating goes through
 * inflateInternal with R.layout.fragment_onboarding_notification. Binding wraps a view that
 * already exists through ViewDataBinding's bind. Either way the result is cast to this abstract
 * type, whose constructor a concrete subclass calls with the views it found, storing each one in a
 * final field.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.R;

/**
 * Holds the views of the onboarding notification page. It has no variables and no observable
 * fields; it only gives typed access to the views found by id.
 */
public abstract class FragmentOnboardingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnEnable;

  @NonNull
  public final AppCompatButton btnReminder;

  @NonNull
  public final LinearLayout llNotificationOff;

  @NonNull
  public final LinearLayout llNotificationOn;

  @NonNull
  public final TextView tvNotificationText;

  @NonNull
  public final TextView tvReminderHint;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of watched fields
   * from it. Each view argument must already come from this layout, as the fields are stored
   * without checks.
   */
  public FragmentOnboardingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, AppCompatButton btnEnable,
      AppCompatButton btnReminder, LinearLayout llNotificationOff, LinearLayout llNotificationOn,
      TextView tvNotificationText, TextView tvReminderHint, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnEnable = btnEnable;
    this.btnReminder = btnReminder;
    this.llNotificationOff = llNotificationOff;
    this.llNotificationOn = llNotificationOn;
    this.tvNotificationText = tvNotificationText;
    this.tvReminderHint = tvReminderHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new layout is added to root. A non-null root also supplies the
   * layout params, while a null root gives none.
   */
  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding made for the new root, typed
    // here by the explicit type argument.
    return ViewDataBinding.<FragmentOnboardingNotificationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place binding.getRoot()
   * into a view tree itself.
   */
  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentOnboardingNotificationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_notification, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentOnboardingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_onboarding_notification layout for this cast to
    // hold.
    return (FragmentOnboardingNotificationBinding)bind(component, view, R.layout.fragment_onboarding_notification);
  }
}
