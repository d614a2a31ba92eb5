/*
 * Observer that MineFragment attaches per LiveData. Type 0 fills the name, phone and email texts;
 * any other type shows a toast and re-requests the user info when the value is true.
 */
package com.bravivio.qualitycheck.ui.mine

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.bravivio.qualitycheck.model.bean.UserInfoBean

/**
 * 我的页面的状态：0 用户信息，1 绑定邮箱结果
 */
class FragmentStateObserver(
    private val fragment: MineFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (type == 0) {
            val user = value as UserInfoBean
            fragment.binding.tvName.text = user.realName
            fragment.binding.tvPhone.text = user.phoneNo
            fragment.binding.tvEmail.text = user.email
        } else if (value == true) {
            ToastUtils.showShort("绑定成功")
            fragment.userInfoViewModel.requestUserInfo()
        }
    }
}
