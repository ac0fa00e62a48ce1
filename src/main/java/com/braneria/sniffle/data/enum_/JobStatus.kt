/*
 * Enumerates job statuses, each pairing a constant with its string form in value.
 */
package com.braneria.sniffle.data.enum_

/**
 * The value strings do not always match the constant names: COMPLETE_BY_PROVIDER maps to
 * completed_by_provider, and EXPIRED and ACTIVE use capitalized words, so compare against value.
 */
enum class JobStatus(val value: String){
    CONFIRM_BY_USER("confirm_by_user"),
    ON_MY_WAY("on_my_way"),
    ARRIVED_BY_PROVIDER("arrived_by_provider"),
    PET_HANDOVER_BY_USER("pet_handover_by_user"),
    COMPLETE_BY_PROVIDER("completed_by_provider"),
    PET_HANDOVER_BACK_BY_USER("pet_handover_back_by_user"),
    EXPIRED("Expired"),
    ACTIVE("Active"),
    REVIEW_RATE("review_and_rate_by_user"),
    CANCEL_BY_USER("cancel_by_user"),
    CANCEL_BY_PROVIDER("cancel_by_provider")
}
