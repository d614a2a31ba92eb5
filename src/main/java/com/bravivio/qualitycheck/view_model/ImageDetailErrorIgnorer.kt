/*
 * Stateless error callback for image detail requests; it discards every AppException it receives.
 */
package com.bravivio.qualitycheck.view_model

import com.bravivio.baselibrary.net.bean.AppException

internal object ImageDetailErrorIgnorer : (AppException) -> Unit {
    // Errors are ignored
    override fun invoke(it: AppException) {
    }
}
