/*
 * Loads the result of a quality score by its id through baseApi and publishes the returned
 * QualityScoreResultBean in scoreResultState for observers.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.baselibrary.base.viewmodel.request

class QualityScoreResultViewModel :BaseViewModel() {

    val scoreResultState =MutableLiveData<QualityScoreResultBean>()

    fun requestQualityScoreResult(id:Int) {
        request({ baseApi.requestQualityScoreResult(id) }, {
            scoreResultState.value = it
        })
    }
}
