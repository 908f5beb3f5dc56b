/*
 * Wraps one default MMKV instance: the decode functions read a key with a fixed fallback, and the
 * putMMKV extensions write under a key and return commit()'s result. Plain types use MMKV's native
 * slots, while other objects are stored as Gson JSON strings and parsed back by getByKey or
 * decodeAny, so writer and reader must agree on a key's type.
 */
package com.cytetor.lib.localdata

import com.cl.library.localdata.GsonUtil
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtil {
    fun getMmkv(): MMKV {
        return mmkv
    }

    /**
     * Created once, on first access to MMKVUtil; every read and write here goes through this
     * instance.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun decodeInt(key: String): Int {
        return mmkv.decodeInt(key, 0)
    }

    fun decodeFloat(key: String): Float {
        return mmkv.decodeFloat(key, 0f)
    }

    fun decodeLong(key: String): Long {
        return mmkv.decodeLong(key, 0L)
    }

    fun decodeString(key: String): String? {
        return mmkv.decodeString(key, "")
    }

    fun decodeStringSet(key: String): Set<String?>? {
        return mmkv.decodeStringSet(key, setOf<String>())
    }

    fun decodeBoolean(key: String): Boolean {
        return mmkv.decodeBool(key, false)
    }

    /**
     * Same as decodeBoolean, except that an absent key reads as true.
     */
    fun decodeBooleanTrue(key: String): Boolean {
        return mmkv.decodeBool(key, true)
    }

    inline fun <reified T> getByKey(key: String): T? {
        // A null fallback lets an absent key return null instead of being parsed.
        val json = getMmkv().decodeString(key, null)
        return if (json == null) {
            null
        } else {
            // Reified T lets the TypeToken keep generic arguments, e.g. List<String> rather than a
            // raw List.
            val type = object : TypeToken<T>() {}.type
            GsonUtil.gson.fromJson(json, type)
        }
    }

    fun decodeAny(key: String): JsonObject? {
        val json = mmkv.decodeString(key, null)
        return if (json == null) {
            null
        } else {
            val type = object : TypeToken<JsonObject>() {}.type
            GsonUtil.gson.fromJson(json, type)
        }
    }
}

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

/**
 * Kotlin picks the more specific extensions above by static type, so only values not statically
 * typed as those reach this JSON path.
 */
fun Any.putMMKV(key: String): Boolean {
    val type = object : TypeToken<Any>() {}.type
    return MMKVUtil.getMmkv().putString(key, GsonUtil.gson.toJson(this, type)).commit()
}
