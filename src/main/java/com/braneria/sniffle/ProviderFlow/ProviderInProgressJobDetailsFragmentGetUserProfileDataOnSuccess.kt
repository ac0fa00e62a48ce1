/*
 * Runs on the main thread once the owner's public profile arrives: it stores the profile, loads
 * the avatar, writes the name with the age, and wires the avatar dialog and the chat button. The
 * pet rows take the dog type, name, age and gender from the profile, but whether they show depends
 * on the signed-in account's dog.
 */
package com.braneria.sniffle.ProviderFlow

import android.app.Activity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.R

fun ProviderInProgressJobDetailsFragment.getUserProfileDataOnSuccess(
    model: Any?
) {
    (mContext as Activity).runOnUiThread {
        AlertManger.getInstance().dismissAlert()
        // The cast throws if the callback passes any other model type.
        profileResponse = model as PublicProfileMainModel
        profileResponse?.data?.picture?.let { data ->
            if (data.size > 0) {
                // Only the first picture is used; with no pictures the address stays as it was.
                profilePictUrl =
                    "https://api.app-backend.example/public/storage/" + data[0]

            }
        }

        Glide
            .with(mContext)
            .load(profilePictUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.place_holder)
            .into(userProfileImage)

        userProfileImage.setOnClickListener {
            viewSelectionAlert()
        }
        profileResponse?.data?.name?.let { data ->
            jobListUserNameTemp = profileResponse?.data?.name.toString()
            jobListUserName?.setText(jobListUserNameTemp)

        }

        // Age in whole years from date_of_birth, or empty when there is none; for example "Ann"
        // and "4" are shown as "Ann 4 ".
        val profileAge =
            profileResponse?.data?.date_of_birth?.let { ageInYears(profileResponse?.data?.date_of_birth.toString()) } ?: ""
        jobListUserName.setText( "$jobListUserNameTemp $profileAge " )


        providerChatWithUser.setOnClickListener {

            doAgoraLogin()
        }

        if (!profileResponse?.data?.dog?.dog_type.isNullOrEmpty()) {
            selectedPet = profileResponse?.data?.dog?.dog_type ?: ""
        }

        selectPet.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        selectPet.text = selectedPet

        // Pet Info
        val petDetails: String? = profileResponse?.data?.dog?.dog_age?.let { extractAge(it) }
        // The pet text is written only when both dog name and age exist.
        if (profileResponse?.data?.dog?.dog_name != null && petDetails != null) {

                dogNameTemp = profileResponse?.data?.dog?.dog_name + " " + petDetails+ " "
               petDetailTxt?.setText(dogNameTemp )
        }

        // Any gender other than "MALE", null included, gets the female icon.
        if (profileResponse?.data?.dog?.dog_gender == "MALE") {
            petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_male, 0)
        } else {
            petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_female, 0)
        }

        profileResponse?.data?.dog?.dog_name?.let { dogName = it }

        val gotUserData = listOf(petDetailTxt, selectPet)
        // Visibility follows userData, the signed-in account's profile, not the profile fetched
        // here.
        gotUserData.forEach { it.visibility = if (userData?.dog != null) View.VISIBLE else View.INVISIBLE }
    }
}
