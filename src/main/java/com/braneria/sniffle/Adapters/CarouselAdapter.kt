/*
 * Drives a fixed set of promotional carousel slides and reports which one was tapped. The server
 * slider response only decides how many items exist; each slide's title, description and image
 * come from app resources chosen by position. A tap maps the position to an action key and passes
 * it to a listener registered through setOnItemClickListener. Without a registered listener, taps
 * do nothing.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.R
import com.braneria.sniffle.data.responses.SliderListResponse
import com.braneria.sniffle.databinding.CaroselViewLayoutBinding

class CarouselAdapter(
    private val context: Context,
    private val sliderList: SliderListResponse?
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Stays null until a caller registers one; it is read at click time, so it can be set after
     * rows are bound.
     */
    private var onItemClickListener: ((String) -> Unit)? = null

    class CarouselViewHolder(val binding: CaroselViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = CaroselViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CarouselViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // An empty (but present) slider list shows the three built-in slides
        return if (sliderList?.data?.isEmpty() == true) {
            3
        } else {
            // A null response or null data gives zero slides; a non-empty list gives one slide per
            // entry.
            sliderList?.data?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // Only positions 0 to 2 are filled; any higher position is left with the layout's default
        // content.
        when (position) {
            0 -> {
                holder.binding.apply {
                    carotitle.text = context.getString(R.string.label_keep_your_dog_active_and_exploring)
                    carodescription.text =
                        context.getString(R.string.label_go_book_a_walk)
                    caroImage.setImageResource(R.drawable.carousel_1)
                }
            }

            1 -> {
                holder.binding.apply {
                    carotitle.text = context.getString(R.string.label_become_a_dog_walker_now)
                    carodescription.text =
                        context.getString(R.string.label_learn_more)
                    caroImage.setImageResource(R.drawable.carousel_2)
                }
            }

            2 -> {
                holder.binding.apply {  
                    carotitle.text = context.getString(R.string.label_discover_your_neighbourhood)
                    carodescription.text =
                        context.getString(R.string.label_explor_now)
                    caroImage.setImageResource(R.drawable.carousel_3)
                }
            }

        }

        // Position 0 sends book_a_walk, 1 sends walker_page, 2 sends discover_neighbor, and any
        // other position sends an empty key.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(
                when (position) {
                    0 -> "book_a_walk"
                    1 -> "walker_page"
                    2 -> "discover_neighbor"
                    else -> ""

                }
            )
        }
    }

    /**
     * Calling this again replaces the earlier listener, because only one is held.
     */
    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }
}
