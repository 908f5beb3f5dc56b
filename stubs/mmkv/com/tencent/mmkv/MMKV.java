/*
 * Stand-in for Tencent's MMKV key-value store, whose native library cannot load on the JVM.
 * Only the members the app calls. Values are stored for real in the SharedPreferences of the
 * context last passed to initialize(), so each new Application (Robolectric makes one per test)
 * gets its own storage while callers keep the one MMKV instance.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class MMKV {
  private static final MMKV DEFAULT = new MMKV();
  private static Context context;

  private MMKV() {}

  /** Returns the storage's name, as a root directory would be returned. */
  public static String initialize(Context ctx) {
    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    return "mmkv";
  }

  public static MMKV defaultMMKV() {
    return DEFAULT;
  }

  private SharedPreferences prefs() {
    if (context == null) {
      throw new IllegalStateException("MMKV.initialize(context) was not called");
    }
    return context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
  }

  public int decodeInt(String key, int defaultValue) {
    return prefs().getInt(key, defaultValue);
  }

  public float decodeFloat(String key, float defaultValue) {
    return prefs().getFloat(key, defaultValue);
  }

  public long decodeLong(String key, long defaultValue) {
    return prefs().getLong(key, defaultValue);
  }

  public String decodeString(String key, String defaultValue) {
    return prefs().getString(key, defaultValue);
  }

  public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
    return prefs().getStringSet(key, defaultValue);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return prefs().getBoolean(key, defaultValue);
  }

  public SharedPreferences.Editor putInt(String key, int value) {
    return prefs().edit().putInt(key, value);
  }

  public SharedPreferences.Editor putFloat(String key, float value) {
    return prefs().edit().putFloat(key, value);
  }

  public SharedPreferences.Editor putLong(String key, long value) {
    return prefs().edit().putLong(key, value);
  }

  public SharedPreferences.Editor putString(String key, String value) {
    return prefs().edit().putString(key, value);
  }

  public SharedPreferences.Editor putStringSet(String key, Set<String> value) {
    return prefs().edit().putStringSet(key, value);
  }

  public SharedPreferences.Editor putBoolean(String key, boolean value) {
    return prefs().edit().putBoolean(key, value);
  }
}
