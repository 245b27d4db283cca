/*
 * Gives a special-offer dialog typed access to the special_offer_21_dialog layout. The layout
 * holds titles and body texts, two offer cards (forever and three-month) with their titles, prices
 * and conditions, a discount label, a pass button and an offer condition text. Two bindable
 * strings, foreverPrice and threeMPrice, carry the prices, and their setters are abstract, so the
 * implementing class decides how the values reach the views. The inflate overloads hand
 * R.layout.special_offer_21_dialog to ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing view. The short forms supply DataBindingUtil's default component.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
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

public abstract class SpecialOffer21DialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buyForeverCondition;

  @NonNull
  public final AppCompatTextView buyForeverDiscount;

  @NonNull
  public final AppCompatTextView buyForeverPriceNew;

  @NonNull
  public final AppCompatTextView buyForeverTitle;

  @NonNull
  public final AppCompatTextView buyThreeMonthCondition;

  @NonNull
  public final AppCompatTextView buyThreeMonthPriceNew;

  @NonNull
  public final AppCompatTextView buyThreeMonthTitle;

  @NonNull
  public final CardView cardBuyForever;

  @NonNull
  public final CardView cardThreeMonth;

  @NonNull
  public final AppCompatTextView dialogSubText;

  @NonNull
  public final AppCompatTextView dialogSubTitle;

  @NonNull
  public final AppCompatTextView dialogText1;

  @NonNull
  public final AppCompatTextView dialogText2;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatButton passBtn;

  @NonNull
  public final AppCompatTextView specialOfferCondition;

  /**
   * Both prices are held as nullable Strings, and the getters below return them unchanged.
   */
  @Bindable
  protected String mForeverPrice;

  @Bindable
  protected String mThreeMPrice;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each view
   * into its matching parameter: all but three share the type AppCompatTextView, so a swapped pair
   * would still compile.
   */
  public SpecialOffer21DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buyForeverCondition, AppCompatTextView buyForeverDiscount,
      AppCompatTextView buyForeverPriceNew, AppCompatTextView buyForeverTitle,
      AppCompatTextView buyThreeMonthCondition, AppCompatTextView buyThreeMonthPriceNew,
      AppCompatTextView buyThreeMonthTitle, CardView cardBuyForever, CardView cardThreeMonth,
      AppCompatTextView dialogSubText, AppCompatTextView dialogSubTitle,
      AppCompatTextView dialogText1, AppCompatTextView dialogText2, AppCompatTextView dialogTitle,
      AppCompatButton passBtn, AppCompatTextView specialOfferCondition) {
    // Only stores the views; no lookup happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyForeverCondition = buyForeverCondition;
    this.buyForeverDiscount = buyForeverDiscount;
    this.buyForeverPriceNew = buyForeverPriceNew;
    this.buyForeverTitle = buyForeverTitle;
    this.buyThreeMonthCondition = buyThreeMonthCondition;
    this.buyThreeMonthPriceNew = buyThreeMonthPriceNew;
    this.buyThreeMonthTitle = buyThreeMonthTitle;
    this.cardBuyForever = cardBuyForever;
    this.cardThreeMonth = cardThreeMonth;
    this.dialogSubText = dialogSubText;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogText1 = dialogText1;
    this.dialogText2 = dialogText2;
    this.dialogTitle = dialogTitle;
    this.passBtn = passBtn;
    this.specialOfferCondition = specialOfferCondition;
  }

  /**
   * Abstract: storing the value and updating views are left to the implementing class.
   */
  public abstract void setForeverPrice(@Nullable String foreverPrice);

  @Nullable
  public String getForeverPrice() {
    return mForeverPrice;
  }

  public abstract void setThreeMPrice(@Nullable String threeMPrice);

  @Nullable
  public String getThreeMPrice() {
    return mThreeMPrice;
  }

  /**
   * With attachToRoot true, the view is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static SpecialOffer21DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialOffer21DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialOffer21DialogBinding>inflateInternal(inflater, R.layout.special_offer_21_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static SpecialOffer21DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialOffer21DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpecialOffer21DialogBinding>inflateInternal(inflater, R.layout.special_offer_21_dialog, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere, so its child views are reachable through the fields above
   * without inflating again.
   */
  public static SpecialOffer21DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialOffer21DialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of special_offer_21_dialog for this cast to hold.
    return (SpecialOffer21DialogBinding)bind(component, view, R.layout.special_offer_21_dialog);
  }
}
