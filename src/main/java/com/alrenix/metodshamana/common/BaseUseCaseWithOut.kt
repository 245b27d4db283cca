/*
 * Base for use cases that take an optional input and return an Out value.
 */
package com.alrenix.metodshamana.common

abstract class BaseUseCaseWithOut<in Input, out Out> {

    abstract fun execute(params: Input? = null): Out
}
