/*
 * Lists the per-day statistics in a paged list and offers share and support actions. The adapter
 * is built once per view from prefsRepo.isPremium and prefsRepo.settingsSavings. Each paged list
 * the view model emits is submitted to it, and the adapter diffs it against the previous one. The
 * support dialog copies the shown support address to the clipboard.
 */
package com.alrenix.metodshamana.ui.statistics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrenix.metodshamana.MainActivity
import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.databinding.FragmentStatisticsBinding
import com.alrenix.metodshamana.databinding.PromocodeDialogFragmentBinding
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.utils.AnalyticsLogger
import com.alrenix.metodshamana.utils.extentions.click
import com.alrenix.metodshamana.utils.extentions.observeNotNull
import com.alrenix.metodshamana.utils.extentions.showToast

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatisticsFragment : Fragment() {

    private val viewModel: StatisticsViewModel by viewModel()
    private val prefsRepo: SharedPrefsRepoInterface by inject()
    private val analyticsLogger: AnalyticsLogger by inject()
    private lateinit var binding: FragmentStatisticsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are read once per view, so a later premium purchase or a new plan start
        // shows only after the view is recreated.
        val adapter = StatisticsAdapter(prefsRepo.isPremium, prefsRepo.settingsSavings)
        // Rows stack vertically, and each row holds its own nested list of that day's cigarettes.
        binding.cigarettesRv.layoutManager = LinearLayoutManager(requireContext())
        binding.cigarettesRv.adapter = adapter
        viewModel.dailyCigarettesList.observeNotNull(viewLifecycleOwner) { adapter.submitList(it) }

        binding.shareApp.click {
            (requireActivity() as MainActivity).shareApp()
            analyticsLogger.reportShareAppFromStatistics()
        }
        binding.reportProblem.click { showSupportDialog() }
    }

    /**
     * The app's support dialog: its copy button puts the support address on the clipboard.
     */
    private fun showSupportDialog() {
        val dialogBinding = PromocodeDialogFragmentBinding.inflate(layoutInflater)
        // show() returns the dialog, which is kept so the close button can dismiss it; copying
        // leaves it open.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        dialogBinding.copyEmailBtn.click {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever supportEmailText currently shows, with "email" as the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText("email", dialogBinding.supportEmailText.text))
            requireContext().showToast(R.string.support_email_copied)
        }
        dialogBinding.closeBtn.click { dialog.dismiss() }
    }
}
