package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogScoreResultBGetScoreDetailBinding
import com.bravivio.qualitycheck.ext.text
import com.bravivio.qualitycheck.model.bean.ScoreResultBean
import w.c_2

class ScoreResultBGetScoreDetailDialog(context: Context) : BottomPopupView(context) {

    private val scoreResultDetailList: ArrayList<ScoreResultBean.ScoreResultDetailBVo> = ArrayList()
    private var mTitle = ""

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_score_result_b_get_score_detail
    }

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
        binding.stTitle.text(mTitle)
        if (scoreResultDetailList.size == 0) return
        if (scoreResultDetailList.size < 9) return
        binding.apply {
            tvScoreBAddressTitle.text(scoreResultDetailList[0].itemName, "/")
            tvScoreBAddressSubtotal.text(scoreResultDetailList[0].itemSubtotal, "/")
            tvScoreBAddressRealScore.text(scoreResultDetailList[0].realScore, "/")
            setRankColor(tvScoreBAddressRealScore, scoreResultDetailList[0].isFlag)

            tvScoreBSystemTitle.text(scoreResultDetailList[1].itemName, "/")
            tvScoreBSystemSubtotal.text(scoreResultDetailList[1].itemSubtotal, "/")
            tvScoreBSystemRealScore.text(scoreResultDetailList[1].realScore, "/")
            setRankColor(tvScoreBSystemRealScore, scoreResultDetailList[1].isFlag)

            tvScoreBLobbyTitle.text(scoreResultDetailList[2].itemName, "/")
            tvScoreBLobbySubtotal.text(scoreResultDetailList[2].itemSubtotal, "/")
            tvScoreBLobbyRealScore.text(scoreResultDetailList[2].realScore, "/")
            setRankColor(tvScoreBLobbyRealScore, scoreResultDetailList[2].isFlag)

            tvScoreBGuessRoomTitle.text(scoreResultDetailList[3].itemName, "/")
            tvScoreBGuessRoomSubtotal.text(scoreResultDetailList[3].itemSubtotal, "/")
            tvScoreBGuessRoomRealScore.text(scoreResultDetailList[3].realScore, "/")
            setRankColor(tvScoreBGuessRoomRealScore, scoreResultDetailList[3].isFlag)

            tvScoreBCanteenTitle.text(scoreResultDetailList[4].itemName, "/")
            tvScoreBCanteenSubtotal.text(scoreResultDetailList[4].itemSubtotal, "/")
            tvScoreBCanteenRealScore.text(scoreResultDetailList[4].realScore, "/")
            setRankColor(tvScoreBCanteenRealScore, scoreResultDetailList[4].isFlag)

            tvScoreBSafetyTitle.text(scoreResultDetailList[5].itemName, "/")
            tvScoreBSafetySubtotal.text(scoreResultDetailList[5].itemSubtotal, "/")
            tvScoreBSafetyRealScore.text(scoreResultDetailList[5].realScore, "/")
            setRankColor(tvScoreBSafetyRealScore, scoreResultDetailList[5].isFlag)

            tvScoreBEmployeeFacilitiesTitle.text(scoreResultDetailList[6].itemName, "/")
            tvScoreBEmployeeFacilitiesSubtotal.text(scoreResultDetailList[6].itemSubtotal, "/")
            tvScoreBEmployeeFacilitiesRealScore.text(scoreResultDetailList[6].realScore, "/")
            setRankColor(tvScoreBEmployeeFacilitiesRealScore, scoreResultDetailList[6].isFlag)

            tvScoreBSpecialCategoryTitle.text(scoreResultDetailList[7].itemName, "/")
            tvScoreBSpecialCategorySubtotal.text(scoreResultDetailList[7].itemSubtotal, "/")
            tvScoreBSpecialCategoryRealScore.text(scoreResultDetailList[7].realScore, "/")
            setRankColor(tvScoreBSpecialCategoryRealScore, scoreResultDetailList[7].isFlag)

            tvScoreBTotalTitle.text(scoreResultDetailList[8].itemName, "/")
            tvScoreBTotalSubtotal.text(scoreResultDetailList[8].itemSubtotal, "/")
            tvScoreBTotalRealScore.text(scoreResultDetailList[8].realScore, "/")
        }
    }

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
