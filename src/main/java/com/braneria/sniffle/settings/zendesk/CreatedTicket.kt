package com.braneria.sniffle.settings.zendesk

// The ticket as Zendesk created it
data class CreatedTicket(val id: Long?, val subject: String?, val status: String?)
