/*
 * Fetches the scoring result for one record id and publishes it to scoreResultState. Errors set
 * requestCustomErrorState, tagged with the result endpoint path.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.qualitycheck.model.bean.ScoreResultBean
import com.bravivio.baselibrary.base.viewmodel.request
import com.bravivio.baselibrary.net.bean.RequestErrorState

class ScoreResultViewModel : BaseViewModel() {

    val scoreResultState = MutableLiveData<ScoreResultBean>()

    fun requestScoreResult(id: Int) {
        // The final true sits where ScoreCViewModel passes its isLoading flag.
        request(
            { baseApi.requestScoreResult(id) },
            {
                scoreResultState.value = it
            },
            {
                requestCustomErrorState.value = RequestErrorState("v1.0/star/review/score/result/{id}", it)
            }, true
        )
    }

}
