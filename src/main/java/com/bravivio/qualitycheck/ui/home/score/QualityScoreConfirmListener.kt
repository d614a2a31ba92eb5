/*
 * When the dialog is confirmed, shows a submitting indicator on the quality-score screen, then
 * asks its view model to submit the score for that screen's taskId.
 */
package com.bravivio.qualitycheck.ui.home.score

import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog

class QualityScoreConfirmListener(private val qualityScoreActivity: QualityScoreActivity) :
    CommonOperationDialog.CommonOperationDialogListener {
    override fun confirm() {
        qualityScoreActivity.showLoading("正在提交中...")
        qualityScoreActivity.viewModel.requestSubmitQualityScore(qualityScoreActivity.taskId)
    }

}
