/*
 * Tests of the story list tab and the story detail screen, both backed by the Room database from
 * DbManager. Database work runs off the main looper, so each step waits with idleUntil before it
 * checks anything. The detail screen loads a story by the id in its POSITION extra. It speaks that
 * story through TextToSpeech, which the tests watch through ShadowTextToSpeech.
 */
package com.soldavex.babychar

import android.content.Intent
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.soldavex.babychar.databinding.AdapterNovelBinding
import com.soldavex.babychar.db.DbManager
import com.soldavex.babychar.ui.StoryDetailActivity
import com.soldavex.babychar.ui.StoryFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class StoryTest {

    /**
     * The content text is filled only after the database lookup, so this waits until it is
     * non-empty. A story with empty content would wait the full five seconds.
     */
    private fun open(id: Int): StoryDetailActivity {
        val activity = Robolectric.buildActivity(
            StoryDetailActivity::class.java,
            Intent().putExtra(StoryDetailActivity.POSITION, id)
        ).setup().get()
        idleUntil { activity.mBinding.tvContent.text.isNotEmpty() }
        return activity
    }

    @Test
    fun storyTabListsNumberedStoriesAndOpensById() {
        true.putMMKV(MMKVConstant.yinsi)
        val main = launchApp()
        tap(main.findViewById(R.id.tab_story))
        // single() fails unless exactly one StoryFragment is attached.
        val list = main.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().single().mBinding.rvData
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The same rows are read straight from the DAO, so the row's intent can be compared with a
        // real id.
        val stories = runBlocking { DbManager.getInstance(main).novelDao().novelAll() }
        assertEquals(4, list.adapter!!.itemCount)
        // Measure and layout make the RecyclerView create its row holders. Without them, bindingAt
        // would find no holder for position 1.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = bindingAt(list, 1) as AdapterNovelBinding
        // The row at position 1 is labelled "2.", so the shown number is the position plus one.
        assertEquals("2.小鸭子学游泳", row.cardRoot.text.toString())
        tap(row.cardRoot)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(StoryDetailActivity::class.java.name, intent.component!!.className)
        // The POSITION extra carries the story's database id (stories[1].id), not the row index.
        assertEquals(stories[1].id, intent.getIntExtra(StoryDetailActivity.POSITION, 0))
    }

    @Test
    fun storyShowsAndSpeaksWhileVoiceIsOn() {
        // This is the expected story, read directly from the database. The !! fails if id 3 is
        // missing.
        val story = runBlocking { DbManager.getInstance(RuntimeEnvironment.getApplication()).novelDao().novelDetail(3) }!!
        val quiet = open(3)
        assertEquals(story.title, quiet.mBinding.tvTitle.text.toString())
        assertEquals(story.content, quiet.mBinding.tvContent.text.toString())
        // The newest TextToSpeech instance is the one this screen created. Nothing has been spoken
        // yet, because the voice is not stored on.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertNull(tts.lastSpokenText)

        // The first tap stores the voice as on and speaks the content. The second tap stores it as
        // off and stops speech. A list size of 1 shows that stopping did not speak again.
        tap(quiet.mBinding.ivVoice)
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.storyVoice))
        assertEquals(story.content, tts.lastSpokenText)
        tap(quiet.mBinding.ivVoice)
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.storyVoice))
        assertTrue(tts.isStopped)
        assertEquals(1, tts.spokenTextList.size)

        // Voice stored on: opening a story speaks it.
        true.putMMKV(MMKVConstant.storyVoice)
        // A new screen opens with the voice stored on. Speech can start after the content appears,
        // so the test waits for the newest instance to report spoken text.
        open(2)
        idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance().let { shadowOf(it).lastSpokenText != null } }
        assertEquals(runBlocking { DbManager.getInstance(quiet).novelDao().novelDetail(2) }!!.content,
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
