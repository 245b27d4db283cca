/*
 * Binding adapters let layout XML push values into views. They format numbers, dates and intervals
 * as text, pick text colors and background drawables from value bands, animate visibility and
 * rotation, and set margins. Data binding calls each extension function on its own, and they share
 * no state. Several reuse the same 0..1200, 1200..3600 and above-3600 bands and the same Const
 * values. Null input mostly falls back to empty text, "0", a no-value string or a default
 * resource.
 */
package com.alrenix.metodshamana.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.utils.extentions.fromKey
import com.alrenix.metodshamana.utils.extentions.intervalToTime
import com.alrenix.metodshamana.utils.extentions.toHumanDate
import com.alrenix.metodshamana.utils.extentions.toHumanTime
import com.alrenix.metodshamana.utils.extentions.toTimeFromSec
import com.alrenix.metodshamana.utils.extentions.toTimer
import com.alrenix.metodshamana.utils.extentions.setOnEndListener
import com.alrenix.metodshamana.utils.extentions.setVisibleOrGone
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.abs

@BindingAdapter("weaknessTime")
fun TextView.setWeaknessTime(weaknessTime: Long?) {
    // Text is set before the color choice, and the nullable value goes to toTimeFromSec unchanged;
    // null or negative values fall through to the last color.
    text = weaknessTime.toTimeFromSec()
    // The first matching range wins, so exactly 1200 belongs to the first one
    val color = when {
        weaknessTime != null && weaknessTime in 0..1200 -> R.color.c_377DFF
        // For example, 1800 lands here, and so does 3600 because the range includes it, so the
        // next branch starts at 3601.
        weaknessTime != null && weaknessTime in 1200..3600 -> R.color.c_folsom
        weaknessTime != null && weaknessTime > 3600L -> R.color.yellow
        else -> R.color.red
    }
    setTextColor(ContextCompat.getColor(context, color))
}

@BindingAdapter("weaknessTimeStatistics")
fun TextView.setWeaknessTimeStatistics(weaknessTime: Long?) {
    // Text and color come from the adapter above; the background then uses the same bands, so
    // color and shape always match.
    setWeaknessTime(weaknessTime)
    val background = when {
        weaknessTime != null && weaknessTime in 0..1200 -> R.drawable.shape_weakness_too_good
        weaknessTime != null && weaknessTime in 1200..3600 -> R.drawable.shape_weakness_good
        weaknessTime != null && weaknessTime > 3600L -> R.drawable.shape_weakness_normal
        else -> R.drawable.shape_weakness_bad
    }
    setBackgroundResource(background)
}

@BindingAdapter("weaknessCard")
fun View.setWeaknessCard(weaknessTime: Long?) {
    // Uses the same bands as the text adapters, but on any View's background; null or negative
    // gives the last drawable.
    val background = when {
        weaknessTime != null && weaknessTime in 0..1200 -> R.drawable.shape_weakness_card_too_good
        weaknessTime != null && weaknessTime in 1200..3600 -> R.drawable.shape_weakness_card_good
        weaknessTime != null && weaknessTime > 3600L -> R.drawable.shape_weakness_card_normal
        else -> R.drawable.shape_weakness_card_bad
    }
    setBackgroundResource(background)
}

@BindingAdapter("visibilityFadeAnim")
fun View.setVisibilityWithFadeAnimation(visibility: Boolean?) {
    // A null binding value leaves the view untouched, and a value that matches the current state
    // does nothing.
    visibility?.apply {
        when {
            // When hiding, the view fades first and changes visibility only in the end listener,
            // so it stays in place while it fades.
            this@setVisibilityWithFadeAnimation.isVisible && !this ->
                this@setVisibilityWithFadeAnimation.animate()
                    .alpha(Const.INVISIBLE_ALPHA)
                    .setDuration(Const.ANIM_DURATION)
                    .setOnEndListener {
                        this@setVisibilityWithFadeAnimation.setVisibleOrGone(false)
                    }

            // Inside apply, the bare alpha is the View's, since Boolean has none; setting it to
            // INVISIBLE_ALPHA before showing makes the fade-in start transparent instead of at
            // full opacity.
            !this@setVisibilityWithFadeAnimation.isVisible && this -> {
                alpha = Const.INVISIBLE_ALPHA
                this@setVisibilityWithFadeAnimation.setVisibleOrGone(this)
                this@setVisibilityWithFadeAnimation.animate()
                    .alpha(Const.VISIBLE_ALPHA)
                    .setDuration(Const.ANIM_DURATION)
            }
        }
    }
}

@BindingAdapter("rotateAnim")
fun View.setRotateAnimation(rotate: Boolean?) {
    rotate?.apply {
        // The rotation is absolute, so repeated true values stay at 180 degrees instead of
        // spinning further.
        animate()
            .rotation(if (this) 180f else 0f)
            .setDuration(Const.ANIM_DURATION)
    }
}

@BindingAdapter("date")
fun TextView.setDate(yearMonthDayKey: String?) {
    // The key is parsed and then formatted for display; a null key gives empty text.
    text = yearMonthDayKey?.fromKey()?.toHumanDate() ?: ""
}

@BindingAdapter("floatValue")
fun TextView.setFloatValue(value: Float?) {
    // Zero and negative values show as empty text rather than a number.
    text =
        if (value != null && value > 0f) value.toString()
        else ""
}

@BindingAdapter("doubleValue")
fun TextView.setDoubleValue(value: Double?) {
    text =
        if (value != null && value > 0f) value.toString()
        else ""
}

@BindingAdapter("intValue")
fun TextView.setIntValue(value: Int?) {
    text =
        if (value != null && value > 0) value.toString()
        else ""
}

@BindingAdapter("intValueOrZero")
fun TextView.setIntValueOrZero(value: Int?) {
    // Unlike intValue, null, zero and negative values all show "0" here.
    text =
        if (value != null && value > 0) value.toString()
        else "0"
}

@BindingAdapter("cigaretteTime")
fun TextView.setCigaretteTime(time: Long?) {
    text = time?.toHumanTime() ?: ""
}

@BindingAdapter("timeLeft")
fun TextView.setTimeLeft(millisLeft: Long?) {
    text = millisLeft.toTimer()
}

@BindingAdapter("savings")
fun TextView.setSavings(savings: Long?) {
    // The grouping pattern keeps no fraction digits and uses the default locale's separators, so
    // 1234567 becomes 1,234,567; null shows 0.
    text = DecimalFormat("#,###").format(savings ?: 0L)
}

@BindingAdapter("savingsMain")
fun TextView.setSavingsMain(savings: Double?) {
    text = savings?.let {
        if (it > 0.0) {
            // Keeps one or two decimals: 1234.0 becomes "1,234.0" and 1234.567 becomes "1,234.57".
            // Zero, negative values and null give the literal "0.0", which skips locale
            // formatting.
            DecimalFormat("#,###").apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 1
            }.format(it)
        } else "0.0"
    } ?: "0.0"
}

@BindingAdapter("cigaretteInterval")
fun TextView.setCigaretteInterval(interval: CigaretteInterval?) {
    text = interval?.getInterval() ?: context.getString(R.string.no_value)
}

@BindingAdapter(value = ["strengthTime", "isPremium"], requireAll = false)
fun TextView.setStrengthTime(strengthTime: Long?, isPremium: Boolean) {
    // With requireAll false, a missing isPremium arrives as false and shows the locked text; a
    // missing strengthTime arrives as null, which leaves the text empty.
    if (isPremium) text = strengthTime?.intervalToTime()
    else setText(R.string.card_more_blocked)
    setTextColor(
        ContextCompat.getColor(
            context, if (isPremium) R.color.c_377DFF
            else R.color.turquoiseDark
        )
    )
}

@BindingAdapter(value = ["declarationAdditional", "declarationText"], requireAll = true)
fun TextView.setDeclarationAdditional(settings: AlreNixSettings?, declarationText: String) {
    text = settings?.let {
        // Days left, at ONE_DAY ms per day, truncated. For example, period 30 started 2.5 days
        // ago gives 30 - 2 = 28. The result goes negative once the period has passed.
        val days =
            it.period - (Calendar.getInstance().timeInMillis - it.startTime) / Const.ONE_DAY

        // The countdown text appears only while cigarettesEnd is 0. declarationText must take the
        // day count first and then an end-date string, computed as startTime plus period days.
        if (it.cigarettesEnd == 0) {
            String.format(declarationText, days, (it.period * Const.ONE_DAY + it.startTime).toHumanDate())
        } else context.getString(R.string.declaration_default)
    } ?: context.getString(R.string.declaration_default)
}


@BindingAdapter("declaration")
fun TextView.setDeclaration(settings: AlreNixSettings?) {
    text = settings?.let {
        // This is the same day count as in declarationAdditional; both branches use it here, and
        // only the cigarettesEnd == 0 branch adds the end date.
        val days =
            it.period - (Calendar.getInstance().timeInMillis - it.startTime) / Const.ONE_DAY
        if (it.cigarettesEnd == 0) {
            String.format(
                context.getString(R.string.welcome_further_days),
                days, (it.period * Const.ONE_DAY + it.startTime).toHumanDate()
            )
        } else String.format(context.getString(R.string.welcome_further), days)
    } ?: context.getString(R.string.declaration_default)
}

@BindingAdapter("additionalDeclarationAvailable")
fun View.setAdditionalDeclarationAvailable(settings: AlreNixSettings?) {
    // Visible exactly when declarationAdditional would show its countdown; null settings hide the
    // view.
    isVisible = settings?.let { it.cigarettesEnd == 0 } ?: false
}

@BindingAdapter("layoutMarginTop")
fun View.setLayoutMarginTop(dimen: Float) {
    // The view's layout params must be MarginLayoutParams or the cast throws; the float is
    // truncated, so 12.7 px becomes 12.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = dimen.toInt()
    // Assigning layoutParams again requests a new layout, so the changed margin takes effect.
    layoutParams = params
}

@BindingAdapter("layoutMarginBottom")
fun View.setLayoutMarginBottom(dimen: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = dimen.toInt()
    layoutParams = params
}

@BindingAdapter("deviation")
fun TextView.setDeviation(deviation: Long?) {
    text = when {
        deviation == null -> context.getString(R.string.no_value)
        // Zero gives empty text and keeps whatever color was set before.
        deviation == 0L -> ""
        else -> {
            val negative = deviation < 0L
            // Color is set only in this branch. For example, -90000 shows red-side color with "-"
            // + intervalToTime(90000).
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (negative) R.color.c_F4433A
                    else R.color.c_7ED321
                )
            )
            (if (negative) "-" else "+") + abs(deviation).intervalToTime()
        }
    }
}
