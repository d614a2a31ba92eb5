/*
 * Shows one hotel's scoring checklist, lets the user mark items, and saves or submits the
 * collected scores. Setup is split across initData (reads extras, requests categories), initView
 * (list, guide, category drawer) and createObserver, which sends six LiveData streams from two
 * view models to ScoreAObserver instances. Score edits go through updateScoreColumn. It writes
 * into both saveScoreJson and the list data, then restarts a two-second timer on messageHandler so
 * SaveScoreHandler runs once after edits stop. Save sends saveScoreJson directly, submit first
 * asks for confirmation, and both toolbar buttons are hidden when canEdit is false.
 */
package com.bravivio.qualitycheck.ui.home.score

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.score.ScoreAItemChildClickListener
import androidx.lifecycle.ViewModelLazy
import app.score.SaveScoreHandler
import app.score.ScoreAConverter
import app.score.ScoreAObserver
import app.score.ScoreASelfScoreTimesListener
import app.score.ScoreACategoryListener
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityScoreAactivityBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreListABean
import com.bravivio.qualitycheck.utils.AppUseGuide
import com.bravivio.qualitycheck.view_model.ScoreAViewModel
import com.bravivio.qualitycheck.view_model.ScoreViewModel
import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog
import com.bravivio.qualitycheck.widget.dialog.ScoreCategoryDialog
import com.bravivio.qualitycheck.widget.dialog.SelfScoreTimesDialog
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import java.lang.ref.WeakReference

class ScoreAActivity : BaseActivity<ScoreAViewModel, ActivityScoreAactivityBinding>() {

    companion object {
        const val HISTORY_YEAR_TYPE = 0
    }

    /**
     * A second view model, resolved lazily from this activity's own ViewModelStore and default
     * factory, so it is created on the first getScoreViewModel call.
     */
    private val scoreViewModel = ViewModelLazy(
        ScoreViewModel::class,
        ScoreAActivityViewModelStoreGetter(this),
        ScoreAActivityViewModelFactoryGetter(this)
    )

    var hotelId = 0
    var title: String = ""
    var hotelCompanyId: String = ""
    var flowId: Int = 0
    var canEdit = true
    var currentPage = 1

    var categoryDialog: ScoreCategoryDialog? = null

    /**
     * Holds the hotel id and per-item scores that tvSave and the delayed save send;
     * updateScoreColumn edits its scoreBeanList in place.
     */
    var saveScoreJson = SaveScoreJson()
    /**
     * Quiet period after the last score change before the save message fires.
     */
    val delayMillis: Long = 2000
    /**
     * Entries offered in SelfScoreTimesDialog; when empty, tapping the self-score button only
     * shows a toast.
     */
    val historyTimes: ArrayList<Int> = arrayListOf()
    /**
     * Current selection handed to SelfScoreTimesDialog; starts at -1 and is set back to -1 on each
     * initData.
     */
    var selectedTimeIndex: Int = -1
    var lastSelectedIndex: Int = -1

    var templateType = 0
    var categoryId = 0
    var scoreTimes = 0

    override fun initData() {
        // With no extras, hotelId stays 0, canEdit stays true and the save and submit buttons keep
        // their layout visibility.
        intent?.extras?.let {
            hotelId = it.getInt(AppConstants.BUNDLE_HOTEL_ID)
            title = it.getString(AppConstants.BUNDLE_TITLE, "")
            mViewBinding.toolbarView.tvToolbarTitle.text(title)
            canEdit = it.getBoolean(AppConstants.BUNDLE_CAN_EDIT)
            hotelCompanyId = it.getString(AppConstants.BUNDLE_HOTEL_COMPANY_ID, "")
            flowId = it.getInt(AppConstants.BUNDLE_FLOW_ID)

            updateButtonVisibility()
        }

        selectedTimeIndex = -1

        // hotelId is copied into the payload before categories are requested, so a save carries it
        // even if no score was changed.
        saveScoreJson.hotelId = hotelId
        mViewModel.requestScoreACategory(hotelId)
    }

    /**
     * Only canEdit decides this, and nothing else re-applies it, so call it again after changing
     * canEdit.
     */
    fun updateButtonVisibility() {
        if (canEdit) {
            mViewBinding.toolbarView.tvSave.visible()
            mViewBinding.toolbarView.tvSubmit.visible()
        } else {
            mViewBinding.toolbarView.tvSave.gone()
            mViewBinding.toolbarView.tvSubmit.gone()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        AppUseGuide.showScoreUseGuide(WeakReference(this))

        // The list shows everything at once: pull-to-refresh and load-more are both off.
        mViewBinding.scoreRecycler.setEnableRefresh(false)
        mViewBinding.scoreRecycler.setEnableLoadMore(false)
        mViewBinding.scoreRecycler.setLayoutHolder(R.layout.item_score_a, ScoreAConverter(this))
        // Slides the bottom menu in or out as the list scrolls.
        mViewBinding.scoreRecycler.recycleView.addOnScrollListener(ScoreRecycleScrollListener(this))

        // The null check keeps one drawer per activity instance if initView runs again, while the
        // listener is set again each time.
        if (categoryDialog == null) {
            categoryDialog = ScoreCategoryDialog(this@ScoreAActivity).also {
                it.popupInfo = PopupInfo().also { info ->
                    info.popupPosition = PopupPosition.Right
                }
            }
        }
        categoryDialog?.setScoreCategoryListener(ScoreACategoryListener(this))
    }

    override fun createObserver() {
        // The index, 0 to 5 in the order registered here, is the only difference between the six
        // ScoreAObserver instances.
        mViewModel.scoreCategoryState.observe(this, ScoreAObserver(this, 0))
        getScoreViewModel().selfScoreTimesState.observe(
            this,
            ScoreAObserver(this, 1)
        )
        mViewModel.scoreListState.observe(this, ScoreAObserver(this, 2))
        getScoreViewModel().scoreHistoryYearState.observe(
            this,
            ScoreAObserver(this, 3)
        )
        mViewModel.submitState.observe(this, ScoreAObserver(this, 4))
        getScoreViewModel().saveScoreState.observe(
            this,
            ScoreAObserver(this, 5)
        )
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.toolbarView.ivBack.clickWithDelay {
            finish()
        }

        //保存
        mViewBinding.toolbarView.tvSave.clickWithDelay {
            showLoading("正在保存中...")
            // saveJson is the same object as saveScoreJson; no copy is made.
            val saveJson = saveScoreJson
            getScoreViewModel().requestSaveScore(saveJson)
        }

        //提交
        mViewBinding.toolbarView.tvSubmit.clickWithDelay {
            // Submission goes through ScoreAConfirmListener only after this confirmation dialog.
            CommonOperationDialog(this@ScoreAActivity)
                .setContent("是否确认提交？")
                .setOperationTip("确认", "取消")
                .setCommonOperationDialogListener(
                    ScoreAConfirmListener(this)
                )
                .also { it.popupInfo = PopupInfo() }
                .show()
        }

        mViewBinding.scoreBottomMenu.ivCategory.clickWithDelay {
            //评分分类
            categoryDialog?.show()
        }
        mViewBinding.scoreBottomMenu.tvSelfScore.clickWithDelay {
            if (historyTimes.isEmpty()) {
                ToastUtils.showShort("当前饭店没有历次评分记录")
            } else {
                SelfScoreTimesDialog(this)
                    .setData(historyTimes, selectedTimeIndex)
                    .setListener(ScoreASelfScoreTimesListener(this))
                    .also { it.popupInfo = PopupInfo() }
                    .show()
            }
        }

        // Taps on the appendix icon and the yes and no radio buttons inside each row go to
        // ScoreAItemChildClickListener.
        mViewBinding.scoreRecycler
            .setOnItemChildClickListener(
                ScoreAItemChildClickListener(this),
                R.id.iv_appendix, R.id.rb_yes, R.id.rb_no
            )

        mViewBinding.scoreBottomMenu.tvHistoryScore.clickWithDelay {
            // Passes HISTORY_YEAR_TYPE (0) with the hotel id; the result arrives through the
            // observer with index 3.
            getScoreViewModel().requestScoreHistoryYear(HISTORY_YEAR_TYPE, hotelId)
        }
    }

    override fun useEventBus(): Boolean = false

    fun getScoreViewModel(): ScoreViewModel {
        return scoreViewModel.value
    }

    /**
     * 更新评分项的分数，并延时保存
     */
    fun updateScoreColumn(score: Int, itemId: Int) {
        // Drops any save already scheduled, so edits reset the timer: edits at 0 ms and 1500 ms
        // give one save at 3500 ms, not two.
        messageHandler.removeCallbacksAndMessages(null)

        // Every payload entry whose templateId equals itemId gets the score as a Double. A null
        // scoreBeanList is skipped.
        saveScoreJson.scoreBeanList?.forEachIndexed { index, scoreListBean ->
            if (scoreListBean.templateId == itemId) {
                saveScoreJson.scoreBeanList!![index].scoreColumn = score.toDouble()
            }
        }
        try {
            // Rows are matched by id, changed in place and pushed back with setList; if the cast
            // or update throws, only the stack trace is printed and the save is still scheduled.
            val data = mViewBinding.scoreRecycler.data as ArrayList<ScoreListABean.Data>
            data.forEach {
                if (it.id == itemId) {
                    it.scoreColumn = score
                }
            }
            mViewBinding.scoreRecycler.setList(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Message 0 after delayMillis, handled by SaveScoreHandler.
        messageHandler.sendEmptyMessageDelayed(0, delayMillis)
    }

    /**
     * Bound to the main looper, so the delayed save runs on the UI thread alongside the list
     * updates.
     */
    val messageHandler = Handler(Looper.getMainLooper(), SaveScoreHandler(this))
}
