package com.cytetor.lib.util

import android.graphics.Color

object ColorUtil {
    /** "#AARRGGBB" or "#RRGGBB" to a color int. */
    fun parseColor(color: String): Int = Color.parseColor(color)
}
