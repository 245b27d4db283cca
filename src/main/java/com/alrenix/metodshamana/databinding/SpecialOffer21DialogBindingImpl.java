/*
 * Binds two nullable price strings to the two price texts of the special offer dialog; the
 * fourteen other views found by id are only handed to the superclass as typed fields. Each setter
 * stores its value, sets one dirty bit and requests a rebind; executeBindings later takes and
 * clears all bits at once and rewrites only the texts whose mask matches. Each access to
 * mDirtyFlags after construction sits inside synchronized(this), since the setters and the binding
 * pass share those bits.
 */
package com.alrenix.metodshamana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrenix.metodshamana.BR;
import com.alrenix.metodshamana.R;

/**
 * Shows the two offer prices in their cards. Dirty bits: 0x1 foreverPrice, 0x2 threeMPrice, 0x4
 * full refresh.
 */
public class SpecialOffer21DialogBindingImpl extends SpecialOffer21DialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve beyond the views listed
        // below.
        sIncludes = null;
        // Views found by id take slots 3 to 16. Slot 0 is the root, slots 1 and 2 the two price
        // texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.dialogSubTitle, 4);
        sViewsWithIds.put(R.id.dialogText1, 5);
        sViewsWithIds.put(R.id.dialogText2, 6);
        sViewsWithIds.put(R.id.card_three_month, 7);
        sViewsWithIds.put(R.id.buy_three_month_title, 8);
        sViewsWithIds.put(R.id.buy_three_month_condition, 9);
        sViewsWithIds.put(R.id.card_buy_forever, 10);
        sViewsWithIds.put(R.id.buy_forever_title, 11);
        sViewsWithIds.put(R.id.buy_forever_discount, 12);
        sViewsWithIds.put(R.id.buy_forever_condition, 13);
        sViewsWithIds.put(R.id.special_offer_condition, 14);
        sViewsWithIds.put(R.id.dialogSubText, 15);
        sViewsWithIds.put(R.id.pass_btn, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 17 slots: the root, the two tagged price texts and the fourteen views found by id, numbered
     * 3 to 16.
     */
    public SpecialOffer21DialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SpecialOffer21DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot
        // 13 comes first; 0 is the local field count, as no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.buyForeverPriceNew.setTag(null);
        this.buyThreeMonthPriceNew.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup of the binding for this view
        // returns the same object.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks (0x5 and 0x6), so the first pass writes both prices.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller knows the variable is not on this layout; a
        // non-String value for a known id fails the cast.
        boolean variableSet = true;
        if (BR.foreverPrice == variableId) {
            setForeverPrice((java.lang.String) variable);
        }
        else if (BR.threeMPrice == variableId) {
            setThreeMPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForeverPrice(@Nullable java.lang.String ForeverPrice) {
        this.mForeverPrice = ForeverPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear of the change now, while the text itself waits for the next
        // binding pass; several setter calls before that pass merge into one.
        notifyPropertyChanged(BR.foreverPrice);
        super.requestRebind();
    }
    @Override
    public void setThreeMPrice(@Nullable java.lang.String ThreeMPrice) {
        this.mThreeMPrice = ThreeMPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.threeMPrice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a setter that runs during this pass sets a fresh bit
        // and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foreverPrice = mForeverPrice;
        java.lang.String threeMPrice = mThreeMPrice;

        // The prices are shown as given; a null price leaves the text empty.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyForeverPriceNew, foreverPrice);
        }
        // Example: after setThreeMPrice alone, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the forever
        // text is skipped, while 0x2 & 0x6 is 2, so the three-month text is written.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyThreeMonthPriceNew, threeMPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foreverPrice
        flag 1 (0x2L): threeMPrice
        flag 2 (0x4L): null
    flag mapping end*/
}
