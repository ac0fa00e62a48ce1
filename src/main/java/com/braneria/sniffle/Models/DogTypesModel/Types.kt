/*
 * Id and name pair filled by Gson; both null when absent.
 */
package com.braneria.sniffle.Models.DogTypesModel

import com.google.gson.annotations.SerializedName

data class Types(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
