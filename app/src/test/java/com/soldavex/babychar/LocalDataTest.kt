/*
 * Tests the MMKV helpers: putMMKV stores each value under its own type and the decode functions
 * read it back, objects are stored as JSON and read into a class or a JSON tree, and missing keys
 * give defaults. A second test checks ClickUtil's half-second gap by advancing Robolectric's main
 * looper clock.
 */
package com.soldavex.babychar

import android.os.Looper
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.util.ClickUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    data class Baby(val name: String, val age: Int)

    @Test
    fun valuesKeepTheirTypeObjectsGoAsJsonLoginOutStoresFalse() {
        1.5f.putMMKV("f"); 7L.putMMKV("l"); "贝贝".putMMKV("s"); setOf("a", "b").putMMKV("set")
        3.putMMKV("i"); true.putMMKV("b")
        assertEquals(1.5f, MMKVUtil.decodeFloat("f"), 0f)
        assertEquals(7L, MMKVUtil.decodeLong("l"))
        assertEquals("贝贝", MMKVUtil.decodeString("s"))
        assertEquals(setOf("a", "b"), MMKVUtil.decodeStringSet("set"))
        assertEquals(3, MMKVUtil.decodeInt("i"))
        assertTrue(MMKVUtil.decodeBoolean("b"))
        /**
         * Missing keys read as 0, an empty string and false, while decodeBooleanTrue defaults to
         * true.
         */
        assertEquals(listOf(0, "", false, true), listOf(MMKVUtil.decodeInt("none"),
            MMKVUtil.decodeString("none"), MMKVUtil.decodeBoolean("none"), MMKVUtil.decodeBooleanTrue("none")))

        Baby("贝贝", 3).putMMKV(MMKVConstant.babyname)
        assertEquals(Baby("贝贝", 3), MMKVUtil.getByKey<Baby>(MMKVConstant.babyname))
        assertEquals(3, MMKVUtil.decodeAny(MMKVConstant.babyname)!!["age"].asInt)
        /**
         * A missing key gives null rather than a default object.
         */
        assertNull(MMKVUtil.getByKey<Baby>("none"))

        true.putMMKV(MMKVConstant.login)
        /**
         * loginOut writes false, so even decodeBooleanTrue, whose missing default is true, reads
         * false.
         */
        MMKVConstant.loginOut()
        assertFalse(MMKVUtil.decodeBooleanTrue(MMKVConstant.login))
    }

    @Test
    fun secondClickWithinHalfASecondIsRefused() {
        forgetClicks()
        assertTrue(ClickUtil.canClick())
        // 499 ms after an allowed click a second one is refused; one more millisecond reaches 500
        // and it is allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertFalse(ClickUtil.canClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(ClickUtil.canClick())
    }
}
