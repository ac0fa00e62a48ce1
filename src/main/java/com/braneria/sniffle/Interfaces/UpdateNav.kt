/*
 * Single no-argument callback, updateNav, returning nothing.
 */
package com.braneria.sniffle.Interfaces

interface UpdateNav {
    fun updateNav()
}
