/*
 * Exposes star-review score operations to the UI as LiveData: saving a score, loading calendar
 * years and loading self-assessment times. Each method passes a baseApi call to the base class's
 * request or requestWithError helper, along with a success handler that writes into LiveData
 * fields and an error handler that reports the failure tagged with the endpoint path. Observers
 * get results only through these fields.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.bravivio.baselibrary.net.bean.RequestErrorState
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.PageNoBean
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.model.bean.ScoreHistoryYearBean
import com.bravivio.qualitycheck.model.bean.UploadFileSuccessBean
import com.bravivio.qualitycheck.utils.CreateBody
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import java.util.ArrayList
import com.blankj.utilcode.util.GsonUtils

class ScoreViewModel : BaseViewModel() {

    val scoreCategoryState = MutableLiveData<ArrayList<ScoreCategoryBean>>()
    val scoreListState = MutableLiveData<ArrayList<ScoreBean.Data>>()
    val scorePages = MutableLiveData<ArrayList<PageNoBean>>()
    val uploadFileState = MutableLiveData<UploadFileSuccessBean?>()

    val saveScoreState = MutableLiveData<Boolean>()
    val saveScoreRefresh = MutableLiveData<Boolean>()

    val scoreHistoryYearState = MutableLiveData<ArrayList<ScoreHistoryYearBean>>()
    val selfScoreTimesState = MutableLiveData<ArrayList<Int>>()

    fun requestSaveScore(
        saveScoreJson: SaveScoreJson, isTip: Boolean = true, isRefresh: Boolean = false
    ) {
        // requestWithError hands the whole response to the success lambda, so it can check
        // isSuccess itself. The request calls below instead hand their lambdas the list that goes
        // straight into a LiveData field.
        requestWithError({
            // The SaveScoreJson is serialized to JSON with Gson and wrapped as the request body.
            baseApi.requestSaveScore(CreateBody.createBodyWithJson(GsonUtils.toJson(saveScoreJson)))
        }, {
            if (it.isSuccess()) {
                saveScoreState.value = true
                // This is set alongside saveScoreState so an observer can tell a refreshing save
                // from a plain one. With isRefresh false, a successful save posts true to
                // saveScoreState and false here.
                saveScoreRefresh.value = isRefresh
                if (isTip) {
                    ToastUtils.showShort("保存成功")
                }
            } else {
                ToastUtils.showShort(it.message)
                // Only the rejected and error branches reset loadingState; a successful save
                // leaves it unchanged here.
                loadingState.value = false
            }
        }, {
            loadingState.value = false
            requestCustomErrorState.value = RequestErrorState("v1.0/star/review/score/save", it)
        }
        )

    }

    /**
     * 获取获取星评日历年份
     * @param typeId Int
     * @param hotelId Int
     */
    fun requestScoreHistoryYear(typeId: Int, hotelId: Int) {
        request({
            baseApi.requestScoreHistoryYear(typeId, hotelId)
        }, {
            scoreHistoryYearState.value = it
        }, {
            requestCustomErrorState.value = RequestErrorState("v1.0/star/review/calendar/year", it)
        })

    }

    /**
     * 获取自评星评时间
     * @param hotelId Int
     * @param type Int
     * @param newestId Int
     */
    fun requestSelfScoreTimes(hotelId: Int, type: Int, newestId: Int) {
        request({
            // Arguments go out as type, hotelId, newestId, not in this method's own parameter
            // order.
            baseApi.requestSelfScoreTimes(type, hotelId, newestId)
        }, {
            selfScoreTimesState.value = it
        }, {
            setRequestCustomErrorInfo("v1.0/star/review/score/times",it)
        })
    }

}
