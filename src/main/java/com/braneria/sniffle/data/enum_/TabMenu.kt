/*
 * Names the four tab menu entries as plain constants without string values.
 */
package com.braneria.sniffle.data.enum_

enum class TabMenu {
    MAP,
    MY_WALK,
    SOCIAL,
    PROFILE,
}
