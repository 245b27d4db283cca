/*
 * Shows a rounded dialog with the given text and two actions: one closes the dialog, and the other
 * asks the view model to buy "7days" and then closes. Callers set text and viewModel before the
 * view is created.
 */
package com.alrenix.metodshamana.ui.dialogWeekTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.databinding.DialogWeekTestBinding
import com.alrenix.metodshamana.viewmodel.WeekTestViewModel
import com.alrenix.metodshamana.utils.setSafeClickListener

class WeekTestDialog : DialogFragment() {

    /**
     * While this is null, tapping the buy card does nothing and the dialog stays open.
     */
    var viewModel: WeekTestViewModel? = null
    private lateinit var binding: DialogWeekTestBinding
    /**
     * This is read only in onCreateView, so changing it later does not change the text on screen.
     */
    internal var text: String = ""

    override fun getTheme(): Int {
        return R.style.RoundedDialogTheme
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_week_test,
                container,
                false
            )
        binding.setText(text)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // The dialog takes 90% of the screen width
        val displayMetrics = resources.displayMetrics
        // For example, a 1080 px wide screen gives 972 px.
        val width = (displayMetrics.widthPixels * 0.9)
        dialog?.window?.setLayout(
            width.toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.negativeBtn.setSafeClickListener {
            dismiss()
        }

        // dismiss runs only when the view model calls back, so the dialog stays open until then.
        binding.cardBuyTestWeek.setSafeClickListener { viewModel?.buy("7days"){
            dismiss() } }
    }

}
