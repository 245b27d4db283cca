/*
 * Declares the typed handle on the dialog_reminder layout. The constructor stores twelve views of
 * the dialog: seven text views, three spinners, a save button and a grid layout. A bindable field
 * holds the settings view model, whose setter is left to a concrete subclass. Each static inflate
 * and bind overload ends in ViewDataBinding with the dialog_reminder layout id, and the overloads
 * without a component supply DataBindingUtil's default one.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.ui.settings.SettingsViewModel;

abstract public class DialogReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView endDay;

  @NonNull
  public final AppCompatSpinner endDaySpinner;

  @NonNull
  public final AppCompatTextView minute;

  @NonNull
  public final AppCompatTextView periodicity;

  @NonNull
  public final AppCompatSpinner periodicitySpinner;

  @NonNull
  public final AppCompatTextView placeholder1;

  @NonNull
  public final AppCompatTextView placeholder2;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final GridLayout settingsLayout;

  @NonNull
  public final AppCompatTextView startDay;

  @NonNull
  public final AppCompatSpinner startDaySpinner;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Arguments are positional, and seven of them share the type AppCompatTextView. Swapping two of
   * those would still compile but bind the wrong text view to a field, so the caller must pass
   * them in exactly this order.
   */
  public DialogReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogTitle, AppCompatTextView endDay, AppCompatSpinner endDaySpinner,
      AppCompatTextView minute, AppCompatTextView periodicity, AppCompatSpinner periodicitySpinner,
      AppCompatTextView placeholder1, AppCompatTextView placeholder2, AppCompatButton saveBtn,
      GridLayout settingsLayout, AppCompatTextView startDay, AppCompatSpinner startDaySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.endDay = endDay;
    this.endDaySpinner = endDaySpinner;
    this.minute = minute;
    this.periodicity = periodicity;
    this.periodicitySpinner = periodicitySpinner;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.saveBtn = saveBtn;
    this.settingsLayout = settingsLayout;
    this.startDay = startDay;
    this.startDaySpinner = startDaySpinner;
  }

  /**
   * The subclass decides how setting the model updates the views; this class only declares the
   * field that setter writes.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the dialog view is not
   * added to it.
   */
  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the others rely on the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReminderBinding>inflateInternal(inflater, R.layout.dialog_reminder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReminderBinding>inflateInternal(inflater, R.layout.dialog_reminder, null, false, component);
  }

  /**
   * The view should be the root of an inflated dialog_reminder layout for the cast in the overload
   * below to hold.
   */
  public static DialogReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReminderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReminderBinding)bind(component, view, R.layout.dialog_reminder);
  }
}
