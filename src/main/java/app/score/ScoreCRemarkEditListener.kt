/*
 * Stores a remark typed in EditTextDialog on every saveScoreJson entry whose templateId matches,
 * then asks the view model to save the whole score JSON.
 */
package app.score

import com.bravivio.qualitycheck.ui.home.score.ScoreCActivity
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

class ScoreCRemarkEditListener(
    val activity: ScoreCActivity,
    val templateId: Int
) : EditTextDialog.EditTextDialogListener {
    override fun save(content: String) {
        val scoreBeanList = activity.saveScoreJson.scoreBeanList
        scoreBeanList?.forEachIndexed { index, scoreListBean ->
            if (scoreListBean.templateId?.toInt() == templateId) {
                scoreBeanList[index].remarks = content
            }
        }
        activity.scoreViewModel.requestSaveScore(activity.saveScoreJson, false, true)
    }
}
