/*
 * A Robolectric test of the FAQ tab: with a plan saved, it opens the info item of the bottom
 * navigation and checks that the list has one row per question. It also checks that the first
 * answer starts hidden under the first-item margin, and that taps on the row show and then hide
 * it.
 */
package com.alrenix.metodshamana

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaqTest {

    @Test
    fun aTapOnAQuestionOpensItsAnswerAndAnotherClosesIt() {
        savePlan()
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_info
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.faq_list)
        // One row per entry in faq_questions.
        assertEquals(activity.resources.getStringArray(R.array.faq_questions).size, list.adapter!!.itemCount)
        val item = list.getChildAt(0)
        // The answer is the second child of the row's inner layout.
        val answer = ((item as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals(activity.resources.getStringArray(R.array.faq_answers)[0], answer.text.toString())
        // The first row alone gets item_first_margin at its top.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.item_first_margin), (item.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(View.GONE, answer.visibility)

        item.performClick()
        // The visibility change may not be immediate, so waitFor polls until it holds.
        waitFor { answer.visibility == View.VISIBLE }
        item.performClick()
        waitFor { answer.visibility == View.GONE }
    }
}
