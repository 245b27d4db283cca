/*
 * Fills one statistics card from a CigaretteDaily row and six Boolean flags, using the
 * data-binding dirty-bit scheme. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and rewrites only the views
 * whose inputs changed. Bit 0x80 is the full-refresh bit set by invalidateAll, and every mask in
 * executeBindings contains it, so a full pass writes every view. isPremium shapes most of the
 * card: premium users see the strength time, the interval and the details list, while others see
 * blocked styling and premium hints instead.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.alrenix.metodshamana.utils.DatabindingAdapterKt;

public class ItemCigarettesStatBindingImpl extends ItemCigarettesStatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression. They take slots 12 to 16, after the
        // bound slots 0 to 11, which is why mapBindings is asked for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.interval_title, 12);
        sViewsWithIds.put(R.id.savings_title, 13);
        sViewsWithIds.put(R.id.time_title, 14);
        sViewsWithIds.put(R.id.between_title, 15);
        sViewsWithIds.put(R.id.deviation_title, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * mboundView2 above and the three views below are not exposed through the base class, so only
     * this class holds them. mboundView2 shows the count, mboundView5 is the block faded by
     * showDetails, mboundView6 shows the interval and mboundView8 shows the savings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * Resolves all 17 slots from the inflated root and hands them to the private constructor. The
     * casts there throw ClassCastException if a view in the layout has a different type.
     */
    public ItemCigarettesStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCigarettesStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local observable fields means no field is ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clearing the tags set at inflation marks these views as bound. setRootTag then keeps
        // this binding on the root view.
        this.availableInPremium.setTag(null);
        this.countStrengthTime.setTag(null);
        this.countWeakTime.setTag(null);
        this.date.setTag(null);
        this.intervalPremium.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.savingsPremium.setTag(null);
        this.statDetailsRv.setTag(null);
        this.statLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the card is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only bit 0x80. Every mask below
                // includes 0x80; for example 0x80 & 0x81 and 0x80 & 0xc0 are both nonzero, so each
                // block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value to the setter for its BR id. The cast throws ClassCastException for a
        // value of the wrong type, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.alrenix.metodshamana.database.entity.CigaretteDaily) variable);
        }
        else if (BR.needSeparator == variableId) {
            setNeedSeparator((java.lang.Boolean) variable);
        }
        else if (BR.needShowSavings == variableId) {
            setNeedShowSavings((java.lang.Boolean) variable);
        }
        else if (BR.showDetails == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else if (BR.isFirstPosition == variableId) {
            setIsFirstPosition((java.lang.Boolean) variable);
        }
        else if (BR.isPremium == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else if (BR.isLastPosition == variableId) {
            setIsLastPosition((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.alrenix.metodshamana.database.entity.CigaretteDaily Item) {
        // Each setter follows the same order: store the value, set its own bit under the lock,
        // notify listeners, then request a rebind. Several setters called in a row can therefore
        // be served by one executeBindings pass that sees all their bits.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setNeedSeparator(@Nullable java.lang.Boolean NeedSeparator) {
        // Bit 0x2 affects only the card stroke colour.
        this.mNeedSeparator = NeedSeparator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.needSeparator);
        super.requestRebind();
    }
    @Override
    public void setNeedShowSavings(@Nullable java.lang.Boolean NeedShowSavings) {
        // Bit 0x4 affects only the two savings views, through the 0xa4 mask.
        this.mNeedShowSavings = NeedShowSavings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.needShowSavings);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(@Nullable java.lang.Boolean ShowDetails) {
        // Bit 0x8 affects only the fade of mboundView5.
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showDetails);
        super.requestRebind();
    }
    @Override
    public void setIsFirstPosition(@Nullable java.lang.Boolean IsFirstPosition) {
        // Bit 0x10 affects only the top margin.
        this.mIsFirstPosition = IsFirstPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFirstPosition);
        super.requestRebind();
    }
    @Override
    public void setIsPremium(@Nullable java.lang.Boolean IsPremium) {
        // Bit 0x20 reaches most views: the strength-time text and styling, the premium hints, the
        // interval, the details list and the savings.
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPremium);
        super.requestRebind();
    }
    @Override
    public void setIsLastPosition(@Nullable java.lang.Boolean IsLastPosition) {
        // Bit 0x40 affects only the bottom margin.
        this.mIsLastPosition = IsLastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLastPosition);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered with the base class, so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called while this pass runs sets
        // fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, and the rest of the pass works only from these
        // copies.
        com.alrenix.metodshamana.database.entity.CigaretteDaily item = mItem;
        java.lang.Boolean needSeparator = mNeedSeparator;
        java.lang.Boolean needShowSavings = mNeedShowSavings;
        java.lang.Boolean showDetails = mShowDetails;
        java.lang.Boolean isFirstPosition = mIsFirstPosition;
        java.lang.Boolean isPremium = mIsPremium;
        java.lang.Boolean isLastPosition = mIsLastPosition;

        // These defaults are what the adapters receive when item is null: the numbers stay 0, and
        // the date key and interval stay null.
        java.lang.String itemYearMonthDayKey = null;
        int itemCigarettesQuantity = 0;
        double itemSavings = 0;
        int strengthTimeColor = 0;
        long itemWeaknessTime = 0;
        com.alrenix.metodshamana.database.entity.CigaretteInterval itemCigaretteInterval = null;
        boolean needSeparatorBoolean = false;
        int statLayoutStrokeColor = 0;
        boolean isFirstPositionBoolean = false;
        float statLayoutMarginTop = 0;
        boolean isPremiumBoolean = false;
        boolean notPremium = false;
        int notPremiumVisibility = 0;
        int isPremiumVisibility = 0;
        android.graphics.drawable.Drawable strengthTimeBackground = null;
        boolean isLastPositionBoolean = false;
        float statLayoutMarginBottom = 0;
        java.lang.String stringValueOfItemStrengthTime = null;
        boolean needShowSavingsBoolean = false;
        boolean showSavingsPremium = false;
        boolean showSavings = false;
        int savingsPremiumVisibility = 0;
        int savingsVisibility = 0;
        java.lang.String strengthTimeText = null;

        // Mask 0x81 means the item changed or a full refresh is due. For example, after setItem
        // alone dirtyFlags is 0x1, and 0x1 & 0x81 is nonzero, so the item's fields are read again.
        if ((dirtyFlags & 0x81L) != 0) {
            if (item != null) {
                // read item.yearMonthDayKey
                itemYearMonthDayKey = item.getYearMonthDayKey();
                // read item.cigarettesQuantity
                itemCigarettesQuantity = item.getCigarettesQuantity();
                // read item.cigaretteInterval
                itemCigaretteInterval = item.getCigaretteInterval();
                // read item.savings
                itemSavings = item.getSavings();
                // read item.weaknessTime
                itemWeaknessTime = item.getWeaknessTime();
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // read ViewDataBinding.safeUnbox(needSeparator)
            needSeparatorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(needSeparator);
            // Bits from 0x100 upward are set only in this local copy, to record which branch each
            // condition took. Of these, only 0x400000 and the pair 0x2200 are tested again further
            // down.
            if((dirtyFlags & 0x82L) != 0) {
                if(needSeparatorBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read ViewDataBinding.safeUnbox(needSeparator) ? @android:color/black : the default stroke color
                statLayoutStrokeColor = ((needSeparatorBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.statLayout, android.R.color.black)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.statLayout, R.color.card_stroke)));
        }
        // A true isFirstPosition selects item_first_margin as the top margin; false or null
        // selects item_margin.
        if ((dirtyFlags & 0x90L) != 0) {
            // read ViewDataBinding.safeUnbox(isFirstPosition)
            isFirstPositionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirstPosition);
            if((dirtyFlags & 0x90L) != 0) {
                if(isFirstPositionBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewDataBinding.safeUnbox(isFirstPosition) ? first item top margin : regular margin
                statLayoutMarginTop = ((isFirstPositionBoolean) ? (this.statLayout.getResources().getDimension(R.dimen.item_first_margin)) : (this.statLayout.getResources().getDimension(R.dimen.item_margin)));
        }
        // Mask 0xa5 also covers item (0x1) and needShowSavings (0x4), because the strength-time
        // text and the savings visibility depend on isPremium too. For example, setItem alone
        // (0x1) still recomputes notPremium here.
        if ((dirtyFlags & 0xa5L) != 0) {
            // read ViewDataBinding.safeUnbox(isPremium)
            isPremiumBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);
            if((dirtyFlags & 0xa4L) != 0) {
                if(isPremiumBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(isPremiumBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


            // read !ViewDataBinding.safeUnbox(isPremium)
            notPremium = !isPremiumBoolean;
            if((dirtyFlags & 0xa4L) != 0) {
                if(notPremium) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(notPremium) {
                        dirtyFlags |= 0x20a0000L;
                }
                else {
                        dirtyFlags |= 0x1050000L;
                }
            }

            // Under 0xa1 the branch bit decides whether the strength time is read. Non-premium
            // sets 0x800000 and premium sets 0x400000, and only 0x400000 is tested below, so the
            // item's strength time is read only for premium users.
            if((dirtyFlags & 0xa1L) != 0) {
                if(notPremium) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Visibility, colour and background are recomputed only under 0xa0. A change to item
            // alone therefore leaves them as the last isPremium pass set them.
            if ((dirtyFlags & 0xa0L) != 0) {

                // premium hints are shown to non-premium users, the details to premium ones
                notPremiumVisibility = (notPremium) ? (View.VISIBLE) : (View.GONE);
                isPremiumVisibility = (isPremiumBoolean) ? (View.VISIBLE) : (View.GONE);

                // read !ViewDataBinding.safeUnbox(isPremium) ? blurred text color : regular text color
                strengthTimeColor = (notPremium) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.countStrengthTime, R.color.card_text_blocked)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.countStrengthTime, R.color.turquoiseText));

                // read !ViewDataBinding.safeUnbox(isPremium) ? blurred background : regular background
                strengthTimeBackground = (notPremium) ? (AppCompatResources.getDrawable(this.countStrengthTime.getContext(), R.drawable.shape_strength_blocked)) : (AppCompatResources.getDrawable(this.countStrengthTime.getContext(), R.drawable.shape_strength_open));
            }
        }
        // A true isLastPosition selects item_last_margin as the bottom margin; false or null
        // selects item_margin.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read ViewDataBinding.safeUnbox(isLastPosition)
            isLastPositionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLastPosition);
            if((dirtyFlags & 0xc0L) != 0) {
                if(isLastPositionBoolean) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read ViewDataBinding.safeUnbox(isLastPosition) ? last item bottom margin : regular margin
                statLayoutMarginBottom = ((isLastPositionBoolean) ? (this.statLayout.getResources().getDimension(R.dimen.item_last_margin)) : (this.statLayout.getResources().getDimension(R.dimen.item_margin)));
        }
        // This block runs only when the 0xa1 block above took the premium branch. Otherwise the
        // string stays null, and the hint text is used in its place.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read String.valueOf(item.strengthTime)
                stringValueOfItemStrengthTime = java.lang.String.valueOf(item != null ? item.getStrengthTime() : null);
        }
        // 0x2200 joins 0x2000 (isPremium true) and 0x200 (notPremium true), both set under 0xa4.
        // Whenever 0xa4 matched, exactly one of them is set, so needShowSavings is unboxed in
        // every such pass.
        if ((dirtyFlags & 0x2200L) != 0) {
            // read ViewDataBinding.safeUnbox(needShowSavings)
            needShowSavingsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(needShowSavings);
        }
        // At most one savings view is shown. With needShowSavings true, a premium user sees
        // mboundView8 and any other user sees savingsPremium; with it false or null, both are
        // GONE.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read !isPremium ? needShowSavings : false
                showSavingsPremium = ((notPremium) ? (needShowSavingsBoolean) : (false));

                // read isPremium ? needShowSavings : false
                showSavings = ((isPremiumBoolean) ? (needShowSavingsBoolean) : (false));
            if((dirtyFlags & 0xa4L) != 0) {
                if(showSavingsPremium) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xa4L) != 0) {
                if(showSavings) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                savingsPremiumVisibility = (showSavingsPremium) ? (View.VISIBLE) : (View.GONE);
                savingsVisibility = (showSavings) ? (View.VISIBLE) : (View.GONE);
        }
        // This uses both the premium branch and the string read under 0x400000, which is why its
        // mask 0xa1 covers item as well as isPremium.
        if ((dirtyFlags & 0xa1L) != 0) {

                // read !isPremium ? premium hint text : String.valueOf(item.strengthTime)
                strengthTimeText = ((notPremium) ? (this.countStrengthTime.getResources().getString(R.string.details_in_premium)) : (stringValueOfItemStrengthTime));
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // From here on the pass only writes, each write guarded by the same mask as the value
            // it uses, so a view is touched only when one of its inputs changed.
            DatabindingAdapterKt.setLayoutMarginBottom(this.statLayout, statLayoutMarginBottom);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Every item view is rewritten on any item change. Their contents do not depend on
            // isPremium, although mboundView6 and mboundView8 have their visibility set further
            // down.
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setWeaknessTimeStatistics(this.countWeakTime, itemWeaknessTime);
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setDate(this.date, itemYearMonthDayKey);
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setIntValue(this.mboundView2, itemCigarettesQuantity);
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setCigaretteInterval(this.mboundView6, itemCigaretteInterval);
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setDoubleValue(this.mboundView8, itemSavings);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // This view's colour and background are set under 0xa0 below, apart from its text,
            // because the text also changes with item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countStrengthTime, strengthTimeText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // With isPremium null, safeUnbox gives false, so both hint views show while
            // mboundView6 and the details list are hidden.
            this.availableInPremium.setVisibility(notPremiumVisibility);
            this.countStrengthTime.setTextColor(strengthTimeColor);
            ViewBindingAdapter.setBackground(this.countStrengthTime, strengthTimeBackground);
            this.intervalPremium.setVisibility(notPremiumVisibility);
            this.mboundView6.setVisibility(isPremiumVisibility);
            this.statDetailsRv.setVisibility(isPremiumVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mboundView8.setVisibility(savingsVisibility);
            this.savingsPremium.setVisibility(savingsPremiumVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setLayoutMarginTop(this.statLayout, statLayoutMarginTop);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // showDetails is passed as the raw Boolean rather than unboxed, so a null value
            // reaches the adapter as null.
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setVisibilityWithFadeAnimation(this.mboundView5, showDetails);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // This runs only for needSeparator or a full refresh.
            this.statLayout.setStrokeColor(statLayoutStrokeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): needSeparator
        flag 2 (0x4L): needShowSavings
        flag 3 (0x8L): showDetails
        flag 4 (0x10L): isFirstPosition
        flag 5 (0x20L): isPremium
        flag 6 (0x40L): isLastPosition
        flag 7 (0x80L): null
    flag mapping end*/
}
