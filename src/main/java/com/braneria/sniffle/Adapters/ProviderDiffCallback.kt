/*
 * Tells DiffUtil how to compare walker rows: identity by id, content by ==, which calls
 * Provider.equals.
 */
package com.braneria.sniffle.Adapters

import androidx.recyclerview.widget.DiffUtil
import com.braneria.sniffle.ProviderFlow.Models.GetAllProvidersModel.Provider

/**
 * The same walker is the same id; a row is redrawn when any of its values changed.
 */
class ProviderDiffCallback : DiffUtil.ItemCallback<Provider>() {
    override fun areItemsTheSame(oldItem: Provider, newItem: Provider) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Provider, newItem: Provider) = oldItem == newItem
}
