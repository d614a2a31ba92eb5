/*
 * Saves an edited remark: it copies the text into each save entry whose templateId matches, then
 * asks the view model to save the whole payload.
 */
package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreBActivity
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

class ScoreBRemarkEditListener(private val activity: ScoreBActivity, private val templateId: Int) :
    EditTextDialog.EditTextDialogListener {
    override fun save(content: String) {
        activity.saveScoreJson.scoreBeanList?.forEachIndexed { index, item ->
            if (item.templateId != null && item.templateId == templateId) {
                activity.saveScoreJson.scoreBeanList?.get(index)?.remarks = content
            }
        }
        activity.scoreViewModel.requestSaveScore(activity.saveScoreJson, false, true)
    }
}
