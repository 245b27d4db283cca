/*
 * Glue for Rx and LiveData: it collects disposables into a composite, and it observes LiveData
 * while dropping null values.
 */
package com.alrenix.metodshamana.utils.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToDisposable(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

fun <T> LiveData<T>.observeNotNull(
    owner: LifecycleOwner,
    observer: (T) -> Unit
) {
    // Clears the observers this owner registered earlier, but only when some observer is active,
    // so that repeated calls do not stack duplicates.
    if (hasActiveObservers()) removeObservers(owner)
    observe(
        owner
    ) { if (it != null) observer(it) }
}
