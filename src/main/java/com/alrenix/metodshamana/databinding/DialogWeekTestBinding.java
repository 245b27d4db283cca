/*
 * Declares the binding for dialog_week_test: three views set once from the subclass's positional
 * constructor arguments, and a text variable whose setter the subclass supplies. Its static
 * inflate and bind overloads all reach inflateInternal or bind with R.layout.dialog_week_test,
 * using the default component when none is given.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.R;

/**
 * Holds the views of dialog_week_test and its one variable, the dialog's message text.
 */
public abstract class DialogWeekTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buyTestWeekTitle;

  @NonNull
  public final CardView cardBuyTestWeek;

  @NonNull
  public final AppCompatButton negativeBtn;

  /**
   * Null until setText is called on the subclass.
   */
  @Bindable
  protected String mText;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments are
   * positional and must match its super call.
   */
  public DialogWeekTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buyTestWeekTitle, CardView cardBuyTestWeek, AppCompatButton negativeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTestWeekTitle = buyTestWeekTitle;
    this.cardBuyTestWeek = cardBuyTestWeek;
    this.negativeBtn = negativeBtn;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static DialogWeekTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, and root also supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWeekTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWeekTestBinding>inflateInternal(inflater, R.layout.dialog_week_test, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWeekTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWeekTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<DialogWeekTestBinding>inflateInternal(inflater, R.layout.dialog_week_test, null, false, component);
  }

  public static DialogWeekTestBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWeekTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_week_test layout for this cast to hold.
    return (DialogWeekTestBinding)bind(component, view, R.layout.dialog_week_test);
  }
}
