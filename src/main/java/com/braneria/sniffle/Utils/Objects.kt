/*
 * Each Objects instance creates its own Home fragment, Messages fragment and MainActivity, and
 * holds nullable coordinates that start at fixed values.
 */
package com.braneria.sniffle.Utils

import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Fragments.Home
import com.braneria.sniffle.Fragments.Messages

class Objects {
    val home = Home()
    val message = Messages()
    val mainActivityObj = MainActivity()
    var lat: Double? = 41.42945402975223
    var lng: Double? = 2.150491433639482
}
