package com.braneria.sniffle.Fragments

import com.braneria.sniffle.Interfaces.ChatHistoryDelegate
import com.braneria.sniffle.Interfaces.UpdateProfilesData

/**
 * Top-level, so one listener is shared process-wide and each assignment replaces the last.
 */
var delegate: UpdateProfilesData? = null
var messagesDelegate: ChatHistoryDelegate? = null
