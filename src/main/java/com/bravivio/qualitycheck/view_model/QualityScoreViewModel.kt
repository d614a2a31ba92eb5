/*
 * Drives a quality-scoring screen by fetching categories, paged score items and page numbers
 * through baseApi, then saving drafts and submitting the task. Each result is published into a
 * MutableLiveData field that the screen observes, and save failures go to the inherited
 * requestCustomErrorState.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.PageNoBean
import com.bravivio.qualitycheck.model.bean.QualitySaveScoreJson
import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.model.bean.QualityScoreCategoryBean
import com.bravivio.qualitycheck.utils.CreateBody
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.base.viewmodel.requestWithError
import com.bravivio.baselibrary.net.bean.RequestErrorState
import com.blankj.utilcode.util.GsonUtils
import java.util.ArrayList
import java.util.HashMap

class QualityScoreViewModel :BaseViewModel() {

    val qualityScoreCategoryState =MutableLiveData<ArrayList<QualityScoreCategoryBean>>()
    val qualityScoreDataState =MutableLiveData<ArrayList<QualityScoreBean.Data>?>()
    val scorePages = MutableLiveData<ArrayList<PageNoBean>>()
    val saveScoreState = MutableLiveData<Boolean>()
    val saveScoreRefresh = MutableLiveData<Boolean?>()
    val submitScoreResultState = MutableLiveData<Boolean?>()

    fun requestQualityScoreCategory(id:Int,sheet:String) {
        request({ baseApi.requestQualityScoreCategory(id,sheet) }, {
            // For a response [A, B, C] the list becomes (A,true), (B,false), (C,false), and an
            // empty response publishes an empty list.
            val list = arrayListOf<QualityScoreCategoryBean>()
            // the first category starts out selected
            it.forEachIndexed { index, s ->
                list.add(QualityScoreCategoryBean(s,index==0))
            }
            qualityScoreCategoryState.value = list
        })
    }

    fun requestQualityScoreData(id:Int,scoreType:String, catalog1:String,
                                pageNo:Int, pageSize:Int) {
        request({ baseApi.requestQualityScoreData(id,scoreType,catalog1,pageNo,pageSize) }, {

            // Before publishing, each option is replaced by a copy whose select is true only when
            // its optionVal equals the item's score as a Double, so a score of 3 selects the
            // option with optionVal 3.0; items with a null option list are skipped.
            it.data.forEach {data ->
                data.scoreOptionVOList?.forEachIndexed { index, scoreOptionVO ->
                    data.scoreOptionVOList!![index] = scoreOptionVO.
                    copy(select = scoreOptionVO.optionVal ==scoreOptionVO.score?.toDouble())
                }
            }
            qualityScoreDataState.value = it.data

            val list = arrayListOf<PageNoBean>()
            // Rebuilds the pager from 1 to pages and flags the requested page, so pages 3 with
            // pageNo 2 gives 1 off, 2 on and 3 off, while pages 0 gives an empty list.
            for (i in 1..it.pages)
                list.add(PageNoBean(i, i == pageNo))
            scorePages.value = list

        },{

        })
    }

    fun requestSaveQualityScoreData(saveScoreJson:QualitySaveScoreJson, showTip:Boolean=true,
                                    refresh: Boolean=false) {
        requestWithError({ baseApi.requestTemporarySaveQualityScoreData(
            CreateBody.createBodyWithJson(GsonUtils.toJson(saveScoreJson))) }, {
            if (it.isSuccess()) {
                saveScoreState.value = true
                // refresh is passed on so observers can tell whether this save should trigger a
                // reload, and showTip only decides whether the success toast appears.
                saveScoreRefresh.value =refresh
                if (showTip)
                ToastUtils.showShort("保存成功")
            } else {
                ToastUtils.showShort(it.message)
            }
        }, {
            // The endpoint path tags the error so observers of the shared error state can tell
            // which request failed.
            requestCustomErrorState.value = RequestErrorState("v1.0/star/review/score/save", it)
        })
    }

    fun requestSubmitQualityScore(id:Int) {
        // The submit body is a JSON object with a single taskId entry.
        HashMap<String, Int>().apply {
            put("taskId", id)
        }.let {

            requestWithError({ baseApi.requestSubmitQualityScore(CreateBody.createBodyWithJson(
                GsonUtils.toJson(it))) }, {
                if (it.isSuccess()) {
                    ToastUtils.showShort("提交成功")
                } else {
                    ToastUtils.showShort(it.message)
                }
                // This is set after the toast for both a successful and a failed response, and the
                // error callback below sets false too.
                submitScoreResultState.value = it.isSuccess()
            }, {
                submitScoreResultState.value = false
                ToastUtils.showShort("提交异常请稍后重试!")
            })

        }
    }

}
