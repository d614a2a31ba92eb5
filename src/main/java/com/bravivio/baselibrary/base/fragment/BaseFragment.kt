/*
 * Fragment base that builds its ViewModel and ViewBinding from the first and second type arguments
 * in onCreateView. It then runs the init hooks in onViewCreated and drops the binding in
 * onDestroyView.
 */
package com.bravivio.baselibrary.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bravivio.baselibrary.base.activity.BaseNoNetActivity
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * Fragment 基类：ViewModel 与 ViewBinding 均由泛型参数创建
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    var mBinding: VB? = null

    lateinit var mViewModel: VM

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = mBinding!!

    @get:JvmName("viewModelProperty")
    val viewModel: VM
        get() = mViewModel

    fun getViewModel(): VM = mViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ViewModel is scoped to the fragment, so a recreated view gets the same instance
        // back.
        mViewModel = ViewModelProvider(this)[BaseNoNetActivity.typeArgument(this, 0) as Class<VM>]
        mBinding = BaseNoNetActivity.inflateBinding(BaseNoNetActivity.typeArgument(this, 1), inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run in this fixed order, so initView can rely on the arguments read in
        // initParams, and initListeners sees the views and data already set up.
        initParams(arguments)
        initView()
        initData()
        initListeners()
    }

    open fun initParams(bundle: Bundle?) {}
    open fun initView() {}
    open fun initData() {}
    open fun initListeners() {}

    /** topView 占位状态栏高度 */
    fun setStatusBarView(topView: View) {
        ImmersionBar.setStatusBarView(this, topView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on.
        mBinding = null
    }
}
