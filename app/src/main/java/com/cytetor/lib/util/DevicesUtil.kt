/*
 * Reads app facts and converts units through the application context held by GlobalApplication.
 */
package com.cytetor.lib.util

import android.util.TypedValue
import com.cytetor.lib.GlobalApplication

object DevicesUtil {
    /** The manifest's versionName. */
    fun getVersionName(): String {
        val app = GlobalApplication.application
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    /**
     * Scales by the display density, so 10 dp gives 20 px at density 2.
     */
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, GlobalApplication.application.resources.displayMetrics
    )
}
