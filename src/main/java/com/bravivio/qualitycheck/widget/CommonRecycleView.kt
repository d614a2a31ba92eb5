package com.bravivio.qualitycheck.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b1.a_2
import b1.b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.enlogy.statusview.StatusFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.adapter.CommonRecycleViewAdapter
import com.bravivio.qualitycheck.databinding.CommonRecycleViewLayoutBinding
import q3.b
import q3.d
import u.l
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
        binding = CommonRecycleViewLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, this, true) as CommonRecycleViewLayoutBinding
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val recycleView: RecyclerView
        get() = binding.ryCommonList

    val refresh: SmartRefreshLayout
        get() = binding.refresh

    val adapter: CommonRecycleViewAdapter<T>
        get() {
            return Objects.requireNonNull(
                mAdapter,
                "请先设置 ---setLayoutHolder---后再调用此方法"
            ) as CommonRecycleViewAdapter<T>
        }

    val data: MutableList<T>?
        get() = if (mAdapter == null) null else mAdapter!!.a_5

    fun setLayoutHolder(
        viewId: Int,
        commonHolder: CommonRecycleViewAdapter.Converter<T>,
        layoutManager: RecyclerView.LayoutManager
    ): CommonRecycleView<T> {
        mAdapter = CommonRecycleViewAdapter(viewId)
        recycleView.l(layoutManager, mAdapter!!)
        mAdapter!!.converter = commonHolder
        return this
    }

    fun setLayoutHolder(
        viewId: Int,
        commonHolder: CommonRecycleViewAdapter.Converter<T>
    ): CommonRecycleView<T> {
        mAdapter = CommonRecycleViewAdapter(viewId)
        recycleView.l(LinearLayoutManager(context), mAdapter!!)
        mAdapter!!.converter = commonHolder
        return this
    }

    fun disableRefresh() {
        refresh.d0 = true
        refresh.H = false
        refresh.G = false
    }

    fun setItemDecoration(startPadding: Int, endPadding: Int, @ColorInt color: Int, height: Float) {
        binding.ryCommonList.addItemDecoration(
            CommonUnderlineDecoration(
                startPadding,
                endPadding,
                color,
                height
            )
        )
    }

    fun setItemDecoration(decor: RecyclerView.ItemDecoration) {
        binding.ryCommonList.addItemDecoration(decor)
    }

    fun setOnItemClickListener(listener: b_2) {
        if (mAdapter != null) {
            mAdapter!!.c = b_2 { adapter, view, position ->
                dispatchItemClick(
                    listener, adapter, view, position
                )
            }
        }
    }

    fun setOnItemChildClickListener(
        listener: a_2,
        @IdRes vararg viewIds: Int
    ) {
        for (id in viewIds) {
            if (mAdapter != null && mAdapter!!.h != null) {
                mAdapter!!.h!!.add(id)
            }
        }
        if (mAdapter != null) {
            mAdapter!!.d = a_2 { adapter, view, position ->
                dispatchItemChildClick(
                    listener, adapter, view, position
                )
            }
        }
    }

    fun setEnableLoadMore(boolean: Boolean) {
        refresh.d0 = true
        refresh.H = boolean
    }

    fun setNestedScrollingEnabled() {
        recycleView.setNestedScrollingEnabled(false)
    }

    fun setEnableRefresh(boolean: Boolean) {
        refresh.G = boolean
    }

    fun showContent() {
        binding.statusLayout.d()
    }

    fun showLoading() {
        val statusLayout = binding.statusLayout
        // switch the status layout to the loading state, inflating its view once
        if (statusLayout.u != 1) {
            statusLayout.a()
            statusLayout.u = 1
            val loadingLayoutId = statusLayout.h
            if (loadingLayoutId != -1) {
                if (statusLayout.q == null) {
                    val view = statusLayout.f.inflate(loadingLayoutId, statusLayout, false)
                    statusLayout.q = view
                    if (view is ViewGroup) {
                        statusLayout.c(view, statusLayout.n)
                    }
                }
                statusLayout.addView(statusLayout.q, StatusFrameLayout.w)
            }
        }
    }

    fun setShowEmptyTextTip(tip: String, image: Boolean = true) {
        try {
            (binding.statusLayout.n[R.id.tv_empty_tip] as TextView).text = tip
            if (image) {
                (binding.statusLayout.n[R.id.iv_empty] as ImageView).d()
            } else {
                (binding.statusLayout.n[R.id.iv_empty] as ImageView).b()
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    fun showEmpty() {
        val statusLayout = binding.statusLayout
        // switch the status layout to the empty state, inflating its view once
        if (statusLayout.u != 2) {
            statusLayout.a()
            statusLayout.u = 2
            val emptyLayoutId = statusLayout.i
            if (emptyLayoutId != -1) {
                if (statusLayout.p == null) {
                    val view = statusLayout.f.inflate(emptyLayoutId, statusLayout, false)
                    statusLayout.p = view
                    if (view is ViewGroup) {
                        statusLayout.c(view, statusLayout.n)
                    }
                }
                statusLayout.addView(statusLayout.p, StatusFrameLayout.w)
            }
        }
        if (mAdapter != null) {
            mAdapter!!.r(null)
        }
    }

    fun setList(data: List<T>?): CommonRecycleView<T> {
        if (mAdapter != null) {
            mAdapter!!.r(data)
        }
        if (data == null || data.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
        return this
    }

    fun scrollToPosition(position: Int) {
        binding.ryCommonList.scrollToPosition(position)
    }

    fun addData(list: List<T>): CommonRecycleView<T> {
        if (list.isNotEmpty() && mAdapter != null) {
            mAdapter!!.b(list)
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
        if (page == 1) {
            refresh.j()
        } else {
            // finish loading more after a delay of at most 300 ms
            refresh.h(
                Math.min(Math.max(0, 300 - (System.currentTimeMillis() - refresh.G0).toInt()), 300) shl 16,
                true,
                false
            )
        }
        if (list.size < pageSize) {
            refresh.i()
        }
    }


    abstract class HideOrShowScrollListener : RecyclerView.OnScrollListener() {
        private var scrolledDistance = 0
        private var controlsVisible = true
        private val HIDE_THRESHOLD = 20
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide()
                controlsVisible = false
                scrolledDistance = 0
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow()
                controlsVisible = true
                scrolledDistance = 0
            }
            if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                scrolledDistance += dy
            }
        }

        abstract fun onHide()
        abstract fun onShow()
    }

    companion object {
        private fun <T : BaseQuickAdapter<*, *>?> dispatchItemClick(
            listener: b_2,
            adapter: T,
            view: View,
            position: Int
        ) {
            listener.b(adapter, view, position)
        }

        private fun <T : BaseQuickAdapter<*, *>?> dispatchItemChildClick(
            listener: a_2,
            adapter: T,
            view: View,
            position: Int
        ) {
            listener.d(adapter, view, position)
        }
    }
}
