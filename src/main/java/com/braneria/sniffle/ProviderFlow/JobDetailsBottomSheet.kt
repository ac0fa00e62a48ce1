/*
 * Fills the request-details sheet once its view exists. The owner's name, age, photo and dog come
 * from the User passed in, and the walk's date, time, type, instructions and pay come from
 * getProviderJobDetail(). onCreateView must run first because it sets binding, which onViewCreated
 * then writes into. Missing values become empty text, while the two dog rows are hidden when there
 * is no dog.
 */
package com.braneria.sniffle.ProviderFlow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.ProviderFlow.Adapters.getProviderJobDetail
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getTimeFormat
import com.braneria.sniffle.databinding.RequestDetailsViewBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The sheet under the request map: the owner (from their public profile) and their dog, and the
 * walk's date, time, type, instructions and the walker's pay.
 */
class JobDetailsBottomSheet(data: User?) : Fragment() {
    /**
     * A fragment rebuilt through this no-argument constructor has a null owner, so only the job's
     * fields and the job user's name are shown.
     */
    constructor() : this(null)
    val owner: User? = data
    lateinit var binding: RequestDetailsViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RequestDetailsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val job = getProviderJobDetail()

        // The profile image is loaded only when picture is neither null nor empty; its element at
        // index 0 is appended to the storage path.
        if (!owner?.picture.isNullOrEmpty()) {
            Glide.with(this)
                .load("https://api.walkapp.example/public/storage/" + owner?.picture?.get(0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(binding.userProfileImage)
        }
        // Without an owner, the name comes from the job's user and the age part is empty.
        binding.jobListUserName.text = "${owner?.name ?: job?.user?.name ?: ""} ${owner?.date_of_birth?.let { years(it) } ?: ""}"

        val dog = owner?.dog
        binding.selectPet.text = dog?.dog_type ?: ""
        // dog_age loses every non-digit character, so "3 years" shows as "3".
        binding.petDetailTxt.text = "${dog?.dog_name ?: ""} ${dog?.dog_age?.replace("[^0-9]".toRegex(), "") ?: ""}"
        // Any dog_gender other than exactly "MALE", null included, gets the female icon.
        binding.petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (dog?.dog_gender == "MALE") R.drawable.ic_male else R.drawable.ic_female, 0
        )
        // INVISIBLE rather than GONE keeps the rows' space in the layout when there is no dog.
        listOf(binding.selectPet, binding.petDetailTxt).forEach { it.visibility = if (dog != null) View.VISIBLE else View.INVISIBLE }

        binding.requestDate.text = getDateFormat(job?.date_timee.toString()).capitalize()
        binding.requestTime.text = getTimeFormat(job?.date_timee.toString()).capitalize()
        binding.walkType.text = job?.duration?.let { SessionManager.instance.walkType(requireContext(), it) } ?: ""
        binding.instructionDes.text = job?.instructions ?: ""
        // The euro sign is shown even when the price is null, and then stands alone.
        binding.requestCost.text = "\u20ac" + (job?.totalPriceProvider ?: "")
    }

    /**
     * Whole years since a "yyyy-MM-dd" date; "" when it does not parse.
     */
    fun years(dob: String): String {
        // Divides the elapsed milliseconds by a 365-day year and truncates the result. A failed
        // parse, including a null date hitting !!, returns "" through the catch.
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd").parse(dob)
            ((Date().time - date!!.time) / (1000L * 60 * 60 * 24 * 365)).toString()
        } catch (e: Exception) {
            ""
        }
    }
}
