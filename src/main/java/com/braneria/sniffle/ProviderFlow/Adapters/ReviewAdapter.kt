/*
 * Fills one row per review, in list order, with the reviewer's name and first picture, the
 * feedback text, a star rating, and the formatted time the review was logged.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.Review
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.databinding.ReviewsItemViewBinding

/**
 * The reviews owners left on a walker, in the order given: reviewer, stars, text and when.
 */
class ReviewAdapter(private val activity: Context, private val reviews: List<Review>) :
    RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ReviewsItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ReviewsItemViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val review = reviews[position]
        val user = review.user
        // An empty name also falls back to user_name, not only a null one, and when both are
        // missing the label is left blank.
        viewHolder.binding.reviewUserName.text = if (user?.name.isNullOrEmpty()) user?.user_name ?: "" else user?.name
        viewHolder.binding.reviewProvideByUser.text = review.feedback ?: ""
        // The rating arrives as text: "4.5" gives 4.5 stars, while null or text that is not a
        // number gives 0.
        viewHolder.binding.ratingsGivenByUser.rating = review.rating?.toFloatOrNull() ?: 0f
        viewHolder.binding.reviewtime.text = getDateTimeFormat(review.logs.review_and_rate_by_user_at.toString())
        if (!user?.picture.isNullOrEmpty()) {
            Glide.with(activity)
                .load("https://api.petcare.example/public/storage/" + user?.picture?.get(0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(viewHolder.binding.reviewProfilePicture)
        }
    }

    override fun getItemCount(): Int {
        return reviews.size
    }
}
