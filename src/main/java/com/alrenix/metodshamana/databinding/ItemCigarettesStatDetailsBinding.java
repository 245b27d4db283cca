/*
 * Declares the bindable state of one row in the statistics details list: a Cigarette, a between
 * text and a deviation. Each is held in a protected field that a subclass fills through the
 * abstract setters, and the getters read those fields back. Every inflate and bind overload
 * resolves to the item_cigarettes_stat_details layout, and the overloads without a component pass
 * DataBindingUtil's default one.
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

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.database.entity.Cigarette;

public abstract class ItemCigarettesStatDetailsBinding extends ViewDataBinding {
  @Bindable
  protected String mBetween;

  @Bindable
  protected Long mDeviation;

  @Bindable
  protected Cigarette mItem;

  /**
   * _localFieldCount is how many observable fields the subclass asks the base class to track.
   */
  public ItemCigarettesStatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBetween(@Nullable String between);

  @Nullable
  public String getBetween() {
    return mBetween;
  }

  public abstract void setDeviation(@Nullable Long deviation);

  @Nullable
  public Long getDeviation() {
    return mDeviation;
  }

  public abstract void setItem(@Nullable Cigarette item);

  @Nullable
  public Cigarette getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCigarettesStatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCigarettesStatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, so a null one behaves as the caller's choice
    // rather than falling back to the default.
    return ViewDataBinding.<ItemCigarettesStatDetailsBinding>inflateInternal(inflater, R.layout.item_cigarettes_stat_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCigarettesStatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCigarettesStatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCigarettesStatDetailsBinding>inflateInternal(inflater, R.layout.item_cigarettes_stat_details, null, false, component);
  }

  public static ItemCigarettesStatDetailsBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCigarettesStatDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCigarettesStatDetailsBinding)bind(component, view, R.layout.item_cigarettes_stat_details);
  }
}
