/*
 * Loads live classes through SMRepository and publishes Loading, then Success or Error, in
 * liveVideosDatas, all on the main thread through viewModelScope.
 */
package com.elririo.srclass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elririo.srclass.model.LiveClassDataFull
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import kotlinx.coroutines.launch

class MaterialViewModel(app: Application, val repository: SMRepository) : AndroidViewModel(app) {

    val liveVideosDatas = MutableLiveData<Resource<LiveClassDataFull>>()

    fun allLiveVideos(userId: String) = viewModelScope.launch {
        // Set before the request so observers see it start; every call posts its own Loading and
        // then its own result.
        liveVideosDatas.value = Resource.Loading()
        liveVideosDatas.value = try {
            Resource.Success(repository.allLiveVideos(userId))
        } catch (e: Exception) {
            Resource.Error(e.message.toString())
        }
    }
}
