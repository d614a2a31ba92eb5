/*
 * Supplies the activity's ViewModelStore on demand, so ViewModelLazy scopes the view model to it.
 */
package com.bravivio.qualitycheck.ui.home.score

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ScoreAActivityViewModelStoreGetter(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
