/*
 * Forwards each job call unchanged to the shared API client, so network or parsing exceptions
 * reach the caller. Posting and saving a draft take the same request type, and so do deleting and
 * closing. Only the endpoint called differs between each pair.
 */
package com.nornelin.app.repository

import com.nornelin.app.models.ApiResponse
import com.nornelin.app.models.DeleteJobRequest
import com.nornelin.app.models.JobDetailsResponse
import com.nornelin.app.models.JobListResponse
import com.nornelin.app.models.MyApplicationsResponse
import com.nornelin.app.models.MyPostedJobsResponse
import com.nornelin.app.models.PostJobRequest
import com.nornelin.app.network.RetrofitClient

class JobRepository {

    suspend fun getJobs(): JobListResponse {
        return RetrofitClient.api.getJobs()
    }

    /**
     * Both the job id and the user id go to the server for the details request.
     */
    suspend fun getJobDetails(jobId: Int, userId: Int): JobDetailsResponse {
        return RetrofitClient.api.getJobDetails(jobId, userId)
    }

    /**
     * Unlike getJobs and getJobDetails, the ids here are Strings, so callers that hold Int ids
     * must convert them first.
     */
    suspend fun applyJob(
        userId: String,
        jobId: String
    ): ApiResponse {
        return RetrofitClient.api.applyJob(userId, jobId)
    }

    suspend fun myApplications(
        userId: String
    ): MyApplicationsResponse {
        return RetrofitClient.api.myApplications(userId)
    }

    suspend fun postJob(
        request: PostJobRequest
    ): ApiResponse {
        return RetrofitClient.api.postJob(request)
    }

    /**
     * Takes the same PostJobRequest as postJob but calls the draft endpoint instead.
     */
    suspend fun saveJobDraft(
        request: PostJobRequest
    ): ApiResponse {
        return RetrofitClient.api.saveJobDraft(request)
    }

    suspend fun getMyPostedJobs(
        userId: String
    ): MyPostedJobsResponse {
        return RetrofitClient.api.getMyPostedJobs(userId)
    }

    suspend fun deleteJob(
        request: DeleteJobRequest
    ): ApiResponse {
        return RetrofitClient.api.deleteJob(request)
    }

    /**
     * Reuses DeleteJobRequest and differs from deleteJob only in the endpoint it calls.
     */
    suspend fun closeJob(
        request: DeleteJobRequest
    ): ApiResponse {
        return RetrofitClient.api.closeJob(request)
    }
}
