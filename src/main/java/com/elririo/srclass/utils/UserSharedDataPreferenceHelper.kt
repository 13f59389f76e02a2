/*
 * Every instance opens the same private "UserData" file, so separately built helpers see each
 * other's values.
 */
package com.elririo.srclass.utils

import android.content.Context

/**
 * The signed-in user's cached details (and the session secret), kept as strings by key.
 */
class UserSharedDataPreferenceHelper(context: Context) {
    private val preferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)

    fun getUserData(key: String): String? = preferences.getString(key, "")

    fun setUserData(key: String, value: String) {
        // apply makes the value readable at once and writes it to disk later.
        preferences.edit().putString(key, value).apply()
    }
}
