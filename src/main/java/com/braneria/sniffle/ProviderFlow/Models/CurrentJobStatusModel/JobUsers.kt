package com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel

import com.braneria.sniffle.Models.ProfileModels.User

// The job's owner, the walker who offered and the walker the owner confirmed all come as users.
typealias JobCreatorUser = User
typealias Interested_users = User
typealias JobConfirmByUserData = User
