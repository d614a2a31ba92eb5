/*
 * Saves text entered in an EditTextDialog as the remark of one score item, then passes that item
 * to QualityScoreActivity.saveScore.
 */
package app.score

import com.bravivio.qualitycheck.model.bean.QualityScoreBean
import com.bravivio.qualitycheck.ui.home.score.QualityScoreActivity
import com.bravivio.qualitycheck.widget.dialog.EditTextDialog

class QualityScoreEditListener(
    val items: ArrayList<QualityScoreBean.Data>,
    val position: Int,
    val activity: QualityScoreActivity
) : EditTextDialog.EditTextDialogListener {
    override fun save(content: String) {
        // The list entry is changed in place, so position must still point at the same item when
        // the dialog saves.
        items[position].remark = content
        QualityScoreActivity.saveScore(activity, items[position], true)
    }
}
