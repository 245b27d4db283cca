/*
 * Abstract binding for one statistics list item: it exposes thirteen mapped views and seven
 * bindable variables, the CigaretteDaily item plus six Boolean switches for premium state,
 * separator, savings display, first and last position and details. Each variable has a getter here
 * and an abstract setter that a subclass implements. The public inflate and bind methods pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * R.layout.item_cigarettes_stat.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alrenix.metodshamana.database.entity.CigaretteDaily;

public abstract class ItemCigarettesStatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView availableInPremium;

  @NonNull
  public final AppCompatTextView betweenTitle;

  @NonNull
  public final AppCompatTextView countStrengthTime;

  @NonNull
  public final AppCompatTextView countWeakTime;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView deviationTitle;

  @NonNull
  public final AppCompatTextView intervalPremium;

  @NonNull
  public final AppCompatTextView intervalTitle;

  @NonNull
  public final AppCompatTextView savingsPremium;

  @NonNull
  public final AppCompatTextView savingsTitle;

  /**
   * Nested list inside the item card, separate from the outer statistics RecyclerView.
   */
  @NonNull
  public final RecyclerView statDetailsRv;

  @NonNull
  public final MaterialCardView statLayout;

  @NonNull
  public final AppCompatTextView timeTitle;

  /**
   * Stays null until setIsPremium is called; the binding reads null as false.
   */
  @Bindable
  protected Boolean mIsPremium;

  /**
   * Boxed Boolean, so getNeedSeparator returns null until a value is set.
   */
  @Bindable
  protected Boolean mNeedSeparator;

  /**
   * Daily record shown by this row; null until setItem is called.
   */
  @Bindable
  protected CigaretteDaily mItem;

  /**
   * Boxed like the other switches; null until setNeedShowSavings is called.
   */
  @Bindable
  protected Boolean mNeedShowSavings;

  /**
   * Null until set; a row adapter sets it per position.
   */
  @Bindable
  protected Boolean mIsFirstPosition;

  @Bindable
  protected Boolean mShowDetails;

  @Bindable
  protected Boolean mIsLastPosition;

  public ItemCigarettesStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView availableInPremium, AppCompatTextView betweenTitle,
      AppCompatTextView countStrengthTime, AppCompatTextView countWeakTime,
      AppCompatTextView date, AppCompatTextView deviationTitle,
      AppCompatTextView intervalPremium, AppCompatTextView intervalTitle,
      AppCompatTextView savingsPremium, AppCompatTextView savingsTitle,
      RecyclerView statDetailsRv, MaterialCardView statLayout, AppCompatTextView timeTitle) {
    // The views arrive already located and cast by the subclass constructor; here they are only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableInPremium = availableInPremium;
    this.betweenTitle = betweenTitle;
    this.countStrengthTime = countStrengthTime;
    this.countWeakTime = countWeakTime;
    this.date = date;
    this.deviationTitle = deviationTitle;
    this.intervalPremium = intervalPremium;
    this.intervalTitle = intervalTitle;
    this.savingsPremium = savingsPremium;
    this.savingsTitle = savingsTitle;
    this.statDetailsRv = statDetailsRv;
    this.statLayout = statLayout;
    this.timeTitle = timeTitle;
  }

  /**
   * Setters are abstract so the subclass can mark its own dirty bits when a variable changes.
   */
  public abstract void setIsPremium(@Nullable Boolean isPremium);

  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  public abstract void setNeedSeparator(@Nullable Boolean needSeparator);

  @Nullable
  public Boolean getNeedSeparator() {
    return mNeedSeparator;
  }

  public abstract void setItem(@Nullable CigaretteDaily item);

  /**
   * Returns the stored value only; it does not read anything back from the views.
   */
  @Nullable
  public CigaretteDaily getItem() {
    return mItem;
  }

  public abstract void setNeedShowSavings(@Nullable Boolean needShowSavings);

  @Nullable
  public Boolean getNeedShowSavings() {
    return mNeedShowSavings;
  }

  public abstract void setIsFirstPosition(@Nullable Boolean isFirstPosition);

  @Nullable
  public Boolean getIsFirstPosition() {
    return mIsFirstPosition;
  }

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  @Nullable
  public Boolean getShowDetails() {
    return mShowDetails;
  }

  public abstract void setIsLastPosition(@Nullable Boolean isLastPosition);

  @Nullable
  public Boolean getIsLastPosition() {
    return mIsLastPosition;
  }

  @NonNull
  public static ItemCigarettesStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot false is the usual choice for RecyclerView rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCigarettesStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCigarettesStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCigarettesStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cigarettes_stat and returns the binding attached to its root view.
    return ViewDataBinding.<ItemCigarettesStatBinding>inflateInternal(inflater, R.layout.item_cigarettes_stat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCigarettesStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCigarettesStatBinding>inflateInternal(inflater, R.layout.item_cigarettes_stat, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCigarettesStatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_cigarettes_stat.
    return (ItemCigarettesStatBinding)bind(component, view, R.layout.item_cigarettes_stat);
  }
}
