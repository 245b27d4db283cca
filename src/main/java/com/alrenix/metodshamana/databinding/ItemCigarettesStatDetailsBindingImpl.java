/*
 * Writes one cigarette's time, a between text and a deviation into the three text views of a
 * details row. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and rewrites only the views whose input changed. Bit
 * 0x8 is the full-refresh bit set by invalidateAll and is part of every mask, so a full pass
 * writes all three views.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrenix.metodshamana.utils.DatabindingAdapterKt;

public class ItemCigarettesStatDetailsBindingImpl extends ItemCigarettesStatDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four slots are bound views, with the root LinearLayout at slot 0, so no id-only views
     * need mapping and mapBindings is asked for exactly four slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemCigarettesStatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCigarettesStatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is tracked, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only 0x8. Since 0x8 & 0x9, 0x8 & 0xa
                // and 0x8 & 0xc are all nonzero, each of the three views is written.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last pass cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is also the item id in ItemCigarettesStatBindingImpl, so one setVariable call
        // sets the item in either row type. An unknown id returns false.
        if (BR.item == variableId) {
            setItem((com.alrenix.metodshamana.database.entity.Cigarette) variable);
        }
        else if (BR.between == variableId) {
            setBetween((java.lang.String) variable);
        }
        else if (BR.deviation == variableId) {
            setDeviation((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.alrenix.metodshamana.database.entity.Cigarette Item) {
        // Store the value first, then set bit 0x1 under the lock, notify listeners and request a
        // rebind. The pass that follows reads mItem and finds the bit set.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setBetween(@Nullable java.lang.String Between) {
        this.mBetween = Between;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.between);
        super.requestRebind();
    }
    @Override
    public void setDeviation(@Nullable java.lang.Long Deviation) {
        this.mDeviation = Deviation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deviation);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass sets bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrenix.metodshamana.database.entity.Cigarette item = mItem;
        java.lang.String between = mBetween;
        java.lang.Long deviation = mDeviation;

        // This stays 0 when item is null, so setCigaretteTime is still called and receives 0
        // rather than being skipped.
        long itemDateMillis = 0;

        if ((dirtyFlags & 0x9L) != 0) {

            if (item != null) {
                // read item.dateMillis
                itemDateMillis = item.getDateMillis();
            }
        }

        // Mask 0x9 is item or a full refresh. A change to between or deviation alone leaves the
        // time view untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            DatabindingAdapterKt.setCigaretteTime(this.mboundView1, itemDateMillis);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // between is passed as it was set. A change to deviation alone (0x4) does not reach
            // this view, since 0x4 & 0xa is 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, between);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The deviation is handed to the adapter as the nullable Long, not unboxed.
            DatabindingAdapterKt.setDeviation(this.mboundView3, deviation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): between
        flag 2 (0x4L): deviation
        flag 3 (0x8L): null
    flag mapping end*/
}
