/*
 * Runs a paged scoring screen for one hotel. initData reads the hotel and edit settings from the
 * intent extras and requests the categories. observeViewModels connects eight LiveData streams to
 * ScoreBObserver objects numbered 0 to 7, and the toolbar and bottom-menu buttons handle saving,
 * submitting, picking a category, history lookups and paging. A plus or minus tap changes a row's
 * scoreColumn in place, copies the new value into saveScoreJson and restarts a two-second timer on
 * saveHandler. Most fields are public vars, and the helper listeners, observers and converter are
 * each given this activity instance.
 */
package com.bravivio.qualitycheck.ui.home.score

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import app.score.SaveScoreHandler
import app.score.ScoreBRemarkEditListener
import app.score.ScoreBObserver
import app.score.ScoreBCategoryListener
import app.score.ScoreBItemConverter
import app.score.ScoreBSelfScoreTimesListener
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.baselibrary.widget.TextImageView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityScoreBactivityBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.utils.AppUseGuide
import com.bravivio.qualitycheck.utils.AppViewAnimateUtil
import com.bravivio.qualitycheck.view_model.ScoreBViewModel
import com.bravivio.qualitycheck.view_model.ScoreViewModel
import com.bravivio.qualitycheck.widget.CommonRecycleView
import com.bravivio.qualitycheck.widget.dialog.AppendixDialog
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog
import com.bravivio.qualitycheck.widget.dialog.SelfScoreTimesDialog
import java.lang.ref.WeakReference

/**
 * B版评分界面。
 */
class ScoreBActivity : BaseActivity<ScoreBViewModel, ActivityScoreBactivityBinding>() {

    /**
     * categoryId, listType and scoreTimes go unchanged into every requestScoreListB call here, but
     * this file never assigns them. Only flowId is set, from the extras.
     */
    var flowId = 0
    var categoryId = 0
    var scoreTimes = 0

    var listType = 0

    /**
     * Inflated with no parent in initView and added as the recycler's header. categoryTitleView is
     * looked up inside it.
     */
    var headerView: View? = null
    var categoryTitleView: TextImageView? = null
    var categoryDialog: ScoreCategoryDialog? = null

    var hotelId = 0
    /**
     * A second view model next to the base class's viewModel. Saving, history years and self-score
     * times go through this one, while categories, list pages and submit go through viewModel.
     */
    val viewModelLazy: Lazy<ScoreViewModel> = viewModels()
    val scoreViewModel: ScoreViewModel get() = viewModelLazy.value
    /**
     * A 1-based page number. The previous button never takes it below 1, and the next button caps
     * it at the Int held in tvPageNo's tag.
     */
    var currentPage = 1
    var title = ""

    var hotelCompanyId = ""
    /**
     * Defaults to true and changes only when extras exist. A missing key makes getBoolean return
     * false.
     */
    var canEdit = true

    /** 保存/提交时使用的 B 版 Body */
    var saveScoreJson = SaveScoreJson()

    /** 评分变更 2 秒后自动保存 */
    val delayMillis = 2 * 1000L

    /**
     * Sent together with hotelId to requestScoreHistoryYear.
     */
    val historyYearType = 1

    /**
     * An empty list shows a toast instead of the dialog. An index of -1 passes no selection to
     * SelfScoreTimesDialog.
     */
    val historyTimes = arrayListOf<Int>()
    var selectedHistoryIndex = -1

    /** 延时触发保存的 Handler */
    val saveHandler = Handler(Looper.getMainLooper(), SaveScoreHandler(this))

    var lastSelectedIndex = -1
    var categoryTitle = ""

    override fun isFullScreen(): Boolean = false

    /**
     * With no extras, hotelId stays 0, the title is not set and applyEditMode does not run, but
     * the category request is still sent.
     */
    override fun initData() {
        intent?.extras?.let {
            hotelId = it.getInt(AppConstants.BUNDLE_HOTEL_ID)
            title = it.getString(AppConstants.BUNDLE_TITLE, "")
            binding.toolbarView.tvToolbarTitle.text(title)
            canEdit = it.getBoolean(AppConstants.BUNDLE_CAN_EDIT)
            hotelCompanyId = it.getString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, "")
            flowId = it.getInt(AppConstants.BUNDLE_FLOW_ID)
            applyEditMode()
        }
        selectedHistoryIndex = -1
        // hotelId is copied into the save body before any save or submit can use it.
        saveScoreJson.hotelId = hotelId
        viewModel.requestScoreCategoryB()
    }

    override fun initListener() {
        super.initListener()
        // 返回
        binding.toolbarView.ivBack.clickWithDelay { finish() }
        // 保存
        binding.toolbarView.tvSave.clickWithDelay {
            // The request sends the whole saveScoreJson, including the values synced by
            // updateScoreColumn.
            showLoading("正在保存中...")
            scoreViewModel.requestSaveScore(saveScoreJson)
        }
        // 提交
        binding.toolbarView.tvSubmit.clickWithDelay {
            // This only asks for confirmation. Whatever happens on confirm belongs to
            // ScoreBConfirmListener, which is built with this activity.
            XPopup.Builder(this)
                .asCustom(
                    CommonOperationDialog(this)
                        .setContent("是否确认提交？")
                        .setOperationTip("确认", "取消")
                        .setCommonOperationDialogListener(ScoreBConfirmListener(this))
                )
                .show()
        }
        // 分类
        binding.scoreBottomMenu.ivCategory.clickWithDelay { categoryDialog?.show() }
        // 历次评分弹窗
        binding.scoreBottomMenu.tvSelfScore.clickWithDelay {
            if (historyTimes.isEmpty()) {
                ToastUtils.showShort("当前饭店没有历次评分记录")
                return@clickWithDelay
            }
            XPopup.Builder(this)
                .asCustom(
                    SelfScoreTimesDialog(this)
                        .setData(historyTimes, selectedHistoryIndex)
                        .setListener(
                            ScoreBSelfScoreTimesListener(this)
                        )
                )
                .show()
        }
        // 历史评分年份
        binding.scoreBottomMenu.tvHistoryScore.clickWithDelay {
            scoreViewModel.requestScoreHistoryYear(historyYearType, hotelId)
        }
        // 上一页
        binding.scoreBottomMenu.ivPrePage.clickWithDelay {
            // The request is sent even on page 1. For example, currentPage 1 stays 1 and page 1 is
            // fetched again.
            if (currentPage > 1) currentPage--
            viewModel.requestScoreListB(categoryId, listType, currentPage, hotelId, scoreTimes, true)
        }
        // 下一页
        binding.scoreBottomMenu.ivNextPage.clickWithDelay {
            // A null tag means no page count yet, so nothing happens. With tag 3 and currentPage
            // 3, no request is made. A tag that is not an Int throws in the cast, and the
            // exception is caught and printed.
            if (binding.scoreBottomMenu.tvPageNo.tag != null) {
                try {
                    val maxPage = binding.scoreBottomMenu.tvPageNo.tag as Int
                    if (currentPage < maxPage) {
                        currentPage++
                        viewModel.requestScoreListB(categoryId, listType, currentPage, hotelId, scoreTimes, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // recycler 子项事件
        binding.scoreRecycler.setOnItemChildClickListener(this::onItemChildClick, R.id.st_min, R.id.st_add, R.id.iv_appendix, R.id.iv_edit_remark)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AppUseGuide.showScoreUseGuide(WeakReference(this))
        headerView = LayoutInflater.from(this).inflate(R.layout.score_header_view, null)
        headerView?.let { categoryTitleView = it.findViewById(R.id.tiv_score_category_title) }

        binding.scoreRecycler.setEnableRefresh(false)
        binding.scoreRecycler.setEnableLoadMore(false)
        // Every row is laid out with item_score_b and filled by ScoreBItemConverter.
        binding.scoreRecycler.setLayoutHolder(R.layout.item_score_b, ScoreBItemConverter(this))
        headerView?.let {
            binding.scoreRecycler.adapter.addHeaderView(it)
        }
        // 隐藏/显示底部菜单
        binding.scoreRecycler.recycleView.addOnScrollListener(object : CommonRecycleView.HideOrShowScrollListener() {
            override fun onHide() {
                AppViewAnimateUtil.slideDown(binding.scoreBottomMenu.llBottomMenu)
            }
            override fun onShow() {
                AppViewAnimateUtil.slideUp(binding.scoreBottomMenu.llBottomMenu)
            }
        })

        // 评分分类弹窗窗口，右侧划出
        if (categoryDialog == null) {
            categoryDialog = ScoreCategoryDialog(this).apply {
                popupInfo = PopupInfo().apply {
                    popupPosition = PopupPosition.Right
                }
            }
        }
        categoryDialog?.setScoreCategoryListener(
            ScoreBCategoryListener(this)
        )
    }

    /**
     * Each ScoreBObserver gets this activity plus its own number from 0 to 7, so one class can
     * serve all eight streams.
     */
    override fun observeViewModels() {
        // 订阅分类
        viewModel.scoreCategoryState.observe(this, ScoreBObserver(this,0))
        // 观察自评场次历史请求
        scoreViewModel.selfScoreTimesState.observe(this, ScoreBObserver(this,1))
        //  订阅列表（B）
        viewModel.scoreListBState.observe(this, ScoreBObserver(this,2))
        //  订阅总页数
        viewModel.scorePages.observe(this, ScoreBObserver(this,3))
        // 订阅保存后的刷新
        scoreViewModel.saveScoreRefresh.observe(this, ScoreBObserver(this,4))
        //  订阅历史评分年份
        scoreViewModel.scoreHistoryYearState.observe(this, ScoreBObserver(this,5))
        // 订阅提交状态
        viewModel.submitState.observe(this, ScoreBObserver(this,6))
        //  接收来自 ViewModel 的保存结果通知
        scoreViewModel.saveScoreState.observe(this, ScoreBObserver(this,7))
    }

    /** 列表子项点击：加减分后同步评分列 */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not ScoreBean.Data are ignored.
        val data = adapter.getItem(position) as? ScoreBean.Data ?: return
        when (view.id) {
            // Stops stay inside minimum and maximum. With scoreColumn 0 and minimum 0, minus does
            // nothing. With maximum 5 and scoreColumn 5, plus does nothing.
            R.id.st_min -> if (data.scoreColumn - 1 >= data.minimum) {
                data.scoreColumn -= 1
                updateScoreColumn(data)
            }
            R.id.st_add -> if (data.scoreColumn + 1 <= data.maximum) {
                data.scoreColumn += 1
                updateScoreColumn(data)
            }
            // The remark can be edited only when canEdit is true. The listener receives the row's
            // id.
            R.id.iv_edit_remark -> EditTextDialog(this).setTitle("备注").setContent(data.remarks)
                .canEditText(canEdit).setListener(ScoreBRemarkEditListener(this, data.id))
                .apply { popupInfo = PopupInfo() }.show()
            R.id.iv_appendix -> AppendixDialog(this).setData(data.evidenceVoList).setTitle("附件")
                .apply { popupInfo = PopupInfo() }.show()
        }
    }

     /**
      * Copies the row's value into every saveScoreJson entry whose templateId matches data.id. If
      * scoreBeanList is null, nothing is copied, but the list is still redrawn and the timer
      * restarted.
      */
     fun updateScoreColumn(data: ScoreBean.Data) {
        // 同步对应模板的评分列
        saveScoreJson.scoreBeanList?.forEachIndexed { index, bean ->
            if (bean.templateId == data.id)
                saveScoreJson.scoreBeanList!![index].scoreColumn = data.scoreColumn
        }
        binding.scoreRecycler.notifyDataSetChanged()
        // Pending messages are cleared before a new one is queued, so only the last change leads
        // to a save. For example, taps at 0 s and 1 s produce a single message at 3 s.
        saveHandler.removeCallbacksAndMessages(null)
        saveHandler.sendEmptyMessageDelayed(0, delayMillis)
    }

    /**
     * Hides both Save and Submit when editing is not allowed.
     */
    fun applyEditMode() {
        if (canEdit) {
            binding.toolbarView.tvSave.visible()
            binding.toolbarView.tvSubmit.visible()
        } else {
            binding.toolbarView.tvSave.gone()
            binding.toolbarView.tvSubmit.gone()
        }
    }
}
