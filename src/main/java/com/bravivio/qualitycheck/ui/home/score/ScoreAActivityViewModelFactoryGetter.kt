/*
 * Supplies this activity's default ViewModelProvider factory on demand, as the factory source for
 * ViewModelLazy.
 */
package com.bravivio.qualitycheck.ui.home.score

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ScoreAActivityViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
