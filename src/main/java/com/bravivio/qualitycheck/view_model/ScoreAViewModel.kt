/*
 * Loads type A score categories and their paged score details from baseApi, and submits a filled
 * score form, publishing each result through LiveData for observers. Each call goes through the
 * base class's request helpers. Failures set requestCustomErrorState with the endpoint path, so
 * observers can tell which call failed. The page list is rebuilt from the response's page count on
 * every detail load.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.PageNoBean
import com.bravivio.qualitycheck.model.bean.SaveScoreJson
import com.bravivio.qualitycheck.model.bean.ScoreCategoryBean
import com.bravivio.qualitycheck.model.bean.ScoreListABean
import com.bravivio.qualitycheck.utils.CreateBody
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.blankj.utilcode.util.GsonUtils
import com.bravivio.baselibrary.net.bean.RequestErrorState

/**
 * A类评分：评分类型、评分细则与提交
 */
class ScoreAViewModel : BaseViewModel() {

    //评分类型列表
    val scoreCategoryState = MutableLiveData<ArrayList<ScoreCategoryBean>>()

    //评分细则
    val scoreListState = MutableLiveData<ArrayList<ScoreListABean.Data>>()

    //当前所有页码
    val scorePages = MutableLiveData<ArrayList<PageNoBean>>()

    //提交状态
    val submitState = MutableLiveData<Boolean>()

    //请求类型A的评分类型
    fun requestScoreACategory(hotelId: Int) {
        request({ baseApi.requestScoreCategoryA(hotelId) },
            {
                // Builds category beans in response order: only index 0 gets true as the first
                // argument, and only index 1 is marked selected, so with three categories just the
                // second starts selected.
                val ls = ArrayList<ScoreCategoryBean>()
                it.forEachIndexed { index, bean ->
                    ls.add(
                        ScoreCategoryBean(
                            index == 0,
                            bean.scoreTemplateType,
                            bean.typeName,
                            select = index == 1,
                            true,
                            index
                        )
                    )
                }
                scoreCategoryState.value = ls
            }, {
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/star/review/score/typeA", it)
            }
        )


    }

    //请求类型A的评分细则
    fun requestScoreListA(newestId: Int, typeId: Int, pageNo: Int, hotelId: Int, times: Int,isShowLoading:Boolean = false) {
        // The page size is fixed at 100, and hotelId is passed before typeId, unlike this method's
        // parameter order.
        request(
            { baseApi.requestScoreListA(newestId, hotelId, typeId, pageNo, 100,times) },
            {
                scoreListState.value = it.data
                val ls = ArrayList<PageNoBean>()
                // Adds one PageNoBean per page and flags the requested one; for example, pages = 3
                // and pageNo = 2 give pages 1, 2 and 3 with only page 2 flagged, and zero pages
                // give an empty list.
                for (i in 1..it.pages) {
                    ls.add(PageNoBean(i, i == pageNo))
                }
                scorePages.value = ls
            }, {
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/star/review/score/listA", it)
            },isShowLoading

        )
    }

    //提交评分
    fun requestSubmitScoreA(saveScoreJson: SaveScoreJson) {
        requestWithError(
            {
                // The form is sent as a JSON body built from the Gson serialisation of
                // saveScoreJson.
                val body = CreateBody.createBodyWithJson(GsonUtils.toJson(saveScoreJson))
                baseApi.requestSubmitScoreA(body)
            },
            {
                // A reply that arrives but reports failure still sets submitState to false and
                // shows the server's message instead of the success toast.
                if(it.isSuccess()){
                    submitState.value = true
                    ToastUtils.showShort("提交成功")

                }else{
                    submitState.value = false
                    ToastUtils.showShort(it.message)
                }
            }, {
                // Request errors also set submitState to false before reporting the addA endpoint.
                submitState.value = false
                requestCustomErrorState.value =
                    RequestErrorState("v1.0/star/review/score/addA", it)
            }
        )


    }
}
