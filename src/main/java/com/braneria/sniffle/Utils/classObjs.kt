/*
 * Exposes one shared Objects instance; instanceOf avoids clashing with the property's generated
 * getter.
 */
package com.braneria.sniffle.Utils

object classObjs {
    val instance: Objects = Objects()
    @JvmName("instanceOf") fun getInstance() = instance
}
