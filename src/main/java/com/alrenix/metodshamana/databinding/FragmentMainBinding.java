/*
 * Declares the binding for fragment_main. Its view fields are final and assigned once in the
 * constructor from positional arguments. The item and viewModel variables are written through
 * abstract setters the subclass supplies and read back through plain getters. Static inflate and
 * bind overloads create or attach the binding with R.layout.fragment_main, and the overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.database.entity.CigaretteDaily;
import com.alrenix.metodshamana.ui.main.MainViewModel;

/**
 * Holds the views of fragment_main, every one non-null, plus the item and viewModel variables. The
 * concrete subclass performs the binding.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * View fields are public and final, so callers reach the views here, and none of them can be
   * replaced after construction.
   */
  @NonNull
  public final LinearLayout additionalDeclarationsHolder;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView countCigarettes;

  @NonNull
  public final AppCompatTextView countCigarettesTitle;

  @NonNull
  public final AppCompatTextView countStrengthTime;

  @NonNull
  public final AppCompatTextView countWeakTime;

  @NonNull
  public final AppCompatTextView countWeakTimeTitle;

  @NonNull
  public final AppCompatTextView declarationAdditionText2;

  @NonNull
  public final AppCompatTextView declarationAdditionText3;

  @NonNull
  public final AppCompatTextView declarationAdditionText4;

  @NonNull
  public final AppCompatImageButton declarationDescriptionBtn;

  @NonNull
  public final AppCompatTextView declarationText;

  @NonNull
  public final MaterialCardView declarationTextHolder;

  @NonNull
  public final AppCompatTextView declarationTitle;

  @NonNull
  public final AppCompatImageView openAdditionalDeclaration;

  @NonNull
  public final AppCompatButton postAdditionalBtn1;

  @NonNull
  public final AppCompatButton postAdditionalBtn2;

  @NonNull
  public final AppCompatButton postAdditionalBtn3;

  @NonNull
  public final AppCompatButton postDeclarationBtn;

  /**
   * Typed as MaterialCardView rather than a button class, so only View and card methods are
   * available on it.
   */
  @NonNull
  public final MaterialCardView refreshTimerBtn;

  @NonNull
  public final AppCompatTextView savings;

  @NonNull
  public final AppCompatTextView savingsLabel;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView strengthTitle;

  @NonNull
  public final LinearLayout timer;

  /**
   * Typed as plain View, so any kind of view in the layout fits and only View methods are
   * available.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final MaterialCardView todayCigarettesCard;

  @NonNull
  public final MaterialCardView todayStrengthCard;

  @NonNull
  public final AppCompatTextView todayTitle;

  @NonNull
  public final MaterialCardView todayWeaknessCard;

  /**
   * Stored by setItem only; no view reads it.
   */
  @Bindable
  protected CigaretteDaily mItem;

  /**
   * Null until setViewModel is called on the subclass.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The arguments are positional, so their order must match the subclass's super call. Each view
   * goes to the field of the same name.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalDeclarationsHolder, ConstraintLayout contentLayout,
      AppCompatTextView countCigarettes, AppCompatTextView countCigarettesTitle,
      AppCompatTextView countStrengthTime, AppCompatTextView countWeakTime,
      AppCompatTextView countWeakTimeTitle, AppCompatTextView declarationAdditionText2,
      AppCompatTextView declarationAdditionText3, AppCompatTextView declarationAdditionText4,
      AppCompatImageButton declarationDescriptionBtn, AppCompatTextView declarationText,
      MaterialCardView declarationTextHolder, AppCompatTextView declarationTitle,
      AppCompatImageView openAdditionalDeclaration, AppCompatButton postAdditionalBtn1,
      AppCompatButton postAdditionalBtn2, AppCompatButton postAdditionalBtn3,
      AppCompatButton postDeclarationBtn, MaterialCardView refreshTimerBtn,
      AppCompatTextView savings, AppCompatTextView savingsLabel, ScrollView scrollContainer,
      AppCompatTextView strengthTitle, LinearLayout timer, View titleDivider,
      MaterialCardView todayCigarettesCard, MaterialCardView todayStrengthCard,
      AppCompatTextView todayTitle, MaterialCardView todayWeaknessCard) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDeclarationsHolder = additionalDeclarationsHolder;
    this.contentLayout = contentLayout;
    this.countCigarettes = countCigarettes;
    this.countCigarettesTitle = countCigarettesTitle;
    this.countStrengthTime = countStrengthTime;
    this.countWeakTime = countWeakTime;
    this.countWeakTimeTitle = countWeakTimeTitle;
    this.declarationAdditionText2 = declarationAdditionText2;
    this.declarationAdditionText3 = declarationAdditionText3;
    this.declarationAdditionText4 = declarationAdditionText4;
    this.declarationDescriptionBtn = declarationDescriptionBtn;
    this.declarationText = declarationText;
    this.declarationTextHolder = declarationTextHolder;
    this.declarationTitle = declarationTitle;
    this.openAdditionalDeclaration = openAdditionalDeclaration;
    this.postAdditionalBtn1 = postAdditionalBtn1;
    this.postAdditionalBtn2 = postAdditionalBtn2;
    this.postAdditionalBtn3 = postAdditionalBtn3;
    this.postDeclarationBtn = postDeclarationBtn;
    this.refreshTimerBtn = refreshTimerBtn;
    this.savings = savings;
    this.savingsLabel = savingsLabel;
    this.scrollContainer = scrollContainer;
    this.strengthTitle = strengthTitle;
    this.timer = timer;
    this.titleDivider = titleDivider;
    this.todayCigarettesCard = todayCigarettesCard;
    this.todayStrengthCard = todayStrengthCard;
    this.todayTitle = todayTitle;
    this.todayWeaknessCard = todayWeaknessCard;
  }

  /**
   * Abstract, so each concrete binding decides how setting the item schedules a rebind; getItem
   * below returns mItem as it stands.
   */
  public abstract void setItem(@Nullable CigaretteDaily item);

  @Nullable
  public CigaretteDaily getItem() {
    return mItem;
  }

  /**
   * Abstract like setItem; getViewModel returns mViewModel as it stands.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or below with R.layout.fragment_main. The overloads taking
    // a component are deprecated.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params that depend on a parent are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the returned root has no parent.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Uses the default component, as the non-deprecated inflate overloads do.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
