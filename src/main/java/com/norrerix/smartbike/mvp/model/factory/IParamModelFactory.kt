/*
 * Declares one factory method that returns an IParamModel implementation to callers.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.IParamModel

interface IParamModelFactory {
    fun createParamModel(): IParamModel
}
