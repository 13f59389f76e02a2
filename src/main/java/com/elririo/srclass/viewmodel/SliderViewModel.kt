package com.elririo.srclass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.elririo.srclass.repository.SliderRepository

/**
 * A view model holding only its SliderRepository, built by SliderViewModelProviderFactory.
 */
class SliderViewModel(app: Application, val repository: SliderRepository) : AndroidViewModel(app)
