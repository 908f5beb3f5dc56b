/*
 * Shows short toasts from text or a string resource, using the application context in both cases
 * so callers pass none.
 */
package com.cytetor.lib.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.cytetor.lib.GlobalApplication

object ToastUtil {
    fun showToast(msg: String) {
        Toast.makeText(GlobalApplication.application, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes msg: Int) {
        Toast.makeText(GlobalApplication.application, msg, Toast.LENGTH_SHORT).show()
    }
}
