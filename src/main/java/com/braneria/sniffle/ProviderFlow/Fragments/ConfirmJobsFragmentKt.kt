/*
 * Shared handle to the polling coroutine, cancelled in onPause and onDestroy.
 */
@file:JvmName("ConfirmJobsFragmentKt")

package com.braneria.sniffle.ProviderFlow.Fragments

import kotlinx.coroutines.Job

var apiJob: Job? = null
