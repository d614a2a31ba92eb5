/*
 * When the dialog is confirmed, shows a submitting indicator on ScoreAActivity, then passes its
 * saveScoreJson to the view model's requestSubmitScoreA.
 */
package com.bravivio.qualitycheck.ui.home.score

import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog

class ScoreAConfirmListener(private val scoreAActivity: ScoreAActivity) : CommonOperationDialog.CommonOperationDialogListener{
    override fun confirm() {
        scoreAActivity.showLoading("正在提交中...")
        scoreAActivity.viewModel.requestSubmitScoreA(scoreAActivity.saveScoreJson)
    }




}
