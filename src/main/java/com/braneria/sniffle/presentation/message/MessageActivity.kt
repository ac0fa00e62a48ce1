/*
 * Shows the Messages fragment in this screen's container, loaded from activity_message_list.
 */
package com.braneria.sniffle.presentation.message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braneria.sniffle.Fragments.Messages
import com.braneria.sniffle.R

/**
 * The conversation list opened from the main toolbar's message button.
 */
class MessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment, so replacing again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, Messages()).commit()
        }
    }
}
