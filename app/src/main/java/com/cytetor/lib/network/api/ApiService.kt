package com.cytetor.lib.network.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /** Sends a feedback; the server answers "1" when it is stored. */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedback(@Field("content") content: String, @Field("contract") contract: String): String
}
