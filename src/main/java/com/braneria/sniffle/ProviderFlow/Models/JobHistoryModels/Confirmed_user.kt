package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.braneria.sniffle.Models.ProfileModels.User

// The walker the owner confirmed comes as a user.
typealias Confirmed_user = User
