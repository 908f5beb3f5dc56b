package com.soldavex.babychar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.util.ClickUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until done() or about 5 s pass (Room and OkHttp use their own threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/**
 * Forgets ClickUtil's last click: Robolectric restarts the clock for each test, while ClickUtil
 * keeps the time of a click from an earlier one.
 */
fun forgetClicks() {
    ClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }
        .setLong(null, Long.MIN_VALUE / 2)
}

/** A user's tap, then a second for what it started. */
fun tap(view: View?) {
    forgetClicks()
    view!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The app as the launcher starts it. */
fun launchApp(): MainActivity {
    val ctx = RuntimeEnvironment.getApplication()
    val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Opens the screen that from last started, as Android would. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> follow(from: Activity): A {
    val intent: Intent = shadowOf(from).nextStartedActivity
    val cls = Class.forName(intent.component!!.className) as Class<A>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The view binding of a list's row. */
fun bindingAt(list: RecyclerView, position: Int) =
    (list.findViewHolderForAdapterPosition(position) as ViewBindingHolder).getmViewBinding()
