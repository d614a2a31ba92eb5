/*
 * Binds an email address through the API and publishes the result in bindEmailState. When the
 * server rejects the request, the state is set false and its message is shown.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.baselibrary.base.viewmodel.requestWithError

class MineViewModel : BaseViewModel() {

    val bindEmailState: MutableLiveData<Boolean> = MutableLiveData()

    fun requestBindEmail(email: String) {
        requestWithError(
            {
                baseApi.requestBindEmail(email)
            },
            { result ->
                if (result.isSuccess()) {
                    bindEmailState.value = true
                } else {
                    bindEmailState.value = false
                    ToastUtils.showShort(result.message)
                }
            },
            {
                // A failed request only shows a toast and leaves bindEmailState unchanged, so
                // observers get no update.
                ToastUtils.showShort(it.message)
            }
        )
    }

}
