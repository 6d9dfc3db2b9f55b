/*
 * Adds the ability to replace an overlay's data and to center on one item.
 */
package com.norrerix.smartbike.delegate

interface ISimpleMapDelegate<T> : IMapDelegate {
    fun setData(data: List<T>)
    fun center(data: T)
}
