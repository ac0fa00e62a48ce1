/*
 * Receives UsersObjectFragment results: list position, profile id, favourite flag, optional new
 * mood, optional User and block flag; updateGrid takes one flag.
 */
package com.braneria.sniffle.Interfaces

import com.braneria.sniffle.Models.MoodsResponse.RequestedMood
import com.braneria.sniffle.Models.ProfileModels.User

interface UpdateProfilesData {
    fun updateGrid(isDetailUpdate: Boolean)
    fun userObjectFragment(
        position: Int,
        id: Int,
        isFav: Boolean,
        moodRequest: RequestedMood?,
        favProfiles: User?,
        isBlock: Boolean
    )
}
