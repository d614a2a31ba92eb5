/*
 * Shows a hotel's score result in three sections (A, B, C) and routes the user to editor or
 * read-only score screens. loadIntentData copies hotel id, title, company id and flow id from an
 * intent into fields, both on first start and on onNewIntent, then requests the result by hotel
 * id. The observer switches each section between its empty state and its content depending on
 * whether that section's VO is null. It also refreshes the B/C detail lists and titles, which the
 * "see detail" listeners read later. Every navigation bundle is built from the same fields, so
 * later intents change where the buttons lead.
 */
package com.bravivio.qualitycheck.ui.home.score_result

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityScoreResultBinding
import com.bravivio.qualitycheck.model.bean.ScoreResultBean
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.view_model.ScoreResultViewModel
import com.bravivio.qualitycheck.widget.ScoreProgressView
import com.bravivio.qualitycheck.widget.dialog.ScoreResultBGetScoreDetailDialog
import com.bravivio.qualitycheck.widget.dialog.ScoreResultCGetScoreDetailDialog

import com.bravivio.qualitycheck.ext.clickWithDelay

import com.lxj.xpopup.core.PopupInfo

import com.blankj.utilcode.util.SizeUtils

class ScoreResultActivity : BaseActivity<ScoreResultViewModel, ActivityScoreResultBinding>() {
    /**
     * Stays 0 until an intent carrying the hotel id is loaded. It is sent to every score screen
     * and used for the request.
     */
    private var hotelId = 0
    private var flowId = 0
    /**
     * Used as its own default in loadIntentData, so an intent without a title keeps the previous
     * one.
     */
    private var title: String = ""
    private var hotelCompanyId: String = "" //酒店公司id

    /**
     * These must stay distinct from SCORE_A_INDEX and from each other, because both when blocks
     * match on them. An index outside these values starts nothing.
     */
    private val scoreBIndex = 1
    private val scoreCIndex = 2

    companion object {
        private const val SCORE_A_INDEX = 0

        /**
         * Declared as an extension in the companion so it can read the activity's private fields.
         * Example: index 1 opens ScoreBActivity with canEdit true and the current flowId.
         */
        private fun ScoreResultActivity.openScoreEditor(index: Int) {
            val bundle = Bundle().apply {
                putInt(AppConstants.BUNDLE_HOTEL_ID, hotelId)
                putString(AppConstants.BUNDLE_TITLE, title)
                putString(
                    AppConstants.BUNDLE_HOTEL_COMPANY_ID, //酒店公司id
                    hotelCompanyId
                )
                putInt(AppConstants.BUNDLE_FLOW_ID, flowId)
                putBoolean(AppConstants.BUNDLE_CAN_EDIT, true)
            }
            // Without an else branch, an unknown index is silently ignored.
            when (index) {
                SCORE_A_INDEX -> ActivityUtils.startActivity(bundle, ScoreAActivity::class.java)
                scoreBIndex -> ActivityUtils.startActivity(bundle, ScoreBActivity::class.java)
                scoreCIndex -> ActivityUtils.startActivity(bundle, ScoreCActivity::class.java)
            }
        }

        /**
         * 评分详情
         */
        private fun ScoreResultActivity.openScoreDetail(index: Int) {
            // Unlike the editor bundle, this one sets canEdit to false and carries no flow id.
            val bundle = Bundle().apply {
                putInt(AppConstants.BUNDLE_HOTEL_ID, hotelId)
                putString(AppConstants.BUNDLE_TITLE, title)
                putBoolean(AppConstants.BUNDLE_CAN_EDIT, false)
                putString(
                    AppConstants.BUNDLE_HOTEL_COMPANY_ID, //酒店公司id
                    hotelCompanyId
                )
            }
            when (index) {
                SCORE_A_INDEX -> ActivityUtils.startActivity(bundle, ScoreAActivity::class.java)
                scoreBIndex -> ActivityUtils.startActivity(bundle, ScoreBActivity::class.java)
                scoreCIndex -> ActivityUtils.startActivity(bundle, ScoreCActivity::class.java)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            ivBack.clickWithDelay {
                finish()
            }
            // The empty-state views lead to the same editor as the modify buttons, so a section
            // can be scored before any result exists.
            stScoreA.clickWithDelay { //空状态
                openScoreEditor(SCORE_A_INDEX)
            }
            stScoreB.clickWithDelay { //空状态
                openScoreEditor(scoreBIndex)
            }
            stScoreC.clickWithDelay { //空状态
                openScoreEditor(scoreCIndex)
            }
            /**
             * B 明细
             */
            tvScoreBSeeDetail.clickWithDelay {
                //1*没有明细详情 弹窗显示‘没有明细记录’
                if (detailBList.size == 0) {
                    // detailBList is refilled only by the observer. Before the first result
                    // arrives, or when the server sends no B details, it is empty and this toast
                    // shows.
                    ToastUtils.showShort("没有明细记录!")
                } else {
                    // A fresh PopupInfo is assigned before show() on each click, so every tap
                    // builds a new dialog from the current list and title.
                    val popupInfo = PopupInfo()
                    val popupView = ScoreResultBGetScoreDetailDialog(this@ScoreResultActivity).setData(
                        detailBList, detailBTitle
                    )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            }
            /**
             * c 明细
             */
            tvScoreCSeeDetail.clickWithDelay {
                //1*没有明细详情 弹窗显示‘没有明细记录’
                if (detailCList.size == 0) {
                    ToastUtils.showShort("没有明细记录!")
                } else {
                    val popupInfo = PopupInfo()
                    val popupView = ScoreResultCGetScoreDetailDialog(this@ScoreResultActivity).setData(
                        detailCList, detailCTitle
                    )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            }
            /**
             * 可编辑
             */
            stModifyScoreA.clickWithDelay {
                // This view is visible only when section A has a result and scoreEditStatus is 1
                // (see the observer).
                openScoreEditor(SCORE_A_INDEX)
            }
            stModifyScoreB.clickWithDelay {
                openScoreEditor(scoreBIndex)
            }
            stModifyScoreC.clickWithDelay {
                openScoreEditor(scoreCIndex)
            }
            /**
             * 不可编辑
             */
            stDetailScoreA.clickWithDelay {
                // Shown whenever section A has a result, whatever the edit status.
                openScoreDetail(SCORE_A_INDEX)
            }
            stDetailScoreB.clickWithDelay {
                openScoreDetail(scoreBIndex)
            }
            stDetailScoreC.clickWithDelay {
                openScoreDetail(scoreCIndex)
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModels() {
        // Only ScoreResultBean results are handled; any other value emitted is ignored.
        viewModel.scoreResultState.observe(this) { result ->
            when (result) {
                is ScoreResultBean -> {
                    result.let { data ->
                        binding.tvTitle.text = data.title
                        // Example: scoreEditStatus 1 gives true; 0 or any other value hides all
                        // three modify buttons.
                        val canEdit = data.scoreEditStatus == 1

                        /**
                         * 必备项目 达标/不达标
                         */
                        binding.apply {
                            // The plain title is set first and then replaced with "title：name"
                            // only when section A has data.
                            tivScoreAName.text = data.scoreResultATitle
                            val a = data.scoreResultAVo
                            if (a == null) statusScoreA.showEmptyContent() else {
                                statusScoreA.showContent()
                                tivScoreAName.text = "${data.scoreResultATitle}：${a.name}"
                                ivScoreAResult.setImageResource(if (a.isStandard == 1) R.drawable.ic_score_grade_excellent else R.drawable.ic_score_grade_poor)
                            }
                            // Exactly one of "empty" (stScoreA) and "detail" (stDetailScoreA) is
                            // visible at a time. Modify also requires canEdit.
                            stScoreA.isVisible = a == null
                            stModifyScoreA.isVisible = a != null && canEdit
                            stDetailScoreA.isVisible = a != null
                            ivScoreAResult.isVisible = a != null
                        }

                        /**
                         * 设施设备 得分/总分
                         */
                        binding.apply {
                            tivScoreBName.text = data.scoreResultBTitle
                            val b = data.scoreResultBVo
                            if (b == null) statusScoreB.showEmptyContent() else {
                                statusScoreB.showContent()
                                // totalScore is shown as text but parsed for the progress bar.
                                // Text that does not parse as a number draws 0, e.g. "85.5" gives
                                // 85.5F.
                                tvTotalGetScoreB.text = b.totalScore
                                // Example: totalScore "80" and templateTotalScore 100 show "80"
                                // followed by "/100分".
                                tvTotalScoreB.text = "/${b.templateTotalScore}分"
                                spvScoreB.setMaxProgress(b.templateTotalScore.toFloat())
                                spvScoreB.setProgress(b.totalScore.toFloatOrNull() ?: 0F)
                                ivScoreBResult.setImageResource(if (b.isStandard == 1) R.drawable.ic_score_grade_excellent else R.drawable.ic_score_grade_poor)
                            }
                            stScoreB.isVisible = b == null
                            stModifyScoreB.isVisible = b != null && canEdit
                            stDetailScoreB.isVisible = b != null
                            ivScoreBResult.isVisible = b != null
                            //明细
                            detailBList.clear()
                            data.scoreResultTableVo?.scoreResultDetailBVoList?.let { detailBList.addAll(it) }
                            // Example: "80/100(分)". It is empty when section B has no result.
                            detailBTitle = if (b == null) "" else "${b.totalScore}/${b.templateTotalScore}(分)"
                        }

                        /**
                         * 运营质量 得分率
                         */
                        binding.apply {
                            tivScoreCName.text = data.scoreResultCTitle
                            val c = data.scoreResultCVo
                            if (c == null) statusScoreC.showEmptyContent() else {
                                statusScoreC.showContent()
                                tvTotalGetScoreC.text = "${c.totalScore}"
                                tvTotalScoreC.text = "/${c.templateTotalScore}分 ${c.scoreRate}"
                                spvScoreC.setMaxProgress(c.templateTotalScore.toFloat())
                                spvScoreC.setProgress(c.totalScore.toFloat())
                                // The progress colour follows isStandard, so a non-standard result
                                // draws in the poor colour.
                                spvScoreC.setProgressColor(
                                    ContextCompat.getColor(
                                        this@ScoreResultActivity,
                                        if (c.isStandard == 1) R.color.color_hygiene_score_progress_excellent_start else R.color.color_hygiene_score_progress_poor_start
                                    )
                                )
                                ivScoreCResult.setImageResource(if (c.isStandard == 1) R.drawable.ic_score_grade_excellent else R.drawable.ic_score_grade_poor)
                            }
                            stScoreC.isVisible = c == null
                            stModifyScoreC.isVisible = c != null && canEdit
                            stDetailScoreC.isVisible = c != null
                            ivScoreCResult.isVisible = c != null
                            //明细
                            detailCList.clear()
                            // Same clear-then-fill rule as for section B, using the C list from
                            // the same table VO.
                            data.scoreResultTableVo?.scoreResultDetailCVoList?.let { detailCList.addAll(it) }
                            // Example: totalScore 45, templateTotalScore 50 and a scoreRate text
                            // give "45/50(分) " followed by that rate.
                            detailCTitle = if (c == null) "" else "${c.totalScore}/${c.templateTotalScore}(分) ${c.scoreRate}"
                        }
                    }
                }
            }
        }
    }

    private fun setProgressColors(view: ScoreProgressView, startColor: Int, endColor: Int, shadowColor: Int) {
        view.setProgressStartColor(startColor)
        view.setProgressEndColor(endColor)
        view.setProgressShadowColor(shadowColor)
    }
    //明细
    private val detailBList = ArrayList<ScoreResultBean.ScoreResultDetailBVo>()
    private val detailCList = ArrayList<ScoreResultBean.ScoreResultDetailCVo>()
    private var detailBTitle: String = ""
    private var detailCTitle: String = ""

    override fun initData() {
        LogUtils.d("myLog initData")
        // Also called from onNewIntent, so both a fresh start and a reused activity go through the
        // same load-and-request path.
        loadIntentData(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initStatusBar(false, binding.topView)
        binding.apply {
            // The status view for each section must contain a TextView with id tv_empty_tip; any
            // other view type makes this cast throw.
            val emptyTipA = statusScoreA.findStatusView(R.id.tv_empty_tip) as TextView
            styleUnratedText(emptyTipA)

            val emptyTipB = statusScoreB.findStatusView(R.id.tv_empty_tip) as TextView
            styleUnratedText(emptyTipB)

            val emptyTipC = statusScoreC.findStatusView(R.id.tv_empty_tip) as TextView
            styleUnratedText(emptyTipC)

            // Each section starts empty with zero progress until the first result replaces it.
            statusScoreA.showEmptyContent()
            statusScoreB.showEmptyContent()
            statusScoreC.showEmptyContent()

            spvScoreB.setProgress(0F)
            spvScoreC.setProgress(0F)
        }
    }

    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        LogUtils.d("myLog onNewIntent")
        // The new intent is passed in directly instead of read from the intent property, so its
        // extras are used even if the stored intent still holds the old ones.
        loadIntentData(intent)
    }

    /**
     * When extras are missing, the fields keep their earlier values, yet the request is still
     * sent. On a fresh start that means hotel id 0. Absent int keys read as 0.
     */
    private fun loadIntentData(intent: Intent?) {
        intent?.extras?.let { bundle ->
            hotelId = bundle.getInt(AppConstants.BUNDLE_HOTEL_ID)
            title = bundle.getString(AppConstants.BUNDLE_TITLE, title)
            hotelCompanyId = bundle.getString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, "") //酒店公司id
            flowId = bundle.getInt(AppConstants.BUNDLE_FLOW_ID)
        }
        //请求数据
        viewModel.requestScoreResult(hotelId)
    }

    /**
     * 显示“未评定”并调整上下边距
     */
    private fun styleUnratedText(textView: TextView) {
        textView.text = "未评定"
        // The parent must be a LinearLayout or this cast throws. The margins are changed on the
        // existing params object, so they take effect at the next layout pass; initView runs
        // before the first one.
        val params = textView.layoutParams as LinearLayout.LayoutParams
        //动态设置 margin
        params.topMargin = SizeUtils.dp2px(-20f)
        params.bottomMargin = SizeUtils.dp2px(10f)
    }
}
