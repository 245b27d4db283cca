/*
 * The first onboarding page: inflates its layout and makes the continue button advance the pager,
 * so it works only as a child of OnboardingFragment; no other view is wired here.
 */
package com.alrenix.metodshamana.ui.onboadring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.databinding.FragmentOnboarding1Binding
import com.alrenix.metodshamana.utils.extentions.click

class OnboardingFragment1 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOnboarding1Binding.inflate(inflater, container, false)
        binding.btnContinue.click { showNextOnboardingPage() }
        return binding.root
    }
}
