package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.braneria.sniffle.Models.ProfileModels.User

// The job's owner and the walker the owner confirmed come as users.
typealias JobCreatorUser = User
typealias JobConfirmByUserData = User
