/*
 * create ignores modelClass and always builds a MaterialViewModel from app and repository. The
 * cast is unchecked, so ask this factory for MaterialViewModel only.
 */
package com.elririo.srclass.provider

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.viewmodel.MaterialViewModel

class SMViewModelProviderFactory(val app: Application, val repository: SMRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MaterialViewModel(app, repository) as T
}
