/*
 * Shows a quality-check score result screen. initData reads a task id and title from the launching
 * intent, sets the toolbar title and asks the view model for the result. Each emission of
 * scoreResultState then fills the recycler with sheets and fills the header fields for inspector,
 * progress, end time and total rate. initView sets up the recycler's item binder, and each sheet
 * item builds a table with one row per catalog entry.
 */
package com.bravivio.qualitycheck.ui.home.score_result

import android.os.Bundle
import android.widget.TableRow
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.databinding.ActivityQualityScoreResultBinding
import com.bravivio.qualitycheck.databinding.ItemQualityScoreResultBinding
import com.bravivio.qualitycheck.ext.getBinding
import com.bravivio.qualitycheck.ext.textPercentage
import com.bravivio.qualitycheck.view_model.QualityScoreResultBean
import com.bravivio.qualitycheck.view_model.QualityScoreResultViewModel

/**
 * 显示质检评分结果
 */
class QualityScoreResultActivity :
    BaseActivity<QualityScoreResultViewModel, ActivityQualityScoreResultBinding>() {

    override fun observeViewModels() {
        // Bound to this activity's lifecycle, so updates are delivered only while it is active.
        // Each emission replaces the whole list instead of appending to it.
        viewModel.scoreResultState.observe(this) { state ->
            binding.apply {
                scoreResultRecycler.setList(state.sheetList)
                tvCheckName.text = state.inspector
                tvCheckStep.textPercentage(state.progress)
                tvEndTime.text = state.taskEndTime
                tvTotalScoreRate.textPercentage(state.scoreRate)
            }
        }
    }

    override fun initData() {
        // Without extras nothing is requested and the screen stays empty. A missing id key reads
        // as 0.
        intent?.extras?.let { bundle ->
            val taskId = bundle.getInt(AppConstants.BUNDLE_ID)
            val title = bundle.getString(AppConstants.BUNDLE_TITLE, "")
            setToolbarTitle(title)
            viewModel.requestQualityScoreResult(taskId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            //不需要刷新功能
            scoreResultRecycler.disableRefresh()
            // The binder runs for every bound item, including recycled holders. That is why the
            // table is emptied before rows are added; otherwise rows from an earlier sheet would
            // stay. Example: a catalog with score 8, totalScore 10 and scoreRate 80 gives the
            // cells "8/10分" and "80%" after its name.
            scoreResultRecycler.setLayoutHolder(R.layout.item_quality_score_result) { holder: BaseViewHolder, bean: Any? ->
                val sheet = bean as QualityScoreResultBean.Sheet
                val itemBinding = holder.getBinding(ItemQualityScoreResultBinding::bind)
                itemBinding.tableTitle.text = sheet.sheet
                itemBinding.table.removeAllViews()
                sheet.catalogList.forEach { catalog ->
                    itemBinding.table.addView(TableRow(this@QualityScoreResultActivity).apply {
                        addView(TextView(context).apply { text = catalog.catalog1 })
                        addView(TextView(context).apply { text = "${catalog.score}/${catalog.totalScore}分" })
                        addView(TextView(context).apply { text = "${catalog.scoreRate}%" })
                    })
                }
            }
        }
    }
}
