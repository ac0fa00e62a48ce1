package com.braneria.sniffle.Utils

import android.view.View

/* Set Visibility
* This is a view ext
* */
fun View.setVisibility(isVisible:Boolean){
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
