/*
 * Loads score categories and paged score lists and submits scores, publishing each result through
 * LiveData for observers. Each method hands an API call to the base request helpers with a success
 * callback that builds and posts data, and an error callback that posts a RequestErrorState tagged
 * with an endpoint path.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.PageNoBean
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreBean
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.utils.CreateBody
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.baselibrary.net.bean.RequestErrorState
import com.blankj.utilcode.util.GsonUtils
import okhttp3.RequestBody
import java.util.ArrayList

class ScoreBViewModel : BaseViewModel() {

    val scoreCategoryState = MutableLiveData<ArrayList<ScoreCategoryBean>>()
    val scorePages = MutableLiveData<ArrayList<PageNoBean>>()
    val submitState = MutableLiveData<Boolean?>()
    val scoreListBState = MutableLiveData<ArrayList<ScoreBean.Data>>()

    fun requestScoreCategoryB() {
        request({ baseApi.requestScoreCategoryB() }, {
            val categories = arrayListOf<ScoreCategoryBean>()

            // Only the first entry gets true in the first flag and only the second in the fourth;
            // the position index is passed last.
            it.forEachIndexed { index, scoreCategoryItemBean ->
                categories.add(
                    ScoreCategoryBean(
                        index == 0,
                        scoreCategoryItemBean.scoreTemplateType,
                        scoreCategoryItemBean.typeName,
                        index == 1,
                        false,
                        index
                    )
                )
            }

            scoreCategoryState.value = categories

        }, {
            requestCustomErrorState.value =
                RequestErrorState("v1.0/hotel/simulation/score/typeC", it)
        })
    }


    fun requestScoreListB(
        newestId: Int,
        typeId: Int,
        pageNo: Int,
        hotelId: Int,
        times: Int,
        isShowLoading: Boolean = false
    ) {

        // Page size is fixed at 20; note hotelId precedes typeId here, unlike this method's
        // parameter order.
        request(
            { baseApi.requestScoreListB(newestId, hotelId, typeId, pageNo, 20, times) },
            {
                scoreListBState.value = it.data

                // One entry per page, the requested page marked as current
                val pages = arrayListOf<PageNoBean>()
                // When pages is 0 the range is empty and an empty list is posted; for pages 3 and
                // pageNo 2 the flags are false, true, false.
                for (i in 1..it.pages) {
                    pages.add(PageNoBean(i, i == pageNo))
                }

                scorePages.value = pages

            },
            {
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/star/review/score/app/listB", it)
            },
            isShowLoading
        )
    }


    fun requestSubmitScoreB(saveScoreJson: SaveScoreJson) {
        requestWithError({
            // Serializing inside the request lambda keeps JSON building within the call the helper
            // runs.
            val body: RequestBody = CreateBody.createBodyWithJson(GsonUtils.toJson(saveScoreJson))
            baseApi.requestSubmitScoreB(body)
        }, {
            // Both outcomes post to submitState before showing a toast, so observers get a result
            // either way.
            if (it.isSuccess) {
                submitState.value = true
                ToastUtils.showShort("提交成功")
            } else {
                submitState.value = false
                ToastUtils.showShort(it.message)
            }
        }, {
            // Transport errors also post false, so a waiting screen is never left without an
            // answer.
            submitState.value = false
            requestCustomErrorState.value =
                RequestErrorState("v1.0/star/review/score/addB", it)
        })
    }



}
