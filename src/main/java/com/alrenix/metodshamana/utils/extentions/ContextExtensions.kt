/*
 * Android context helpers for dp conversion, data-binding inflation, soft-keyboard detection, a
 * PendingIntent that opens MainActivity, and short toasts. isKeyboardOpen builds on getRootView
 * and convertDpToPx.
 */
package com.alrenix.metodshamana.utils.extentions

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alrenix.metodshamana.MainActivity
import kotlin.math.roundToInt

fun Context.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Passes the parent only for layout params and uses attachToRoot false, so the caller must attach
 * the returned binding's root itself.
 */
fun <T : ViewDataBinding> ViewGroup.getItemBinding(@LayoutRes itemResId: Int): T {
    return DataBindingUtil.inflate(
        LayoutInflater.from(context),
        itemResId,
        this,
        false
    )
}

fun Activity.getRootView(): View {
    return findViewById(android.R.id.content)
}

fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    val rootView = this.getRootView()
    rootView.getWindowVisibleDisplayFrame(r)
    // The visible frame shrinks when the soft keyboard covers part of the window. A gap larger
    // than 50dp (150px at density 3) is taken to mean the keyboard is open.
    return rootView.height - r.height() > convertDpToPx(50f).roundToInt()
}

fun Context.mainActivityPIntent(notifType: Int): PendingIntent {
    val notificationIntent = Intent(this, MainActivity::class.java)
    notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    val apiVer = Build.VERSION.SDK_INT
    // FLAG_IMMUTABLE is only available from API 23. notifType is used as the request code, so each
    // type gets its own PendingIntent, and UPDATE_CURRENT refreshes an existing one with the same
    // code.
    val flags = if (apiVer >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else PendingIntent.FLAG_UPDATE_CURRENT
    return PendingIntent.getActivity(
            this,
            notifType,
            notificationIntent,
            flags)
}

fun Context.showToast(@StringRes messageResId: Int) {
    Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
