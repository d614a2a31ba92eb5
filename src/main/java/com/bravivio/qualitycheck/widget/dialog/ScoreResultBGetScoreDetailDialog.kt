/*
 * Shows a bottom popup with a title and a fixed table of nine score rows. Each row shows an item
 * name, a subtotal and a real score, read from a detail list in a set order. setData stores the
 * list and the title, and onCreate writes them into the bound views. Entries 0 to 7 fill the
 * address, system, lobby, guessRoom, canteen, safety, employeeFacilities and specialCategory rows,
 * and entry 8 fills the total row. setRankColor colors the real score of the first eight rows by
 * their isFlag value.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogScoreResultBGetScoreDetailBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.ScoreResultBean

class ScoreResultBGetScoreDetailDialog(context: Context) : BottomPopupView(context) {

    /**
     * Needs at least nine entries in the fixed row order for onCreate to fill the table. The
     * entries are the caller's bean objects, copied by reference.
     */
    private val scoreResultDetailList: ArrayList<ScoreResultBean.ScoreResultDetailBVo> = ArrayList()
    private var mTitle = ""

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_result_b_get_score_detail
    }

    /**
     * A flag of 1 gives color_F2326E, and any other value, including 0, gives colorAccent.
     */
    private fun setRankColor(view: TextView, flag: Int) {
        if (flag == 1) {
            view.setTextColor(ColorUtils.getColor(R.color.color_F2326E))
        } else {
            view.setTextColor(ColorUtils.getColor(R.color.colorAccent))
        }
    }

    public override fun onCreate() {
        super.onCreate()
        val binding = DialogScoreResultBGetScoreDetailBinding.bind(popupImplView)
        // The title is set before the length checks, so it appears even when the table stays
        // unfilled.
        binding.titleView.text(mTitle)
        // With fewer than nine entries onCreate returns before touching the table, so the table
        // views keep their layout defaults. With more than nine, entries after index 8 are
        // ignored.
        if (scoreResultDetailList.size == 0) return
        if (scoreResultDetailList.size < 9) return
        binding.apply {
            // Each row reads its entry by fixed index. Reordering the incoming list therefore
            // moves values into the wrong rows without any error.
            addressTitleView.text(scoreResultDetailList[0].itemName, "/")
            addressSubtotalView.text(scoreResultDetailList[0].itemSubtotal, "/")
            addressRealScoreView.text(scoreResultDetailList[0].realScore, "/")
            setRankColor(addressRealScoreView, scoreResultDetailList[0].isFlag)

            systemTitleView.text(scoreResultDetailList[1].itemName, "/")
            systemSubtotalView.text(scoreResultDetailList[1].itemSubtotal, "/")
            systemRealScoreView.text(scoreResultDetailList[1].realScore, "/")
            setRankColor(systemRealScoreView, scoreResultDetailList[1].isFlag)

            lobbyTitleView.text(scoreResultDetailList[2].itemName, "/")
            lobbySubtotalView.text(scoreResultDetailList[2].itemSubtotal, "/")
            lobbyRealScoreView.text(scoreResultDetailList[2].realScore, "/")
            setRankColor(lobbyRealScoreView, scoreResultDetailList[2].isFlag)

            guessRoomTitleView.text(scoreResultDetailList[3].itemName, "/")
            guessRoomSubtotalView.text(scoreResultDetailList[3].itemSubtotal, "/")
            guessRoomRealScoreView.text(scoreResultDetailList[3].realScore, "/")
            setRankColor(guessRoomRealScoreView, scoreResultDetailList[3].isFlag)

            canteenTitleView.text(scoreResultDetailList[4].itemName, "/")
            canteenSubtotalView.text(scoreResultDetailList[4].itemSubtotal, "/")
            canteenRealScoreView.text(scoreResultDetailList[4].realScore, "/")
            setRankColor(canteenRealScoreView, scoreResultDetailList[4].isFlag)

            safetyTitleView.text(scoreResultDetailList[5].itemName, "/")
            safetySubtotalView.text(scoreResultDetailList[5].itemSubtotal, "/")
            safetyRealScoreView.text(scoreResultDetailList[5].realScore, "/")
            setRankColor(safetyRealScoreView, scoreResultDetailList[5].isFlag)

            employeeFacilitiesTitleView.text(scoreResultDetailList[6].itemName, "/")
            employeeFacilitiesSubtotalView.text(scoreResultDetailList[6].itemSubtotal, "/")
            employeeFacilitiesRealScoreView.text(scoreResultDetailList[6].realScore, "/")
            setRankColor(employeeFacilitiesRealScoreView, scoreResultDetailList[6].isFlag)

            specialCategoryTitleView.text(scoreResultDetailList[7].itemName, "/")
            specialCategorySubtotalView.text(scoreResultDetailList[7].itemSubtotal, "/")
            specialCategoryRealScoreView.text(scoreResultDetailList[7].realScore, "/")
            setRankColor(specialCategoryRealScoreView, scoreResultDetailList[7].isFlag)

            // The total row takes entry 8 and gets no setRankColor call, so its real score keeps
            // the color set in the layout.
            totalTitleView.text(scoreResultDetailList[8].itemName, "/")
            totalSubtotalView.text(scoreResultDetailList[8].itemSubtotal, "/")
            totalRealScoreView.text(scoreResultDetailList[8].realScore, "/")
        }
    }

    /**
     * Replaces the stored entries and title and returns this for chaining. It must run before
     * onCreate, which reads the data once when the popup is created.
     */
    fun setData(
        list: ArrayList<ScoreResultBean.ScoreResultDetailBVo>,
        title: String
    ): ScoreResultBGetScoreDetailDialog {
        scoreResultDetailList.clear()
        scoreResultDetailList.addAll(list)
        mTitle = title
        return this
    }

}
