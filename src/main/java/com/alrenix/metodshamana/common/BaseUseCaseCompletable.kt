/*
 * Base for use cases with optional input whose work is returned as a Completable.
 */
package com.alrenix.metodshamana.common

import io.reactivex.Completable

abstract class BaseUseCaseCompletable<in Input> {

    abstract fun execute(params: Input? = null): Completable
}
