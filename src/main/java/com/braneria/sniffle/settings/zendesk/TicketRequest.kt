package com.braneria.sniffle.settings.zendesk

// Request sent to Zendesk: {"ticket":{"subject":..,"comment":{"body":..},"requester":{"name":..,"email":..}}}
data class TicketRequest(val ticket: TicketDetails)
