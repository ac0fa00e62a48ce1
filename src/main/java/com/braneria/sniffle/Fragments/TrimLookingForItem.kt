/*
 * Defines a function value that strips leading and trailing whitespace from strings.
 */
package com.braneria.sniffle.Fragments

val TrimLookingForItem : (String) -> CharSequence = { it.trim() }
