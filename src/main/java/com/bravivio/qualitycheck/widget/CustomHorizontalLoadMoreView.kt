/*
 * Gives the list library's load-more footer a horizontal layout: the root is inflated from that
 * layout, and each getter returns the child view for one load-more state by its id, so the layout
 * must contain all four ids.
 */
package com.bravivio.qualitycheck.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravivio.qualitycheck.R

class CustomHorizontalLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the caller attaches the returned view itself.
        return LayoutInflater.from(parent.context).inflate(
            R.layout.brvah_horizontal_view_load_more, parent, false
        )
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
