package com.bravivio.qualitycheck.ui.home.score_result

import android.os.Bundle

import com.bravivio.baselibrary.base.activity.BaseActivity
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.ActivityQualityScoreResultBinding
import com.bravivio.qualitycheck.view_model.QualityScoreResultViewModel

/**
 * 显示质检评分结果
 */
class QualityScoreResultActivity :
    BaseActivity<QualityScoreResultViewModel, ActivityQualityScoreResultBinding>() {

    override fun observeViewModels() {
        viewModel.scoreResultState.observe(this) { state ->
            when (state) {
                is RequestState.Success -> {
                    binding.apply {
                        scoreResultRecycler.notifyData(state.data?.data)
                    }
                }

                is RequestState.Error -> {

                }
            }
        }
    }

    override fun initData() {
        intent?.extras?.let { bundle ->
            val hotelId = bundle.getInt("bundle_id")
            val title = bundle.getString("bundle_title", "")
            setTitle(title)
            viewModel.requestQualityScoreResult(hotelId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            //不需要刷新功能
            scoreResultRecycler.disableRefresh()
            scoreResultRecycler.setLayoutHolder(R.layout.item_quality_score_result) { holder, bean ->
                holder.bindText(
                    R.id.menu_name,
                    bean.value1
                )
                holder.bindText(R.id.full_marks_text, "满分${bean.value2}分")
                holder.bindText(R.id.result_score_text, bean.value3.toString() + "分")
                holder.bindText(R.id.unqualified_text, "不合格${bean.value4}项")
                val layout: androidx.constraintlayout.widget.Group =
                    holder.findViewById(R.id.menu_status_group)
                val menuStatus = bean.value5
                when {
                    menuStatus == null -> {
                        layout.gone()
                    }
                    menuStatus.trim().isEmpty() -> {
                        layout.gone()
                    }
                    else -> {
                        layout.visible()
                        holder.bindText(R.id.menu_status_text, menuStatus)
                    }
                }

            }
        }
    }
}
