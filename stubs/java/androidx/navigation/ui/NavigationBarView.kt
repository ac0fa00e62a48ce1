// Stands in for navigation-ui's NavigationBarView.setupWithNavController
// (androidx.navigation:navigation-ui-ktx, not served by the Maven registries): selecting a bar item
// navigates to the destination with the item's id, and each destination change checks the item
// of that destination.
package androidx.navigation.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

fun NavigationBarView.setupWithNavController(navController: NavController) {
    // Unlike navigation-ui, no enter or exit animations are set, and the back stack is popped to
    // the start for every item, secondary-category ones too.
    setOnItemSelectedListener { item ->
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
    val barRef = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            val bar = barRef.get()
            if (bar == null) {
                controller.removeOnDestinationChangedListener(this)
                return
            }
            for (i in 0 until bar.menu.size()) {
                val item = bar.menu.getItem(i)
                if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
            }
        }
    })
}
