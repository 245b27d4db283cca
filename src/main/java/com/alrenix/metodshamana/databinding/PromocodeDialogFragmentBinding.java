/*
 * Exposes the views of the promocode_dialog_fragment layout as final fields for a dialog to wire
 * up: a title, a support email row with its text, a copy button and a close button. There are no
 * bindable variables, so the binding serves only as typed view lookup. The inflate overloads pass
 * R.layout.promocode_dialog_fragment to ViewDataBinding.inflateInternal, and the bind overloads
 * attach to an existing view. The short forms use DataBindingUtil's default component.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.R;

public abstract class PromocodeDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final ImageButton copyEmailBtn;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final LinearLayout supportEmail;

  @NonNull
  public final TextView supportEmailText;

  /**
   * The subclass has already looked up the views; this constructor only stores them and passes
   * _localFieldCount to the base class.
   */
  public PromocodeDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeBtn, ImageButton copyEmailBtn, AppCompatTextView dialogTitle,
      LinearLayout supportEmail, TextView supportEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.copyEmailBtn = copyEmailBtn;
    this.dialogTitle = dialogTitle;
    this.supportEmail = supportEmail;
    this.supportEmailText = supportEmailText;
  }

  @NonNull
  public static PromocodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromocodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromocodeDialogFragmentBinding>inflateInternal(inflater, R.layout.promocode_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PromocodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the root is inflated detached and without parent layout params.
   */
  @Deprecated
  @NonNull
  public static PromocodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromocodeDialogFragmentBinding>inflateInternal(inflater, R.layout.promocode_dialog_fragment, null, false, component);
  }

  public static PromocodeDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must be the root of promocode_dialog_fragment.
   */
  @Deprecated
  public static PromocodeDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromocodeDialogFragmentBinding)bind(component, view, R.layout.promocode_dialog_fragment);
  }
}
