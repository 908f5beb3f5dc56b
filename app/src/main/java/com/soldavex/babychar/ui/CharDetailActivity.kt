/*
 * Shows one character at a time from a grade's list, loads a web page for it into the WebView and
 * reads it aloud with the platform TextToSpeech engine. The grade comes from the launching intent.
 * Progress is kept in MMKV keys for the saved grade and index: they decide where viewing resumes,
 * and they advance as the user moves forward. Each navigation step calls setDataView and then
 * onInit to reload the page and speak the new character. The animation and practice buttons call
 * script functions inside the current page.
 */
package com.soldavex.babychar.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.webkit.WebSettings
import android.widget.Toast
import com.soldavex.babychar.databinding.ActivityChardetailBinding
import com.soldavex.babychar.other.CharStore
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.LogUtil
import com.cytetor.lib.util.ToastUtil
import java.util.Locale

class CharDetailActivity : BaseViewModelActivity<ActivityChardetailBinding>(), TextToSpeech.OnInitListener {
    var mGrade = 0
    /**
     * True when the opened grade is the one whose progress is saved; only then does this screen
     * read or write the saved index.
     */
    var mSameGrade = true
    var mIndex = 0
    var mChar = ""
    private var textToSpeech: TextToSpeech? = null
    lateinit var chars: ArrayList<CharSequence>


    override fun initView(savedInstanceState: Bundle?) {
        webviewSetting()
        mGrade = intent?.getIntExtra("position", 0) ?: 0
        mSameGrade = MMKVUtil.decodeInt(MMKVConstant.charGrade) == mGrade
        // Resuming applies only to the saved grade: with saved grade 2 and index 7, opening grade
        // 2 starts at 7, while opening grade 1 or 3 starts at 0.
        mIndex = if (mSameGrade) {
            MMKVUtil.decodeInt(MMKVConstant.charIndex)
        } else {
            0
        }
        chars = CharStore.getChar(mGrade)
        // The engine is created before setDataView sets mChar, and its init callback arrives
        // later. So the first speech uses the character chosen here.
        initTTS()
        setDataView()
        addClick()
    }


    fun setDataView() {
        mChar = "${chars[mIndex]}"
        mBinding.webview.removeAllViews()
        mBinding.webview.loadUrl("https://www.char-site.example/hanzi/home?text=$mChar")

        // The title shows the zero-based index against the list size, so the first of 40
        // characters reads "0/40".
        mBinding.tvTitle.text = "$mIndex/${chars.size}"
    }

    override fun initToolbar() {
        setSupportActionBar(mBinding.toolbar)
        StatusBarUtil.darkMode(this, true)
    }

    override fun setBinding(): ActivityChardetailBinding {
        return ActivityChardetailBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun webviewSetting() {

        val webSettings: WebSettings = mBinding.webview.settings
        webSettings.javaScriptEnabled = true//设置WebView属性，运行执行js脚本
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true//将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true//缩放至屏幕的大小

        webSettings.setSupportZoom(true)//设置出现缩放工具
        // 缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.builtInZoomControls = true//设置可以缩放
        webSettings.displayZoomControls = false//隐藏原生的缩放控件
        webSettings.allowFileAccess = true//设置可以访问文件
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true//设置开启数据库
        webSettings.setAppCacheEnabled(true)

        // The check is strictly greater than LOLLIPOP, so the mixed-content mode and the 1 percent
        // initial scale apply from API 22 up, not on API 21.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {

            //设置LOLLIPOP开启

            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mBinding.webview.setInitialScale(1)
        }


        // This assignment replaces the LOAD_NO_CACHE set above, so pages load with the default
        // cache policy.
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT //设置缓存
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.allowFileAccess = true //设置可以访问文件
        // Appends a suffix to the WebView's existing user agent; a null agent is replaced with an
        // empty string first.
        webSettings.userAgentString = "${webSettings.userAgentString ?: ""};hebcom" //设置用户代理
    }

    /**
     * Runs both as the TextToSpeech init callback and directly from the buttons with ERROR. Only a
     * SUCCESS status sets the Chinese locale, so the manual calls skip language setup and just
     * speak.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech!!.setLanguage(Locale.CHINA)
            if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Toast.makeText(this, "数据丢失或不支持", Toast.LENGTH_SHORT).show()
            }
        }
        // Speech happens for any status. QUEUE_FLUSH drops anything still queued, so repeated taps
        // do not stack up, and the current time serves as the utterance id.
        textToSpeech!!.speak(mChar, TextToSpeech.QUEUE_FLUSH, null, System.currentTimeMillis().toString())
    }

    private fun initTTS() {
//实例化自带语音对象
        textToSpeech = TextToSpeech(this, this)
// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
        textToSpeech!!.setPitch(0.1f)
//设置语速
        textToSpeech!!.setSpeechRate(0.5f)
    }


    private fun addClick() {
        mBinding.btnRead.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            onInit(TextToSpeech.ERROR)
        }
        mBinding.btnPrev.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            // Going back never touches the saved index, which only moves forward.
            if (mIndex == 0) {
                ToastUtil.showToast("当前是第一个汉字！")
            } else {
                mIndex--
                setDataView()
                onInit(TextToSpeech.ERROR)
            }
        }
        mBinding.btnNext.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            // There is no wrap-around at either end; on the last character the index stays where
            // it is. Finishing the saved grade unlocks the next one, which starts at index 0; this
            // grade then keeps no more progress.
            if (mIndex == chars.size - 1) {
                ToastUtil.showToast("当前是最后一个汉字了！")
                if (mSameGrade) {
                    (mGrade + 1).putMMKV(MMKVConstant.charGrade)
                    0.putMMKV(MMKVConstant.charIndex)
                    mSameGrade = false
                }
            } else {
                mIndex++
                if (mSameGrade) {
                    // The saved index is a high-water mark: with 6 saved, stepping from 3 to 4
                    // leaves 6, while stepping from 6 to 7 stores 7.
                    if (mIndex > MMKVUtil.decodeInt(MMKVConstant.charIndex)) {
                        mIndex.putMMKV(MMKVConstant.charIndex)
                    }
                }
                setDataView()
                onInit(TextToSpeech.ERROR)
            }
        }
        mBinding.btnMore.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            // Opens WebViewActivity with a lookup for the current character; that screen is
            // separate from this activity's WebView.
            WebViewActivity.forward(this, "https://hanyu.sogou.com/result?query=$mChar")
        }
        mBinding.btnAnimator.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            animationStart()
        }
        mBinding.btnPrac.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            practice()
        }
        mBinding.ivGrid.setOnClickListener {

        }
    }

    fun animationStart() {
        LogUtil.i("CharDetailActivity", "animationStart")
        // Calls a function that the page loaded by setDataView must define; evaluateJavascript
        // hands back its result, which is only logged.
        mBinding.webview.evaluateJavascript("javascript:handleAnimation()") {
            LogUtil.i("CharDetailActivity", "result:=> $it")
        }
    }

    fun practice() {
        LogUtil.i("CharDetailActivity", "resetQuiz")
        // Runs the page's resetQuiz through a javascript: URL, which, unlike evaluateJavascript
        // above, returns no result.
        mBinding.webview.loadUrl("javascript:resetQuiz()")
    }

    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    companion object {
        fun forward(ctx: Context, position: Int) {
            Intent(ctx, CharDetailActivity::class.java).apply {
                this.putExtra("position", position)
            }.apply {
                ctx.startActivity(this)
            }
        }
    }
}
