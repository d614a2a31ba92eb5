/*
 * Activity base that adds a ViewModel on top of BaseNoNetActivity's binding setup. The ViewModel
 * is obtained from ViewModelProvider for the class given as the first type argument.
 */
package com.bravivio.baselibrary.base.activity

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.baselibrary.widget.ToolbarView

/**
 * 带 ViewModel 的 Activity 基类：ViewModel 与 ViewBinding 均由泛型参数创建
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseNoNetActivity<VB>() {

    lateinit var mViewModel: VM

    /**
     * JvmName keeps this getter from clashing on the JVM with the explicit getViewModel() below.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: VM
        get() = mViewModel

    override val toolbarView: ToolbarView
        get() = toolbar

    fun getViewModel(): VM = mViewModel

    override fun bindingTypeIndex() = 1

    @Suppress("UNCHECKED_CAST")
    override fun beforeContent() {
        // Until this runs, mViewModel is unset and reading viewModel throws.
        mViewModel = ViewModelProvider(this)[typeArgument(this, 0) as Class<VM>]
    }
}
