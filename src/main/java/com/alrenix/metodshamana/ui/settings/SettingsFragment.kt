/*
 * Settings screen: it validates and saves the smoking plan, chooses the savings period and the
 * language, and sets up the reminder in a dialog. Every spinner goes through setupItems, whose
 * callback skips the initial selection, so each starting state is read from prefs directly. Plan
 * values go through SettingsViewModel and reminder values go straight to SharedPrefsRepoInterface;
 * the view model's prefs listener is held only while the fragment is resumed.
 */
package com.alrenix.metodshamana.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.MainActivity
import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.databinding.DialogReminderBinding
import com.alrenix.metodshamana.databinding.FragmentSettingsBinding
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.utils.AnalyticsLogger
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.click
import com.alrenix.metodshamana.utils.extentions.getTxt
import com.alrenix.metodshamana.utils.extentions.inputToDouble
import com.alrenix.metodshamana.utils.extentions.observeNotNull
import com.alrenix.metodshamana.utils.extentions.showToast

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

/**
 * Savings periods offered, in 30-day months.
 */
internal val SAVING_PERIODS = (1..12).toList()

/**
 * The default strings and their one translation, each named in its own language.
 */
private val LANGUAGES = listOf("en" to "English", "ru" to "Русский")

/**
 * Hours of the day; a spinner position equals the hour, so positions are stored as hours
 * unchanged.
 */
private val HOURS = (0..23).toList()

/**
 * Reminder periodicities offered, in minutes.
 */
private val PERIODICITIES = listOf(15, 30, 45, 60, 90, 120)

/**
 * Fills the spinner and selects [selected]; [onSelected] gets only later changes of the selection.
 */
internal fun Spinner.setupItems(items: List<String>, selected: Int, onSelected: (Int) -> Unit) {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
    // The current guard below drops any callback for this initial position. For example, with
    // selected 2 a callback with 2 is ignored, while a later pick of 5 sets current to 5 and calls
    // onSelected(5).
    setSelection(selected)
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        private var current = selected

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position == current) return
            current = position
            onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

class SettingsFragment : Fragment() {

    private val viewModel: SettingsViewModel by viewModel()
    private val prefsRepo: SharedPrefsRepoInterface by inject()
    private val analyticsLogger: AnalyticsLogger by inject()
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveEditBtn.click {
            // One button toggles: while settingsSaved is true a tap enters edit mode, otherwise it
            // validates and saves the fields.
            if (viewModel.settingsSaved.get()) viewModel.turnOnEditMode() else saveSettings()
        }
        viewModel.settingsSavedLiveData.observeNotNull(viewLifecycleOwner) { viewModel.updateSettings() }

        binding.savingPeriodSpinner.setupItems(
            SAVING_PERIODS.map { it.toString() },
            SAVING_PERIODS.indexOf(prefsRepo.savingsPeriod).coerceAtLeast(0)
        ) { index ->
            val period = SAVING_PERIODS[index]
            // The period is stored even when there is no plan; the saving is recomputed only when
            // timerSettings already holds one.
            viewModel.saveNewSavingPeriod(period)
            viewModel.timerSettings.get()?.let {
                viewModel.calculateSaving(
                    it.cigarettesStart, it.cigarettesEnd, it.period, it.packPrice.toDouble(), period
                )
            }
        }

        // A null stored locale means no choice yet, so the device language is used. A language
        // other than en or ru finds no match, -1 is raised to 0, and English is shown.
        val currentLanguage = viewModel.getCurrentLocale() ?: Locale.getDefault().language
        // Picking a language passes its code to saveCurrentLocale with a callback that recreates
        // the activity, if one is attached, so the new strings take effect.
        binding.languagePicker.setupItems(
            LANGUAGES.map { it.second },
            LANGUAGES.indexOfFirst { it.first == currentLanguage }.coerceAtLeast(0)
        ) { viewModel.saveCurrentLocale(LANGUAGES[it].first) { activity?.recreate() } }

        // Set before the listener is installed, so showing the stored state does not open the
        // reminder dialog.
        binding.reminderSwitcher.isChecked = prefsRepo.reminderOn
        // Turning the switch on writes nothing yet, because reminderOn becomes true only from the
        // dialog's save; turning it off stores false at once.
        binding.reminderSwitcher.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showReminderDialog() else prefsRepo.reminderOn = false
        }

        binding.shareApp.click {
            (requireActivity() as MainActivity).shareApp()
            analyticsLogger.reportShareAppFromSettings()
        }
        binding.tvPrivacyPolicy.click {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Const.PRIVACY_POLICY_LINK)))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerPrefsListener()
    }

    override fun onPause() {
        viewModel.unregisterPrefsListener()
        super.onPause()
    }

    /**
     * A blank field, or a zero where the plan needs a count (cigarettes now, days, pack price), is
     * refused with the field's title and nothing is stored.
     */
    private fun saveSettings() {
        val cigarettesStart = binding.cigarettesNowEt.getTxt().toIntOrNull()
        val cigarettesEnd = binding.cigarettesWishEt.getTxt().toIntOrNull()
        val period = binding.daysEt.getTxt().toIntOrNull()
        val packPrice = binding.onePackPrice.getTxt().inputToDouble()
        // The first failing field in this order is reported. A wished count of 0 is allowed but a
        // negative one is not. For example, start 20, wish blank and days 30 reports the wish
        // title.
        val missingField = when {
            cigarettesStart == null || cigarettesStart <= 0 -> binding.cigarettesNowTitle
            cigarettesEnd == null || cigarettesEnd < 0 -> binding.cigarettesWishTitle
            period == null || period <= 0 -> binding.daysTitle
            packPrice == null || packPrice <= 0.0 -> binding.onePackPriceTitle
            else -> null
        }
        if (missingField != null) {
            requireContext().showToast(getString(R.string.settings_field_missing, missingField.text))
            return
        }
        val savingPeriod = SAVING_PERIODS[binding.savingPeriodSpinner.selectedItemPosition]
        // None of the !! can throw: missingField is null only when all four values passed their
        // checks.
        viewModel.saveSettings(cigarettesStart!!, cigarettesEnd!!, period!!, packPrice!!.toFloat(), savingPeriod)
        viewModel.calculateSaving(cigarettesStart, cigarettesEnd, period, packPrice, savingPeriod)
    }

    /**
     * Shows the stored reminder hours and periodicity; save stores the picked ones and turns the
     * reminder on, closing without saving puts the switch back.
     */
    private fun showReminderDialog() {
        val dialogBinding = DialogReminderBinding.inflate(layoutInflater)
        dialogBinding.setViewModel(viewModel)
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        val hourLabels = HOURS.map { String.format(Locale.getDefault(), "%02d:00", it) }
        // Clamped so they are valid spinner positions: a stored 25 opens at 23:00.
        var startHour = viewModel.getStartHour().get().coerceIn(0, 23)
        var endHour = viewModel.getEndHour().get().coerceIn(0, 23)
        // Holds an index into PERIODICITIES, not minutes. A stored value not in the list, such as
        // 20, gives -1, which is raised to 0, meaning 15 minutes.
        var periodicity = PERIODICITIES.indexOf(prefsRepo.periodicity).coerceAtLeast(0)
        // These callbacks change only the locals; nothing is stored until save is tapped.
        dialogBinding.startDaySpinner.setupItems(hourLabels, startHour) { startHour = it }
        dialogBinding.endDaySpinner.setupItems(hourLabels, endHour) { endHour = it }
        dialogBinding.periodicitySpinner.setupItems(PERIODICITIES.map { it.toString() }, periodicity) {
            periodicity = it
        }
        // On any close the switch is reset from reminderOn. After save it is true, so the switch
        // stays on; a cancel leaves it false and turns the switch back off, which reruns the
        // switch listener and stores false again.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setOnDismissListener { binding.reminderSwitcher.isChecked = prefsRepo.reminderOn }
            .show()
        dialogBinding.saveBtn.click {
            // All prefs are written before dismiss, so the dismiss listener reads reminderOn as
            // true.
            prefsRepo.reminderStartDay = startHour
            prefsRepo.reminderEndDay = endHour
            prefsRepo.periodicity = PERIODICITIES[periodicity]
            prefsRepo.reminderOn = true
            viewModel.setStartHour(ObservableInt(startHour))
            viewModel.setEndHour(ObservableInt(endHour))
            dialog.dismiss()
        }
    }
}
