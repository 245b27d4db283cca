/*
 * View helpers for click handling, visibility, trimmed text reading, and listeners for animation
 * end and text edits.
 */
package com.alrenix.metodshamana.utils.extentions

import android.animation.Animator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.EditText
import android.widget.TextView

fun View.click(click: () -> Unit) {
    setOnClickListener { click() }
}

fun List<View>.click(click: () -> Unit) {
    this.forEach { it.setOnClickListener { click() } }
}

fun EditText.getTxt(): String = text.toString().trim()

/**
 * Replaces any listener already set on the animator. After the callback runs, setListener(null)
 * clears the animator's listener, so later animations on the same animator do not call it again.
 */
fun ViewPropertyAnimator.setOnEndListener(callback: () -> Unit) {
    this.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            callback()
            setListener(null)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}

/**
 * INVISIBLE keeps the view's layout space, whereas setVisibleOrGone uses GONE and frees it.
 */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Adds a watcher without removing earlier ones, so each call stacks another callback. The callback
 * does not receive the changed text.
 */
fun TextView.setupAfterTextChanged(callback: () -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = callback()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.textIsNotBlank() = this.getTxt().isNotBlank()
