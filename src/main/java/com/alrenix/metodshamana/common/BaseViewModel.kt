/*
 * Base view model whose CompositeDisposable collects subclass subscriptions and clears them when
 * the view model is cleared.
 */
package com.alrenix.metodshamana.common

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    val disposable = CompositeDisposable()

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
