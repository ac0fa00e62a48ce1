package com.braneria.sniffle.settings.zendesk

// Response from Zendesk
data class TicketResponse(val ticket: CreatedTicket)
