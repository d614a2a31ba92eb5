/*
 * Wraps a RecyclerView inside a SmartRefreshLayout and a StatusFrameLayout, all inflated from one
 * binding, so a screen can show loading, empty or content states around one list. The adapter does
 * not exist until a setLayoutHolder overload creates it from an item layout id and a Converter, so
 * that call must come first. Before it, the listener setters, setList, addData and
 * notifyDataSetChanged quietly do nothing, and the adapter getter throws. setList picks the empty
 * or content state from the incoming list, while onRefresh only ends the refresh or load-more
 * animation and leaves the items to setList or addData.
 */
package com.bravivio.qualitycheck.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.enlogy.statusview.StatusFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.CommonRecycleViewLayoutBinding
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.init
import com.bravivio.qualitycheck.ext.visible
import java.util.Objects

class CommonRecycleView<T> : FrameLayout {
    private var mAdapter: CommonRecycleViewAdapter<T>? = null

    private val binding: CommonRecycleViewLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = CommonRecycleViewLayoutBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val recycleView: RecyclerView
        get() = binding.recyclerView

    val refresh: SmartRefreshLayout
        get() = binding.refreshLayout

    val adapter: CommonRecycleViewAdapter<T>
        get() {
            // Throws a NullPointerException whose message points to setLayoutHolder when no
            // adapter has been created yet.
            return Objects.requireNonNull(
                mAdapter,
                "请先设置 ---setLayoutHolder---后再调用此方法"
            ) as CommonRecycleViewAdapter<T>
        }

    /**
     * Null, not an empty list, before setLayoutHolder has run.
     */
    val data: MutableList<T>?
        get() = if (mAdapter == null) null else mAdapter!!.data

    fun setLayoutHolder(
        viewId: Int,
        commonHolder: CommonRecycleViewAdapter.Converter<T>,
        layoutManager: RecyclerView.LayoutManager
    ): CommonRecycleView<T> {
        // Each call builds a fresh adapter, so listeners registered on an earlier adapter stay
        // with that old instance; register them again after this call.
        mAdapter = CommonRecycleViewAdapter(viewId)
        recycleView.init(layoutManager, mAdapter!!)
        mAdapter!!.converter = commonHolder
        return this
    }

    fun setLayoutHolder(
        viewId: Int,
        commonHolder: CommonRecycleViewAdapter.Converter<T>
    ): CommonRecycleView<T> {
        mAdapter = CommonRecycleViewAdapter(viewId)
        recycleView.init(LinearLayoutManager(context), mAdapter!!)
        mAdapter!!.converter = commonHolder
        return this
    }

    fun setLayoutHolder(viewId: Int, block: (BaseViewHolder, T) -> Unit): CommonRecycleView<T> =
        setLayoutHolder(viewId, object : CommonRecycleViewAdapter.Converter<T> {
            override fun convert(holder: BaseViewHolder, item: T) = block(holder, item)
        })

    fun disableRefresh() {
        refresh.setEnableLoadMore(false)
        refresh.setEnableRefresh(false)
    }

    fun setItemDecoration(startPadding: Int, endPadding: Int, @ColorInt color: Int, height: Float) {
        binding.recyclerView.addItemDecoration(
            CommonUnderlineDecoration(
                startPadding,
                endPadding,
                color,
                height
            )
        )
    }

    fun setItemDecoration(decor: RecyclerView.ItemDecoration) {
        binding.recyclerView.addItemDecoration(decor)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Without an adapter the listener is dropped, not stored for later.
        if (mAdapter != null) {
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                dispatchItemClick(
                    listener, adapter, view, position
                )
            }
        }
    }

    fun setOnItemChildClickListener(
        listener: OnItemChildClickListener,
        @IdRes vararg viewIds: Int
    ) {
        for (id in viewIds) {
            mAdapter?.addChildClickViewIds(id)
        }
        if (mAdapter != null) {
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                dispatchItemChildClick(
                    listener, adapter, view, position
                )
            }
        }
    }

    fun setEnableLoadMore(boolean: Boolean) {
        refresh.setEnableLoadMore(boolean)
    }

    fun setNestedScrollingEnabled() {
        recycleView.setNestedScrollingEnabled(false)
    }

    fun setEnableRefresh(boolean: Boolean) {
        refresh.setEnableRefresh(boolean)
    }

    fun showContent() {
        binding.statusLayout.showContent()
    }

    fun showLoading() {
        binding.statusLayout.showLoadingContent()
    }

    fun setShowEmptyTextTip(tip: String, image: Boolean = true) {
        // If the tip view is missing or is not a TextView, the cast throws and the catch skips the
        // rest, so the image visibility is left as it was.
        try {
            (binding.statusLayout.findStatusView(R.id.tv_empty_tip) as TextView).text = tip
            if (image) {
                binding.statusLayout.findStatusView(R.id.iv_empty)?.visible()
            } else {
                binding.statusLayout.findStatusView(R.id.iv_empty)?.gone()
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    /**
     * Besides switching the status view, it passes null to the adapter's setList to clear the rows
     * behind the empty state.
     */
    fun showEmpty() {
        binding.statusLayout.showEmptyContent()
        if (mAdapter != null) {
            mAdapter!!.setList(null)
        }
    }

    fun setList(data: List<T>?): CommonRecycleView<T> {
        if (mAdapter != null) {
            mAdapter!!.setList(data)
        }
        // For an empty list the adapter receives setList twice: first with the empty list, then
        // with null through showEmpty.
        if (data == null || data.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
        return this
    }

    fun scrollToPosition(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    /**
     * An empty list or a missing adapter leaves the data untouched; unlike setList this never
     * changes the status view, so an earlier empty state stays shown.
     */
    fun addData(list: List<T>): CommonRecycleView<T> {
        if (list.isNotEmpty() && mAdapter != null) {
            mAdapter!!.addData(list)
        }
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    fun onRefresh(list: List<T>, page: Int, pageSize: Int) {
        // Page 1 is treated as a pull-down refresh and any other page as load-more. Example: with
        // pageSize 20, page 3 returning 7 items finishes the load-more, then marks that no more
        // data exists because 7 is less than 20.
        if (page == 1) {
            refresh.finishRefresh()
        } else {
            refresh.finishLoadMore()
        }
        if (list.size < pageSize) {
            refresh.finishLoadMoreWithNoMoreData()
        }
    }


    /**
     * Sums vertical scroll distance and calls onHide or onShow once it passes 20 pixels in the
     * direction that would change the current state.
     */
    abstract class HideOrShowScrollListener : RecyclerView.OnScrollListener() {
        private var scrolledDistance = 0
        private var controlsVisible = true
        private val HIDE_THRESHOLD = 20
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The threshold check runs before the current dy is added, so the switch fires on the
            // event after the total passes 20: with dy 8, 8, 8, 8 the total reaches 24 on the
            // third event and onHide runs on the fourth.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide()
                controlsVisible = false
                scrolledDistance = 0
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow()
                controlsVisible = true
                scrolledDistance = 0
            }
            // Only positive dy while shown or negative dy while hidden is added; the other
            // direction is ignored, not subtracted, so the total never shrinks before a switch.
            if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                scrolledDistance += dy
            }
        }

        abstract fun onHide()
        abstract fun onShow()
    }

    companion object {
        private fun <T : BaseQuickAdapter<*, *>?> dispatchItemClick(
            listener: OnItemClickListener,
            adapter: T,
            view: View,
            position: Int
        ) {
            listener.onItemClick(adapter!!, view, position)
        }

        private fun <T : BaseQuickAdapter<*, *>?> dispatchItemChildClick(
            listener: OnItemChildClickListener,
            adapter: T,
            view: View,
            position: Int
        ) {
            listener.onItemChildClick(adapter!!, view, position)
        }
    }
}
