/*
 * Maps three verification states to uppercase strings, two of which contain spaces.
 */
package com.braneria.sniffle.data.enum_

enum class VerificationStatus(val value:String){
    VERIFIED_STATUS("VERIFIED"),
    NEED_VERIFICATION_STATUS("NEED VERIFICATION"),
    WAITING_FOR_VERIFICATION_STATUS("WAITING FOR VERIFICATION"),
}
