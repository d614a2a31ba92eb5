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
import com.bravivio.qualitycheck.databinding.ActivityScoreResultBinding
import com.bravivio.qualitycheck.model.bean.ScoreResultBean
import com.bravivio.qualitycheck.ui.home.score.ScoreAActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.view_model.ScoreResultViewModel
import com.bravivio.qualitycheck.widget.ScoreProgressView
import com.bravivio.qualitycheck.widget.dialog.ScoreResultBGetScoreDetailDialog
import com.bravivio.qualitycheck.widget.dialog.ScoreResultCGetScoreDetailDialog

import com.bravivio.qualitycheck.ext.clickWithDelay as click

import com.lxj.xpopup.core.PopupInfo

import util.DimenUtils

class ScoreResultActivity : BaseActivity<ScoreResultViewModel, ActivityScoreResultBinding>() {
    private var hotelId = 0
    private var flowId = 0
    private var title: String = ""
    private var hotelCompanyId: String = "" //酒店公司id

    private val scoreBIndex = 1
    private val scoreCIndex = 2

    companion object {
        private const val DEFAULT_INDEX = 0

        private fun ScoreResultActivity.openScoreEditor(index: Int) {
            val bundle = Bundle().apply {
                putInt("bundle_hotel_id", hotelId)
                putString("bundle_title", title)
                putString(
                    "bundle_hotel_company_id", //酒店公司id
                    hotelCompanyId
                )
                putInt("bundle_flow_id", flowId)
                putBoolean("bundle_can_edit", true)
            }
            when (index) {
                DEFAULT_INDEX -> ActivityUtils.startActivity(bundle, ScoreAActivity::class.java)
                scoreBIndex -> ActivityUtils.startActivity(bundle, ScoreBActivity::class.java)
                scoreCIndex -> ActivityUtils.startActivity(bundle, ScoreCActivity::class.java)
            }
        }

        /**
         * 评分详情
         */
        private fun ScoreResultActivity.openScoreDetail(index: Int) {
            val bundle = Bundle().apply {
                putInt("bundle_hotel_id", hotelId)
                putString("bundle_title", title)
                putBoolean("bundle_can_edit", false)
                putString(
                    "bundle_hotel_company_id", //酒店公司id
                    hotelCompanyId
                )
            }
            when (index) {
                DEFAULT_INDEX -> ActivityUtils.startActivity(bundle, ScoreAActivity::class.java)
                scoreBIndex -> ActivityUtils.startActivity(bundle, ScoreBActivity::class.java)
                scoreCIndex -> ActivityUtils.startActivity(bundle, ScoreCActivity::class.java)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            ivBack.click {
                finish()
            }
            stScoreA.click { //空状态
                openScoreEditor(DEFAULT_INDEX)
            }
            stScoreB.click { //空状态
                openScoreEditor(scoreBIndex)
            }
            stScoreC.click { //空状态
                openScoreEditor(scoreCIndex)
            }
            /**
             * B 明细
             */
            tvScoreBSeeDetail.click {
                //1*没有明细详情 弹窗显示‘没有明细记录’
                if (detailBList.size == 0) {
                    ToastUtils.showShort("没有明细记录!")
                } else {
                    val popupInfo = d_2()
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
            tvScoreCSeeDetail.click {
                //1*没有明细详情 弹窗显示‘没有明细记录’
                if (detailCList.size == 0) {
                    ToastUtils.showShort("没有明细记录!")
                } else {
                    val popupInfo = d_2()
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
            stModifyScoreA.click {
                openScoreEditor(DEFAULT_INDEX)
            }
            stModifyScoreB.click {
                openScoreEditor(scoreBIndex)
            }
            stModifyScoreC.click {
                openScoreEditor(scoreCIndex)
            }
            /**
             * 不可编辑
             */
            stDetailScoreA.click {
                openScoreDetail(DEFAULT_INDEX)
            }
            stDetailScoreB.click {
                openScoreDetail(scoreBIndex)
            }
            stDetailScoreC.click {
                openScoreDetail(scoreCIndex)
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModels() {
        viewModel.scoreResultState.observe(this) { result ->
            when (result) {
                is RequestState.Success -> {
                    result.data?.data?.let { data ->
                        hotelCompanyId = data.hotelCompanyId ?: ""

                        /**
                         * 卫生评分
                         */
                        binding.apply {
                            val titleA = "${data.menuManageTypeName}(${data.totalScoreA}/${data.menuManageTypeValueName})"
                            stScoreA.setTitle(titleA)
                            stModifyScoreA.setTitle(titleA)
                            stDetailScoreA.setTitle(titleA)
                        }
                        val contentA =
                            data.cleanScoreProportion + "(${data.menuManageTypeValue}*${data.menuManageTypeProportion})"
                        binding.stScoreA.setContent(contentA).showYFL()
                        binding.stModifyScoreA.setContent(contentA).showYFL()

                        /**
                         * 外场有/无烟
                         */
                        binding.apply {
                            val titleB =
                                "${data.surroundingsTypeName}(${data.totalScoreB}/${data.surroundingsTypeValueName})"
                            stScoreB.setTitle(titleB)
                            stModifyScoreB.setTitle(titleB)
                            stDetailScoreB.setTitle(titleB)
                        }
                        val contentB =
                            data.cleanScoreB + "(${data.surroundingsTypeValue}*${data.surroundingsTypeProportion})"
                        binding.stScoreB.setContent(contentB)
                        binding.stModifyScoreB.setContent(contentB)

                        //明细
                        detailBTitle =
                            "${data.surroundingsTypeValue}*${data.surroundingsTypeProportion}=${data.cleanScoreB}(分)"

                        /**
                         *  明厨亮灶/有人授权
                         */
                        binding.apply {
                            val titleC =
                                "${data.menuManageName}(${data.cleanScoreC}/${data.menuManageValueName})"
                            stScoreC.setTitle(titleC)
                            stModifyScoreC.setTitle(titleC)
                            stDetailScoreC.setTitle(titleC)
                        }
                        val contentC =
                            "${data.totalManageScore}(${data.menuManageValue}*${data.menuManageProportion})"
                        binding.stScoreC.setContent(contentC)
                        binding.stModifyScoreC.setContent(contentC)
                        //明细
                        detailCTitle =
                            "${if (data.isAuthorizeValue == 3) "没有密封覆盖" else "不明亮"}${(data.kitchenHandle ?: 0) + (data.menuListShow ?: 0) + (data.menuPriceShow ?: 0)}项"+
                                "问题照片${data.imgLength}张" +
                                "${if (data.isAuthorizeValue == 3) "不授权" else if (data.isAuthorizeValue == 2) "有人授权" else "无人授权"}" +
                                "${data.cleanScoreC * data.menuManageValue}(${data.cleanScoreC}*${data.menuManageValue})"

                        /**
                         * 卫生评分等级  1:优, 2:中, 3:差
                         */
                        binding.apply {
                            when (data.cleanGrade) {
                                1 -> {
                                    ivScoreAGrade.setBackgroundImage(R.drawable.ic_score_grade_excellent)
                                    setProgressColors(
                                        spvScoreA,
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_excellent_start),
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_excellent_end),
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_excellent_shadow)
                                    )
                                }
                                2 -> {
                                    ivScoreAGrade.setBackgroundImage(R.drawable.ic_score_grade_medium)
                                    setProgressColors(
                                        spvScoreA,
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_medium_start),
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_medium_end),
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_medium_shadow)
                                    )
                                }
                                3 -> {
                                    ivScoreAGrade.setBackgroundImage(R.drawable.ic_score_grade_poor)
                                    setProgressColors(
                                        spvScoreA,
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_poor_start),
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_poor_end),
                                        ContextCompat.getColor(this@ScoreResultActivity, R.color.color_hygiene_score_progress_poor_shadow)
                                    )
                                }
                            }
                            ivScoreAGrade.isVisible = true
                            //卫生评分
                            tvScoreAResult.text = data.totalScoreA.toString() + "分"
                            spvScoreA.apply {
                                setProgress(data.totalScoreA.toFloat())
                                isVisible = true
                            }

                            /**
                             * 外场是否有烟 等级
                             */
                            when (data.cleanHygieneB) {
                                0 -> ivScoreBGrade.isVisible = false //无烟
                                1 -> {
                                    ivScoreBGrade.setBackgroundImage(R.drawable.ic_score_grade_excellent)
                                    ivScoreBGrade.isVisible = true //有烟
                                }
                            }
                            //外场/有烟
                            tvScoreBResult.text = data.cleanHygieneBName
                            spvScoreB.setProgress(if (data.cleanHygieneB == 0) 0F else 100F)

                            /**
                             * 明厨亮灶为有效数据时 等级  0:无效，1:优, 2:中, 3:差
                             */
                            when (data.cleanAmount) {
                                0 -> ivScoreCGrade.isVisible = false
                                1 -> {
                                    ivScoreCGrade.setBackgroundImage(R.drawable.ic_score_grade_excellent)
                                    ivScoreCGrade.isVisible = true
                                    spvScoreC.setProgressColor(
                                        ContextCompat.getColor(
                                            this@ScoreResultActivity, R.color.color_hygiene_score_progress_excellent_start
                                        )
                                    )
                                }
                                2 -> {
                                    ivScoreCGrade.setBackgroundImage(R.drawable.ic_score_grade_medium)
                                    ivScoreCGrade.isVisible = true
                                    spvScoreC.setProgressColor(
                                        ContextCompat.getColor(
                                            this@ScoreResultActivity, R.color.color_hygiene_score_progress_medium_start
                                        )
                                    )
                                }
                                3 -> {
                                    ivScoreCGrade.setBackgroundImage(R.drawable.ic_score_grade_poor)
                                    ivScoreCGrade.isVisible = true
                                    spvScoreC.setProgressColor(
                                        ContextCompat.getColor(
                                            this@ScoreResultActivity, R.color.color_hygiene_score_progress_poor_start
                                        )
                                    )
                                }
                            }
                            //明厨亮灶
                            tvScoreCResult.text = data.cleanAmount1Name
                            spvScoreC.setProgress(if (data.cleanAmount == 0) 0F else 100F)
                        }
                    }
                }
                is RequestState.Error -> {
                    ToastUtils.showShort(result.errorMsg)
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
        loadIntentData(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initStatusBar(false, binding.topView)
        binding.apply {
            val emptyTipA = statusScoreA.findStatusView(R.id.tv_empty_tip) as TextView
            styleUnratedText(emptyTipA)

            val emptyTipB = statusScoreB.findStatusView(R.id.tv_empty_tip) as TextView
            styleUnratedText(emptyTipB)

            val emptyTipC = statusScoreC.findStatusView(R.id.tv_empty_tip) as TextView
            styleUnratedText(emptyTipC)

            statusScoreA.showEmpty()
            statusScoreB.showEmpty()
            statusScoreC.showEmpty()

            spvScoreB.setProgress(0F)
            spvScoreC.setProgress(0F)
        }
    }

    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        LogUtils.d("myLog onNewIntent")
        loadIntentData(intent)
    }

    private fun loadIntentData(intent: Intent?) {
        intent?.extras?.let { bundle ->
            hotelId = bundle.getInt("bundle_hotel_id")
            title = bundle.getString("bundle_title", title)
            hotelCompanyId = bundle.getString("bundle_hotel_company_id", "") //酒店公司id
            flowId = bundle.getInt("bundle_flow_id")
        }
        //请求数据
        viewModel.requestScoreResult(hotelId)
    }

    /**
     * 显示“未评定”并调整上下边距
     */
    private fun styleUnratedText(textView: TextView) {
        textView.text = "未评定"
        val params = textView.layoutParams as LinearLayout.LayoutParams
        //动态设置 margin
        params.topMargin = DimenUtils.dpToPx(-20f)
        params.bottomMargin = DimenUtils.dpToPx(10f)
    }
}
