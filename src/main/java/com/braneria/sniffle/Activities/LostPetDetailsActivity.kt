/*
 * Shows a lost pet's image full screen, configured entirely by intent extras. With isFromChat set,
 * the description view is hidden and imageUrl is loaded through Picasso when isFromServer is true,
 * or parsed as a local Uri otherwise. Without it, the image always goes through Picasso, and
 * lostPetDes appears in an ExpandableTextView that a tap toggles.
 */
package com.braneria.sniffle.Activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.braneria.sniffle.R
import com.braneria.sniffle.customviews.ExpandableTextView
import com.squareup.picasso.Picasso

class LostPetDetailsActivity : AppCompatActivity() {
    lateinit var lostPetImage: ImageView
    lateinit var viewMore: ExpandableTextView
    lateinit var imageUrl: String
    var isFromChat = false
    var isFromServer = false
    var lostPetDes: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lost_pet_details)
        lostPetImage = findViewById(R.id.lostPetImage)
        viewMore = findViewById(R.id.viewMore)
        isFromChat = intent.getBooleanExtra("isFromChat", false)
        if (isFromChat) {
            viewMore.visibility = View.GONE
            // getStringExtra gives null when the extra is missing, and toString() turns that into
            // the text "null".
            imageUrl = intent.getStringExtra("imageUrl").toString()
            isFromServer = intent.getBooleanExtra("isFromServer", false)
            if (isFromServer) {
                Picasso.get().load(imageUrl).placeholder(R.drawable.place_holder)
                    .into(lostPetImage)
            } else {
                lostPetImage.setImageURI(Uri.parse(imageUrl))
            }
        } else {
            imageUrl = intent.getStringExtra("imageUrl").toString()
            lostPetDes = intent.getStringExtra("lostPetDes").toString()
            Picasso.get().load(imageUrl).placeholder(R.drawable.place_holder)
                .into(lostPetImage)
            // The view is set to a 500 ms duration, two visible lines, collapsed at start, with
            // "See More" in btnColor.
            viewMore.setDuration(500L)
                .setCustomMoreText("See More")
                .setVisibleLines(2)
                .setIsExpanded(false)
                .setEllipsizedTextColor(ContextCompat.getColor(this, R.color.btnColor))
            if (lostPetDes == "null")
                lostPetDes = ""
            viewMore.text = lostPetDes
            viewMore.setOnClickListener {
                viewMore.toggle()
            }
        }
    }

    /**
     * Handler for the close button; it leaves the screen through the normal back behaviour.
     */
    fun closeActivity(view: View) {
        onBackPressed()
    }
}
