/*
 * Robolectric tests of the settings screen and of SettingsViewModel. The screen tests open the
 * settings tab, fill the four plan fields in the order of fields and press the save/edit button.
 * They then read back the stored preferences, the savings text and which fields are enabled. The
 * view-model tests start from a plan saved ten days before today and build SettingsViewModel
 * directly on the same preferences and database. They check the savings sum and how saveSettings
 * treats the start time.
 */
package com.alrenix.metodshamana

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.ui.settings.SettingsViewModel
import com.alrenix.metodshamana.utils.extentions.toKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The order typeAndSave fills: cigarettes now, wished, days, then pack price.
     */
    private val fields = listOf(R.id.cigarettes_now_et, R.id.cigarettes_wish_et, R.id.days_et, R.id.one_pack_price)
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L

    private fun openSettings() = launchMain().also {
        it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_settings
        idle()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.press(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun MainActivity.typeAndSave(vararg values: String) {
        // zip stops at the shorter list, so passing fewer values leaves the later fields as they
        // were.
        fields.zip(values).forEach { (id, value) -> findViewById<EditText>(id).setText(value) }
        press(R.id.save_edit_btn)
    }

    /**
     * A fresh view model on each call, so it reads whatever the preferences and tables hold at
     * that moment.
     */
    private fun viewModel() = SettingsViewModel(prefsRepo(), koin(), koin())

    /** A plan that started ten days ago: 20 down to 10 cigarettes in 5 days, pack price 100. */
    private fun planFromTenDaysAgo() = (todaysStartMillis() - 10 * day).also {
        prefsRepo().timerSettings = AlreNixSettings(it, 20, 10, 5, 100f, 1)
        prefsRepo().settingsSaved = true
    }

    @Test
    fun savesThePlanShowsItsSavingsAndEditsIt() {
        val activity = openSettings()
        // A new user sees four empty fields and a button reading Save, and every field takes
        // input.
        assertEquals(listOf("", "", "", "", "Save"), (fields + R.id.save_edit_btn).map { activity.text(it) })
        assertTrue(fields.all { activity.findViewById<View>(it).isEnabled })

        // The pack price uses a comma as its decimal mark; it is stored as 150.5 and shown back
        // with a point.
        activity.typeAndSave("20", "5", "30", "150,5")

        // The start is today's start, and the savings period defaults to 12 months.
        assertEquals(AlreNixSettings(todaysStartMillis(), 20, 5, 30, 150.5f, 12), prefsRepo().timerSettings)
        assertTrue(prefsRepo().settingsSaved)
        // 12 months: 30 days of the plan's cut (1580.25), then 330 days at 15 fewer a day (37248.75)
        waitFor {
            activity.text(R.id.one_pack_price) == "150.5" && activity.text(R.id.saving) == "38,829" &&
                activity.text(R.id.save_edit_btn) == "Edit"
        }
        // Once the plan is saved, the fields stay locked until Edit is pressed.
        assertFalse(fields.any { activity.findViewById<View>(it).isEnabled })

        activity.findViewById<Spinner>(R.id.saving_period_spinner).setSelection(0)
        idle()
        // Spinner position 0 stores a period of 1 month, and the plan's 1580.25 is shown rounded
        // to 1,580.
        assertEquals(1, prefsRepo().savingsPeriod)
        assertEquals("1,580", activity.text(R.id.saving))

        activity.press(R.id.save_edit_btn)
        // Edit clears the saved flag, turns the button back to Save and unlocks the fields.
        assertFalse(prefsRepo().settingsSaved)
        assertEquals("Save", activity.text(R.id.save_edit_btn))
        assertTrue(fields.all { activity.findViewById<View>(it).isEnabled })
    }

    @Test
    fun aBlankFieldOrZeroDaysIsRefusedAndNothingStored() {
        val activity = openSettings()

        // A blank field and a days value of 0 are each refused with a toast naming the field by
        // its title.
        activity.typeAndSave("", "5", "30", "100")
        assertEquals(
            "Fill in the field \"${activity.text(R.id.cigarettes_now_title)}\" with a valid number",
            ShadowToast.getTextOfLatestToast()
        )
        activity.typeAndSave("20", "5", "0", "100")
        assertEquals(
            "Fill in the field \"${activity.text(R.id.days_title)}\" with a valid number",
            ShadowToast.getTextOfLatestToast()
        )

        // Neither refused attempt wrote any of the plan's preference keys.
        val keys = prefsRepo().prefs.all.keys
        assertTrue(listOf("settings_saved", "cigarettes_start", "period", "pack_price_new").none { it in keys })
        assertEquals("Save", activity.text(R.id.save_edit_btn))
    }

    @Test
    fun savingsFollowThePlanBeforeAndAfterItsEndAndAStoredDayWins() {
        val start = planFromTenDaysAgo()
        // Built before any day is stored, so its sum comes from the plan alone.
        val plain = viewModel()
        // Days 0-4 save 0, 10, 20, 30, 40 (2 cigarettes less each day, 5 each); days 5-29 save 50.
        plain.calculateSaving(20, 10, 5, 100.0, 1)
        // 0 + 10 + 20 + 30 + 40 + 25 × 50 = 1,350.
        assertEquals(1350L, plain.savings.get())

        // Day 2, stored with no cigarettes smoked, saves its full 100 instead of 20.
        koin<StartCostLocalRepInterface>().insert(StartCost((start + 2 * day).toKey(), start + 2 * day + 3_600_000, 20, 100f, 100f))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // Built after the insert, this view model computes the one-month sum by itself,
        // asynchronously, taking day 2 from its stored row: 1,350 − 20 + 100 = 1,430.
        val stored = viewModel()
        waitFor { stored.savings.get() == 1430L }
        // Period 2 adds 30 more days at the end rate of 50, giving 2,930, and the result is also
        // written to savingMoney.
        stored.calculateSaving(20, 10, 5, 100.0, 2)
        assertEquals(1430L + 30 * 50, stored.savings.get())
        assertEquals(1430L + 30 * 50, prefsRepo().savingMoney)
    }

    @Test
    fun saveSettingsKeepsTheStartTimeUnlessTheCigarettesNowChange() {
        val start = planFromTenDaysAgo()
        val viewModel = viewModel()

        // Cigarettes now stays at 20, so the old start is kept although every other value changes,
        // and no day is added to settingsSavings.
        viewModel.saveSettings(20, 0, 60, 120f, 3)
        assertEquals(AlreNixSettings(start, 20, 0, 60, 120f, 3), prefsRepo().timerSettings)
        assertTrue(prefsRepo().settingsSavings.isEmpty())

        // A new cigarettes-now value restarts the plan at today's start and records today's key in
        // settingsSavings.
        viewModel.saveSettings(25, 0, 60, 120f, 3)
        assertEquals(todaysStartMillis(), prefsRepo().startTime)
        assertEquals(setOf(todaysStartMillis().toKey()), prefsRepo().settingsSavings)
    }
}
