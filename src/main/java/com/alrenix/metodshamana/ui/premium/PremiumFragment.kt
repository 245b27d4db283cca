/*
 * Offers the premium purchases and a savings estimate. Each card tap hands a product constant to
 * the host activity as a PurchaseListener, and the period spinner feeds the view model's
 * calculateSaving, whose result the data-bound layout shows. The view model's prefs listener is
 * held only between onResume and onPause.
 */
package com.alrenix.metodshamana.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.databinding.FragmentPremiumBinding
import com.alrenix.metodshamana.ui.settings.SAVING_PERIODS
import com.alrenix.metodshamana.ui.settings.setupItems
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.PurchaseListener
import com.alrenix.metodshamana.utils.extentions.click

import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumFragment : Fragment() {

    private val viewModel: PremiumViewModel by viewModel()
    private lateinit var binding: FragmentPremiumBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiumBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement PurchaseListener; any other host makes this cast throw.
        val purchaseListener = requireActivity() as PurchaseListener
        binding.card1month.click { purchaseListener.purchase(Const.ONE_M_SUB_NEW) }
        binding.card6month.click { purchaseListener.purchase(Const.SIX_M_SUB) }
        binding.cardBuyForever.click { purchaseListener.purchase(Const.BUY_FOREVER_NEW) }

        // A stored period outside 1..12 gives indexOf -1, which is raised to 0, so a stored 0
        // shows and computes month 1.
        val periodIndex = SAVING_PERIODS.indexOf(viewModel.timerSettings.savingsPeriod).coerceAtLeast(0)
        // Computed here once because setupItems passes on only later selection changes, not the
        // initial one.
        viewModel.calculateSaving(SAVING_PERIODS[periodIndex])
        binding.savingPeriodSpinner.setupItems(SAVING_PERIODS.map { it.toString() }, periodIndex) {
            viewModel.calculateSaving(SAVING_PERIODS[it])
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerPrefsListener()
    }

    override fun onPause() {
        viewModel.unregisterPrefsListener()
        super.onPause()
    }
}
