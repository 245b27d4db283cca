/*
 * Robolectric tests of the onboarding. The first test pages through OnboardingFragment by tapping
 * each page's continue button until MainFragment replaces it, and checks that it never comes back.
 * The second test checks that OnboardingAdapter adds OnboardingFragment4 only while
 * BillingUtils.skuDetailsList holds the 6month product. The third test checks that MainViewModel
 * asks for onboarding only after settings are saved, and only once.
 */
package com.alrenix.metodshamana

import android.view.View
import androidx.fragment.app.Fragment
import com.alrenix.metodshamana.ui.main.MainFragment
import com.alrenix.metodshamana.ui.main.MainViewModel
import com.alrenix.metodshamana.ui.onboadring.OnboardingAdapter
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment1
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment2
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment3
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment4
import com.alrenix.metodshamana.ui.onboadring.OnboardingNotificationFragment
import com.alrenix.metodshamana.utils.BillingUtils
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /** A saved plan whose onboarding has not been shown yet. */
    private fun savePlanNotOnboarded() = savePlan().prefs.edit().putBoolean("is_first_start", true).commit()

    /**
     * The fragment shown in the main navigation host.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_nav_host)

    @Test
    fun eachContinueMovesOnAndTheLastPageReturnsToTheMainScreenForGood() {
        savePlanNotOnboarded()
        val activity = launchMain()
        val onboarding = activity.screen() as OnboardingFragment
        val pages = mutableListOf<Class<*>>()
        // The identity check ends the loop as soon as the host shows any other fragment.
        while (activity.screen() === onboarding) {
            // The pager's current page is the one child fragment that is resumed.
            val page = onboarding.childFragmentManager.fragments.first { it.isResumed }
            pages += page.javaClass
            page.requireView().findViewById<View>(
                if (page is OnboardingFragment1 || page is OnboardingNotificationFragment) R.id.btn_continue else R.id.onboarding_page_continue
            ).performClick()
            idle()
        }
        // With no products loaded, the page order leaves out OnboardingFragment4.
        assertEquals(listOf(OnboardingFragment1::class.java, OnboardingFragment2::class.java,
            OnboardingFragment3::class.java, OnboardingNotificationFragment::class.java), pages)
        assertTrue(activity.screen() is MainFragment)
        // A new launch goes straight to the main screen.
        assertTrue(launchMain().screen() is MainFragment)
    }

    @Test
    fun pagesFollowWhetherPurchasesArePossible() {
        savePlan()
        val host = launchMain().screen()!!
        // A fresh adapter each call, so the pages follow the product map at that moment.
        fun pages() = OnboardingAdapter(host).run { (0 until itemCount).map { createFragment(it).javaClass } }
        val common = listOf(OnboardingFragment1::class.java, OnboardingFragment2::class.java, OnboardingFragment3::class.java)
        assertEquals(common + OnboardingNotificationFragment::class.java, pages())
        // Adding the 6month product inserts OnboardingFragment4 before the notification page.
        BillingUtils.skuDetailsList["6month"] = SkuDetails("""{"productId":"6month","type":"subs"}""")
        try {
            assertEquals(common + OnboardingFragment4::class.java + OnboardingNotificationFragment::class.java, pages())
        } finally {
            // The shared map is cleared even if the assertion fails, so later tests start with no
            // products.
            BillingUtils.skuDetailsList.clear()
        }
    }

    @Test
    fun onboardingShowsOnceAPlanIsSavedAndOnlyOnce() {
        val viewModel = koin<MainViewModel>()
        // With no settings saved, no onboarding is due.
        assertFalse(viewModel.needShowOnBoarding())
        prefsRepo().settingsSaved = true
        assertTrue(viewModel.needShowOnBoarding())
        // The first true answer uses it up.
        assertFalse(viewModel.needShowOnBoarding())
    }
}
