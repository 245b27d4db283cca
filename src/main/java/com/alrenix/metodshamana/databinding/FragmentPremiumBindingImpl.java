/*
 * Binds the premium screen's views to a PremiumViewModel and keeps two of its observables in sync.
 * One is a long savings value shown through a binding adapter; the other is a premium flag that
 * swaps the offer cards for a thank-you card. Observed changes and setViewModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, re-reads
 * only the observables whose bits are set, and pushes the results to the views. The bits are 0x1
 * savings changed, 0x2 premium flag changed, 0x4 model replaced and 0x8 full invalidation.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrenix.metodshamana.BR;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ids listed here get slots, numbered 8 to 23. Slots 1 to 7 hold the views that
        // carry expressions and are found by their binding tags. Slot 0 is the ScrollView root,
        // which gives the 24 entries passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.saving_for_period_title, 8);
        sViewsWithIds.put(R.id.spinner_layout, 9);
        sViewsWithIds.put(R.id.saving_period_spinner, 10);
        sViewsWithIds.put(R.id.saving_period_month, 11);
        sViewsWithIds.put(R.id.barrier2, 12);
        sViewsWithIds.put(R.id.premium_text_holder, 13);
        sViewsWithIds.put(R.id.subs_1m_title, 14);
        sViewsWithIds.put(R.id.subs_1m_price, 15);
        sViewsWithIds.put(R.id.subs_1m_condition, 16);
        sViewsWithIds.put(R.id.subs_6m_title, 17);
        sViewsWithIds.put(R.id.best_choice, 18);
        sViewsWithIds.put(R.id.subs_6m_price, 19);
        sViewsWithIds.put(R.id.subs_6m_condition, 20);
        sViewsWithIds.put(R.id.buy_forever_title, 21);
        sViewsWithIds.put(R.id.buy_forever_price_new, 22);
        sViewsWithIds.put(R.id.buy_forever_condition, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for savings and 1 for the premium flag, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The views that carry expressions have their tags cleared after mapping, so the layout's
        // binding tags do not stay on them.
        this.card1month.setTag(null);
        this.card6month.setTag(null);
        this.cardBuyForever.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.saving.setTag(null);
        this.thanksForBuy.setTag(null);
        this.threeDaysTreeDescription.setTag(null);
        this.threeDaysTreeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and the 0xe masks, so a full invalidation refreshes the
                // savings text and the visibilities together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id; any other variable is reported as not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.alrenix.metodshamana.ui.premium.PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alrenix.metodshamana.ui.premium.PremiumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model, or null, makes the next pass re-read both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. A true result marks the
        // binding dirty, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSavings((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelIsPremium((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSavings(androidx.databinding.ObservableLong ViewModelSavings, int fieldId) {
        // Only changes reported under BR._all set the bit; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPremium(androidx.databinding.ObservableBoolean ViewModelIsPremium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. Changes that arrive while the views are
            // being updated then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPremiumCardsVisibility = 0;
        com.alrenix.metodshamana.ui.premium.PremiumViewModel viewModel = mViewModel;
        int viewModelIsPremiumThanksForBuyVisibility = 0;
        boolean viewModelIsPremium;
        long viewModelSavingsGetValue = 0;
        androidx.databinding.ObservableLong viewModelSavings = null;
        androidx.databinding.ObservableBoolean viewModelIsPremiumObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers savings changed, model replaced and full invalidation. A change to
            // the premium flag alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.savings
                    viewModelSavings = viewModel.getSavings();
                }
                // Registering again on every pass moves the listener to the current model's
                // observable, or drops it when that observable is null.
                updateRegistration(0, viewModelSavings);
                if (viewModelSavings != null) {
                    // read viewModel.savings.get()
                    viewModelSavingsGetValue = viewModelSavings.get();
                }
            }

            // Example: with flags 0x2 only, 0x2 & 0xd is 0, so the savings text keeps its old
            // value. 0x2 & 0xe is 2, so the premium flag is read and the visibilities are
            // recomputed.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPremium()
                        viewModelIsPremiumObservable = viewModel.isPremium();
                    }
                    updateRegistration(1, viewModelIsPremiumObservable);
                    if (viewModelIsPremiumObservable != null) {
                        viewModelIsPremium = viewModelIsPremiumObservable.get();
                    }
                    else {
                        // A missing model or observable counts as not premium. The offers stay
                        // visible and the thank-you card stays hidden.
                        viewModelIsPremium = false;
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsPremium) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isPremium() ? View.GONE : View.VISIBLE
                viewModelIsPremiumCardsVisibility = ((viewModelIsPremium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.isPremium() ? View.VISIBLE : View.GONE
                    viewModelIsPremiumThanksForBuyVisibility = ((viewModelIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.card1month.setVisibility(viewModelIsPremiumCardsVisibility);
            this.card6month.setVisibility(viewModelIsPremiumCardsVisibility);
            this.cardBuyForever.setVisibility(viewModelIsPremiumCardsVisibility);
            this.thanksForBuy.setVisibility(viewModelIsPremiumThanksForBuyVisibility);
            this.threeDaysTreeDescription.setVisibility(viewModelIsPremiumCardsVisibility);
            this.threeDaysTreeText.setVisibility(viewModelIsPremiumCardsVisibility);
        }
        // viewModelSavingsGetValue stays 0 when the model or its observable is null, so setSavings
        // receives 0 in that case.
        if ((dirtyFlags & 0xdL) != 0) {

            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setSavings(this.saving, viewModelSavingsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
