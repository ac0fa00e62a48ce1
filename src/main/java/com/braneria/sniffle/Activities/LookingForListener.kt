/*
 * Holds a lambda that takes one String and does nothing with it.
 */
package com.braneria.sniffle.Activities

val lookingforListener = { modifiedLookingfor : String-> }
