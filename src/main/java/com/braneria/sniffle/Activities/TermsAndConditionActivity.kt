/*
 * Shows a terms screen whose title is replaced by the R.string.priv_cookie text when the launching
 * intent carries a true "type" extra; both button handlers only close the screen.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braneria.sniffle.R

class TermsAndConditionActivity : AppCompatActivity() {
    lateinit var title: TextView
    var type: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_condition)
        title = findViewById(R.id.title)
        // A missing "type" extra gives false, which keeps whatever title the layout defines.
        type = intent.getBooleanExtra("type", false)
        if (type) {
            title.text = resources.getString(R.string.priv_cookie)

        }
    }

    fun Accept(view: View) {
        finish()
    }

    fun back(view: View) {
        finish()
    }

}
