/*
 * Shows one onboarding page by filling the shared page layout with the title and text string
 * resources given to the constructor, and by sending the continue tap to showNextOnboardingPage;
 * the three subclasses below only fix those resources for pages 2, 3 and 4.
 */
package com.alrenix.metodshamana.ui.onboadring

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.utils.extentions.click

/**
 * A plain onboarding page: a title, a text and a continue button.
 */
open class OnboardingPageFragment(
    private val titleRes: Int,
    private val textRes: Int
) : Fragment(R.layout.fragment_onboarding_page) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setText(Int) resolves a string resource, so both ids must be string ids, as the
        // subclasses pass.
        view.findViewById<TextView>(R.id.onboarding_page_title).setText(titleRes)
        view.findViewById<TextView>(R.id.onboarding_page_text).setText(textRes)
        view.findViewById<View>(R.id.onboarding_page_continue).click { showNextOnboardingPage() }
    }
}

class OnboardingFragment2 : OnboardingPageFragment(R.string.onboarding_page2_title, R.string.onboarding_page2_text)

class OnboardingFragment3 : OnboardingPageFragment(R.string.onboarding_page3_title, R.string.onboarding_page3_text)

class OnboardingFragment4 : OnboardingPageFragment(R.string.onboarding_page4_title, R.string.onboarding_page4_text)
