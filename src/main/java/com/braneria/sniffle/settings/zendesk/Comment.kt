package com.braneria.sniffle.settings.zendesk

// The ticket's first comment, the text the user wrote
data class Comment(val body: String)
