package com.cytetor.lib.statusbar

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The content is laid out below the status bar; these only change how the bar looks.
 */
object StatusBarUtil {
    /** A transparent status bar over the window background, with dark icons when dark is true. */
    fun setSinkStatusBar(activity: Activity, dark: Boolean) {
        activity.window.statusBarColor = Color.TRANSPARENT
        darkMode(activity, dark)
    }

    /** Dark status bar icons and text when dark is true, light ones otherwise. */
    fun darkMode(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = dark
    }
}
