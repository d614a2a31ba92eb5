package com.bravivio.qualitycheck.ui.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.baselibrary.base.fragment.BaseFragment
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.FragmentHomeBinding
import com.bravivio.qualitycheck.databinding.ItemHomeHotelLayoutBinding
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import com.bravivio.qualitycheck.view_model.HomeViewModel
import com.bravivio.qualitycheck.view_model.SendReportToEmailViewModel
import viewext.gone
import viewext.visible

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    companion object {
        private const val INITIAL_VALUE = 0
    }
    private val viewModelLazy: Lazy<SendReportToEmailViewModel> = viewModels()

    private val STATUS_NOT_STARTED: Int = 2
    private val STATUS_IN_PROGRESS: Int = 3
    private val STATUS_FINISHED: Int = 4

    private var page = 1
    private val pageSize = 1000

    override fun initData() {
        mBinding!!.refreshLayout.setOnRefreshListener { requestPage() }
        mBinding!!.ryHotel.setOnItemClickListener { _, _, _ -> }
        mBinding!!.ryHotel.setOnItemChildClickListener(
            {
                    childView,
                    recyclerViewHolder,
                    _,
                    ->
                val data: MyTaskListBean.Data = recyclerViewHolder.getData()
                if (childView.id == R.id.st_operation_middle && data.status == STATUS_FINISHED) {
                    // 已完成 -》 下载报告
                    viewModelLazy.value.requestGenerateReportBuffer(data.auditId)
                }
            },
            R.id.tv_more, R.id.st_operation_left,
            R.id.st_operation_middle,
            R.id.st_operation_right,
        )

    }

    override fun initListeners() {
        getViewModel().statisticsTaskState.observe(this) { data ->
            mBinding!!.data = data
        }
        getViewModel().myTaskListState.observe(this) { data ->
            if (page == 1) {
                if (data.list.isEmpty()) {
                    mBinding!!.errorState = ERROR_STATE_EMPTY
                } else {
                    mBinding!!.errorState = ERROR_STATE_SUCCESS
                }
                mBinding!!.adapter.submitList(data.list)
            } else {
                if (data.list.isEmpty()) {
                    mBinding!!.adapter.loadMoreEnd()
                } else {
                    mBinding!!.adapter.addAll(data.list)
                    mBinding!!.adapter.loadMoreComplete()
                }
            }

        }


        getViewModel().scoreAppendixState.observe(this) { data ->
            val removePrefixStr =
                PreferencesHelper.get<String>(K.strUrlRemovePrefixSettings, null)
            //文件下载url
            val url = data.url ?: ""
            //文件名称
            val fileName = data.fileName ?: ""
            singleDownloadFile(
                setDownloadFileURL(url, removePrefixStr),
                fileName,
                this@HomeFragment.oss(),
                this,
            )
            showLoading("文件下载中")
        }
        getViewModel().handOverState.observe(this) {

        }
        getViewModel().taskTransferState.observe(this) {

        }

    }

    override fun initParams(bundle: Bundle?) {

        setStatusBarView(mBinding!!.topView)
        mBinding!!.ryHotel.setShowEmptyTextTip("暂无饭店")
        mBinding!!.ryHotel.setLayoutHolder(
            R.layout.item_home_hotel_layout,
            object : CommonRecycleViewAdapter.OnConvertListener<MyTaskListBean.Data> {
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
                        when (item.status) {
                            STATUS_NOT_STARTED -> {
                                // 未开始
                                stOperationLeft.gone()
                                tvMore.gone()

                                status.text = "未开始"
                                stOperationMiddle.text = "转交"
                                stOperationRight.text = "开始"
                            }

                            STATUS_IN_PROGRESS -> {
                                // 进行中
                                stOperationLeft.visible()
                                tvMore.gone()
                                status.text = "进行中"
                                stOperationLeft.text = "评分结果"
                                stOperationMiddle.text = "转交"
                                stOperationRight.text = "继续"
                            }

                            STATUS_FINISHED -> {
                                // 已完成
                                stOperationLeft.gone()
                                tvMore.gone()
                                status.text = "已完成"
                                stOperationMiddle.text = "下载报告"
                                stOperationRight.text = "评分结果"
                            }

                            else -> {}
                        }
                    }
                }
            },
        )
        mBinding!!.ryHotel.disableRefresh()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().requestMyTaskList(page, pageSize)
        getViewModel().requestStatisticsTask()

    }

    private fun requestPage() {
        page += 1
        getViewModel().requestMyTaskList(page, pageSize)
    }
}
