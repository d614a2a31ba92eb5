/*
 * Loads the C-type scoring categories, loads one page of C-type scores with its page selector, and
 * submits a filled-in score sheet. Each request's result goes into its own LiveData for the screen
 * to observe. On failure, each request instead sets requestCustomErrorState with that call's
 * endpoint path.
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
import com.blankj.utilcode.util.GsonUtils
import com.bravivio.baselibrary.net.bean.RequestErrorState

class ScoreCViewModel: BaseViewModel() {

    //评分项目、类型
    val scoreCategoryState = MutableLiveData<ArrayList<ScoreCategoryBean>>()
    /**
     * Only the first category becomes the title row and only the second starts selected. For
     * example, with three categories, index 0 is the title, index 1 is selected and index 2 is
     * neither.
     */
    fun requestScoreCategoryC() {
        request(
            { baseApi.requestScoreCategoryC() },
            {
                val list = arrayListOf<ScoreCategoryBean>()
                it.forEachIndexed { index, bean ->
                    val item = ScoreCategoryBean(
                        isTitle = (index == 0),
                        scoreTemplateType = bean.scoreTemplateType,
                        typeName = bean.typeName,
                        select = (index == 1),
                        isScoreB = false,
                        index = index
                    )
                    list.add(item)
                }
                scoreCategoryState.value = list
            },
            {
                requestCustomErrorState.value = RequestErrorState("v1.0/hotel/simulation/score/typeC", it)
            })
    }

    //评分列表
    val scorePages = MutableLiveData<ArrayList<PageNoBean>>()
    val scoreListCState  = MutableLiveData<ArrayList<ScoreBean.Data>>()
    /**
     * Note the argument order in the API call: hotelId is passed before typeId, and the page size
     * is fixed at 20.
     */
    fun requestScoreListC(newestId: Int, typeId: Int, pageNo: Int, hotelId: Int, times: Int, isLoading: Boolean = false) {
        request(
            { baseApi.requestScoreListC(newestId, hotelId, typeId, pageNo, 20, times) },
             {
                 scoreListCState.value = it.data
                 val list = arrayListOf<PageNoBean>()
                 // Builds one page entry per page from 1 to pages and marks the requested page.
                 // For example, pages 3 and pageNo 2 give [1, 2 selected, 3]. If pages is 0, the
                 // range is empty and so is the list.
                 for (index in 1..it.pages) {
                     list.add(PageNoBean(
                         pageNo = index,
                         select = (index == pageNo)
                     ))
                 }
                 scorePages.value = list
             },
            {
                requestCustomErrorState.value = RequestErrorState("v1.0/star/review/score/listC", it)
            }, isLoading)
    }

    val submitState = MutableLiveData<Boolean>()
    /**
     * The bean is serialized to a JSON request body. submitState becomes true only when isSuccess
     * holds, and false on a rejected submit or a request error, so observers get an outcome either
     * way.
     */
    fun requestSubmitScoreC(saveScoreJson: SaveScoreJson) {
        requestWithError({
            val requestBody = CreateBody.createBodyWithJson(GsonUtils.toJson(saveScoreJson))
            baseApi.requestSubmitScoreC(requestBody) },
             {
                 if (it.isSuccess) {
                     submitState.value = true
                     ToastUtils.showShort("提交成功")
                 } else {
                     submitState.value = false
                     ToastUtils.showShort(it.message)
                 }
             },
            {
                submitState.value = false
                requestCustomErrorState.value = RequestErrorState("v1.0/star/review/score/addC", it)
            })
    }

}
