/*
 * Robolectric tests of the main screen and MainViewModel. They cover logging cigarettes with the
 * timer and its countdown, the interval formula, strength time and savings, logging of failed
 * reads, the daily interval check, and the choice of first screen. They also cover the premium
 * redirect, the special offer dialog, the pack price dialog and the extra declarations. Each test
 * builds its state through savePlan and the prefs from prefsRepo, then launches MainActivity or
 * calls use cases and the view model from koin. It checks the views, the prefs and row counts read
 * directly from the database.
 */
package com.alrenix.metodshamana

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.ui.main.MainViewModel
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment
import com.alrenix.metodshamana.ui.premium.PremiumFragment
import com.alrenix.metodshamana.ui.settings.SettingsFragment
import com.alrenix.metodshamana.useCases.CalculateCigaretteIntervalUseCase
import com.alrenix.metodshamana.useCases.CheckIntervalsUseCase
import com.alrenix.metodshamana.utils.BillingUtils
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.work.TimerService
import com.android.billingclient.api.SkuDetails
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val hour = 3_600_000L
    private val day = 24 * hour
    /**
     * 57_600_000 ms is 16 h. Shared by 20, it gives 2_879_999 ms, just under 48 minutes, so the
     * countdown starts at 00:47:59.
     */
    private val interval = 57_600_000L / 20 - 1 // day 0 of the plan 20 -> 5 in 30 days

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Child 0 of the timer is its label and child 1 its countdown.
     */
    private fun MainActivity.timer(child: Int) = findViewById<ViewGroup>(R.id.timer).getChildAt(child) as TextView
    private fun MainActivity.countdown() = timer(1)
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_nav_host)
    /**
     * Counts a table's rows with raw SQL on the open database.
     */
    private fun rows(table: String) =
        koin<AppDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    private fun weaknessSec() = koin<AppDatabase>().openHelper.readableDatabase
        .query("SELECT SUM(weakness_time_sec) FROM weaknesses").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun logsACigaretteSeesTheCountdownAndStopsIt() {
        savePlan()
        val a = launchMain()
        waitFor { a.text(R.id.count_cigarettes) == "0" }
        assertEquals("I am cutting down on smoking. Days left in my plan: 30.", a.text(R.id.declaration_text))
        assertEquals(listOf("00:00", "0.0", "Available in Premium", "Start timer", "00:00:00"),
            listOf(a.text(R.id.count_weak_time), a.text(R.id.savings), a.text(R.id.count_strength_time), "${a.timer(0).text}", "${a.countdown().text}"))
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.refresh_timer_btn).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.open_additional_declaration).visibility)
        a.findViewById<View>(R.id.declaration_description_btn).performClick()
        idle()
        assertEquals(a.getString(R.string.declaration_description_text),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        a.findViewById<View>(R.id.timer).performClick()
        val prefs = prefsRepo()
        waitFor { a.text(R.id.count_cigarettes) == "1" && prefs.timerOn }
        // A single tap writes one row to each of the four tables.
        assertEquals(listOf(1, 1, 1, 1), listOf("cigarettes", "strength", "start_cots", "cigarette_intervals").map(::rows))
        assertEquals(1L, prefs.startTimerCount)
        // Starting the timer starts TimerService.
        assertEquals(TimerService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // Time passes between the tap and this read, so up to 5 seconds below the full interval is
        // allowed.
        assertTrue(prefs.timeLeft in interval - 5_000..interval)
        waitFor { a.countdown().text.toString().startsWith("00:47:") && a.timer(0).text.toString() == "Next cigarette in" }
        val first = a.countdown().text.toString()
        // The countdown keeps the same fixed-width text, so a smaller string means a later tick.
        waitFor { a.countdown().text.toString() < first }

        // Stopped within five minutes: no weakness time (checked by the sum below).
        a.findViewById<View>(R.id.refresh_timer_btn).performClick()
        idle()
        assertFalse(prefs.timerOn)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.refresh_timer_btn).visibility)
        assertEquals("00:00:00", a.countdown().text.toString())

        // A second cigarette, stopped after more than five minutes: the time left is weakness time.
        a.findViewById<View>(R.id.timer).performClick()
        waitFor { a.text(R.id.count_cigarettes) == "2" && prefs.timerOn }
        // Moving the last save time 6 minutes back makes the stop count as more than five minutes
        // after the start.
        prefs.lastWeaknessSaveTime -= 6 * 60_000
        a.findViewById<View>(R.id.refresh_timer_btn).performClick()
        // The remaining 47-odd minutes show as minutes and seconds.
        waitFor { a.text(R.id.count_weak_time).startsWith("47:") }
        // In seconds the interval is 2879, and up to 10 of them may have elapsed before the stop.
        assertTrue(weaknessSec() in interval / 1000 - 10..interval / 1000)
        assertEquals(2L, prefs.startTimerCount)
    }

    @Test
    fun theIntervalShares16HoursAmongTheDaysCigarettes() {
        savePlan()
        val start = prefsRepo().startTime
        val useCase = koin<CalculateCigaretteIntervalUseCase>()
        assertEquals(interval, useCase.execute(start + 23 * hour))
        // Day 10 of the plan falls to 15 a day, so the interval is 57_600_000 / 15 - 1 = 3_839_999
        // ms.
        assertEquals(57_600_000L / 15 - 1, useCase.execute(start + 10 * day + hour)) // 20 - 15 * 10 / 30
        assertEquals(57_600_000L / 5 - 1, useCase.execute(start + 40 * day)) // past the end: the end rate
        // With no time given, the whole 16 h is returned.
        assertEquals(57_600_000L, useCase.execute(null))
        savePlan(now = 3, wished = 1)
        assertEquals(57_600_000L, useCase.execute(start + 29 * day)) // two or fewer a day keep 16 h
    }

    @Test
    fun strengthTimeIsTheSumOfGapsBeyondTheIntervalLessTheLargestAndSavingsCountPastDays() {
        savePlan()
        // Strength time shows only for premium; starting two days earlier puts today on day 2 of
        // the plan.
        prefsRepo().apply { isPremium = true; startTime -= 2 * day }
        val interval = koin<CalculateCigaretteIntervalUseCase>().execute(System.currentTimeMillis()) // day 2: 19 a day
        // One hour into today, so every gap below stays within today.
        val t0 = todaysStartMillis() + hour
        val yesterday = (t0 - day).toKey()
        fun save(c: Completable) = c.subscribeOn(Schedulers.io()).blockingAwait()
        val cigarettes = koin<CigarettesLocalRepInterface>()
        // The gaps past the interval are 10 min (600_000), 30 min (2_400_000 - 600_000) and 20 min
        // (3_600_000 - 2_400_000). That sums to 60 min; less the largest 30 leaves 30 min.
        listOf(t0, t0 + interval + 600_000, t0 + 2 * interval + 2_400_000, t0 + 3 * interval + 3_600_000).forEach {
            save(cigarettes.insert(Cigarette(dateMillis = it, yearMonthDayKey = t0.toKey())))
        }
        // Yesterday: 20 a day at 100 a pack, 4 smoked: 100 - 4 * 100 / 20 saved.
        save(koin<StartCostLocalRepInterface>().insert(StartCost(yesterday, todaysStartMillis() - day, 20, 100f, 100f)))
        repeat(4) { save(cigarettes.insert(Cigarette(dateMillis = t0 - day, yearMonthDayKey = yesterday))) }
        val a = launchMain()
        // The screen shows strength time as hours, minutes and seconds.
        waitFor { a.text(R.id.count_cigarettes) == "4" && a.text(R.id.count_strength_time) == "00:30:00" } // gaps 10, 30 and 20 min
        assertEquals("80.0", a.text(R.id.savings))
        // Without the last cigarette, one gap is left once the largest is dropped: that is no strength time.
        save(cigarettes.delete(cigarettes.getCigarettesByDay(t0.toKey()).blockingFirst().maxBy { it.dateMillis }))
        waitFor { a.text(R.id.count_cigarettes) == "3" && a.text(R.id.count_strength_time) == "00:00:00" }

        // Yesterday's last cigarette (a strength row keyed today) 40 min beyond the interval before today's first.
        save(koin<StrengthLocalRepInterface>().insert(Strength(null, t0 - interval - 2_400_000, t0.toKey(), 0L)))
        val viewModel = koin<MainViewModel>()
        // The view model from koin is observed directly, without the screen.
        viewModel.observeTodayStatistics()
        waitFor { viewModel.strengthTimeToday.get() == 2_400_000L } // 10 + 30 min, the 40 min dropped
    }

    @Test
    fun failedReadsOfTodaysFiguresAreOnlyLogged() {
        savePlan()
        // Dropping both tables makes the count and weakness-time queries fail at launch.
        koin<AppDatabase>().openHelper.writableDatabase.apply { execSQL("DROP TABLE cigarettes"); execSQL("DROP TABLE weaknesses") }
        // The assertion after the block expects no throwable escaping the streams while the block
        // runs.
        val errors = rxErrorsDuring {
            val a = launchMain()
            // Each failure is logged under a tag named after its query.
            waitFor { listOf("getTodayCigarettes", "getTodayWeaknessTime").all { ShadowLog.getLogsForTag(it).isNotEmpty() } }
            assertEquals("0", a.text(R.id.count_cigarettes))
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun theIntervalCheckStoresThePastDaysOnlyWhileNoneIsStored() {
        savePlan()
        // A start three days back gives three full past days.
        prefsRepo().startTime -= 3 * day
        fun check() = koin<CheckIntervalsUseCase>().execute().subscribeOn(Schedulers.io()).blockingAwait()
        check()
        assertEquals(3, rows("cigarette_intervals")) // one a full day before today
        koin<AppDatabase>().openHelper.writableDatabase
            .execSQL("DELETE FROM cigarette_intervals WHERE date_millis > ?", arrayOf(prefsRepo().startTime))
        check()
        assertEquals(1, rows("cigarette_intervals")) // one is stored: none is inserted again
    }

    @Test
    fun firstOpenLeadsToTheSettingsAndAPlanToTheOnboardingOnce() {
        // Without a saved plan, the first screen is the settings.
        assertTrue(launchMain().screen() is SettingsFragment)
        savePlan()
        // is_first_start set to true marks the onboarding as still due.
        prefsRepo().prefs.edit().putBoolean("is_first_start", true).commit()
        assertTrue(launchMain().screen() is OnboardingFragment)
        // The first onboarding clears the flag, so the next launch skips it.
        assertFalse(launchMain().screen() is OnboardingFragment)
    }

    @Test
    fun redirectsToPremiumAtMostOnceADayAfterTwoDays() {
        savePlan()
        val prefs = prefsRepo()
        val viewModel = koin<MainViewModel>()
        assertFalse(viewModel.needRedirectToPremiumScreen()) // first two days
        // Moving the first use three days back puts it past the first two days.
        prefs.startUsingAppTime -= 3 * day
        prefs.isPremium = true
        assertFalse(viewModel.needRedirectToPremiumScreen())
        prefs.isPremium = false
        // The redirect is a coin toss: open the app until it comes.
        var redirected = false
        // At most 40 launches; once the redirect has happened, no more launches are tried.
        repeat(40) { if (!redirected) redirected = launchMain().screen() is PremiumFragment }
        assertTrue(redirected)
        // The redirect time is recorded, and it is what blocks a second redirect the same day.
        assertTrue(System.currentTimeMillis() - prefs.lastRedirectToPremium < 60_000)
        assertTrue(launchMain().screen() !is PremiumFragment)
    }

    @Test
    fun specialOffer21ShowsItsPricesAndCards() {
        savePlan()
        val prefs = prefsRepo()
        val viewModel = koin<MainViewModel>()
        // Next start 2 is not a multiple of 3.
        prefs.activeDaysCount = 21; prefs.lastActiveDay = System.currentTimeMillis(); prefs.startTimerCount = 1
        assertFalse(viewModel.needShowSpecialOffer21Popup()) // the next start is not a multiple of 3
        // Next start 3, but the last active day is moved back one day.
        prefs.startTimerCount = 2
        prefs.lastActiveDay -= day
        assertFalse(viewModel.needShowSpecialOffer21Popup()) // a day has passed since the last active day
        // Back to today; a premium user gets no offer unless it is a test week.
        prefs.lastActiveDay += day; prefs.isPremium = true
        assertFalse(viewModel.needShowSpecialOffer21Popup())
        prefs.isTestPremium = true
        assertTrue(viewModel.needShowSpecialOffer21Popup()) // a test week still gets the offer
        prefs.isPremium = false; prefs.isTestPremium = false
        // The prices are shown without their currency sign: 1 990,00 and 4.99.
        listOf(Const.BUY_FOREVER_21 to "1 990,00 ₽", Const.THREE_M_SUB_21 to "$4.99").forEach { (sku, price) ->
            BillingUtils.skuDetailsList[sku] = SkuDetails("""{"productId":"$sku","type":"inapp","price":"$price"}""")
        }

        launchMain()
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("1 990,00", offer.findViewById<TextView>(R.id.buy_forever_price_new).text.toString())
        assertEquals("4.99", offer.findViewById<TextView>(R.id.buy_three_month_price_new).text.toString())
        offer.findViewById<View>(R.id.card_buy_forever).performClick()
        idle()
        assertFalse(offer.isShowing) // no store here: the billing error shows and nothing is bought
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(prefs.isPremium)
        // The product map is shared static state, so it is emptied for later launches and tests.
        BillingUtils.skuDetailsList.clear()

        launchMain()
        val again = ShadowDialog.getLatestDialog()
        // pass_btn closes the offer without a purchase.
        again.findViewById<View>(R.id.pass_btn).performClick()
        idle()
        assertFalse(again.isShowing)
    }

    @Test
    fun asksForAMissingPackPriceAndSavesIt() {
        // A pack price of 0 makes the screen ask for one at launch.
        savePlan(packPrice = 0f)
        launchMain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's custom view holds the price field as its first child.
        dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0).let { (it as EditText).setText("120") }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(120f, prefsRepo().correctPackPrice)
        assertFalse(koin<MainViewModel>().needShowPriceDialog())
    }

    @Test
    fun theAdditionalDeclarationOpensAndClosesForAPlanEndingAtZero() {
        // A goal of 0 a day turns the declaration into a quit date 30 days away.
        savePlan(wished = 0)
        val a = launchMain()
        assertTrue(a.text(R.id.declaration_text).startsWith("I will quit smoking in 30 days, on "))
        val holder = a.findViewById<View>(R.id.additional_declarations_holder)
        assertEquals(View.GONE, holder.visibility)
        repeat(2) {
            a.findViewById<View>(R.id.open_additional_declaration).performClick()
            // 300 ms lets the open or close animation finish before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The first tap opens the holder and the second closes it.
            assertEquals(if (it == 0) View.VISIBLE else View.GONE, holder.visibility)
        }
        assertTrue(a.text(R.id.declaration_addition_text_2).startsWith("I tell my friends: in 30 days"))
    }
}
