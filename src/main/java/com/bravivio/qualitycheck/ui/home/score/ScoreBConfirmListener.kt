/*
 * When the dialog is confirmed, shows a submitting indicator on ScoreBActivity, then passes its
 * saveScoreJson to the view model's requestSubmitScoreB.
 */
package com.bravivio.qualitycheck.ui.home.score

import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog

class ScoreBConfirmListener(private val scoreBActivity: ScoreBActivity) : CommonOperationDialog.CommonOperationDialogListener{
    override fun confirm() {
        scoreBActivity.showLoading("正在提交中...")
        scoreBActivity.viewModel.requestSubmitScoreB(scoreBActivity.saveScoreJson)
    }




}
