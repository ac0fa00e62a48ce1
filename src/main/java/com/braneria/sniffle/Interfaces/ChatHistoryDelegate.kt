/*
 * Callback contract for chat and profile screens. userObjectFragment has the same parameters as in
 * UpdateProfilesData, with the User named removeProfiles; the other methods pass chat messages,
 * user ids, User objects or a loader flag and return nothing.
 */
package com.braneria.sniffle.Interfaces

import com.braneria.sniffle.Models.MoodsResponse.RequestedMood
import com.braneria.sniffle.Models.ProfileModels.User

interface ChatHistoryDelegate {
    fun userObjectFragment(
        position: Int,
        id: Int,
        isFav: Boolean,
        moodRequest: RequestedMood?,
        removeProfiles: User?,
        isBlock: Boolean
    )

    fun updateChatHistory(
        msg: String,
        id: Int,
        msg_type: String,
        time: String
    ): Unit

    fun updateChatCount(id: Int): Unit
    fun doAgoraLogin(user: User, position: Int): Unit
    fun viewSelection(user: User): Unit
    fun refreshChatAndMoodList(isLoader: Boolean): Unit
    fun deleteChat(user: User): Unit

}
