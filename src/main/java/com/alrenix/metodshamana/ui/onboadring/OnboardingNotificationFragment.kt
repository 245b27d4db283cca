/*
 * Inflates the page, wires its three buttons, and on each resume shows either the
 * notifications-off or the notifications-on block from the system's current notification setting.
 * The binding is created in onCreateView and used by onViewCreated and onResume, which both rely
 * on it being set first.
 */
package com.alrenix.metodshamana.ui.onboadring

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.MainActivity
import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.databinding.FragmentOnboardingNotificationBinding
import com.alrenix.metodshamana.utils.extentions.click
import com.alrenix.metodshamana.utils.extentions.setVisibleOrGone

/**
 * The last onboarding page: asks for notifications while they are off, then offers the reminder
 * (in the settings screen); its continue button returns to the main screen.
 */
class OnboardingNotificationFragment : Fragment() {

    private lateinit var binding: FragmentOnboardingNotificationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cast once when the view is created and shared by both navigation handlers; a host of
        // another type throws here.
        val mainActivity = requireActivity() as MainActivity
        binding.btnEnable.click {
            // Opens this app's own details page in system settings, where the user can turn
            // notifications on; the result shows up when onResume runs again.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            )
        }
        binding.btnReminder.click { mainActivity.openScreen(R.id.navigation_settings) }
        binding.btnContinue.click { mainActivity.openScreen(R.id.navigation_main) }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on each return, e.g. from the system settings.
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        // Exactly one of the two blocks is visible, the other gone.
        binding.llNotificationOff.setVisibleOrGone(!enabled)
        binding.llNotificationOn.setVisibleOrGone(enabled)
    }
}
