package com.braneria.sniffle.settings.zendesk

// Who the ticket is from; Zendesk answers to this email
data class Requester(val name: String, val email: String)
