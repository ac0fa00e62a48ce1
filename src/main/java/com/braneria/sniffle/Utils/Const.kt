/*
 * Fixed string keys shared across the app for requests and a walker name.
 */
package com.braneria.sniffle.Utils

object Const {
    const val REQ_BOOK_NOW = "api.REQ_BOOK_NOW.app"
    const val REQ_BOOK_NOW_NAME = "api.REQ_BOOK_NOW_NAME.app"
    const val KEY_WALKER_NAME = "KEY_WALKER_NAME"
}
