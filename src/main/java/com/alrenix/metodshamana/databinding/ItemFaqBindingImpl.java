/*
 * Binds the item_faq card, title text, arrow image and body text to the four values held by
 * ItemFaqBinding. Each setter stores its value, ORs in one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then recomputes and applies only
 * the views whose inputs changed. Margins come from dimension resources chosen by the position
 * flags, text comes from the FaqItem, and showText drives a rotation on the image and a fading
 * visibility change on the body text. Bit 0x10 is part of every branch mask, so invalidateAll
 * reaches every branch.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFaqBindingImpl extends ItemFaqBinding {

    /**
     * Both are null because the layout includes no other layouts and no view is looked up by id,
     * so mapBindings finds all four views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the card, slots 1 and 3 are the two text views, and
        // slot 2 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Each view's tag is cleared once the view is captured, and the root then gets its own tag
        // from setRootTag.
        this.itemLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass shows the current values even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 alone is enough: every branch in
                // executeBindings tests 0x10 along with its own variable bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFirstPosition == variableId) {
            setIsFirstPosition((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.alrenix.metodshamana.models.FaqItem) variable);
        }
        else if (BR.showText == variableId) {
            setShowText((java.lang.Boolean) variable);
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
    public void setIsFirstPosition(@Nullable java.lang.Boolean IsFirstPosition) {
        this.mIsFirstPosition = IsFirstPosition;
        synchronized(this) {
            // Bit 0x1 selects the top-margin branch, whose mask is 0x11, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFirstPosition);
        super.requestRebind();
    }
    @Override
    public void setIsLastPosition(@Nullable java.lang.Boolean IsLastPosition) {
        this.mIsLastPosition = IsLastPosition;
        synchronized(this) {
            // Bit 0x8 selects the bottom-margin branch, whose mask is 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLastPosition);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.alrenix.metodshamana.models.FaqItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 selects the title and body text branch, whose mask is 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setShowText(@Nullable java.lang.Boolean ShowText) {
        this.mShowText = ShowText;
        synchronized(this) {
            // Bit 0x4 selects the rotate and fade branch, whose mask is 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // binding sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees the same values.
        java.lang.Boolean isFirstPosition = mIsFirstPosition;
        com.alrenix.metodshamana.models.FaqItem item = mItem;
        java.lang.Boolean showText = mShowText;
        java.lang.Boolean isLastPosition = mIsLastPosition;
        boolean isFirstPositionBoolean = false;
        boolean isLastPositionBoolean = false;
        java.lang.String itemTitle = null;
        float layoutMarginBottom = 0;
        java.lang.String itemText = null;
        float layoutMarginTop = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null Boolean counts as false, so the top margin uses dimension R.dimen.item_margin.
                if (isFirstPosition != null) {
                    isFirstPositionBoolean = isFirstPosition.booleanValue();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(isFirstPositionBoolean) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                }
                if((dirtyFlags & 0x11L) != 0) {

                        // True picks R.dimen.item_first_margin and false picks item_margin;
                        // getDimension returns the size in pixels for the current display.
                        layoutMarginTop = ((isFirstPositionBoolean) ? (itemLayout.getResources().getDimension(R.dimen.item_first_margin)) : (itemLayout.getResources().getDimension(R.dimen.item_margin)));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // A null item leaves both strings null, and null is then passed to both text
                // views.
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // As with the top margin, a null isLastPosition counts as false and yields
                // item_margin.
                if (isLastPosition != null) {
                    isLastPositionBoolean = isLastPosition.booleanValue();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(isLastPositionBoolean) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                }
                if((dirtyFlags & 0x18L) != 0) {

                        // For example, a list with one row has both flags true, so that row gets
                        // item_first_margin on top and item_last_margin at the bottom.
                        layoutMarginBottom = ((isLastPositionBoolean) ? (itemLayout.getResources().getDimension(R.dimen.item_last_margin)) : (itemLayout.getResources().getDimension(R.dimen.item_margin)));
                }
        }
        // Views change only after all values are computed; a setShowText call alone sets only 0x4
        // and so skips both margin branches and the text branch.
        if ((dirtyFlags & 0x11L) != 0) {

            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setLayoutMarginTop(this.itemLayout, layoutMarginTop);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setLayoutMarginBottom(this.itemLayout, layoutMarginBottom);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemText);
        }
        // showText is passed on as a Boolean that may be null, and the two adapters decide how
        // null is treated.
        if ((dirtyFlags & 0x14L) != 0) {

            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setRotateAnimation(this.mboundView2, showText);
            com.alrenix.metodshamana.utils.DatabindingAdapterKt.setVisibilityWithFadeAnimation(this.mboundView3, showText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFirstPosition
        flag 1 (0x2L): item
        flag 2 (0x4L): showText
        flag 3 (0x8L): isLastPosition
        flag 4 (0x10L): null
        flag 5 (0x20L): isFirstPosition is false
        flag 6 (0x40L): isFirstPosition is true
        flag 7 (0x80L): isLastPosition is false
        flag 8 (0x100L): isLastPosition is true
    flag mapping end*/
}
