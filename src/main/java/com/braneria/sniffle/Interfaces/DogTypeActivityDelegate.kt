/*
 * Single no-argument callback, dogTypeActivity, returning nothing.
 */
package com.braneria.sniffle.Interfaces

interface DogTypeActivityDelegate {
    fun dogTypeActivity(): Unit
}
