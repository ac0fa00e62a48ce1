/*
 * Callback carrying a possibly null User and whether it was added.
 */
package com.braneria.sniffle.Interfaces

import com.braneria.sniffle.Models.ProfileModels.User

interface FavouriteDelegate {
    fun favObjectFragment(favProfiles: User?, isAdd: Boolean)

}
