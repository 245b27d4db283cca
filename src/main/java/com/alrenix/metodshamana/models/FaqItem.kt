/*
 * Mutable data holder that pairs a title with its body text.
 */
package com.alrenix.metodshamana.models

data class FaqItem(var title: String, var text: String)
