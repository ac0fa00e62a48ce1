/*
 * Shows a three-page intro by swapping the image and text of a single ImageView and TextView on
 * each "next" tap, then opens the login screen. The skip button goes straight to login.
 * pageCounter tracks which page is shown, with 0 for the page visible at start.
 */
package com.braneria.sniffle.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braneria.sniffle.Models.IntroDataModel
import com.braneria.sniffle.R

class IntroActivity : AppCompatActivity() {

    lateinit var introImage: ImageView
    lateinit var introTxt: TextView
    var itemPosition:Int=0
    var pageCounter = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        introImage = findViewById(R.id.introImage)
        introTxt = findViewById(R.id.introTxt)
    }

    fun setIntroPager() {

        var introDataModelsList:ArrayList<IntroDataModel> = arrayListOf()
        introDataModelsList.add(IntroDataModel(getDrawable(R.drawable.intro_1), getString(R.string.intro_text_1)))
        introDataModelsList.add(IntroDataModel(getDrawable(R.drawable.intro_2), getString(R.string.intro_text_2)))
        introDataModelsList.add(IntroDataModel(getDrawable(R.drawable.intro_3), getString(R.string.intro_text_3)))
    }

    fun skipIntro(view: View) {
        // finish removes the intro from the back stack, so pressing back on the login screen does
        // not return here.
        startActivity(Intent(this,LoginActivity::class.java))
        finish()
    }

    /**
     * Traced: with pageCounter 0 it shows page two and becomes 1. With 1 it shows page three and
     * becomes 2. With 2 or more it opens login and closes this screen.
     */
    fun nextIntroScreen(view: View) {
        try {
            if (pageCounter == 0) {
                pageCounter += 1
                introImage.setImageResource(R.drawable.intro_2)
                introTxt.setText(getString(R.string.intro_text_2))
            } else if (pageCounter == 1) {
                pageCounter += 1
                introImage.setImageResource(R.drawable.intro_3)
                introTxt.setText(getString(R.string.intro_text_3))
            } else {
                startActivity(Intent(this,LoginActivity::class.java))
                finish()
            }
        } catch (e: Exception) {
        }
    }
}
