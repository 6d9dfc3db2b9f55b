/*
 * Declares one factory method that returns an IRealTimeStatusModel implementation to callers.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.IRealTimeStatusModel

interface IRealTimeStatusModelFactory {
    fun createRealTimeStatusModel(): IRealTimeStatusModel
}
