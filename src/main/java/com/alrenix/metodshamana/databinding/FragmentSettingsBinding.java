/*
 * Declares the typed handle for the settings layout. It has a final field for each view with an
 * id, from the cigarette and price inputs and the two spinners to the reminder switch and the
 * share and save buttons, plus a bindable SettingsViewModel. Instances come from the static
 * inflate overloads, which inflate fragment_settings, or from bind, which attaches to a view tree
 * that already holds that layout. The shorter overloads forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.alrenix.metodshamana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText cigarettesNowEt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cigarettesNowSubTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cigarettesNowTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText cigarettesWishEt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cigarettesWishSubTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cigarettesWishTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText daysEt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView daysTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner languagePicker;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView languageTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText onePackPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView onePackPriceTitle;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat reminderSwitcher;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reminderTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton saveEditBtn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saving;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingForPeriodTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savingPeriodMonth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner savingPeriodSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingsTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton shareApp;

    @NonNull
    public final FrameLayout spinnerLayout;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Views must be passed in exactly this order. Three AppCompatEditText parameters and many
     * AppCompatTextView parameters sit side by side, so a call in the wrong order still compiles
     * but wires fields to the wrong views.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatEditText cigarettesNowEt,
        androidx.appcompat.widget.AppCompatTextView cigarettesNowSubTitle,
        androidx.appcompat.widget.AppCompatTextView cigarettesNowTitle,
        androidx.appcompat.widget.AppCompatEditText cigarettesWishEt,
        androidx.appcompat.widget.AppCompatTextView cigarettesWishSubTitle,
        androidx.appcompat.widget.AppCompatTextView cigarettesWishTitle,
        androidx.appcompat.widget.AppCompatEditText daysEt,
        androidx.appcompat.widget.AppCompatTextView daysTitle,
        androidx.appcompat.widget.AppCompatSpinner languagePicker,
        androidx.appcompat.widget.AppCompatTextView languageTitle,
        androidx.appcompat.widget.AppCompatEditText onePackPrice,
        androidx.appcompat.widget.AppCompatTextView onePackPriceTitle,
        androidx.appcompat.widget.SwitchCompat reminderSwitcher,
        androidx.appcompat.widget.AppCompatTextView reminderTitle,
        androidx.appcompat.widget.AppCompatButton saveEditBtn,
        androidx.appcompat.widget.AppCompatTextView saving,
        androidx.appcompat.widget.AppCompatTextView savingForPeriodTitle,
        androidx.appcompat.widget.AppCompatTextView savingPeriodMonth,
        androidx.appcompat.widget.AppCompatSpinner savingPeriodSpinner,
        androidx.appcompat.widget.AppCompatTextView settingsTitle,
        androidx.appcompat.widget.AppCompatButton shareApp, FrameLayout spinnerLayout,
        TextView tvPrivacyPolicy) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cigarettesNowEt = cigarettesNowEt;
        this.cigarettesNowSubTitle = cigarettesNowSubTitle;
        this.cigarettesNowTitle = cigarettesNowTitle;
        this.cigarettesWishEt = cigarettesWishEt;
        this.cigarettesWishSubTitle = cigarettesWishSubTitle;
        this.cigarettesWishTitle = cigarettesWishTitle;
        this.daysEt = daysEt;
        this.daysTitle = daysTitle;
        this.languagePicker = languagePicker;
        this.languageTitle = languageTitle;
        this.onePackPrice = onePackPrice;
        this.onePackPriceTitle = onePackPriceTitle;
        this.reminderSwitcher = reminderSwitcher;
        this.reminderTitle = reminderTitle;
        this.saveEditBtn = saveEditBtn;
        this.saving = saving;
        this.savingForPeriodTitle = savingForPeriodTitle;
        this.savingPeriodMonth = savingPeriodMonth;
        this.savingPeriodSpinner = savingPeriodSpinner;
        this.settingsTitle = settingsTitle;
        this.shareApp = shareApp;
        this.spinnerLayout = spinnerLayout;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    /**
     * Abstract: storing the model and triggering a rebind belong to the concrete class.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the inflated view is
        // added to root, or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters are applied to the inflated root.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    /**
     * For a view tree already inflated from fragment_settings, using the default component.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is built for the view, and the result is cast to this
        // type.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
