/*
 * Sends a task's report to an email address and publishes the outcome as a Boolean in
 * sendReportToEmailResultState, with a toast showing either a success text or the server or error
 * message.
 */
package com.bravivio.qualitycheck.view_model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.qualitycheck.model.baseApi
import com.bravivio.baselibrary.base.viewmodel.requestWithError

class SendReportToEmailViewModel:BaseViewModel() {
    val sendReportToEmailResultState=MutableLiveData<Boolean>()
    fun sendReportToEmail(taskId: Int, email: String){
        requestWithError({
            baseApi.requestSendReportToEmail(taskId,email)
        },{
            if(it.isSuccess()){
                sendReportToEmailResultState.value=true
                ToastUtils.showShort("报告发送成功!")
            }else{
                ToastUtils.showShort(it.message)
                sendReportToEmailResultState.value=false
            }
        },{
            // Both a rejected response and a request error post false, so observers get the same
            // failure signal either way.
            sendReportToEmailResultState.value=false
            ToastUtils.showShort(it.errorMsg)
        })
    }
}
