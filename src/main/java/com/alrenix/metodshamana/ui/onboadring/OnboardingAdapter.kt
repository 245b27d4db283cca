/*
 * Supplies the onboarding pager's pages, adding a fourth page only when purchases are possible, so
 * the notification page is always last.
 */
package com.alrenix.metodshamana.ui.onboadring

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alrenix.metodshamana.utils.BillingUtils

class OnboardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The count and the branch at position 3 both read canDoPurchases, giving 5 pages with
     * purchases and 4 without.
     */
    override fun getItemCount(): Int = if (BillingUtils.canDoPurchases()) 5 else 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnboardingFragment1()
            1 -> OnboardingFragment2()
            2 -> OnboardingFragment3()
            3 -> {
                if (BillingUtils.canDoPurchases()) OnboardingFragment4()
                else OnboardingNotificationFragment()
            }
            4 -> OnboardingNotificationFragment()
            else -> OnboardingFragment1()
        }
    }
}
