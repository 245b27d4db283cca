/*
 * Holds app-wide constants: intent action strings built on the package name, work and notification
 * identifiers, timing values in milliseconds, UI alpha and animation values, store and policy
 * links, and the product SKUs that BillingUtils checks purchases against.
 */
package com.alrenix.metodshamana.utils

object Const {
    const val APP_PACKAGE = "com.alrenix.metodshamana"
    const val START_TIMER_ACTION = "$APP_PACKAGE.startTimerAction"
    const val STOP_TIMER_ACTION = "$APP_PACKAGE.stopTimerAction"
    const val STOP_TIMER_ACTION_WIDGET = "$APP_PACKAGE.stopTimerActionWidget"

    const val CHECK_MEMORY_WORK_TAG = "check_memory_work"
    const val CHECK_MEMORY_UNIQUE_WORK_TAG = "check_memory_unique_work"

    const val TIMER_FINISH_NOTIFICATION_ID = 111
    const val TIMER_FINISH_NOTIFICATION_TYPE = 1
    const val TIMER_START_NOTIFICATION_ID = 222
    const val TIMER_START_NOTIFICATION_TYPE = 2

    const val ONE_PACK_CIGARETTES_QUANTITY = 20
    /**
     * 1000 ms × 60 × 60 × 16 gives 57,600,000 ms, or 16 hours.
     */
    const val USER_ACTIVE_TIME = 1000 * 60 * 60 * 16L

    const val VISIBLE_ALPHA = 1f
    const val INVISIBLE_ALPHA = 0f
    const val ANIM_DURATION = 100L

    const val PRIVACY_POLICY_LINK = "https://policy.example/privacy-policy"
    const val PLAY_MARKET_LINK = "http://market.android.com/details?id=$APP_PACKAGE"
    const val UTM_PARAMS = "&utm_source=sway&utm_medium=dec&utm_campaign=1"

    const val REMINDER_NOTIFICATION_ID = 333
    const val REMINDER_NOTIFICATION_TYPE = 3
    /**
     * 86,400,000 ms; BillingUtils multiplies it by 7 for the test-week window.
     */
    const val ONE_DAY = 1000 * 60 * 60 * 24L
    const val PER_PAGE_LOCAL = 15


    private const val BUY_FOREVER = "forever"
    const val BUY_FOREVER_NEW = "forevernew"
    const val BUY_FOREVER_21 = "forever21"
    const val BUY_FOREVER_7 = "forever7"
    private const val ONE_M_SUB = "1month"
    const val ONE_M_SUB_NEW = "1monthnew"
    const val THREE_M_SUB = "3month"
    const val THREE_M_SUB_21 = "3for1day21"
    const val THREE_M_SUB_7 = "3for1day7"
    const val SIX_M_SUB = "6month"
    const val WEEK_TEST = "7days"

    /**
     * The two private SKUs are included too, so purchases of those products still count as known
     * products in BillingUtils.
     */
    val productSkus= listOf(
            ONE_M_SUB, SIX_M_SUB, BUY_FOREVER, WEEK_TEST,
        BUY_FOREVER_NEW, BUY_FOREVER_7, BUY_FOREVER_21, ONE_M_SUB_NEW, THREE_M_SUB,
            THREE_M_SUB_7, THREE_M_SUB_21
    )
}
