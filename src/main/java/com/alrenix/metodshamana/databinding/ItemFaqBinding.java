/*
 * Holds the root card of the item_faq layout and four bindable values for one FAQ row: first and
 * last position flags, a FaqItem and a show-text flag. The setters are abstract, so the
 * implementing class decides how stored values reach the views, while the getters here just read
 * the protected fields. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.item_faq, and the bind overloads wrap an already inflated view. Each short form fills
 * in DataBindingUtil's default component.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.models.FaqItem;

public abstract class ItemFaqBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView itemLayout;

  /**
   * The position flags and showText are boxed Booleans and may be null, so readers must handle
   * null rather than assume true or false.
   */
  @Bindable
  protected Boolean mIsFirstPosition;

  @Bindable
  protected Boolean mIsLastPosition;

  @Bindable
  protected FaqItem mItem;

  @Bindable
  protected Boolean mShowText;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks, and
   * itemLayout is the root card supplied by the subclass.
   */
  public ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
  }

  /**
   * Abstract: storing the value and scheduling the view update are left to the implementing class.
   */
  public abstract void setIsFirstPosition(@Nullable Boolean isFirstPosition);

  @Nullable
  public Boolean getIsFirstPosition() {
    return mIsFirstPosition;
  }

  public abstract void setIsLastPosition(@Nullable Boolean isLastPosition);

  @Nullable
  public Boolean getIsLastPosition() {
    return mIsLastPosition;
  }

  public abstract void setItem(@Nullable FaqItem item);

  @Nullable
  public FaqItem getItem() {
    return mItem;
  }

  public abstract void setShowText(@Nullable Boolean showText);

  @Nullable
  public Boolean getShowText() {
    return mShowText;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @Deprecated
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFaqBinding>inflateInternal(inflater, R.layout.item_faq, null, false, component);
  }

  /**
   * The view must be the root of item_faq, because the result is cast to ItemFaqBinding.
   */
  public static ItemFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFaqBinding)bind(component, view, R.layout.item_faq);
  }
}
