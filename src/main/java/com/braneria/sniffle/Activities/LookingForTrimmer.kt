/*
 * Holds a lambda returning its String argument without leading or trailing whitespace.
 */
package com.braneria.sniffle.Activities

val lookingforTrimmer = { it: String ->
    it.trim()
}
