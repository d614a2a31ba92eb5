/*
 * Shows a paged, editable score list for one hotel, filled from the intent extras and started by a
 * category request. Results come back through eight observed states of two view models, and each
 * state has its own ScoreCObserver. A rating change updates saveScoreJson and the list rows, then
 * restarts a two-second delayed message handled by SaveScoreHandler. Saving goes straight through
 * scoreViewModel, while submitting first asks for confirmation and then goes through
 * ScoreCConfirmListener.
 */
package com.bravivio.qualitycheck.ui.home.score

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.baselibrary.widget.TextImageView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityScoreCactivityBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.utils.AppUseGuide
import com.bravivio.qualitycheck.utils.AppViewAnimateUtil
import com.bravivio.qualitycheck.view_model.ScoreCViewModel
import com.bravivio.qualitycheck.view_model.ScoreViewModel
import com.bravivio.qualitycheck.widget.CommonRecycleView
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog
import com.bravivio.qualitycheck.widget.dialog.SelfScoreTimesDialog
import java.lang.ref.WeakReference
import app.score.SaveScoreHandler
import app.score.ScoreCCategoryListener
import app.score.ScoreCItemChildClickListener
import app.score.ScoreCItemConverter
import app.score.ScoreCObserver
import app.score.ScoreCSelfScoreTimesListener
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible

class ScoreCActivity : BaseActivity<ScoreCViewModel, ActivityScoreCactivityBinding>() {
    var headerView: View? = null
    var categoryId=0
    var scoreTimes=0

    var categoryTitleView: TextImageView? = null
    var categoryDialog: ScoreCategoryDialog? = null
    var hotelId: Int = 0//饭店id
    var templateType:Int = 0//模版类型
    /**
     * Page numbers start at 1. The previous button never lowers this below 1, and the next button
     * never raises it past the Int held in tvPageNo's tag.
     */
    var currentPage = 1
    var title: String = ""
    var hotelCompanyId: String = ""
    var canEdit = true
    var flowId = 0  //流程Id
    /**
     * Payload shared by save and submit. initData sets its hotelId, and updateScoreInList writes
     * each chosen score into its scoreBeanList.
     */
    var saveScoreJson = SaveScoreJson()
    val delayMillis=2000L//延迟消息的间隔为2秒
    val scoreType=2//评分标准
    val selfScoreHistory=ArrayList<Int>()//自评历史评分记录
    var selectedSelfScoreIndex=-1//自评次数弹窗选中的下标
    var lastSelectedIndex = -1
    var categoryTitle=""
    /**
     * Runs on the main thread with SaveScoreHandler as its callback, so the delayed message from
     * updateScoreInList is delivered there.
     */
    val handler =
        Handler(Looper.getMainLooper(), SaveScoreHandler(this))

    override fun isEdgeToEdge(): Boolean {
        return false
    }

    /**
     *更新列表中的评分,并重新发送延迟消息
     */
    fun updateScoreInList(data: ScoreBean.Data, selectedScore: Int,templateId:Int){
        // Dropping every pending message first means only the last change in a burst fires:
        // changes at 0 s and 1.5 s give one message at 3.5 s.
        handler.removeCallbacksAndMessages(null)
        val scoreList=saveScoreJson.scoreBeanList
        // Every save entry with a matching templateId gets the score, and this holds even if the
        // list refresh below fails.
        scoreList?.forEachIndexed { index,item->
            if (item.templateId==templateId){
                scoreList[index].scoreColumn=selectedScore.toDouble()
            }
        }
        try {
        // If the adapter data is not an ArrayList, the cast throws and the error is only printed,
        // but the message below is still scheduled.
        val list = binding.scoreRecycler.data as ArrayList<ScoreBean.Data>
        list.forEach {
            if (it.id == templateId) {
                it.scoreColumn=selectedScore.toDouble()
                // Compares the score with each total threshold truncated to Int, and the first
                // match wins. With totalScoreExcellent 10.0 and totalScoreFine 8.5, a score of 8
                // gives level 2. A score that matches none keeps the old scoreLevel.
                when(selectedScore){
                    data.totalScoreExcellent.toInt()->{
                        it.scoreLevel=1
                    }
                    data.totalScoreFine.toInt()->{
                        it.scoreLevel=2
                    }
                    data.totalScoreMiddle.toInt()->{
                        it.scoreLevel=3
                    }
                    data.totalScoreDifference.toInt()->{
                        it.scoreLevel=4
                    }
                }
            }
        }
        binding.scoreRecycler.setList(list)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // The message's what is 0, and it reaches SaveScoreHandler only if no later change removes
        // it within delayMillis.
        handler.sendEmptyMessageDelayed(0, delayMillis)
    }

    /**
     * 根据是否可编辑权限,控制保存,提交按钮的显隐
     */
    fun updateSaveSubmitVisibility(){
        // canEdit is read from the extras, where a missing key gives false and hides both buttons.
        if (canEdit){
            binding.toolbarView.tvSave.visible()
            binding.toolbarView.tvSubmit.visible()
        }else{
            binding.toolbarView.tvSave.gone()
            binding.toolbarView.tvSubmit.gone()

        }
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.toolbarView.ivBack.clickWithDelay {
            finish()
        }

        // Saving uses scoreViewModel, and its outcome comes back through saveScoreState and
        // saveScoreRefresh, observed with tags 7 and 4.
        binding.toolbarView.tvSave.clickWithDelay {
            showLoading("正在保存中...")
            scoreViewModel.requestSaveScore(saveScoreJson)
        }

        // Submission waits for confirmation. ScoreCConfirmListener then shows loading and calls
        // requestSubmitScoreC on this screen's viewModel, whose submitState is observed with tag
        // 6.
        binding.toolbarView.tvSubmit.clickWithDelay {//弹窗提醒
            CommonOperationDialog(this).setContent("是否确认提交？")
                .setOperationTip("确认", "取消")
                .setCommonOperationDialogListener(ScoreCConfirmListener(this))
                .apply { popupInfo = PopupInfo() }
                .show()
        }

        binding.scoreBottomMenu.ivCategory.clickWithDelay {
            categoryDialog?.show()
        }

        binding.scoreBottomMenu.tvSelfScore.clickWithDelay {//自评次数
            if (selfScoreHistory.isEmpty()){
                ToastUtils.showShort("当前饭店没有历次评分记录")
                return@clickWithDelay
            }
            SelfScoreTimesDialog(this).setData(selfScoreHistory,selectedSelfScoreIndex)
                .setListener(ScoreCSelfScoreTimesListener(this))
                .apply { popupInfo = PopupInfo() }
                .show()
        }

        // One listener serves all six child views: the remark and attachment icons and the four
        // rating buttons.
        binding.scoreRecycler.setOnItemChildClickListener(ScoreCItemChildClickListener(this),
            R.id.iv_edit_remark, R.id.iv_appendix, R.id.rb_excellent, R.id.rb_good,
            R.id.rb_middle, R.id.rb_difference)

        binding.scoreBottomMenu.tvHistoryScore.clickWithDelay {
            // scoreType 2 and the current hotelId select the history, and the answer arrives
            // through scoreHistoryYearState with tag 5.
            scoreViewModel.requestScoreHistoryYear(scoreType,hotelId)
        }

        binding.scoreBottomMenu.ivPrePage.clickWithDelay {
            if (currentPage > 1) {
                currentPage--
            }
            viewModel.requestScoreListC(categoryId, templateType,
                currentPage, hotelId,  scoreTimes,true)
        }

        binding.scoreBottomMenu.ivNextPage.clickWithDelay {
            // The tag holds the last page. If it is null or not an Int (the cast throws and is
            // printed), the button does nothing, and with tag 3 on page 3 no request is sent.
            if (binding.scoreBottomMenu.tvPageNo.tag!=null){
                try {
                    val tag = binding.scoreBottomMenu.tvPageNo.tag as Int
                    if (currentPage<tag){
                        currentPage++
                        viewModel.requestScoreListC(categoryId, templateType,
                            currentPage, hotelId, scoreTimes,true)
                     }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
            }
        }
    }


    override fun observeViewModels() {
        viewModel.scoreCategoryState.observe(this, ScoreCObserver(this,0))
        scoreViewModel.selfScoreTimesState.observe(this, ScoreCObserver(this,1))
        viewModel.scoreListCState.observe(this, ScoreCObserver(this,2))
        viewModel.scorePages.observe(this, ScoreCObserver(this,3))
        scoreViewModel.saveScoreRefresh.observe(this, ScoreCObserver(this,4))
        scoreViewModel.scoreHistoryYearState.observe(this, ScoreCObserver(this,5))
        viewModel.submitState.observe(this, ScoreCObserver(this,6))
        scoreViewModel.saveScoreState.observe(this, ScoreCObserver(this,7))
    }

    override fun initData() {
        // With no extras, every field keeps its default, canEdit stays true, and button visibility
        // is left as laid out.
        intent?.extras?.apply {
            hotelId = getInt(AppConstants.BUNDLE_HOTEL_ID)//getInt 默认为0
            title = getString(AppConstants.BUNDLE_TITLE, "")
            binding.toolbarView.tvToolbarTitle.text(title)
            canEdit = getBoolean(AppConstants.BUNDLE_CAN_EDIT)
            hotelCompanyId = getString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, "")
            flowId = getInt(AppConstants.BUNDLE_FLOW_ID)
            updateSaveSubmitVisibility()
        }
        selectedSelfScoreIndex=-1//重置自评选中下标
        saveScoreJson.hotelId=hotelId
        viewModel.requestScoreCategoryC()
    }

    //初始化视图 initView
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AppUseGuide.showScoreUseGuide(WeakReference(this))
        headerView = LayoutInflater.from(this).inflate(R.layout.score_header_view, null)
        headerView?.apply {
            categoryTitleView = findViewById(R.id.tiv_score_category_title)
        }
        binding.scoreRecycler.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setLayoutHolder(R.layout.item_score_c, ScoreCItemConverter(this@ScoreCActivity))
            headerView?.let { adapter.addHeaderView(it) }
            recycleView.addOnScrollListener(object : CommonRecycleView.HideOrShowScrollListener() {
                override fun onHide() {
                    AppViewAnimateUtil.slideDown(binding.scoreBottomMenu.llBottomMenu)
                }

                override fun onShow() {
                    AppViewAnimateUtil.slideUp(binding.scoreBottomMenu.llBottomMenu)
                }
            })
        }

        // The null check builds the right-side category dialog only once per activity instance,
        // while its listener is set again on every initView call.
        if (categoryDialog==null){
            categoryDialog = ScoreCategoryDialog(this).apply {
                popupInfo=PopupInfo().apply { popupPosition=PopupPosition.Right }
            }
        }
        categoryDialog?.setScoreCategoryListener(ScoreCCategoryListener(this))

    }

    /**
     * Created lazily by the viewModels delegate on first access.
     */
    val scoreViewModel: ScoreViewModel by viewModels()

}
