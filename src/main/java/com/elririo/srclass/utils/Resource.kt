/*
 * Loading carries neither data nor message. Error may still carry data, and Success may carry null
 * data, as CoursesViewModel posts for a guest.
 */
package com.elririo.srclass.utils

/**
 * The state of a request that a screen observes: its data on success, its message on error.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T> : Resource<T>()
}
