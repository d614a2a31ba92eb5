/*
 * Provides one process-wide BaseApi service, which ApiFactory creates under a lock on first access
 * and which is then reused.
 */
package com.bravivio.qualitycheck.model

import com.bravivio.qualitycheck.config.App
import com.bravivio.qualitycheck.model.api.BaseApi
import com.bravivio.baselibrary.net.ApiFactory

val baseApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // The base URL comes from the qualitycheck.api system property, with the given default used
    // when that property is unset.
    ApiFactory.instance.createService(App.mContext, BaseApi::class.java, System.getProperty("qualitycheck.api", "https://inspection-api.example/")!!)
}
