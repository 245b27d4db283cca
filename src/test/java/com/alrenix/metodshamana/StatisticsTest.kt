/*
 * Robolectric tests of the statistics screen and the per-day model behind it. The first test logs
 * a cigarette through the main screen and inserts a full day for yesterday through the
 * repositories. It then reads the list rows, their expanded details, the share intent and the
 * report dialog. The other tests call CigaretteDaily's strength, savings and weakness sums and
 * setDeviation directly, and query the paged day list to check its order and the rows joined to
 * each day by key. Rows are read through row(), which lays the list out by hand, and texts(),
 * which flattens a row's visible text.
 */
package com.alrenix.metodshamana

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteDaily
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.database.entity.Weakness
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepInterface
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.ui.statistics.StatisticsAdapter
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.intervalToTime
import com.alrenix.metodshamana.utils.extentions.toHumanDate
import com.alrenix.metodshamana.utils.extentions.toHumanTime
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.utils.setDeviation
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    /**
     * Milliseconds, the unit of Cigarette times and intervals.
     */
    private val min = 60_000L
    private val hour = 60 * min

    @Test
    fun listsOneRowADayAndATapShowsThatDaysCigarettes() {
        savePlan()
        prefsRepo().isPremium = true // the details list is shown to premium users only
        val activity = launchMain()
        var list = openStatistics(activity)
        // The adapter's list starts as null; once it is set, a user with no cigarettes has no
        // rows.
        waitFor { (list.adapter as StatisticsAdapter).currentList != null }
        assertEquals(0, list.adapter!!.itemCount)

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_main
        idle()
        // Tapping the timer on the main screen logs one cigarette for today.
        activity.findViewById<View>(R.id.timer).performClick()
        waitFor { activity.findViewById<TextView>(R.id.count_cigarettes).text.toString() == "1" }
        // Calendar steps back one calendar day from today's start, so the result is yesterday's
        // start even when that day is not 24 hours long.
        val yesterday = Calendar.getInstance().apply { timeInMillis = todaysStartMillis(); add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        val key = yesterday.toKey()
        // Yesterday's cigarettes at 10:00, 11:30 and 12:00 leave gaps of 90 and 30 minutes.
        koin<CigarettesLocalRepInterface>().insert(listOf(10 * hour, 11 * hour + 30 * min, 12 * hour)
            .map { Cigarette(null, yesterday + it, key) }).awaitOnIo()
        // A one-hour interval, against which each gap's deviation is measured: 90 − 60 gives +30
        // minutes and 30 − 60 gives −30.
        koin<CigaretteIntervalsLocalRepInterface>().insert(CigaretteInterval(key, yesterday, hour)).awaitOnIo()
        // At 20 a day and 100 a pack, each cigarette costs 5, so three smoked save 100 − 15 = 85.
        koin<StartCostLocalRepInterface>().insert(StartCost(key, yesterday, 20, 100f, 100f)).awaitOnIo()
        // 600 seconds of weakness, shown in the row as 10:00.
        koin<WeaknessesLocalRepInterface>().insert(Weakness(null, yesterday, key, 600)).awaitOnIo()

        // The list is reopened so the rows inserted above are read.
        list = openStatistics(activity)
        waitFor { list.adapter!!.itemCount == 2 }
        // Today's row comes first.
        assertEquals(listOf(todaysStartMillis().toHumanDate(), "1", "00:00:00", "00:00"), texts(row(list, 0)))
        assertEquals(listOf(yesterday.toHumanDate(), "3", "00:30:00", "10:00"), texts(row(list, 1)))

        // Row 1 is expanded first and row 0 after it, and both stay open, since row 1's details
        // are read next.
        row(list, 1).performClick()
        row(list, 0).performClick()
        idle()
        // drop(4) skips the four summary texts. The rest are the details header and one line per
        // cigarette, and the first line has no gap or deviation.
        assertEquals(listOf("Interval", "01:00:00", "Saved", "85.0", "Time", "Between", "Deviation",
            "10:00:00", "11:30:00", "01:30:00", "+00:30:00", "12:00:00", "00:30:00", "-00:30:00"),
            texts(row(list, 1)).drop(4))
        // the first cigarette of a day is counted from the last one of the day before
        val today = koin<CigarettesLocalRepInterface>().getCigarettesByDay(todaysStartMillis().toKey())
            .firstOrError().getOnIo().single().dateMillis
        // takeLast(3).take(2) picks the time and the gap out of the last three texts of today's
        // single line.
        assertEquals(listOf(today.toHumanTime(), (today - yesterday - 12 * hour).intervalToTime()),
            texts(row(list, 0)).takeLast(3).take(2))
        row(list, 1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second tap on row 1 hides the container of its details list.
        assertEquals(View.GONE, (row(list, 1).findViewById<View>(R.id.stat_details_rv).parent as View).visibility)

        activity.findViewById<View>(R.id.share_app).performClick()
        // The share starts a chooser, and the text sent is in the intent it wraps under
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Const.PLAY_MARKET_LINK + Const.UTM_PARAMS, share.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<View>(R.id.report_problem).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The report dialog's copy button puts the support email on the clipboard, and its close
        // button dismisses the dialog.
        dialog.findViewById<View>(R.id.copy_email_btn).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(activity.getString(R.string.support_email), clipboard.primaryClip!!.getItemAt(0).text.toString())
        dialog.findViewById<View>(R.id.close_btn).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dailyStrengthTimeSavingsAndWeaknessTime() {
        val now = System.currentTimeMillis()
        // Builds a day keyed "k" with one Cigarette per time, a quantity equal to their count, an
        // interval row and optional strength rows.
        fun day(vararg cigarettes: Long, interval: Long = 0, strength: List<Long> = emptyList()) =
            CigaretteDaily("k", cigarettes.size).apply {
                this.cigarettes = cigarettes.map { Cigarette(null, it, "k") }
                cigaretteInterval = CigaretteInterval("k", 0, interval)
                this.strength = strength.map { Strength(null, it, "k", 0) }
            }
        // A day with no cigarettes gives the short form 00:00.
        assertEquals("00:00", day().getStrengthTime())
        // gaps of 30, 50 and 40 min over a zero interval: the longest is dropped, 30 + 40 remain
        assertEquals("01:10:00", day(now - 120 * min, now - 90 * min, now - 40 * min, now).getStrengthTime())
        // without strength rows a lone gap is kept; a gap shorter than the interval counts nothing
        assertEquals("00:30:00", day(now - 90 * min, now, interval = hour).getStrengthTime())
        assertEquals("00:00:00", day(now - 30 * min, now, interval = hour).getStrengthTime())
        // strength rows (the day before's cigarettes) add their gaps, those within 20 h of now, and
        // the gap to the day's first cigarette; the longest is dropped: 3 h, 2 h, 1 h give 3 h
        val cigarettes = longArrayOf(now - 3 * hour, now - hour)
        assertEquals("03:00:00", day(*cigarettes, interval = hour, strength = listOf(now - 10 * hour, now - 6 * hour)).getStrengthTime())
        // The strength row 22 h ago is over 20 h old and is left out. The gaps of 3 h and 2 h,
        // less the interval, give 2 h and 1 h, and dropping the longest leaves 1 h.
        assertEquals("01:00:00", day(*cigarettes, interval = hour, strength = listOf(now - 22 * hour, now - 6 * hour)).getStrengthTime())

        // 10 a day at 200 a pack cost 100; each cigarette smoked costs 200 / 20
        fun costs(smoked: Int, price: Float = 200f) = CigaretteDaily("k", smoked).apply { startCost = StartCost("k", 0, 10, price, 0f) }
        // 100 − 5 × 10 = 50.
        assertEquals(50.0, costs(5).getSavings(), 0.0)
        assertEquals(14.99, costs(1, 33.33f).getSavings(), 0.0) // 14.9985, cut to two decimals
        // Smoking more than the day's 10 gives 0, not a negative saving.
        assertEquals(0.0, costs(15).getSavings(), 0.0)
        // A day with nothing smoked also reports 0.
        assertEquals(0.0, costs(0).getSavings(), 0.0)
        // Without a StartCost row there is no price, so the savings are 0.
        assertEquals(0.0, CigaretteDaily("k", 5).getSavings(), 0.0)

        assertEquals(0L, CigaretteDaily("k", 1).getWeaknessTime())
        // Weakness time is the sum of the rows' values: 600 + 300 = 900.
        assertEquals(900L, CigaretteDaily("k", 1).apply {
            weaknesses = listOf(Weakness(null, 0, "k", 600), Weakness(null, 0, "k", 300))
        }.getWeaknessTime())
    }

    @Test
    fun deviationSign() {
        val view = TextView(RuntimeEnvironment.getApplication())
        // Negative deviations get a minus sign and the color c_F4433A; positive ones get a plus
        // sign and c_7ED321.
        view.setDeviation(-30 * min)
        assertEquals("-00:30:00", view.text.toString())
        assertEquals(ContextCompat.getColor(view.context, R.color.c_F4433A), view.currentTextColor)
        view.setDeviation(90 * min)
        assertEquals("+01:30:00", view.text.toString())
        assertEquals(ContextCompat.getColor(view.context, R.color.c_7ED321), view.currentTextColor)
        // A zero deviation clears the text, while null shows no_value.
        view.setDeviation(0)
        assertEquals("", view.text.toString())
        view.setDeviation(null) // no interval stored for the day
        assertEquals(view.context.getString(R.string.no_value), view.text.toString())
    }

    /** Also the relation fetch of CigarettesDao_Impl, which fills each day's rows. */
    @Test
    fun pagedQueryGivesOneRowADayNewestFirstWithItsRelatedRows() {
        val (january, october, december) = listOf("20270003", "20260931", "20261101")
        // Two cigarettes share the october key, and each other key has one.
        koin<CigarettesLocalRepInterface>().insert(listOf(Cigarette(null, 1, october), Cigarette(null, 2, january),
            Cigarette(null, 3, october), Cigarette(null, 4, december))).awaitOnIo()
        koin<CigaretteIntervalsLocalRepInterface>().insert(CigaretteInterval(october, 0, hour)).awaitOnIo()
        koin<StartCostLocalRepInterface>().insert(StartCost(december, 0, 20, 150.5f, 150.5f)).awaitOnIo()
        koin<WeaknessesLocalRepInterface>().insert(listOf(Weakness(null, 5, october, 60),
            Weakness(null, 6, october, 120), Weakness(null, 7, january, 30))).awaitOnIo()
        koin<StrengthLocalRepInterface>().insert(Strength(null, 8, december, 0)).awaitOnIo()

        val days = koin<CigarettesLocalRepInterface>().getCigarettesPaged().blockingFirst().snapshot()
        // One row per key, in descending key order, each with its cigarette count.
        assertEquals(listOf("$january 1", "$december 1", "$october 2"), days.map { "${it.yearMonthDayKey} ${it.cigarettesQuantity}" })
        // Each day carries only its own cigarettes: 1 and 3 for october.
        assertEquals(listOf(listOf(2L), listOf(4L), listOf(1L, 3L)), days.map { day -> day.cigarettes.map { it.dateMillis } })
        // Related rows are joined by key, and a day with none gets null.
        assertEquals(listOf(null, null, hour), days.map { it.cigaretteInterval?.intervalMills })
        assertEquals(listOf(null, 150.5f, null), days.map { it.startCost?.cigarettesPrice })
        // Weakness seconds are summed per day: 60 + 120 = 180 for october, 30 for january and 0
        // where there are none.
        assertEquals(listOf(30L, 0L, 180L), days.map { it.getWeaknessTime() })
        // A day with no strength rows gets an empty list rather than null.
        assertEquals(listOf(listOf(), listOf(8L), listOf()), days.map { day -> day.strength.map { it.dateMillis } })
    }

    private fun openStatistics(activity: MainActivity): RecyclerView {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_statistics
        idle()
        return activity.findViewById(R.id.cigarettes_rv)
    }

    /** The row at [position], laid out so that its details list has its rows. */
    private fun row(list: RecyclerView, position: Int): View {
        repeat(2) { // the second pass lays out the details list shown by the first
            // Exact measure specs give the list a fixed 1080 × 4000 size, so it lays out its
            // children without a window to size it.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            idle()
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The non-blank texts of the shown views, in layout order. */
    private fun texts(view: View): List<String> = when {
        // A hidden view gives nothing, and neither does anything under it, so collapsed details
        // drop out.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are walked depth first in index order, the order in which the assertions list
        // the texts.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
