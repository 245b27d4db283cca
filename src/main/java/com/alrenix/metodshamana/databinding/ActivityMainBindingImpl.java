/*
 * Concrete binding for activity_main that shows the banner ad view only while the view model's
 * isPremium flag is false. Changes are tracked in a dirty-flag bit set guarded by
 * synchronized(this). Setting the model, invalidating, or a change on the observed isPremium flag
 * sets a bit and requests a rebind. executeBindings later takes and clears the bits, re-registers
 * the observable and applies the visibility. The constructor resolves the views into slots, clears
 * their binding tags and forces a first full binding.
 */
package com.alrenix.metodshamana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrenix.metodshamana.BR;
import com.alrenix.metodshamana.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_ad_view_holder, 2);
        sViewsWithIds.put(R.id.main_nav_host, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match the slot recorded above, or the casts fail at run time. The 1
     * counts the single observable field, isPremium.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        // Clearing the tags removes the markers used to locate the views, leaving the tags free
        // for other use.
        this.mainAdView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings, so the ad visibility is set even before a model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because executeBindings treats any of the low three
                // bits as a reason to recompute everything; it also replaces the initial all-ones
                // value.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alrenix.metodshamana.ActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alrenix.metodshamana.ActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPremium((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPremium(androidx.databinding.ObservableBoolean ViewModelIsPremium, int fieldId) {
        // ObservableBoolean reports its change with BR._all, so that case marks the 0x1 bit and
        // returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrenix.metodshamana.ActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsPremium = null;
        int viewModelIsPremiumViewGONEViewVISIBLE = 0;
        boolean viewModelIsPremiumGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, isPremium stays null and its value stays false, so the ad
                // view is shown.
                if (viewModel != null) {
                    // read viewModel.isPremium
                    viewModelIsPremium = viewModel.isPremium();
                }
                // Registering slot 0 replaces the previous observable: when a new model brings a
                // different ObservableBoolean, the old one stops triggering rebinds, and null just
                // unregisters.
                updateRegistration(0, viewModelIsPremium);


                if (viewModelIsPremium != null) {
                    // read viewModel.isPremium.get()
                    viewModelIsPremiumGet = viewModelIsPremium.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsPremiumGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isPremium.get() ? View.GONE : View.VISIBLE
                viewModelIsPremiumViewGONEViewVISIBLE = ((viewModelIsPremiumGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, isPremium true gives View.GONE and hides the ad view, and false gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainAdView.setVisibility(viewModelIsPremiumViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPremium
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isPremium.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.isPremium.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
