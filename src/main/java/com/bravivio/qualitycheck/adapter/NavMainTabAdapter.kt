/*
 * Binds one navigation menu entry, with the bean's select flag choosing both the icon and the
 * title colour.
 */
package com.bravivio.qualitycheck.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.ItemNavMenuLayoutBinding
import com.bravivio.qualitycheck.model.bean.NavMenuBean
import com.bravivio.qualitycheck.ext.getBinding
import com.blankj.utilcode.util.ColorUtils.getColor

class NavMainTabAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_nav_menu_layout) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val navMenuBean = item as NavMenuBean

        val binding = holder.getBinding(ItemNavMenuLayoutBinding::bind)

        binding.title.text = navMenuBean.title

        // The flag is read on every bind, so moving the selection means updating the beans and
        // then notifying the adapter. The title uses color_0080ff when selected and color_73000000
        // when not.
        if (navMenuBean.select) {
            binding.icon.setImageResource(navMenuBean.selectIcon)
            binding.title.setTextColor(getColor(R.color.color_0080ff))
        } else {
            binding.icon.setImageResource(navMenuBean.normalIcon)
            binding.title.setTextColor(getColor(R.color.color_73000000))
        }
    }
}
