package com.braneria.sniffle.StreamingKit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braneria.sniffle.StreamingKit.Models.VideoData

/**
 * One ExoPlayerFragment page for each photo or video of the list, in its order.
 */
class VideoStreamingAdapter(activity: FragmentActivity, private val videos: MutableList<VideoData>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = videos.size

    override fun createFragment(position: Int): Fragment = ExoPlayerFragment.newInstance(videos[position])
}
