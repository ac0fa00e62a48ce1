/*
 * Delivers the snapshot later through onCreated instead of returning it from the call.
 */
package com.braneria.sniffle.map

import java.io.File

/**
 * Implemented by the screen that holds the walk map: it snapshots the map into a file and hands it
 * back, or null when no snapshot could be made.
 */
interface MapListener {
    fun onCreateMapImage(onCreated: (File?) -> Unit)
}
