/*
 * Abstract binding for the first onboarding layout, which exposes its four id-carrying views as
 * final fields. The static inflate and bind methods create or attach the concrete binding through
 * ViewDataBinding. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnboarding1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView ivAppImage;

  @NonNull
  public final ImageView ivUntoggledButton;

  @NonNull
  public final LinearLayout llText;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * located by the subclass.
   */
  public FragmentOnboarding1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, ImageView ivAppImage, ImageView ivUntoggledButton,
      LinearLayout llText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivAppImage = ivAppImage;
    this.ivUntoggledButton = ivUntoggledButton;
    this.llText = llText;
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_1, null, false, component);
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, LayoutInflater uses the root only to build the layout
    // parameters of the inflated view.
    return ViewDataBinding.<FragmentOnboarding1Binding>inflateInternal(inflater, R.layout.fragment_onboarding_1, root, attachToRoot, component);
  }

  public static FragmentOnboarding1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboarding1Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view by this layout's id and casts it to this
    // type.
    return (FragmentOnboarding1Binding)bind(component, view, R.layout.fragment_onboarding_1);
  }
}
