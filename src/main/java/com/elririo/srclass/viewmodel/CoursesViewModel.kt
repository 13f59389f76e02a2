/*
 * Runs CSESRepository's account calls in viewModelScope and publishes each outcome in a LiveData
 * as a Resource. viewModelScope runs on the main thread, so setting value directly is allowed.
 */
package com.elririo.srclass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.User
import kotlinx.coroutines.launch

class CoursesViewModel(app: Application, val repository: CSESRepository) : AndroidViewModel(app) {

    val getUserData = MutableLiveData<Resource<User<Map<String, Any>>>>()
    val signoutData = MutableLiveData<Resource<Boolean>>()

    /**
     * Posts the signed-in user, null data for a guest, or the error's message.
     */
    fun getUser() = viewModelScope.launch {
        getUserData.value = try {
            Resource.Success(repository.getUser())
        } catch (e: Exception) {
            // Only this Appwrite error type counts as having no user. Any other failure becomes
            // Error, with the text "null" when the exception has no message.
            if ((e as? AppwriteException)?.type == "general_unauthorized_scope") Resource.Success(null)
            else Resource.Error(e.message.toString())
        }
    }

    fun signout() = viewModelScope.launch {
        signoutData.value = try {
            // Success is posted only if the deletion returns; HomeTest's second sign-out, with the
            // session already gone, gets Error.
            repository.signout()
            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error(e.message.toString())
        }
    }
}
