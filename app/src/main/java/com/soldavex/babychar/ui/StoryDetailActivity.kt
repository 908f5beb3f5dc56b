/*
 * Displays one story, loaded from the local database by id, and can read it aloud with Android
 * TextToSpeech. initView reads the id, creates the speech engine, then loads the story in a
 * lifecycle coroutine and speaks if the stored storyVoice flag is on. The voice icon toggles that
 * same flag and stops or restarts speech. onInit sets the Chinese locale once the engine is ready,
 * and onDestroy releases the engine.
 */
package com.soldavex.babychar.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.ActivityStoryDetailBinding
import com.soldavex.babychar.db.DbManager
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.ResourcesUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class StoryDetailActivity : BaseViewModelActivity<ActivityStoryDetailBinding>(),
        TextToSpeech.OnInitListener {
    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or a missing extra both fall back to id 1, and forward() is what puts
        // the POSITION extra.
        mId = intent?.getIntExtra(POSITION, 1) ?: 1

        initTTS()
        lifecycleScope.launch {
            val novelEntity=DbManager.getInstance(this@StoryDetailActivity)?.novelDao()?.novelDetail(mId)
            mBinding.tvTitle.text = novelEntity?.title
            // A fixed marker text is removed before the content is shown and spoken, and a null
            // entity leaves mContent null.
            mContent = novelEntity?.content?.replace("www.qigushi.com儿童故事","")
            mBinding.tvContent.text = mContent

             if (MMKVUtil.decodeBoolean(MMKVConstant.storyVoice)) {
                mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_up_24))
                // TextToSpeech initializes asynchronously, so this automatic start waits 1000 ms
                // rather than the 10 ms default used by a tap.
                speak(1000)
            } else {
                mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_off_24))
            }

        }


        mBinding.ivVoice.setOnClickListener {
            if(ClickUtil.canClick())
             // The icon always mirrors the stored flag. Turning voice on starts speech, off stops it.
             if (MMKVUtil.decodeBoolean(MMKVConstant.storyVoice)) {
                false.putMMKV(MMKVConstant.storyVoice)
                textToSpeech?.stop()
                mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_off_24))
            } else {
                mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_up_24))
                true.putMMKV(MMKVConstant.storyVoice)
                speak()
            }
        }

    }


    /**
     * QUEUE_FLUSH drops anything still queued, and the current time in milliseconds serves as the
     * utterance id.
     */
    private fun speak(delayt: Long=10) {
        lifecycleScope.launch {
            delay(delayt)
            textToSpeech!!.speak(
                    mContent,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    System.currentTimeMillis().toString()
            )
        }
    }

    var mId: Int = 0
    var mContent: String? = null
    override fun initToolbar() {
        setSupportActionBar(mBinding.toolbar)
        StatusBarUtil.darkMode(this, true)

    }

    override fun setBinding(): ActivityStoryDetailBinding =
            ActivityStoryDetailBinding.inflate(layoutInflater)

    companion object {
        const val POSITION = "position"
        fun forward(ctx: Context?, position: Int) {
            val intent = Intent(ctx, StoryDetailActivity::class.java)
            intent.putExtra(POSITION, position)
            ctx?.startActivity(intent)
        }
    }

    internal var textToSpeech: TextToSpeech? = null
    /**
     * Only on SUCCESS is the locale set, and a missing-data or unsupported-language result shows a
     * short toast while other results are silent.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech!!.setLanguage(Locale.CHINA)
            when (result) {
                TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> Toast.makeText(
                        this,
                        "数据丢失或不支持",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initTTS() {
        textToSpeech = TextToSpeech(this, this)
        // 设置音调 默认是1.0
        textToSpeech!!.setPitch(0.1f)

        // 设置语速 默认是1.0
        textToSpeech!!.setSpeechRate(0.1f)
    }

    /**
     * Stopping and shutting down the engine ends speech when the screen closes, and nulling the
     * field makes any later stop call a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech=null
    }
}
