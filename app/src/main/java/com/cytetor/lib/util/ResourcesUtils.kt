/*
 * Loads a drawable by resource id through the application context rather than an activity's.
 */
package com.cytetor.lib.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.cytetor.lib.GlobalApplication

object ResourcesUtils {
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(GlobalApplication.application, id)
}
