/*
 * Runs one grade's arithmetic questions, one at a time, from MathStore. The grade comes from the
 * launching intent. The saved question index is resumed only when that grade matches the stored
 * math grade. Each entry is split into an answer and a question, and one empty box is drawn per
 * answer character. A 4-column keypad fills the boxes; its check key compares the input with the
 * answer and advances on a match. When the voice setting is on, TextToSpeech reads each question
 * aloud.
 */
package com.soldavex.babychar.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.ActivityMathdetailBinding
import com.soldavex.babychar.other.MathStore
import com.soldavex.babychar.other.NumberAdapter
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.ResourcesUtils
import com.cytetor.lib.util.ToastUtil

import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MathDetailActivity : BaseViewModelActivity<ActivityMathdetailBinding>(), TextToSpeech.OnInitListener {

    var mGrade by Delegates.notNull<Int>()
    var mIndex by Delegates.notNull<Int>()
    /**
     * True only when the launched grade equals the stored math grade; progress is read and written
     * only in that case.
     */
    var mSameGrade = true
    /**
     * The expected answer, taken from the first comma field of the current entry; mAnswer2 holds
     * what the child has typed so far.
     */
    var mAnswer1 = ""
    var mAnswer2 = ""
    private var textToSpeech: TextToSpeech? = null
    /**
     * The question text with its operators turned into spoken words, read by speakText.
     */
    var mCurrentText: String? = ""

    override fun setBinding(): ActivityMathdetailBinding {
        return ActivityMathdetailBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {
        setSupportActionBar(mBinding.toolbar)
        StatusBarUtil.darkMode(this, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to grade 0.
        mGrade = intent?.getIntExtra(GRADE, 0) ?: 0
        mSameGrade = mGrade == MMKVUtil.decodeInt(MMKVConstant.mathGrade)
        if (mSameGrade) {
            mIndex = MMKVUtil.decodeInt(MMKVConstant.mathindex)
        } else {
            mIndex = 0
        }

        // 创建文字转语音
        initTTS()

        // Waits 1000 ms instead of the default 10 ms before speaking, while the TextToSpeech
        // created just above finishes its asynchronous onInit.
        getMathDetail(1000)

        // Positions 8 and 11 are the clear and check keys; every other position appends its own
        // label, so tapping "1" then "9" types "19".
        val numbers = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "✖️", "9", "0", "✅")
        val numberAdapter = NumberAdapter(this, numbers, object : NumberAdapter.ItemCall {
            override fun itemClick(position: Int) {
                super.itemClick(position)
                if (position == 8) {
                    // 删除
                    mAnswer2 = ""
                    addNumberText()
                } else if (position == 11) {
                    // 检查答案
                    if (mAnswer1 == mAnswer2) {
                        mIndex++
                        if (mSameGrade) {
                            mIndex.putMMKV(MMKVConstant.mathindex)
                        }
                        getMathDetail()
                    } else {
                        showTips("回答错误")
                    }
                } else {
                    mAnswer2 += numbers[position]
                    addNumberText()
                }
            }
        })
        mBinding.rvNumber.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvNumber.adapter = numberAdapter

        // The speaker icon reflects the stored voice setting, and tapping it flips that setting.
        if (MMKVUtil.decodeBoolean(MMKVConstant.mathVoice)) {
            mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_up_24))
        } else {
            mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_off_24))
        }
        mBinding.ivVoice.setOnClickListener {
            if (ClickUtil.canClick()) {
                if (MMKVUtil.decodeBoolean(MMKVConstant.mathVoice)) {
                    false.putMMKV(MMKVConstant.mathVoice)
                    // Turning the voice off also cuts off any speech already playing.
                    textToSpeech?.stop()
                    mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_off_24))
                } else {
                    mBinding.ivVoice.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_volume_up_24))
                    true.putMMKV(MMKVConstant.mathVoice)
                    speakText()
                }
            }
        }
    }

    /**
     * Shows the question at mIndex, or stops once the grade is used up; delay is how many
     * milliseconds to wait before speaking.
     */
    private fun getMathDetail(delay: Long = 10) {
        // Grades 6 and above get only the end-of-questions toast.
        if (mGrade >= 6) {
            ToastUtil.showToast("回答正确，没有更多了")
            return
        }

        val array = MathStore.mathList[mGrade]
        // At the end of the grade, a same-grade run resets the stored index to 0 and stores the
        // next grade, so the next grade starts from its first question.
        if (mIndex >= array.size) {
            ToastUtil.showToast("回答正确，没有更多了")
            if (mSameGrade) {
                0.putMMKV(MMKVConstant.mathindex)
                (mGrade + 1).putMMKV(MMKVConstant.mathGrade)
            }
            return
        }

        mBinding.llAnswer.removeAllViews()
        mAnswer2 = ""
        val item = array[mIndex]
        // For example, the entry "5,2+3" makes the title "1/N" on the first question, shows the
        // question as "2+3 = ", and expects the answer "5".
        val split = item.split(",")
        mBinding.tvTitle.text = "${mIndex + 1}/${array.size}"
        mBinding.tvAnswer.text = split[1] + " = "

        mAnswer1 = split[0]

        // Adds one 50dp box with 4dp side margins for each answer character; addNumberText fills
        // these boxes by index.
        for (i in 1..mAnswer1.length) {
            val item = AppCompatTextView(this)
            item.gravity = Gravity.CENTER
            item.width = DevicesUtil.dpToPx(50f).toInt()
            item.height = DevicesUtil.dpToPx(50f).toInt()
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            item.background = ResourcesUtils.getDrawable(R.drawable.bg_tv)
            mBinding.llAnswer.addView(item)

            val params = item.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = DevicesUtil.dpToPx(4f).toInt()
            params.rightMargin = DevicesUtil.dpToPx(4f).toInt()

        }

        // For example, "2+3 = " becomes "2加上3 等于"; "%" is read as division.
        mCurrentText = mBinding.tvAnswer.text.toString()
            .replace("+", "加上")
            .replace("-", "减去")
            .replace("*", "乘以")
            .replace("%", "除以")
            .replace("=", "等于")
        // Launched in lifecycleScope, so the pending speech is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            delay(delay)
            speakText()
        }
    }

    // 大声的说出文字
    fun speakText() {
        if (MMKVUtil.decodeBoolean(MMKVConstant.mathVoice)) {
            // QUEUE_FLUSH drops any queued speech, so only the newest question is heard.
            textToSpeech?.speak(mCurrentText, TextToSpeech.QUEUE_FLUSH, null, System.currentTimeMillis().toString())
        }
    }

    // 显示提示
    fun showTips(str: String) {
        // Speaks the tip when voice is on and shows a toast otherwise, never both.
        if (MMKVUtil.decodeBoolean(MMKVConstant.mathVoice)) {
            textToSpeech?.speak(str, TextToSpeech.QUEUE_FLUSH, null, System.currentTimeMillis().toString())
        } else {
            ToastUtil.showToast(str)
        }
    }

    //显示answer
    private fun addNumberText() {
        // If the input is longer than the answer, the boxes are left unchanged.
        val length = mAnswer2.length
        if (length > mAnswer1.length) {
            return
        }
        //更新view内容
        for (i in 0..(mAnswer1.length - 1)) {
            val child = mBinding.llAnswer.getChildAt(i) as TextView
            if (i < length) {
                child.text = mAnswer2[i].toString()
            } else {
                child.text = ""
            }
        }

        for (i in 0..(mAnswer2.length - 1)) {
            val child = mBinding.llAnswer.getChildAt(i) as TextView
            child.text = mAnswer2[i].toString()
        }
    }

    private fun initTTS() {
        textToSpeech = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Settings are applied only when the engine initialised successfully.
            textToSpeech?.setLanguage(Locale.CHINA)
            textToSpeech?.setPitch(0.1f)//设定音调
            textToSpeech?.setSpeechRate(0.1f)//设定语速 ，默认1.0正常语速
        }
    }

    /**
     * Stops and shuts down the engine so it is released along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    companion object {

        /**
         * Starts this screen for the given grade, passed under the GRADE key that initView reads.
         */
        fun forward(ctx: Context?, grade: Int) {
            val intent = Intent(ctx, MathDetailActivity::class.java)
            intent.putExtra(GRADE, grade)
            ctx?.startActivity(intent)
        }

        const val GRADE = "grade"
    }
}
