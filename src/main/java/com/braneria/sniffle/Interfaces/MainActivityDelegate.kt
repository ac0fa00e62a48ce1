/*
 * Four callbacks; only addAndroidRemoveFragment returns a value, a Boolean.
 */
package com.braneria.sniffle.Interfaces

interface MainActivityDelegate {
    fun filterGrid()
    fun updateBadgeCount()
    fun addAndroidRemoveFragment(isAdded: Boolean): Boolean
    fun switchContents()

}
