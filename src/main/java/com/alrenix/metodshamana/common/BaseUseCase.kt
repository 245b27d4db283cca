/*
 * Base for use cases that take an optional input and return nothing.
 */
package com.alrenix.metodshamana.common

abstract class BaseUseCase<in Input> {

    abstract fun execute(params: Input? = null)
}
