/*
 * A single shared Gson, built on first access to this object.
 */
package com.cl.library.localdata

import com.google.gson.Gson

object GsonUtil {
    val gson = Gson()
}
