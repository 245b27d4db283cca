package com.alrenix.metodshamana

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepo
import com.alrenix.metodshamana.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheMainScreenWhenAPlanIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        SharedPrefsRepo(context.getSharedPreferences("stop_smoke_prefs", Context.MODE_PRIVATE)).apply {
            timerSettings = AlreNixSettings(System.currentTimeMillis(), 20, 5, 30, 100f)
            settingsSaved = true
            startUsingAppTime = System.currentTimeMillis()
            prefs.edit().putBoolean("is_first_start", false).commit()
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) is MainFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.count_cigarettes).visibility)
        assertEquals("0", activity.findViewById<TextView>(R.id.count_cigarettes).text.toString())
    }
}
