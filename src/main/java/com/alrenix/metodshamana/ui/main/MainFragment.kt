/*
 * The home screen binds MainViewModel to its layout, turns taps into cigarette logging, timer
 * stops, shares and dialogs, and on each view creation acts on at most one pending step. onResume
 * starts the view model's prefs listener, settings refresh and statistics observation, and onPause
 * stops the listener, timer and day counting, so these run only while the screen is in front. A
 * logged cigarette is stored on the io scheduler, and only after that succeeds does the main
 * thread start the timer and raise startTimerCount. Navigation and sharing need the host to be a
 * MainActivity, and the special offer also needs it to be a PurchaseListener.
 */
package com.alrenix.metodshamana.ui.main

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.MainActivity
import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.databinding.FragmentMainBinding
import com.alrenix.metodshamana.databinding.SpecialOffer21DialogBinding
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.ui.onboadring.OnboardingFragment
import com.alrenix.metodshamana.useCases.StartTimerUseCase
import com.alrenix.metodshamana.useCases.StopTimerUseCase
import com.alrenix.metodshamana.useCases.cigarettes.AddCigaretteUseCase
import com.alrenix.metodshamana.utils.AnalyticsLogger
import com.alrenix.metodshamana.utils.BillingUtils
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.PurchaseListener
import com.alrenix.metodshamana.utils.extentions.addToDisposable
import com.alrenix.metodshamana.utils.extentions.click
import com.alrenix.metodshamana.utils.extentions.displayPrice
import com.alrenix.metodshamana.utils.extentions.getTxt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : Fragment() {

    private val viewModel: MainViewModel by viewModel()
    private val prefsRepo: SharedPrefsRepoInterface by inject()
    private val analyticsLogger: AnalyticsLogger by inject()
    private val addCigaretteUseCase: AddCigaretteUseCase by inject()
    private val startTimerUseCase: StartTimerUseCase by inject()
    private val stopTimerUseCase: StopTimerUseCase by inject()
    private lateinit var binding: FragmentMainBinding

    /**
     * Cast on every access; it throws when the fragment is detached or hosted by another activity.
     */
    private val mainActivity get() = requireActivity() as MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container itself.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The view's lifecycle, not the fragment's, so binding observers end when the view is
        // destroyed even while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timer.click { logCigarette() }
        binding.refreshTimerBtn.click { stopTimerUseCase.execute() }
        binding.declarationDescriptionBtn.click { showDeclarationDescription() }
        binding.openAdditionalDeclaration.click {
            viewModel.showAdditionalDeclaration.set(!viewModel.showAdditionalDeclaration.get())
        }
        // Each share button is paired with the text it shares; the text is read at tap time, so
        // whatever the view shows then is sent.
        listOf(
            binding.postDeclarationBtn to binding.declarationText,
            binding.postAdditionalBtn1 to binding.declarationAdditionText2,
            binding.postAdditionalBtn2 to binding.declarationAdditionText3,
            binding.postAdditionalBtn3 to binding.declarationAdditionText4
        ).forEach { (button, declaration) ->
            button.click {
                analyticsLogger.reportPostDeclaration(viewModel.timerSettings.get())
                mainActivity.shareText(declaration.text.toString())
            }
        }
        actOnDecisions()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerPrefsListener()
        viewModel.updateSettings()
        viewModel.observeTodayStatistics()
    }

    override fun onPause() {
        // Unregistered first, so no prefs change is handled once the screen is leaving.
        viewModel.unregisterPrefsListener()
        viewModel.clearTimerDisposable()
        viewModel.stopCountingToNewDay()
        super.onPause()
    }

    /**
     * At most one decision is acted on each time the screen opens, in this order.
     */
    private fun actOnDecisions() {
        // when runs only the first true branch: if both isFirstOpen and needShowOnBoarding hold,
        // only settings opens.
        when {
            viewModel.isFirstOpen() -> mainActivity.openScreen(R.id.navigation_settings)
            viewModel.needShowOnBoarding() -> mainActivity.showScreen(OnboardingFragment())
            viewModel.needRedirectToPremiumScreen() -> {
                viewModel.updateLastRedirectToPremium()
                mainActivity.openScreen(R.id.navigation_premium)
            }
            viewModel.needShowSpecialOffer21Popup() -> showSpecialOffer21()
            viewModel.needShowPriceDialog() -> showPriceDialog()
        }
    }

    /**
     * Logs a cigarette and starts the countdown to the next one. While the countdown runs the
     * screen offers stopping it instead; with no plan saved there is no interval to count.
     */
    private fun logCigarette() {
        if (viewModel.timerOn.get()) return
        if (!viewModel.settingsSaved.get()) {
            mainActivity.openScreen(R.id.navigation_settings)
            return
        }
        // On error the cigarette is only logged to Logcat: the timer isn't started and
        // startTimerCount stays; the subscription is added to the view model's disposable.
        addCigaretteUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                startTimerUseCase.execute()
                // Read and written back through prefs: a stored 3 becomes 4.
                prefsRepo.startTimerCount = prefsRepo.startTimerCount + 1
            }, { Log.e(TAG, it.message ?: "addCigarette error") })
            .addToDisposable(viewModel.disposable)
    }

    private fun showSpecialOffer21() {
        // Both prices are set before the dialog shows, so the first binding pass already has them.
        val dialogBinding = SpecialOffer21DialogBinding.inflate(layoutInflater)
        dialogBinding.setForeverPrice(BillingUtils.skuDetailsList[Const.BUY_FOREVER_21].displayPrice())
        dialogBinding.setThreeMPrice(BillingUtils.skuDetailsList[Const.THREE_M_SUB_21].displayPrice())
        // show returns the dialog that the three click handlers dismiss.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        val purchaseListener = requireActivity() as PurchaseListener
        dialogBinding.cardBuyForever.click {
            // Dismissal is handed to purchase as a callback; when it runs is up to the
            // PurchaseListener.
            purchaseListener.purchase(Const.BUY_FOREVER_21) { dialog.dismiss() }
        }
        dialogBinding.cardThreeMonth.click {
            purchaseListener.purchase(Const.THREE_M_SUB_21) { dialog.dismiss() }
        }
        dialogBinding.passBtn.click { dialog.dismiss() }
        // Reported once the dialog is shown, whether or not a card is tapped.
        analyticsLogger.reportSpecialOfferDialog21()
    }

    private fun showPriceDialog() {
        val input = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        // OK saves only a positive Int: empty text or a number beyond Int range gives null from
        // toIntOrNull, 0 fails takeIf, and 120 calls savePackPrice(120); other dismissals save
        // nothing.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pack_price_dialog_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                input.getTxt().toIntOrNull()?.takeIf { it > 0 }?.let { viewModel.savePackPrice(it) }
            }
            .show()
    }

    private fun showDeclarationDescription() {
        // A plain message with a null OK listener, which just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.declaration_description)
            .setMessage(R.string.declaration_description_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        private const val TAG = "MainFragment"
    }
}
