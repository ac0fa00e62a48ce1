/*
 * Exposes getJobDetail, which takes a job id as a string and returns nothing.
 */
package com.braneria.sniffle.walker.job

class JobRepository {
    fun getJobDetail(jobId: String)
    {
    }
}
