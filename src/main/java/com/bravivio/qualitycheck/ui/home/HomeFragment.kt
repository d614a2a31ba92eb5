/*
 * Shows the signed-in user's inspection tasks with three summary counters, and routes each row's
 * buttons to hand-over, scoring, result and report actions. Every resume, pull-to-refresh or
 * successful transfer asks the view model for the task list and the counters. The observers
 * registered in initListeners then fill the list and counters or open dialogs. Which buttons a row
 * shows, and what they do, both depend on the task status codes 2, 3 and 4. Starting a task goes
 * from a request to a type menu to the scoring screen. Handing over goes from a request to a
 * person dialog to a transfer and then a reload.
 */
package com.bravivio.qualitycheck.ui.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.baselibrary.base.fragment.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.config.AppConstants
import com.bravivio.qualitycheck.model.AppCacheUtil
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.ui.home.score_result.QualityScoreResultActivity
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog
import com.bravivio.qualitycheck.widget.dialog.HandOverDialog
import com.bravivio.qualitycheck.widget.dialog.ScoreTypeMenuDialog
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.FragmentHomeBinding
import com.bravivio.qualitycheck.databinding.ItemHomeHotelLayoutBinding
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import com.bravivio.qualitycheck.view_model.HomeViewModel
import com.bravivio.qualitycheck.view_model.SendReportToEmailViewModel
import com.bravivio.qualitycheck.ext.getBinding
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import com.bravivio.qualitycheck.widget.dialog.HomeHotelOperationMoreDialog

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    companion object {
        private const val INITIAL_VALUE = 0
    }
    /**
     * Kept apart from the fragment's main view model; it only sends a finished task's report to an
     * email address.
     */
    private val sendReportToEmailViewModel by viewModels<SendReportToEmailViewModel>()

    /**
     * Task status codes are compared with MyTaskListBean.Data.status both when rows are bound and
     * when clicks are handled. Any other value gets no status text and no button changes.
     */
    private val STATUS_NOT_STARTED: Int = 2
    private val STATUS_IN_PROGRESS: Int = 3
    private val STATUS_FINISHED: Int = 4

    /**
     * page stays 1 unless requestPage raises it, so every list result replaces the rows. The page
     * size asks for up to 1000 rows in a single request.
     */
    private var page = 1
    private val pageSize = 1000

    override fun initData() {
        // Reloads the same page and the counters; the list observer stops the spinner when the
        // result arrives.
        binding.smartRefreshLayout.setOnRefreshListener {
            getViewModel().requestMyTaskList(page, pageSize)
            getViewModel().requestStatisticsTask()
        }
        binding.ryHotel.setOnItemClickListener { _, _, _ -> }
        // The ids after the lambda choose which child views report clicks. The chain depends on
        // its order. Middle on a finished task emails the report, and middle otherwise hands the
        // task over. Right on an unfinished task starts or continues it. Any remaining left or
        // right tap opens the result screen. For example, status 3 with a right tap requests
        // scoring, while status 4 with a right tap opens the results. tv_more is checked after the
        // chain because it matches none of its branches.
        binding.ryHotel.setOnItemChildClickListener(
            {
                    adapter,
                    childView,
                    position,
                ->
                val data = adapter.getItem(position) as MyTaskListBean.Data
                if (childView.id == R.id.st_operation_middle && data.status == STATUS_FINISHED) {
                    // 已完成 -》 下载报告
                    XPopup.Builder(requireContext()).asCustom(
                        EditTextDialog(requireContext()).setTitle("发送报告").setEditTextHeight(52)
                            .setEditTextHint("请输入邮箱").setConfirmTitle("发送").setContent(AppCacheUtil.email).emailInput()
                            .setListener(object : EditTextDialog.EditTextDialogListener {
                                // The dialog is prefilled with the cached email. The entered text
                                // is sent together with the row's task id, captured at click time.
                                override fun save(content: String) {
                                    sendReportToEmailViewModel.sendReportToEmail(data.id, content)
                                }
                            })
                    ).show()
                } else if (childView.id == R.id.st_operation_middle) {
                    // 转交
                    getViewModel().requestHandOver(data.id)
                } else if (childView.id == R.id.st_operation_right && data.status != STATUS_FINISHED) {
                    // 开始 / 继续
                    getViewModel().requestScoreAppendix(data.id, data.title)
                } else if (childView.id == R.id.st_operation_left || childView.id == R.id.st_operation_right) {
                    // 评分结果
                    ActivityUtils.startActivity(Bundle().apply {
                        putInt(AppConstants.BUNDLE_ID, data.id)
                        putString(AppConstants.BUNDLE_TITLE, data.title)
                    }, QualityScoreResultActivity::class.java)
                }
                // Only in-progress rows show this button, so only their data reaches the more
                // dialog.
                if (childView.id == R.id.tv_more) {
                    XPopup.Builder(requireContext()).asCustom(HomeHotelOperationMoreDialog(requireContext())
                        .setListener(HomeMoreListener(requireContext(), data))).show()
                }
            },
            R.id.tv_more, R.id.st_operation_left,
            R.id.st_operation_middle,
            R.id.st_operation_right,
        )

    }

    override fun initListeners() {
        getViewModel().statisticsTaskState.observe(this) { data ->
            binding.tvToBeAssessed.text = data.notStartedNum
            binding.tvMonthRated.text = data.inspectingNum
            binding.tvYearRated.text = data.finishNum
        }
        // Stops the pull spinner first. On page 1 the result replaces all rows; on a higher page
        // the rows are appended.
        getViewModel().myTaskListState.observe(this) { data ->
            binding.smartRefreshLayout.finishRefresh()
            if (page == 1) {
                binding.ryHotel.setList(data.data)
            } else {
                binding.ryHotel.addData(data.data)
            }

        }


        // The result carries the task id, the hotel name and the available score types. The type
        // picked in the menu is passed along with them to the scoring screen.
        getViewModel().scoreAppendixState.observe(this) { data ->
            XPopup.Builder(requireContext()).asCustom(
                ScoreTypeMenuDialog(requireContext()).setData(data.list)
                    .setListener(object : ScoreTypeMenuDialog.ScoreTypeMenuDialogListener {
                        override fun scoreType(type: String) {
                            ActivityUtils.startActivity(Bundle().apply {
                                putInt(AppConstants.BUNDLE_ID, data.id)
                                putString(AppConstants.BUNDLE_SCORE_TYPE, type)
                                putString(AppConstants.BUNDLE_TITLE, data.hotelName)
                            }, QualityScoreActivity::class.java)
                        }
                    })
            ).show()
        }
        // The dialog's select callback gives the task id and the chosen id, which are forwarded
        // unchanged as a transfer request.
        getViewModel().handOverState.observe(this) {
            XPopup.Builder(requireContext()).asCustom(
                HandOverDialog(requireContext()).setData(it)
                    .setListener(object : HandOverDialog.HandOverDialogListener {
                        override fun select(taskId: Int, id: Int) {
                            getViewModel().requestTaskTransfer(taskId, id)
                        }
                    })
            ).show()
        }
        // A true result reloads the list and the counters so the row reflects the transfer; a
        // false result changes nothing.
        getViewModel().taskTransferState.observe(this) {
            if (it) {
                getViewModel().requestMyTaskList(page, pageSize)
                getViewModel().requestStatisticsTask()
            }
        }

    }

    override fun initParams(bundle: Bundle?) {

        setStatusBarView(binding.topView)
        binding.ryHotel.setShowEmptyTextTip("暂无饭店")
        // Each row shows the title, the inspector, the inspected hotel and the start–end time,
        // with grey labels and darker values.
        binding.ryHotel.setLayoutHolder(
            R.layout.item_home_hotel_layout,
            object : CommonRecycleViewAdapter.Converter<MyTaskListBean.Data> {
                override fun convert(holder: BaseViewHolder, item: MyTaskListBean.Data) {
                    holder.getBinding(ItemHomeHotelLayoutBinding::bind).apply {
                        hotel.text = item.title
                        SpanUtils.with(applyStar)
                            .append("检查人：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_black_25))
                            .append(item.inspector)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_black_85))
                            .create()
                        SpanUtils.with(applyDate)
                            .append("检查对象：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_black_25))
                            .append(item.hotel)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_black_85))
                            .create()
                        SpanUtils.with(address)
                            .append("检查时间：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_black_25))
                            .append(item.taskStartTime + " - " + item.taskEndTime)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_black_85))
                            .create()
                        // Recycled rows keep their earlier visibility, so each status branch sets
                        // operationLeft and more to visible or gone explicitly. Not-started rows
                        // show hand-over and start. In-progress rows add the result and more
                        // buttons. Finished rows offer the report and the results.
                        when (item.status) {
                            STATUS_NOT_STARTED -> {
                                // 未开始
                                operationLeft.gone()
                                more.gone()

                                status.text = "未开始"
                                operationMiddle.text = "转交"
                                operationRight.text = "开始"
                            }

                            STATUS_IN_PROGRESS -> {
                                // 进行中
                                operationLeft.visible()
                                more.visible()
                                status.text = "进行中"
                                operationLeft.text = "评分结果"
                                operationMiddle.text = "转交"
                                operationRight.text = "继续"
                            }

                            STATUS_FINISHED -> {
                                // 已完成
                                operationLeft.gone()
                                more.gone()
                                status.text = "已完成"
                                operationMiddle.text = "下载报告"
                                operationRight.text = "评分结果"
                            }

                            else -> {}
                        }
                    }
                }
            },
        )
        binding.ryHotel.disableRefresh()
    }

    /**
     * Reloading here refreshes the statuses and counters after the user returns from the scoring,
     * result or other screens.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().requestMyTaskList(page, pageSize)
        getViewModel().requestStatisticsTask()

    }

    private fun requestPage() {
        // Raising page before the request makes the list observer append the rows instead of
        // replacing them.
        page += 1
        getViewModel().requestMyTaskList(page, pageSize)
    }
}
