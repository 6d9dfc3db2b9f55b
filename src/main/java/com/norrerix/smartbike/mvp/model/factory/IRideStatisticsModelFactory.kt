/*
 * Declares one factory method that returns an IRideStatisticsModel implementation to callers.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.IRideStatisticsModel

interface IRideStatisticsModelFactory {
    fun createRideStatisticsModel(): IRideStatisticsModel
}
