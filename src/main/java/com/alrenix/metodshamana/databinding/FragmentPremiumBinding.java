/*
 * Declares the typed handle for the premium screen layout: one final field for each view with an
 * id, plus a bindable PremiumViewModel that a subclass fills in through setViewModel. Callers get
 * an instance in one of two ways: inflating the layout with a static inflate overload, or
 * attaching with bind to a view that already holds that layout. The non-deprecated overloads
 * forward to the deprecated ones with DataBindingUtil's default component. Only the deprecated
 * versions name the layout resource.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.ui.premium.PremiumViewModel;

public abstract class FragmentPremiumBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bestChoice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buyForeverCondition;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buyForeverPriceNew;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buyForeverTitle;

    @NonNull
    public final androidx.cardview.widget.CardView card1month;

    @NonNull
    public final androidx.cardview.widget.CardView card6month;

    @NonNull
    public final androidx.cardview.widget.CardView cardBuyForever;

    @NonNull
    public final LinearLayout premiumTextHolder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saving;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingForPeriodTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingPeriodMonth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner savingPeriodSpinner;

    @NonNull
    public final FrameLayout spinnerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subs1mCondition;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subs1mPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subs1mTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subs6mCondition;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subs6mPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subs6mTitle;

    @NonNull
    public final androidx.cardview.widget.CardView thanksForBuy;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView threeDaysTreeDescription;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView threeDaysTreeText;

    @Bindable
    protected PremiumViewModel mViewModel;

    /**
     * Every view arrives already found and cast by the subclass. The parameter order must match
     * the order in which the subclass passes them, because several AppCompatTextView parameters
     * sit side by side and a swap would still compile. _localFieldCount is the number of
     * observable fields the subclass watches, and it goes to ViewDataBinding unchanged.
     */
    public FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier2, androidx.appcompat.widget.AppCompatTextView bestChoice,
        androidx.appcompat.widget.AppCompatTextView buyForeverCondition,
        androidx.appcompat.widget.AppCompatTextView buyForeverPriceNew,
        androidx.appcompat.widget.AppCompatTextView buyForeverTitle,
        androidx.cardview.widget.CardView card1month, androidx.cardview.widget.CardView card6month,
        androidx.cardview.widget.CardView cardBuyForever, LinearLayout premiumTextHolder,
        androidx.appcompat.widget.AppCompatTextView saving,
        androidx.appcompat.widget.AppCompatTextView savingForPeriodTitle,
        androidx.appcompat.widget.AppCompatTextView savingPeriodMonth,
        androidx.appcompat.widget.AppCompatSpinner savingPeriodSpinner, FrameLayout spinnerLayout,
        androidx.appcompat.widget.AppCompatTextView subs1mCondition,
        androidx.appcompat.widget.AppCompatTextView subs1mPrice,
        androidx.appcompat.widget.AppCompatTextView subs1mTitle,
        androidx.appcompat.widget.AppCompatTextView subs6mCondition,
        androidx.appcompat.widget.AppCompatTextView subs6mPrice,
        androidx.appcompat.widget.AppCompatTextView subs6mTitle,
        androidx.cardview.widget.CardView thanksForBuy,
        androidx.appcompat.widget.AppCompatTextView threeDaysTreeDescription,
        androidx.appcompat.widget.AppCompatTextView threeDaysTreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier2 = barrier2;
        this.bestChoice = bestChoice;
        this.buyForeverCondition = buyForeverCondition;
        this.buyForeverPriceNew = buyForeverPriceNew;
        this.buyForeverTitle = buyForeverTitle;
        this.card1month = card1month;
        this.card6month = card6month;
        this.cardBuyForever = cardBuyForever;
        this.premiumTextHolder = premiumTextHolder;
        this.saving = saving;
        this.savingForPeriodTitle = savingForPeriodTitle;
        this.savingPeriodMonth = savingPeriodMonth;
        this.savingPeriodSpinner = savingPeriodSpinner;
        this.spinnerLayout = spinnerLayout;
        this.subs1mCondition = subs1mCondition;
        this.subs1mPrice = subs1mPrice;
        this.subs1mTitle = subs1mTitle;
        this.subs6mCondition = subs6mCondition;
        this.subs6mPrice = subs6mPrice;
        this.subs6mTitle = subs6mTitle;
        this.thanksForBuy = thanksForBuy;
        this.threeDaysTreeDescription = threeDaysTreeDescription;
        this.threeDaysTreeText = threeDaysTreeText;
    }

    /**
     * Abstract: storing the model and scheduling a rebind are left to the concrete class.
     */
    public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

    @Nullable
    public PremiumViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. When attachToRoot is true the inflated layout is
        // added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout's root is inflated without any parent layout parameters.
        return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
    }

    /**
     * For a view tree already inflated from fragment_premium, using the default component.
     */
    public static FragmentPremiumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is built for the view, and the result is cast to this
        // type.
        return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
    }
}
