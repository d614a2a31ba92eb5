/*
 * Fetches home-screen data through baseApi and publishes each result to its own MutableLiveData
 * for the UI to observe. Each method starts one call through request or requestWithError: the
 * first lambda calls the API, the second handles the result, and an optional third handles
 * failure. Results are set with value, which LiveData only allows on the main thread. The task
 * transfer reports its outcome both as a toast and as a Boolean state.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.HandOverBean
import com.bravivio.qualitycheck.model.bean.MyTaskListBean
import com.bravivio.qualitycheck.model.bean.ScoreAppendixBean
import com.bravivio.qualitycheck.model.bean.TaskStatisticsBean
import com.bravivio.baselibrary.net.bean.RequestErrorState

class HomeViewModel: BaseViewModel() {

    val myTaskListState = MutableLiveData<MyTaskListBean>()
    val scoreAppendixState = MutableLiveData<ScoreAppendixBean>()
    /**
     * Holds the handover candidates, each tagged with the task they are offered for.
     */
    val handOverState = MutableLiveData<ArrayList<HandOverBean.HandOverDialogBean>>()
    val taskTransferState = MutableLiveData<Boolean>()
    val statisticsTaskState = MutableLiveData<TaskStatisticsBean>()

    //移交人选
    fun requestHandOver(taskId: Int) {
        request({
            baseApi.requestHandOver()
        }, {
            // Each candidate is copied into a dialog bean along with the taskId given to this
            // call, so a later transfer knows its task. An empty response still posts an empty
            // list.
            val handOverList = ArrayList<HandOverBean.HandOverDialogBean>()
            it.forEach { handOverBean ->
                handOverList.add(
                    HandOverBean.HandOverDialogBean(
                        handOverBean.id,
                        handOverBean.nickname,
                        taskId
                    )
                )
            }
            handOverState.value = handOverList
        })
    }

    //我的任务列表
    fun requestMyTaskList(pageNo: Int, pageSize: Int) {
        request({
            baseApi.requestMyTaskList(pageNo, pageSize)
        }, {
            myTaskListState.value = it
        }, {
            // Failure goes to the shared requestCustomErrorState with a fixed endpoint label, so
            // observers can tell which request failed.
            requestCustomErrorState.value = RequestErrorState("v1.0/star/review/stat", it)
        })
    }

    //查询评分附录
    fun requestScoreAppendix(id: Int, hotelName: String) {
        request({
            baseApi.requestScoreAppendix(id)
        }, {
            // The id and hotelName from the caller are bundled with the result, so the observer
            // gets the context along with the data.
            scoreAppendixState.value = ScoreAppendixBean(id, hotelName, it)
        }, {
            // errors are ignored here
        })
    }

    //根据查询质检任务统计
    fun requestStatisticsTask() {
        request({
            baseApi.requestQualityTaskStatistics()
        }, {
            statisticsTaskState.value = it
        })
    }

    //申请转交
    fun requestTaskTransfer(taskId: Int, inspectorId: Int) {
        requestWithError({
            baseApi.requestTaskTransfer(taskId, inspectorId)
        }, {
            // Both a non-success response and a failed request set false, so observers get a
            // Boolean either way.
            if (it.isSuccess()) {
                ToastUtils.showShort("转交成功!")
                taskTransferState.value = true
            } else {
                taskTransferState.value = false
                ToastUtils.showShort("转交失败!")
            }

        }, {
            taskTransferState.value = false
            ToastUtils.showShort("转交失败!")
        })
    }

}
