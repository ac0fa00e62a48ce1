/*
 * Holds one job-history record as parsed by Gson. It carries the job's schedule, pets, location
 * and status, along with nested user, action, transaction and provider objects, price figures kept
 * as strings, and the recorded route. isJobFinished reads only the status field and checks it
 * against three JobStatus values.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName
import com.braneria.sniffle.Models.providerDetail
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.LocationHistoryResponses
import com.braneria.sniffle.data.enum_.JobStatus

/**
 * Each property takes its JSON key from its SerializedName annotation, not from its Kotlin name.
 * For example, price is read from price_text, so renaming the property leaves parsing unchanged,
 * but editing the annotation string does not. The key date_timee is spelled as it stands and must
 * match the server exactly.
 */
data class JobHistoryMainData(
    @SerializedName("id"                    ) val id                  : Int,
    @SerializedName("date"                  ) val date                : String,
    @SerializedName("time"                  ) val time                : String,
    @SerializedName("date_timee"            ) val date_timee          : String?,
    @SerializedName("job_type"              ) val job_type            : String,
    @SerializedName("duration"              ) val duration            : Int,
    @SerializedName("no_of_pits"            ) val no_of_pits          : Int,
    @SerializedName("pet_type"              ) val pet_type            : String,
    @SerializedName("lat"                   ) val lat                 : Double = 0.0,
    @SerializedName("lng"                   ) val lng                 : Double = 0.0,
    @SerializedName("address"               ) val address             : String,
    @SerializedName("instructions"          ) val instructions        : String,
    @SerializedName("user_id"               ) val user_id             : Int,
    @SerializedName("status"                ) val status              : String,
    @SerializedName("reason"                ) val reason              : String,
    @SerializedName("created_at"            ) val created_at          : String,
    @SerializedName("updated_at"            ) val updated_at          : String,
    @SerializedName("deleted_at"            ) val deleted_at          : String,
    @SerializedName("user"                  ) val user                : JobHistoryUser,
    @SerializedName("user_action"           ) val user_action         : User_action,
    @SerializedName("confirmed_user"        ) val confirmed_user      : Confirmed_user?,
    @SerializedName("transaction"           ) val transaction         : Transaction,
    @SerializedName("provider_detail"       ) val provider_detail     : providerDetail,
    @SerializedName("price_text"            ) val price               : String?,
    @SerializedName("discount"              ) val discount            : String?,
    @SerializedName("service_fee"           ) val serviceFee          : String?,
    @SerializedName("sub_total_price"       ) val subTotalPrice       : String?,
    @SerializedName("total_price_provider"  ) val totalPriceProvider  : String?,
    @SerializedName("total_price_user"      ) val totalPriceUser      : String?,
    @SerializedName("location_histories"    ) val locationHistories    : List<LocationHistoryResponses>?,
    @SerializedName("history_distance"      ) val historyDistance     : Double,
    @SerializedName("history_duration"      ) val historyDuration     : String,
    @SerializedName("map_image"             ) val mapImage            : String

)
{

    // Returns true only when status equals the value of COMPLETE_BY_PROVIDER,
    // PET_HANDOVER_BACK_BY_USER or REVIEW_RATE. Any other status, including an empty string, gives
    // false.
    fun isJobFinished():Boolean{
        // Uses plain equality, so a status that differs in case or spacing does not count as
        // finished. A new status that should end a job has to be added to this condition.
        return (status==JobStatus.COMPLETE_BY_PROVIDER.value || status==JobStatus.PET_HANDOVER_BACK_BY_USER.value||status==JobStatus.REVIEW_RATE.value)
    }
}
