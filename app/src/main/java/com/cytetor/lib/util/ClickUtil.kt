package com.cytetor.lib.util

import android.os.SystemClock

object ClickUtil {
    private const val MIN_INTERVAL = 500L
    private var lastClick = 0L

    /** Refuses a click that comes less than MIN_INTERVAL ms after the last accepted one. */
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < MIN_INTERVAL) {
            return false
        }
        lastClick = now
        return true
    }
}
