/*
 * Shows a bottom popup with a fixed seven-row score breakdown. The caller calls setData before the
 * popup is created, because onCreate reads the stored title and rows only once, when the layout is
 * bound. Rows are taken by position: entries 0 to 5 fill the named sections, and each section's
 * actual score and rate are coloured through setRankColor from its isFlag. Entry 6 fills the total
 * row, which is not recoloured. If fewer than seven entries are supplied, only the title is
 * written and every row keeps its layout defaults.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogScoreResultCGetScoreDetailBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.ext.textPercentage
import com.bravivio.qualitycheck.model.bean.ScoreResultBean
import com.blankj.utilcode.util.ColorUtils.getColor

class ScoreResultCGetScoreDetailDialog(context: Context) : BottomPopupView(context) {

    /**
     * Title shown in stTitle. It stays empty if setData is never called.
     */
    private var mTitle = ""
    /**
     * Private copy of the rows. Later changes to the caller's list do not reach the popup.
     */
    private val listC = ArrayList<ScoreResultBean.ScoreResultDetailCVo>()

    /**
     * Replaces, rather than appends to, any rows from an earlier call, and returns this so calls
     * can be chained before showing.
     */
    fun setData(list: ArrayList<ScoreResultBean.ScoreResultDetailCVo>, title: String): ScoreResultCGetScoreDetailDialog {
        listC.clear()
        listC.addAll(list)
        mTitle = title
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_result_c_get_score_detail
    }

    override fun onCreate() {
        super.onCreate()
        // 根据xml初始化界面
        val resultHomepageCGetScoreBinding = DialogScoreResultCGetScoreDetailBinding.bind(popupImplView)
        resultHomepageCGetScoreBinding.stTitle.text(mTitle)
        // A list with 0 to 6 entries stops here. For example, with 6 rows the title is set but no
        // section text is written, because index 6 below would be out of range.
        if (listC.size == 0 || listC.size < 7) return
        // 总分
        resultHomepageCGetScoreBinding.tvOverallTitle.text(listC[0].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvOverallTotal.text(listC[0].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvOverallActualScore.text(listC[0].realScore, "/")
        resultHomepageCGetScoreBinding.tvOverallScoreRate.textPercentage(listC[0].scoreRate, "/")
        // The actual score and the rate share one colour, decided by the same entry's isFlag.
        setRankColor(resultHomepageCGetScoreBinding.tvOverallActualScore, listC[0].isFlag)
        setRankColor(resultHomepageCGetScoreBinding.tvOverallScoreRate, listC[0].isFlag)
        //前厅部
        resultHomepageCGetScoreBinding.tvLobbyTitle.text(listC[1].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvLobbyTotal.text(listC[1].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvLobbyActualScore.text(listC[1].realScore, "/")
        resultHomepageCGetScoreBinding.tvLobbyScoreRate.textPercentage(listC[1].scoreRate, "/")
        setRankColor(resultHomepageCGetScoreBinding.tvLobbyActualScore, listC[1].isFlag)
        setRankColor(resultHomepageCGetScoreBinding.tvLobbyScoreRate, listC[1].isFlag)
        //客房部
        resultHomepageCGetScoreBinding.tvGuessRoomTitle.text(listC[2].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvGuessRoomTotal.text(listC[2].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvGuessRoomActualScore.text(listC[2].realScore, "/")
        resultHomepageCGetScoreBinding.tvGuessRoomScoreRate.textPercentage(listC[2].scoreRate, "/")
        setRankColor(resultHomepageCGetScoreBinding.tvGuessRoomActualScore, listC[2].isFlag)
        setRankColor(resultHomepageCGetScoreBinding.tvGuessRoomScoreRate, listC[2].isFlag)
        //餐饮
        resultHomepageCGetScoreBinding.tvCanteenTitle.text(listC[3].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvCanteenTotal.text(listC[3].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvCanteenActualScore.text(listC[3].realScore, "/")
        resultHomepageCGetScoreBinding.tvCanteenScoreRate.textPercentage(listC[3].scoreRate, "/")
        setRankColor(resultHomepageCGetScoreBinding.tvCanteenActualScore, listC[3].isFlag)
        setRankColor(resultHomepageCGetScoreBinding.tvCanteenScoreRate, listC[3].isFlag)
        //其它部门
        resultHomepageCGetScoreBinding.tvOtherTitle.text(listC[4].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvOtherTotal.text(listC[4].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvOtherActualScore.text(listC[4].realScore, "/")
        resultHomepageCGetScoreBinding.tvOtherScoreRate.textPercentage(listC[4].scoreRate, "/")
        setRankColor(resultHomepageCGetScoreBinding.tvOtherActualScore, listC[4].isFlag)
        setRankColor(resultHomepageCGetScoreBinding.tvOtherScoreRate, listC[4].isFlag)
        //公共部分
        resultHomepageCGetScoreBinding.tvPublicTitle.text(listC[5].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvPublicTotal.text(listC[5].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvPublicActualScore.text(listC[5].realScore, "/")
        resultHomepageCGetScoreBinding.tvPublicScoreRate.textPercentage(listC[5].scoreRate, "/")
        setRankColor(resultHomepageCGetScoreBinding.tvPublicActualScore, listC[5].isFlag)
        setRankColor(resultHomepageCGetScoreBinding.tvPublicScoreRate, listC[5].isFlag)
        //合计
        resultHomepageCGetScoreBinding.tvTotalTitle.text(listC[6].itemName.toString(), "/")
        resultHomepageCGetScoreBinding.tvTotal.text(listC[6].itemSubtotal.toString(), "/")
        resultHomepageCGetScoreBinding.tvTotalActualScore.text(listC[6].realScore, "/")
        // The total row gets no setRankColor call, so its text keeps whatever colour the layout
        // gives it.
        resultHomepageCGetScoreBinding.tvTotalScoreRate.textPercentage(listC[6].scoreRate, "/")
    }

    /**
     * Colours the text by flag. A value of 1 selects color_F2326E, and any other value (0, 2, -1)
     * falls back to colorAccent, both read from resources through ColorUtils.
     */
    private fun setRankColor(tv: TextView, rank: Int){
        tv.setTextColor(
            if (rank == 1) {
                getColor(R.color.color_F2326E)
            } else {
                getColor(R.color.colorAccent)
            }
        )
    }

}
