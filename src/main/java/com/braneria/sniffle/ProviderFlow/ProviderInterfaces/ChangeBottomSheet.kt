/*
 * Lets a screen ask its host to swap sheets or show location.
 */
package com.braneria.sniffle.ProviderFlow.ProviderInterfaces

import androidx.fragment.app.Fragment

interface ChangeBottomSheet {
    fun showLocation()
    fun changeSheet(status: String?="",fragment:Fragment?)
}
