/*
 * Null-guard helpers: each safeLet overload runs its block with every argument smart-cast to
 * non-null only when all of them are non-null, and otherwise returns null without calling it.
 */
package com.alrenix.metodshamana.utils.extentions

fun <T1, T2, T3, T4, R> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? = if (
    p1 != null && p2 != null && p3 != null && p4 != null
) block(p1, p2, p3, p4) else null

inline fun <T1, T2, T3, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? = if (
    p1 != null && p2 != null && p3 != null
) block(p1, p2, p3) else null

inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? = if (
    p1 != null && p2 != null
) block(p1, p2) else null

fun Any?.isNotNull(): Boolean = this != null
fun Any?.isNull(): Boolean = this == null
