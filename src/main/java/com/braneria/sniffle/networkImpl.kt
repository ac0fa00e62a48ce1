/*
 * Exposes a single Network, created on first access to this object.
 */
package com.braneria.sniffle

object networkImpl {

    val instance : Network = Network()

}
