/*
 * Fetches profile info through apiSource and returns the response body, or null on failure,
 * reporting each problem to Crashlytics instead of throwing.
 */
package net.raldarel.recruit.api.repository

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import net.raldarel.recruit.api.response.ProfileInfoResponseDto
import net.raldarel.recruit.api.task.ProfileInfoSource
import net.raldarel.recruit.constant.ProfileInfoUriCreateHelper

class ProfileInfoRepository(
    private val context: Context,
    private val apiSource: ProfileInfoSource
){
    suspend fun getProfileInfo(): ProfileInfoResponseDto? = try {
        val queryMap = ProfileInfoUriCreateHelper.createQueryMap()
        val response = apiSource.getProfileInfo(queryMap)
        // A missing body is recorded with the raw response text, but the call still returns the
        // null body.
        if (response.body() == null) {
            val raw = response.raw()
            val msg = raw?.toString() ?: "response raw is null"
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException(msg))
        }
        response.body()
    } catch (e : Exception){
        // The exception is wrapped with the class name as its message.
        FirebaseCrashlytics.getInstance().recordException(Exception(ProfileInfoRepository::class.java.name, e))
        null
    }
}
