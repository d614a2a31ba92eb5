/*
 * Base activity that inflates the subclass's ViewBinding type argument by reflection and stacks it
 * under a ToolbarView in a vertical LinearLayout. onCreate then calls a fixed sequence of empty
 * hook methods. It owns one lazily created ProgressDialog that any BaseViewModel made through the
 * activity's default factory toggles via loadingState. The activity registers with the default
 * EventBus only when it has a public @Subscribe method, and unregisters in onDestroy.
 */
package com.bravivio.baselibrary.base.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.bravivio.baselibrary.base.viewmodel.BaseViewModel
import com.bravivio.baselibrary.widget.ToolbarView
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * 不带 ViewModel 的 Activity 基类：ViewBinding 由泛型参数反射创建，页面上方为标题栏（设置标题、右侧文字或 setToolbarVisible 后显示）
 */
abstract class BaseNoNetActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBinding: VB

    /**
     * The JVM name is changed because this property's getter would otherwise compile to the same
     * getBinding() signature as the explicit function below.
     */
    @get:JvmName("bindingProperty")
    val binding: VB
        get() = mViewBinding

    internal lateinit var toolbar: ToolbarView

    /**
     * Every toolbar helper goes through this open getter with safe calls, so a subclass returning
     * null turns them into no-ops.
     */
    open val toolbarView: ToolbarView?
        get() = toolbar

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private var loadingDialog: ProgressDialog? = null

    /** 本页创建的 BaseViewModel，其 loadingState 由本页的加载框显示 */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory.let { factory ->
            object : ViewModelProvider.Factory {
                // Wraps the default factory so every BaseViewModel it creates has its loadingState
                // observed with this activity as lifecycle owner; observation therefore ends when
                // the activity is destroyed.
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    factory.create(modelClass, extras).also { model ->
                        (model as? BaseViewModel)?.loadingState?.observe(this@BaseNoNetActivity) {
                            if (it) showLoading() else dismissLoading()
                        }
                    }
            }
        }

    fun getBinding(): VB = mViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before beforeContent, so that hook can already use mViewBinding.
        mViewBinding = inflateBinding(typeArgument(this, bindingTypeIndex()), layoutInflater)
        beforeContent()
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        toolbar = ToolbarView(this)
        content.addView(toolbar)
        // -1 is MATCH_PARENT, so the page content fills all space below the toolbar.
        content.addView(mViewBinding.root, LinearLayout.LayoutParams(-1, -1))
        setContentView(content)
        // methods lists public methods, inherited ones included; EventBus throws when a registered
        // object has no @Subscribe method, so registration is skipped in that case.
        if (useEventBus() && javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
        // Hooks run after the content view and EventBus registration, in this order, so views
        // exist in initView and observers are created after initData.
        readArguments()
        initView(savedInstanceState)
        initView()
        initViews(savedInstanceState)
        setupAdapter(savedInstanceState)
        initData()
        initListener()
        initListeners()
        bindListeners()
        createObserver()
        observeViewModel()
        observeViewModels()
    }

    /** 绑定类在泛型参数中的位置 */
    internal open fun bindingTypeIndex() = 0

    internal open fun beforeContent() {}

    open fun readArguments() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initView() {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupAdapter(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun createObserver() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun isNetworkCheckEnabled(): Boolean = true
    open fun isFullScreen(): Boolean = false
    open fun isEdgeToEdge(): Boolean = false
    open fun useEventBus(): Boolean = true

    /**
     * A second call while the dialog is shown only replaces its message.
     */
    fun showLoading(message: String = "加载中...") {
        if (loadingDialog == null) {
            // Not cancelable, so the back key cannot close it; only dismissLoading or onDestroy
            // does.
            loadingDialog = ProgressDialog(this).apply { setCancelable(false) }
        }
        loadingDialog?.setMessage(message)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun setToolbarTitle(title: String?) {
        toolbarView?.setText(title)
    }

    fun setToolbarRightText(text: String, color: Int) {
        toolbarView?.setRightText(text, color)
    }

    /**
     * A null title keeps the current one. Visibility is set after the title because setting a
     * title shows the toolbar, so visible = false still hides it.
     */
    fun setToolbarVisible(visible: Boolean, title: Any?) {
        title?.let { setToolbarTitle(it.toString()) }
        toolbarView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 状态栏：深色字体，topView 占位状态栏高度 */
    fun initStatusBar(darkFont: Boolean, topView: View) {
        ImmersionBar.with(this).statusBarDarkFont(darkFont).statusBarView(topView).init()
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        loadingDialog?.dismiss()
        // Checked because registration in onCreate is conditional.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        /** 子类泛型参数中第 index 个类型（ViewModel、ViewBinding 的类） */
        internal fun typeArgument(owner: Any, index: Int): Class<*> {
            // Walks up to the nearest superclass declared with type arguments; for example, X :
            // BaseNoNetActivity<SomeBinding>() gives SomeBinding at index 0. An intermediate
            // generic base becomes the one read, and an argument that is still a type variable
            // fails the Class cast.
            var type: Class<*> = owner.javaClass
            while (type.genericSuperclass !is ParameterizedType) {
                type = type.superclass
            }
            return (type.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
        }

        /** 调用绑定类的 inflate(LayoutInflater) */
        @Suppress("UNCHECKED_CAST")
        internal fun <VB : ViewBinding> inflateBinding(bindingClass: Class<*>, inflater: LayoutInflater): VB =
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }
}
