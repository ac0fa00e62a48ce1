/*
 * Callbacks for deleting or picking an image at a list position.
 */
package com.braneria.sniffle.ProviderFlow.ProviderInterfaces

interface ProviderImagePickerInterface {
    fun deleteImage(itemPosition: Int)
    fun openImagePickerDialog(itemPosition: Int)
}
