/*
 * Shows a centered popup with a text box for viewing or entering text, configured by chained
 * setters that store values in fields read once in onCreate. onCreate sizes the box, applies the
 * title, hint, prefilled content and visibility flags, and wires the buttons. Saving rejects empty
 * input and, in email mode, input that fails the email pattern, then passes the text to the
 * listener and closes.
 */
package com.bravivio.qualitycheck.widget.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bravivio.baselibrary.widget.ShapeTextView
import com.bravivio.qualitycheck.R
import com.bravivio.qualitycheck.databinding.DialogEditTextBinding
import com.bravivio.qualitycheck.ext.clickWithDelay
import com.bravivio.qualitycheck.ext.gone
import com.bravivio.qualitycheck.ext.visible
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils

class EditTextDialog(context: Context) : CenterPopupView(context) {
    private var mTitle = ""
    private var mShowStatusLayout = false
    private var mEmptyTip: String? = null
    private var mEditTextHint: String? = null
    private var mShowCloseIcon = false
    /**
     * When false, onCreate hides the save/cancel row and disables the edit box, leaving a
     * read-only view.
     */
    private var mCanEditText = true
    /**
     * Height of the content area in dp; onCreate converts it with SizeUtils.dp2px, so the default
     * 291 dp becomes pixels for the current screen density.
     */
    private var mEditTextHeight = 291
    private var mContent: String? = null
    private var mConfirmTitle = "保存"
    var mListener: EditTextDialogListener? = null

    // 邮箱输入
    var checkIsEmail: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_text
    }

    interface EditTextDialogListener {
        fun save(content: String)
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogEditTextBinding.bind(popupImplView)
        binding.titleText.text = mTitle
        val layoutParams = binding.contentLayout.layoutParams
        layoutParams.height = SizeUtils.dp2px(mEditTextHeight.toFloat())
        binding.contentLayout.layoutParams = layoutParams
        binding.confirmButton.text = mConfirmTitle
        mEditTextHint?.let {
            binding.contentEdit.hint = it
        }
        // The empty state appears only when there is no prefilled content, null or empty; an
        // optional custom tip replaces the empty view's text first.
        if (mShowStatusLayout) {
            if (mEmptyTip != null) {
                (binding.statusLayout.findStatusView(R.id.tv_empty_tip) as TextView).text = mEmptyTip!!
            }
            if (mContent == null || mContent!!.isEmpty()) binding.statusLayout.showEmptyContent()
        }
        if (checkIsEmail) {
            binding.contentEdit.setMaxLines(1);
        } else {
            binding.contentEdit.setMaxLines(Integer.MAX_VALUE)
        }
        if (mShowCloseIcon) {
            binding.closeImage.visible()
        } else {
            binding.closeImage.gone()
        }
        if (mCanEditText) {
            binding.operationLayout.visible()
        } else {
            binding.operationLayout.gone()
        }
        binding.contentEdit.isEnabled = mCanEditText
        mContent?.let {
            binding.contentEdit.setText(it)
            // Places the cursor after the prefilled text, for example at index 5 for "hello".
            binding.contentEdit.setSelection(it.length)
        }
        findViewById<ShapeTextView>(R.id.st_cancel)!!.setOnClickListener { dismiss() }
        binding.confirmButton.clickWithDelay {
            // Checks run in order: empty text first, then the email pattern; either failure shows
            // a toast and keeps the popup open.
            if (binding.contentEdit.text.toString().isEmpty()) {
                ToastUtils.showShort("内容不能为空")
                return@clickWithDelay
            }
            if (checkIsEmail) {
                if (!RegexUtils.isMatch(
                        "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$",
                        binding.contentEdit.text.toString()
                    )
                ) {
                    ToastUtils.showShort("请输入有效的邮箱地址!")
                    return@clickWithDelay
                }
            }
            mListener?.save(binding.contentEdit.text.toString())

            dismiss()
        }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    fun setConfirmTitle(confirmTitle: String): EditTextDialog {
        this.mConfirmTitle = confirmTitle
        return this
    }

    fun setContent(content: String?): EditTextDialog {
        this.mContent = content
        return this
    }

    fun setEditTextHeight(editTextHeight: Int): EditTextDialog {
        this.mEditTextHeight = editTextHeight
        return this
    }

    fun setEditTextHint(editTextHint: String? = null): EditTextDialog {
        this.mEditTextHint = editTextHint
        return this
    }

    fun setListener(listener: EditTextDialogListener): EditTextDialog {
        this.mListener = listener
        return this
    }

    fun setTitle(title: String): EditTextDialog {
        this.mTitle = title
        return this
    }

    fun showCloseIcon(): EditTextDialog {
        this.mShowCloseIcon = true
        return this
    }

    /**
     * Also enables the status layout; with a null tip the layout keeps its own empty text.
     */
    fun showStatusLayout(emptyTip: String? = null): EditTextDialog {
        this.mEmptyTip = emptyTip
        this.mShowStatusLayout = true
        return this
    }

    fun canEditText(isCanEditText: Boolean): EditTextDialog {
        this.mCanEditText = isCanEditText
        return this
    }

    fun emailInput(): EditTextDialog {
        this.checkIsEmail = true
        return this
    }
}
