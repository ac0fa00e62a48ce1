/*
 * Single callback signalled once creating a provider has succeeded.
 */
package com.braneria.sniffle.ProviderFlow.ProviderInterfaces

interface CreateProviderCallBacks {
    fun onCreateProviderSuccess()
}
