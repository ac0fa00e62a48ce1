/*
 * Ends a failed status change by dismissing the progress dialog.
 */
package com.braneria.sniffle.ProviderFlow

import com.braneria.sniffle.Managers.AlertManger

fun ProviderInProgressJobDetailsFragment.changeJobStatusProviderOnError() {
    AlertManger.getInstance().dismissAlert()
}
