/*
 * A JUnit test, also runnable from main, that starts the app under Robolectric with native
 * graphics on a 360x640 dp xhdpi screen. It opens one bottom navigation item, prints each visible
 * non-blank text, and saves the window as a PNG.
 */
package com.alrenix.metodshamana

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as a user would, with Robolectric as its host (see README): launches
 * MainActivity, taps the bottom navigation item named by -Dscreen (navigation_main when unset),
 * prints the texts on screen and draws the window into target/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        val screen = System.getProperty("screen") ?: "navigation_main"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This runs the work posted while the activity started, so the layout is complete before
        // the tab is picked.
        shadowOf(Looper.getMainLooper()).idle()
        // A name that matches no id resolves to 0.
        val itemId = activity.resources.getIdentifier(screen, "id", activity.packageName)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        printTexts(root)
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
        // 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so target must exist there.
        val png = File("target/$screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen drawn into ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Hidden views and their whole subtrees print nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // JUnitCore runs the test without a build tool's runner; the exit code is 0 only if it
            // passed.
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
