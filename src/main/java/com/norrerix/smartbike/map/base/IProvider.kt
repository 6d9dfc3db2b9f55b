/*
 * Exposes the engine object behind a wrapper as Any, so callers must cast it to the engine's type.
 */
package com.norrerix.smartbike.map.base

interface IProvider {

    fun provide(): Any

}
