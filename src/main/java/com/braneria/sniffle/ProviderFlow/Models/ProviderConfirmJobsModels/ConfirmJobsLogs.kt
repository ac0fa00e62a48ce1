package com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels

import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.Logs

// A reacted job's step times are the job's logs.
typealias ConfirmJobsLogs = Logs
