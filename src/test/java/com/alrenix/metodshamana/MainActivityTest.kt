/*
 * A Robolectric test that, once a plan is saved, MainActivity opens MainFragment and its cigarette
 * counter shows 0.
 */
package com.alrenix.metodshamana

import android.view.View
import android.widget.TextView
import com.alrenix.metodshamana.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheMainScreenWhenAPlanIsSaved() {
        savePlan()

        val activity = launchMain()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) is MainFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.count_cigarettes).visibility)
        // The count arrives from the database after launch, so the test polls for it instead of
        // reading it once.
        waitFor { activity.findViewById<TextView>(R.id.count_cigarettes).text.toString() == "0" }
    }
}
