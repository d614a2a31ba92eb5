/*
 * Shows the paged scoring items of one quality-check task and score type, with a right-side
 * category dialog, per-item editing, and a confirmed submit. Every view-model state is handled by
 * a QualityScoreObserver built with this activity and an index from 0 to 5. initData reads the
 * task id, score type and title, requests the categories, and stamps the task id into the shared
 * saveScoreJson. Paging keeps the current page in currentPage and reads the highest page from the
 * tag of pageNumberText, always requesting 20 items. saveScore fills saveScoreJson with a single
 * item and sends it through the view model.
 */
package com.bravivio.qualitycheck.ui.home.score

import android.os.Bundle
import app.score.QualityScoreCategoryListener
import app.score.QualityScoreConverter
import app.score.QualityScoreItemChildClickListener
import app.score.QualityScoreObserver
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityQualityScoreBinding
import com.bravivio.qualitycheck.model.bean.QualitySaveScoreJson
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.utils.AppViewAnimateUtil
import com.bravivio.qualitycheck.view_model.QualityScoreViewModel
import com.bravivio.qualitycheck.widget.CommonRecycleView
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.widget.dialog.QualityScoreCategoryDialog
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.bravivio.qualitycheck.ext.visible

class QualityScoreActivity :
    BaseActivity<QualityScoreViewModel, ActivityQualityScoreBinding>() {
    /**
     * Activity already has a final getTaskId(), so the generated getter is renamed to avoid
     * clashing with it.
     */
    @get:JvmName("getScoreTaskId") var taskId = 0
    var categoryDialog: QualityScoreCategoryDialog? = null
    var currentPage = 1
    var scoreType = ""
    var searchKeyword = ""
    /**
     * The generated setter is exposed to the JVM under this name.
     */
    @set:JvmName("setScorePageTitle") var pageTitle = ""
    /**
     * One payload object is reused for every save: its taskId is set once in initData, and its
     * item list is replaced on each saveScore call.
     */
    val saveScoreJson = QualitySaveScoreJson()

    override fun createObserver() {
        viewModel.qualityScoreCategoryState.observe(
            this,
            QualityScoreObserver(this, 0)
        )
        viewModel.qualityScoreDataState.observe(
            this,
            QualityScoreObserver(this, 1)
        )
        viewModel.scorePages.observe(this, QualityScoreObserver(this, 2))
        viewModel.saveScoreRefresh.observe(
            this,
            QualityScoreObserver(this, 3)
        )
        viewModel.saveScoreState.observe(this, QualityScoreObserver(this, 4))
        viewModel.submitScoreResultState.observe(
            this,
            QualityScoreObserver(this, 5)
        )
    }

    override fun initData() {
        intent?.extras?.let {
            taskId = it.getInt(AppConstants.BUNDLE_ID)
            scoreType = it.getString(AppConstants.BUNDLE_SCORE_TYPE, "")
            pageTitle = it.getString(AppConstants.BUNDLE_TITLE, "")
            binding.toolbarView.tvToolbarTitle.text = pageTitle
            // Only the categories are requested here, and the title is set before any result
            // arrives.
            viewModel.requestQualityScoreCategory(taskId, scoreType)
            saveScoreJson.taskId = taskId
        }
    }

    override fun initListener() {
        super.initListener()
        //返回
        binding.toolbarView.ivBack.clickWithDelay {
            finish()
        }

        binding.toolbarView.tvSubmit.clickWithDelay {
            val popupInfo = PopupInfo()
            // The dialog only asks for confirmation; what happens on confirm is up to
            // QualityScoreConfirmListener.
            val tipDialog = CommonOperationDialog(this)
                .setContent("是否确认提交？")
                .setOperationTip("确认", "取消")
                .setCommonOperationDialogListener(QualityScoreConfirmListener(this))
            tipDialog.popupInfo = popupInfo
            tipDialog.show()
        }

        binding.scoreBottomMenu.categoryIcon.clickWithDelay {
            categoryDialog?.show()
        }

        binding.scoreBottomMenu.prePageIcon.clickWithDelay {
            // On page 1 the click still sends a request, re-fetching page 1 rather than doing
            // nothing.
            if (currentPage > 1) {
                currentPage--
            }
            viewModel.requestQualityScoreData(
                taskId,
                scoreType,
                searchKeyword,
                currentPage,
                20
            )
        }

        binding.scoreBottomMenu.nextPageIcon.clickWithDelay {
            // With no tag the click is ignored. The tag must hold an Int, and any other type
            // throws a cast exception that is caught and printed. For example, with a tag of 3 and
            // currentPage 3, nothing is requested.
            binding.scoreBottomMenu.pageNumberText.tag?.let {
                try {
                    val maxPage = binding.scoreBottomMenu.pageNumberText.tag as Int
                    if (currentPage < maxPage) {
                        currentPage++
                        viewModel.requestQualityScoreData(
                            taskId,
                            scoreType,
                            searchKeyword,
                            currentPage,
                            20
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Scrolling the list hides or shows the bottom page menu by sliding it down or up.
        binding.scoreRecycler.recycleView.addOnScrollListener(object :
            CommonRecycleView.HideOrShowScrollListener() {
            override fun onShow() {
                AppViewAnimateUtil.slideUp(binding.scoreBottomMenu.rootLayout)
            }

            override fun onHide() {
                AppViewAnimateUtil.slideDown(binding.scoreBottomMenu.rootLayout)
            }
        })


        // Only taps on these five child views reach the item listener.
        binding.scoreRecycler.setOnItemChildClickListener(
            QualityScoreItemChildClickListener(this),
            R.id.iv_edit_remark, R.id.iv_camera, R.id.rb_suit, R.id.st_min, R.id.st_add
        )
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        binding.toolbarView.tvSave.visible()
        // The dialog is built once and opens from the right edge. Its listener is attached on
        // every initView call.
        if (categoryDialog == null) {
            categoryDialog = QualityScoreCategoryDialog(this).apply {
                popupInfo = PopupInfo().apply {
                    popupPosition = PopupPosition.Right
                }
            }
        }
        categoryDialog?.setScoreCategoryListener(QualityScoreCategoryListener(this))
        // Both are off because paging is driven by the bottom menu buttons.
        binding.scoreRecycler.setEnableRefresh(false)
        binding.scoreRecycler.setEnableLoadMore(false)
        binding.scoreRecycler.setLayoutHolder(
            R.layout.item_quality_score_layout,
            QualityScoreConverter(this)
        )
    }

    companion object {
        /**
         * Sends one edited item. showLoading defaults to false and refreshList to true, and both
         * are passed straight to the save request.
         */
        fun saveScore(
            activity: QualityScoreActivity,
            it: QualityScoreBean.Data,
            showLoading: Boolean = false,
            refreshList: Boolean = true
        ) {
            val scoreVOList = ArrayList<QualitySaveScoreJson.ScoreListBean>()
            val scoreListBean = QualitySaveScoreJson.ScoreListBean().apply {
                id = it.id
                remark = it.remark
                suit = it.suit
            }
            val scoreBeans = ArrayList<QualitySaveScoreJson.ScoreBean>()
            // Type 1 sends every option with its score. Types 2 and 3 send only selected options,
            // valued by optionVal. Any other type, or a null option list, sends an empty list. For
            // example, type 2 with A selected (optionVal 5) and B unselected sends only A with 5.
            // Inside the loop, it is the item being saved and item is each option.
            it.scoreOptionVOList?.forEach { item ->
                if (it.optionType == 1) {
                    scoreBeans.add(
                        QualitySaveScoreJson.ScoreBean().apply {
                            id = item.id
                            score = item.score
                        }
                    )
                } else if (it.optionType == 2 || it.optionType == 3) {
                    if (item.select) {
                        scoreBeans.add(
                            QualitySaveScoreJson.ScoreBean().apply {
                                id = item.id
                                score = item.optionVal
                            }
                        )
                    }
                }
            }
            scoreListBean.scoreOptionVOList = scoreBeans
            scoreVOList.add(scoreListBean)
            // This overwrites the list from any earlier save, so the shared payload carries only
            // this item.
            activity.saveScoreJson.checkScoreVOList = scoreVOList
            //开始上传数据
            activity.viewModel.requestSaveQualityScoreData(
                activity.saveScoreJson,
                showLoading,
                refreshList
            )
        }
    }
}
