/*
 * Makes account calls for the stored session. Each call builds a fresh client through client(),
 * which SMRepository also uses for its database reads.
 */
package com.elririo.srclass.repository

import android.content.Context
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import io.appwrite.Client
import io.appwrite.services.Account

class CSESRepository(val context: Context) {

    suspend fun getUser() = Account(client(context)).get()

    /**
     * "current" names whichever session the client carries, here the stored one; HomeTest checks
     * that the server then answers that session with 401.
     */
    suspend fun signout() = Account(client(context)).deleteSession("current")

    companion object {
        /**
         * The Appwrite client for the stored session. The endpoint is ApiConstants3's unless the
         * system property "appwrite.endpoint" points elsewhere.
         */
        fun client(context: Context): Client {
            val constants = ApiConstants3()
            val client = Client()
                .setEndpoint(System.getProperty("appwrite.endpoint", constants.ENDPOINT))
                .setProject(constants.PROJECT_ID)
            // The "session" preference is read on every call, so a session saved later applies to
            // the next request without rebuilding anything.
            UserSharedDataPreferenceHelper(context).getUserData("session")?.let { client.setSession(it) }
            return client
        }
    }
}
