package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import request.viewModelRequest

class MineViewModel : BaseViewModel() {

    val bindEmailState: MutableLiveData<Boolean> = MutableLiveData()

    fun requestBindEmail(email: String) {
        viewModelRequest(
            {
                baseApi.requestBindEmail(email)
            },
            { result ->
                if (result.isSuccess()) {
                    bindEmailState.value = true
                } else {
                    bindEmailState.value = false
                    ToastUtils.b(result.message)
                }
            },
            {
                ToastUtils.b(it.message)
            }
        )
    }

}
