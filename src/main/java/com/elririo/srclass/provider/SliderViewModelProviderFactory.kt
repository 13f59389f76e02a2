/*
 * create ignores modelClass and always returns a new SliderViewModel holding app and repository.
 * The cast is unchecked, so request SliderViewModel only.
 */
package com.elririo.srclass.provider

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.viewmodel.SliderViewModel

class SliderViewModelProviderFactory(val app: Application, val repository: SliderRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SliderViewModel(app, repository) as T
}
