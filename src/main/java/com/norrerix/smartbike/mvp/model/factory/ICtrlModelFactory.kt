/*
 * Declares one factory method that returns an ICtrlModel implementation to callers.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.ICtrlModel

interface ICtrlModelFactory {
    fun createCtrlModel(): ICtrlModel
}
