/*
 * Lists the job stages, each with the exact status string sent or received for it; EXPIRED's value
 * starts with a capital letter, so case-sensitive matching must use it as written.
 */
package com.braneria.sniffle.Managers

enum class JobStatuses(val value: String) {
    ACTIVE("active"),
    INTERESTED("interested_by_provider"),
    ARRIVED("arrived_by_provider"),
    COMPLETED("completed_by_provider"),
    REJECTED("rejected_by_provider"),
    CONFIRM("confirm_by_user"),
    HANDOVER_BY("pet_handover_back_by_user"),
    HANDOVER_TO("pet_handover_by_user"),
    REVIEW("review_and_rate_by_user"),
    REJECTED_BY_USER("rejected_by_user"),
    ON_MY_WAY("on_my_way"),
    CANCEL_BY_USER("cancel_by_user"),
    CANCEL_BY_PROVIDER("cancel_by_provider"),
    EXPIRED("Expired")
}
