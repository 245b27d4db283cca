/*
 * Binds the main screen layout to a MainViewModel, turning ten observable values of the view model
 * into view text, visibility, backgrounds and animations. The constructor locates 34 views in the
 * inflated tree, clears their lookup tags and schedules a full pass. onFieldChange sets one bit of
 * mDirtyFlags for each observable that changes, and setViewModel sets a separate view-model bit.
 * Each change also leads to a scheduled rebind. executeBindings then takes and clears those bits
 * under the object lock, re-reads only the values whose bits are set, re-registers their listeners
 * and pushes the results into the views.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.BR;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.alrenix.metodshamana.models.AlreNixSettings;
import com.alrenix.metodshamana.ui.main.MainViewModel;
import com.alrenix.metodshamana.utils.DatabindingAdapterKt;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, each mapped to its slot in the bindings
     * array (21 to 33); slots 0 to 20 hold the views that receive bound values, with slot 0 being
     * the root ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 21);
        sViewsWithIds.put(R.id.savings_label, 22);
        sViewsWithIds.put(R.id.today_title, 23);
        sViewsWithIds.put(R.id.today_cigarettes_card, 24);
        sViewsWithIds.put(R.id.count_cigarettes_title, 25);
        sViewsWithIds.put(R.id.today_strength_card, 26);
        sViewsWithIds.put(R.id.strength_title, 27);
        sViewsWithIds.put(R.id.today_weakness_card, 28);
        sViewsWithIds.put(R.id.count_weak_time_title, 29);
        sViewsWithIds.put(R.id.title_divider, 30);
        sViewsWithIds.put(R.id.post_additional_btn_1, 31);
        sViewsWithIds.put(R.id.post_additional_btn_2, 32);
        sViewsWithIds.put(R.id.post_additional_btn_3, 33);
    }
    /**
     * These four views receive values in executeBindings but are not passed to the base class, so
     * only this class can reach them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 34-slot array, one slot per bound or id-carrying
        // view, since the highest index used is 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, matching the ids 0 to 9 used with
        // updateRegistration and onFieldChange; the casts that follow must stay in the base
        // constructor's parameter order, each taking the array slot of its view.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, leaving
        // the tag free for other use.
        this.additionalDeclarationsHolder.setTag(null);
        this.countCigarettes.setTag(null);
        this.countStrengthTime.setTag(null);
        this.countWeakTime.setTag(null);
        this.declarationAdditionText2.setTag(null);
        this.declarationAdditionText3.setTag(null);
        this.declarationAdditionText4.setTag(null);
        this.declarationDescriptionBtn.setTag(null);
        this.declarationText.setTag(null);
        this.declarationTextHolder.setTag(null);
        this.declarationTitle.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.openAdditionalDeclaration.setTag(null);
        this.postDeclarationBtn.setTag(null);
        this.refreshTimerBtn.setTag(null);
        this.savings.setTag(null);
        this.scrollContainer.setTag(null);
        this.timer.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules the first
        // full pass so every view gets its value from the view model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-invalidation bit; every mask in executeBindings includes it,
                // so the next pass recomputes and applies every value.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers of mDirtyFlags use; any set bit, including a lone
        // 0x1000, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.alrenix.metodshamana.database.entity.CigaretteDaily) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.alrenix.metodshamana.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.alrenix.metodshamana.database.entity.CigaretteDaily Item) {
        this.mItem = Item;
    }

    @Override
    public void setViewModel(@Nullable com.alrenix.metodshamana.ui.main.MainViewModel ViewModel) {
        // 0x800 is part of every per-value mask in executeBindings, so a new view model makes all
        // ten observables be re-read and re-registered, which also drops the listeners on the old
        // model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that the viewModel variable changed; the rebind request
        // then schedules the pass that uses it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration in executeBindings, so case
        // n handles the observable registered as n; unknown ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimer((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelWeaknessTimeToday((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelAdditionalDeclarationAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSettingsSaved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSavings((androidx.databinding.ObservableDouble) object, fieldId);
            case 5 :
                return onChangeViewModelTimerOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowAdditionalDeclaration((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCigarettesToday((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelTimerSettings((androidx.databinding.ObservableField<com.alrenix.metodshamana.models.AlreNixSettings>) object, fieldId);
            case 9 :
                return onChangeViewModelStrengthTimeToday((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimer(androidx.databinding.ObservableLong ViewModelTimer, int fieldId) {
        // Only a whole-value change (BR._all, the id the observable primitive types send when
        // their value is set) marks bit 0x1 and returns true; any other field id is ignored. The
        // nine handlers below follow the same pattern with bits 0x2 to 0x200.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeaknessTimeToday(androidx.databinding.ObservableLong ViewModelWeaknessTimeToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalDeclarationAvailable(androidx.databinding.ObservableBoolean ViewModelAdditionalDeclarationAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingsSaved(androidx.databinding.ObservableBoolean ViewModelSettingsSaved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavings(androidx.databinding.ObservableDouble ViewModelSavings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerOn(androidx.databinding.ObservableBoolean ViewModelTimerOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAdditionalDeclaration(androidx.databinding.ObservableBoolean ViewModelShowAdditionalDeclaration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCigarettesToday(androidx.databinding.ObservableInt ViewModelCigarettesToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerSettings(androidx.databinding.ObservableField<com.alrenix.metodshamana.models.AlreNixSettings> ViewModelTimerSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrengthTimeToday(androidx.databinding.ObservableLong ViewModelStrengthTimeToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a change arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        MainViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or one of its observables
        // is null, e.g. 0 cigarettes and false for every flag.
        double viewModelSavingsGet = 0.0;
        long viewModelTimerGet = 0;
        long viewModelWeaknessTimeTodayGet = 0;
        long viewModelStrengthTimeTodayGet = 0;
        int viewModelCigarettesTodayGet = 0;
        boolean viewModelShowAdditionalDeclarationGet = false;
        boolean viewModelIsAdShouldBeShownInverted = false;
        int viewModelAdditionalDeclarationAvailableVisibility = 0;
        int viewModelSettingsSavedVisibility = 0;
        int viewModelTimerOnVisibility = 0;
        Drawable viewModelIsAdShouldBeShownBackground = null;
        Drawable viewModelTimerOnBackground = null;
        String viewModelTimerOnText = null;
        AlreNixSettings viewModelTimerSettingsGet = null;

        // 0x1bff covers the ten observable bits 0x1 to 0x200, the view-model bit 0x800 and the
        // full bit 0x1000; each apply block below uses a subset of it, so with none of these set
        // nothing is read or applied.
        if ((dirtyFlags & 0x1bffL) != 0) {
            // Each section's mask is 0x1800 plus one observable's bit; 0x1801, for example, runs
            // when the timer changed, the view model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableLong viewModelTimer = null;
                if (viewModel != null) {
                    viewModelTimer = viewModel.getTimer();
                }
                // Listens to the current timer under id 0 and drops whatever was registered under
                // that id before; with a null view model only the old listener is dropped and the
                // timer value stays 0.
                updateRegistration(0, viewModelTimer);
                if (viewModelTimer != null) {
                    viewModelTimerGet = viewModelTimer.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableLong viewModelWeaknessTimeToday = null;
                if (viewModel != null) {
                    viewModelWeaknessTimeToday = viewModel.getWeaknessTimeToday();
                }
                updateRegistration(1, viewModelWeaknessTimeToday);
                if (viewModelWeaknessTimeToday != null) {
                    viewModelWeaknessTimeTodayGet = viewModelWeaknessTimeToday.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean viewModelAdditionalDeclarationAvailable = null;
                if (viewModel != null) {
                    viewModelAdditionalDeclarationAvailable = viewModel.getAdditionalDeclarationAvailable();
                }
                updateRegistration(2, viewModelAdditionalDeclarationAvailable);
                boolean viewModelAdditionalDeclarationAvailableGet = false;
                if (viewModelAdditionalDeclarationAvailable != null) {
                    viewModelAdditionalDeclarationAvailableGet = viewModelAdditionalDeclarationAvailable.get();
                }
                if(viewModelAdditionalDeclarationAvailableGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // GONE removes the arrow button from the layout, rather than leaving its space
                // empty, when no additional declaration is available.
                viewModelAdditionalDeclarationAvailableVisibility = ((viewModelAdditionalDeclarationAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableBoolean viewModelSettingsSaved = null;
                if (viewModel != null) {
                    viewModelSettingsSaved = viewModel.getSettingsSaved();
                }
                updateRegistration(3, viewModelSettingsSaved);
                boolean viewModelSettingsSavedGet = false;
                if (viewModelSettingsSaved != null) {
                    viewModelSettingsSavedGet = viewModelSettingsSaved.get();
                }
                if(viewModelSettingsSavedGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // The same GONE-or-VISIBLE value is later applied to all four declaration views at
                // once.
                viewModelSettingsSavedVisibility = ((viewModelSettingsSavedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a00 is the full bit, the view-model bit and strengthTimeToday's 0x200.
            // isAdShouldBeShown is a plain method call rather than an observable, so it gets no
            // registration and is read again each time this section runs.
            if ((dirtyFlags & 0x1a00L) != 0) {
                boolean viewModelIsAdShouldBeShown = false;
                ObservableLong viewModelStrengthTimeToday = null;
                if (viewModel != null) {
                    viewModelIsAdShouldBeShown = viewModel.isAdShouldBeShown();
                    viewModelStrengthTimeToday = viewModel.getStrengthTimeToday();
                }
                updateRegistration(9, viewModelStrengthTimeToday);
                // Example: only strength time changes, so the flags are 0x200. This section runs
                // and passes the new time and the freshly negated flag to setStrengthTime. The
                // 0x1800 test fails, so the background stays null here and is not applied below,
                // leaving the card's current background as it is.
                if((dirtyFlags & 0x1800L) != 0) {
                    if(viewModelIsAdShouldBeShown) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                viewModelIsAdShouldBeShownInverted = !(viewModelIsAdShouldBeShown);
                // With no strength observable the time falls back to 0.
                viewModelStrengthTimeTodayGet = (viewModelStrengthTimeToday != null) ? viewModelStrengthTimeToday.get() : 0;
                if ((dirtyFlags & 0x1800L) != 0) {
                    viewModelIsAdShouldBeShownBackground = AppCompatResources.getDrawable(this.mboundView3.getContext(), (viewModelIsAdShouldBeShown) ? R.drawable.shape_strength_blocked : R.drawable.shape_strength_open);
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableDouble viewModelSavings = null;
                if (viewModel != null) {
                    viewModelSavings = viewModel.getSavings();
                }
                updateRegistration(4, viewModelSavings);
                if (viewModelSavings != null) {
                    viewModelSavingsGet = viewModelSavings.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean viewModelTimerOn = null;
                if (viewModel != null) {
                    viewModelTimerOn = viewModel.getTimerOn();
                }
                updateRegistration(5, viewModelTimerOn);
                boolean viewModelTimerOnGet = false;
                if (viewModelTimerOn != null) {
                    viewModelTimerOnGet = viewModelTimerOn.get();
                }
                if(viewModelTimerOnGet) {
                        dirtyFlags |= 0x444000L;
                }
                else {
                        dirtyFlags |= 0x222000L;
                }
                // The timer flag picks three things together: the on or off timer shape, the
                // refresh button's visibility and the caption string. INVISIBLE, unlike GONE,
                // keeps the refresh button's space in the layout while the timer is off.
                viewModelTimerOnBackground = AppCompatResources.getDrawable(this.timer.getContext(), (viewModelTimerOnGet) ? R.drawable.shape_timer_on : R.drawable.shape_timer_off);
                viewModelTimerOnVisibility = ((viewModelTimerOnGet) ? (View.VISIBLE) : (View.INVISIBLE));
                viewModelTimerOnText = this.mboundView13.getResources().getString((viewModelTimerOnGet) ? R.string.next_cigarette_in : R.string.start_timer);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean viewModelShowAdditionalDeclaration = null;
                if (viewModel != null) {
                    viewModelShowAdditionalDeclaration = viewModel.getShowAdditionalDeclaration();
                }
                updateRegistration(6, viewModelShowAdditionalDeclaration);
                if (viewModelShowAdditionalDeclaration != null) {
                    viewModelShowAdditionalDeclarationGet = viewModelShowAdditionalDeclaration.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableInt viewModelCigarettesToday = null;
                if (viewModel != null) {
                    viewModelCigarettesToday = viewModel.getCigarettesToday();
                }
                updateRegistration(7, viewModelCigarettesToday);
                if (viewModelCigarettesToday != null) {
                    viewModelCigarettesTodayGet = viewModelCigarettesToday.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<AlreNixSettings> viewModelTimerSettings = null;
                if (viewModel != null) {
                    viewModelTimerSettings = viewModel.getTimerSettings();
                }
                updateRegistration(8, viewModelTimerSettings);
                if (viewModelTimerSettings != null) {
                    viewModelTimerSettingsGet = viewModelTimerSettings.get();
                }
            }
        }
        // Each apply block uses the same mask as its read section, so a view is touched only when
        // its source value was just recomputed; when the view model or an observable is null, the
        // defaults declared above are applied.
        if ((dirtyFlags & 0x1840L) != 0) {
            // The holder's fade and the arrow's rotation are driven by the same flag, so they
            // always move together.
            DatabindingAdapterKt.setVisibilityWithFadeAnimation(this.additionalDeclarationsHolder, viewModelShowAdditionalDeclarationGet);
            DatabindingAdapterKt.setRotateAnimation(this.openAdditionalDeclaration, viewModelShowAdditionalDeclarationGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            DatabindingAdapterKt.setIntValueOrZero(this.countCigarettes, viewModelCigarettesTodayGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The negated isAdShouldBeShown is passed alongside the time, so the text adapter and
            // the background choice below both depend on that one call.
            DatabindingAdapterKt.setStrengthTime(this.countStrengthTime, viewModelStrengthTimeTodayGet, viewModelIsAdShouldBeShownInverted);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Weakness time drives both the text and its card container mboundView5.
            DatabindingAdapterKt.setWeaknessTime(this.countWeakTime, viewModelWeaknessTimeTodayGet);
            DatabindingAdapterKt.setWeaknessCard(this.mboundView5, viewModelWeaknessTimeTodayGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The settings object may be null (no view model, or an empty field) and is passed as
            // it is to each adapter, with a different label string for each of the three text
            // views.
            DatabindingAdapterKt.setDeclarationAdditional(this.declarationAdditionText2, viewModelTimerSettingsGet, this.declarationAdditionText2.getResources().getString(R.string.declaration_friends));
            DatabindingAdapterKt.setDeclarationAdditional(this.declarationAdditionText3, viewModelTimerSettingsGet, this.declarationAdditionText3.getResources().getString(R.string.declaration_family));
            DatabindingAdapterKt.setDeclarationAdditional(this.declarationAdditionText4, viewModelTimerSettingsGet, this.declarationAdditionText4.getResources().getString(R.string.declaration_children));
            DatabindingAdapterKt.setDeclaration(this.declarationText, viewModelTimerSettingsGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.declarationDescriptionBtn.setVisibility(viewModelSettingsSavedVisibility);
            this.declarationTextHolder.setVisibility(viewModelSettingsSavedVisibility);
            this.declarationTitle.setVisibility(viewModelSettingsSavedVisibility);
            this.postDeclarationBtn.setVisibility(viewModelSettingsSavedVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Caption, refresh button and timer background are updated together from the one
            // timerOn value.
            TextViewBindingAdapter.setText(this.mboundView13, viewModelTimerOnText);
            this.refreshTimerBtn.setVisibility(viewModelTimerOnVisibility);
            ViewBindingAdapter.setBackground(this.timer, viewModelTimerOnBackground);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // mboundView14 shows the remaining time, formatted by setTimeLeft from the raw timer
            // value.
            DatabindingAdapterKt.setTimeLeft(this.mboundView14, viewModelTimerGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Guarded by 0x1800 alone, matching the only case in which the background was loaded,
            // so a null is never applied here after a lone strength-time change.
            ViewBindingAdapter.setBackground(this.mboundView3, viewModelIsAdShouldBeShownBackground);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.openAdditionalDeclaration.setVisibility(viewModelAdditionalDeclarationAvailableVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            DatabindingAdapterKt.setSavingsMain(this.savings, viewModelSavingsGet);
        }
    }

    /**
     * Bits 0x1 to 0x200 belong to the observables, 0x800 to the view model and 0x1000 to full
     * invalidation. The constructor's invalidateAll replaces this all-ones start value with 0x1000
     * before the first pass, because field initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
