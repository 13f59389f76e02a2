/*
 * Reads the live classes and the user's purchases in two Appwrite queries, one after the other, on
 * one client from CSESRepository, and returns both in a LiveClassDataFull. A failure in either
 * query propagates to the caller.
 */
package com.elririo.srclass.repository

import android.content.Context
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.LiveClassDataFull
import com.elririo.srclass.model.VideoData
import io.appwrite.Query
import io.appwrite.services.Databases

class SMRepository(val context: Context) {

    /**
     * The live classes, and the ids of the courses that the user with this phone number bought.
     */
    suspend fun allLiveVideos(userId: String): LiveClassDataFull {
        val constants = ApiConstants3()
        val databases = Databases(CSESRepository.client(context))
        val videos = databases.listDocuments(
            constants.DATABASE_ID, constants.VID_COLLECTION_ID, listOf(Query.equal("isLive", true))
        ).documents.map {
            // Fields are read loosely. A missing title, link or cid becomes the text "null",
            // isDemo is true only for a boolean true, and a date that is not a number throws
            // ClassCastException.
            val video = it.data
            VideoData(
                video["title"].toString(),
                video["link"].toString(),
                video["cid"].toString(),
                video["isDemo"] == true,
                (video["startingDate"] as Number?)?.toLong(),
                (video["endingDate"] as Number?)?.toLong()
            )
        }
        // userId is matched against each purchase's mob. In LiveEventsTest, of two purchases only
        // the one with the saved mob matches, giving ["c-bought"].
        val purchasedCourseIds = databases.listDocuments(
            constants.DATABASE_ID, constants.P_Collection_ID, listOf(Query.equal("mob", userId))
        ).documents.map { it.data["cid"].toString() }
        return LiveClassDataFull(videos, purchasedCourseIds)
    }
}
