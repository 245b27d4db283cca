/*
 * Shows the onboarding pages in a ViewPager2, and a page advances it through
 * showNextOnboardingPage, which reaches this fragment as the page's parentFragment.
 */
package com.alrenix.metodshamana.ui.onboadring

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alrenix.metodshamana.R

/**
 * Hosts OnboardingAdapter's pages; each page's continue button moves to the next one.
 */
class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    private lateinit var pager: ViewPager2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(R.id.onboarding_pager)
        pager.adapter = OnboardingAdapter(this)
    }

    fun showNextPage() {
        // pager is set in onViewCreated, so a call before then throws.
        pager.currentItem = pager.currentItem + 1
    }
}

/**
 * Only for fragments hosted directly by OnboardingFragment; from anywhere else the cast throws.
 */
internal fun Fragment.showNextOnboardingPage() = (parentFragment as OnboardingFragment).showNextPage()
