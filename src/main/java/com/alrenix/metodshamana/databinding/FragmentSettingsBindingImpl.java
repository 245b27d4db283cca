/*
 * Binds the settings screen to a SettingsViewModel: it maps the inflated layout into view fields,
 * watches three observables on the view model (savings amount, the settings-saved flag and the
 * timer settings), and copies their values into the edit texts, the save/edit button and the
 * savings text. Each change is recorded as a bit in mDirtyFlags under the instance lock: 0x1
 * savings, 0x2 saved flag, 0x4 timer settings, 0x8 new view model, 0x10 full invalidation.
 * onFieldChange and setViewModel set bits and request a rebind; executeBindings later takes and
 * clears the bits and refreshes only the view groups whose mask matches. With no view model set,
 * the numeric fields get zeros and the form stays editable.
 */
package com.alrenix.metodshamana.databinding;

import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alrenix.metodshamana.models.AlreNixSettings;
import com.alrenix.metodshamana.ui.settings.SettingsViewModel;
import com.alrenix.metodshamana.utils.DatabindingAdapterKt;

@SuppressWarnings("unchecked")
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 6 (root plus views with
        // expressions) are located by tag instead, and slots 7 to 23 only by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_title, 7);
        sViewsWithIds.put(R.id.cigarettes_now_title, 8);
        sViewsWithIds.put(R.id.cigarettes_now_sub_title, 9);
        sViewsWithIds.put(R.id.cigarettes_wish_title, 10);
        sViewsWithIds.put(R.id.cigarettes_wish_sub_title, 11);
        sViewsWithIds.put(R.id.days_title, 12);
        sViewsWithIds.put(R.id.one_pack_price_title, 13);
        sViewsWithIds.put(R.id.language_title, 14);
        sViewsWithIds.put(R.id.language_picker, 15);
        sViewsWithIds.put(R.id.reminder_title, 16);
        sViewsWithIds.put(R.id.reminder_switcher, 17);
        sViewsWithIds.put(R.id.saving_for_period_title, 18);
        sViewsWithIds.put(R.id.spinner_layout, 19);
        sViewsWithIds.put(R.id.saving_period_spinner, 20);
        sViewsWithIds.put(R.id.saving_period_month, 21);
        sViewsWithIds.put(R.id.share_app, 22);
        sViewsWithIds.put(R.id.tv_privacy_policy, 23);
    }
    /**
     * Root ScrollView from slot 0; it is held only so its lookup tag can be cleared.
     */
    @NonNull
    private final ScrollView mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, covering slots 0 through 23 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatEditText) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[12]
            , (AppCompatSpinner) bindings[15]
            , (AppCompatTextView) bindings[14]
            , (AppCompatEditText) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (SwitchCompat) bindings[17]
            , (AppCompatTextView) bindings[16]
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[21]
            , (AppCompatSpinner) bindings[20]
            , (AppCompatTextView) bindings[7]
            , (AppCompatButton) bindings[22]
            , (FrameLayout) bindings[19]
            , (TextView) bindings[23]
            );
        // Tags that marked these views for mapping are cleared so the views' tags are free again.
        this.cigarettesNowEt.setTag(null);
        this.cigarettesWishEt.setTag(null);
        this.daysEt.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.onePackPrice.setTag(null);
        this.saveEditBtn.setTag(null);
        this.saving.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs the views show layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every group mask (0x19, 0x1a, 0x1c),
                // so the next executeBindings refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled.
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // The field is written before the flag so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three group masks, so every view group re-reads from the new model and
            // re-registers its observers.
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners on this binding know the bindable viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 savings, 1 saved flag, 2 timer
        // settings; true means a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSavings((ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelSettingsSaved((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTimerSettings((ObservableField<AlreNixSettings>) object, fieldId);
        }
        return false;
    }
    // BR._all stands for a change of the whole observable
    private boolean onChangeViewModelSavings(ObservableLong ViewModelSavings, int fieldId) {
        // Changes to any specific property id are ignored and cause no rebind.
        if (fieldId != BR._all) {
            return false;
        }
                synchronized(this) {
                    // 0x1 selects only the savings group (mask 0x19).
                    mDirtyFlags |= 0x1L;
                }
                return true;
    }
    private boolean onChangeViewModelSettingsSaved(ObservableBoolean ViewModelSettingsSaved, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
                synchronized(this) {
                    // 0x2 selects only the button and enabled-state group (mask 0x1a).
                    mDirtyFlags |= 0x2L;
                }
                return true;
    }
    private boolean onChangeViewModelTimerSettings(ObservableField<AlreNixSettings> ViewModelTimerSettings, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
                synchronized(this) {
                    // 0x4 selects only the four numeric fields (mask 0x1c).
                    mDirtyFlags |= 0x4L;
                }
                return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during this bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String saveEditBtnText = null;
        ObservableLong viewModelSavings = null;
        long viewModelSavingsGet = 0;
        SettingsViewModel viewModel = mViewModel;
        int saveEditBtnColor = 0;
        int saveEditBtnTextRes = 0;
        boolean settingsEditable = false;
        int viewModelSettingsCigarettesEnd = 0;
        int viewModelSettingsCigarettesStart = 0;
        float viewModelSettingsPackPrice = 0f;
        AlreNixSettings viewModelSettings = null;
        ObservableField<AlreNixSettings> viewModelTimerSettings = null;
        int viewModelSettingsPeriod = 0;
        ObservableBoolean viewModelSettingsSaved = null;
        boolean viewModelSettingsSavedGet = false;

        // 0x1f is the union of all five bits; with none set, the read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Savings group: runs on bit 0x1, a new view model (0x8) or full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSavings()
                        viewModelSavings = viewModel.getSavings();
                    }
                    // Moves the slot-0 listener to the current savings observable, so a swapped
                    // view model's observable is the one watched.
                    updateRegistration(0, viewModelSavings);


                    if (viewModelSavings != null) {
                        // read viewModel.getSavings().get()
                        viewModelSavingsGet = viewModelSavings.get();
                    }
            }
            // Saved-flag group: runs on 0x2, 0x8 or 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSettingsSaved()
                        viewModelSettingsSaved = viewModel.getSettingsSaved();
                    }
                    // Same re-registration as slot 0, for the saved flag in slot 1.
                    updateRegistration(1, viewModelSettingsSaved);


                    if (viewModelSettingsSaved != null) {
                        // read viewModel.getSettingsSaved().get()
                        viewModelSettingsSavedGet = viewModelSettingsSaved.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSettingsSavedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !viewModel.getSettingsSaved().get()
                    settingsEditable = !viewModelSettingsSavedGet;
                    // button tint depends on whether the settings are saved
                    saveEditBtnColor = viewModelSettingsSavedGet ? getColorFromResource(saveEditBtn, R.color.turquoise) : getColorFromResource(saveEditBtn, R.color.turquoiseDark);
                    // button title depends on whether the settings are saved
                    saveEditBtnTextRes = viewModelSettingsSavedGet ? R.string.edit_settings : R.string.save_settings;

                    // Example: saved true gives edit_settings text, turquoise tint and disabled
                    // fields; saved false (or null observable) gives save_settings, turquoiseDark
                    // and editable fields.
                    saveEditBtnText = saveEditBtn.getResources().getString(saveEditBtnTextRes);
            }
            // Timer-settings group: runs on 0x4, 0x8 or 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimerSettings()
                        viewModelTimerSettings = viewModel.getTimerSettings();
                    }
                    // Re-registers slot 2 so a replacement ObservableField is observed.
                    updateRegistration(2, viewModelTimerSettings);


                    if (viewModelTimerSettings != null) {
                        // read viewModel.getTimerSettings().get()
                        viewModelSettings = viewModelTimerSettings.get();
                    }


                // With a null settings object all four values stay 0 and 0f and are still written
                // to the fields.
                if (viewModelSettings != null) {
                    // read viewModel.getTimerSettings().get().cigarettesEnd
                    viewModelSettingsCigarettesEnd = viewModelSettings.getCigarettesEnd();
                    // read viewModel.getTimerSettings().get().packPrice
                    viewModelSettingsPackPrice = viewModelSettings.getPackPrice();
                    // read viewModel.getTimerSettings().get().cigarettesStart
                    viewModelSettingsCigarettesStart = viewModelSettings.getCigarettesStart();
                    // read viewModel.getTimerSettings().get().period
                    viewModelSettingsPeriod = viewModelSettings.getPeriod();
                }
            }
        }
        // Fields are rewritten only when timer settings or the model change, so user typing is not
        // overwritten by savings or saved-flag updates.
        if ((dirtyFlags & 0x1cL) != 0) {

            DatabindingAdapterKt.setIntValue(this.cigarettesNowEt, viewModelSettingsCigarettesStart);
            DatabindingAdapterKt.setIntValue(this.cigarettesWishEt, viewModelSettingsCigarettesEnd);
            DatabindingAdapterKt.setIntValue(this.daysEt, viewModelSettingsPeriod);
            DatabindingAdapterKt.setFloatValue(this.onePackPrice, viewModelSettingsPackPrice);
        }
        // The saved flag locks or unlocks all four inputs together and restyles the button.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cigarettesNowEt.setEnabled(settingsEditable);
            this.cigarettesWishEt.setEnabled(settingsEditable);
            this.daysEt.setEnabled(settingsEditable);
            this.onePackPrice.setEnabled(settingsEditable);
            TextViewBindingAdapter.setText(this.saveEditBtn, saveEditBtnText);
            // setBackgroundTintList exists only from API 21, so older builds keep the default
            // button background.
            if(getBuildSdkInt() >= 21) {
                this.saveEditBtn.setBackgroundTintList(Converters.convertColorToColorStateList(saveEditBtnColor));
            }
        }
        // Savings text is refreshed only by its own bit, a new model or full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

            DatabindingAdapterKt.setSavings(this.saving, viewModelSavingsGet);
        }
    }
    /**
     * Starts all-ones, but the constructor's invalidateAll replaces it with 0x10 before the first
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
