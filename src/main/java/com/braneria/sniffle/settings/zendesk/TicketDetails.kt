package com.braneria.sniffle.settings.zendesk

// The new ticket: its subject, first comment and the person asking
data class TicketDetails(val subject: String, val comment: Comment, val requester: Requester)
