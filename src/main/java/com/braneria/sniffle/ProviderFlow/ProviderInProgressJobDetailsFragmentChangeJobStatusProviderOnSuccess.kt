/*
 * Ends a successful status change, then advances the buttons from the status sent.
 */
package com.braneria.sniffle.ProviderFlow

import com.braneria.sniffle.Managers.AlertManger

fun ProviderInProgressJobDetailsFragment.changeJobStatusProviderOnSuccess() {
    AlertManger.getInstance().dismissAlert()
    configureConfirmationButton(status)
}
