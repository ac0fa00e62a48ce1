package com.braneria.sniffle.ProviderFlow.create_job

/**
 * These are mutable top-level values shared by every caller and kept until reassigned.
 */
var jobTime: String = ""

var jobDate: String = ""

var dogCount: Int = 1

var catCount: Int = 0

var duration: String = "15"


var jobCost: String = "15"

var instructions: String = ""

var voucherCode: String = ""
