@file:JvmName("MMKVUtilKt")

package com.cytetor.lib.localdata

import com.cl.library.localdata.GsonUtil
import com.google.gson.reflect.TypeToken

/**
 * 统一管理本地数据
 */
fun Float.putMMKV(key: String): Boolean {
    return MMKVUtil.getMmkv().putFloat(key, this).commit()
}

fun Int.putMMKV(key: String): Boolean {
    return MMKVUtil.getMmkv().putInt(key, this).commit()
}

fun String.putMMKV(key: String): Boolean {
    return MMKVUtil.getMmkv().putString(key, this).commit()
}

fun Set<String>.putMMKV(key: String): Boolean {
    return MMKVUtil.getMmkv().putStringSet(key, this).commit()
}

fun Boolean.putMMKV(key: String): Boolean {
    return MMKVUtil.getMmkv().putBoolean(key, this).commit()
}

fun Long.putMMKV(key: String): Boolean {
    return MMKVUtil.getMmkv().putLong(key, this).commit()
}

fun Any.putMMKV(key: String): Boolean {
    val type = object : TypeToken<Any>() {}.type
    return MMKVUtil.getMmkv().putString(key, GsonUtil.gson.toJson(this, type)).commit()
}

/**
 * putMMKV(value, key) stores value under its own type, as value.putMMKV(key) does.
 */
@JvmName("putIntMMKV")
fun putMMKV(value: Int, key: String): Boolean = value.putMMKV(key)

@JvmName("putBooleanMMKV")
fun putMMKV(value: Boolean, key: String): Boolean = value.putMMKV(key)
