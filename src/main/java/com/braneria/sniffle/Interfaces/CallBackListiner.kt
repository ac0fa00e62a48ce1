/*
 * Result callback for network calls: onSuccess with a payload, onError with CError.
 */
package com.braneria.sniffle.Interfaces

import com.braneria.sniffle.Models.CError

interface CallBackListiner {
    fun onSuccess(data: Any)
    fun onError(error: CError)
}
