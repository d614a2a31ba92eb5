package com.bravivio.qualitycheck.ui.home.score

import com.bravivio.qualitycheck.widget.dialog.CommonOperationDialog

class ScoreCConfirmListener(private val scoreCActivity: ScoreCActivity) : CommonOperationDialog.CommonOperationDialogListener{
    override fun confirm() {
        // Shows the loading text first, then submits saveScoreJson as it stands.
        scoreCActivity.showLoading("正在提交中...")
        scoreCActivity.viewModel.requestSubmitScoreC(scoreCActivity.saveScoreJson)
    }




}
