/*
 * create ignores modelClass and always builds a CoursesViewModel from app and repository. The cast
 * is unchecked, so ask this factory for CoursesViewModel only.
 */
package com.elririo.srclass.provider

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.viewmodel.CoursesViewModel

class CsesViewModelProviderFactory(val app: Application, val repository: CSESRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CoursesViewModel(app, repository) as T
}
