/*
 * Contract for handing navigation to an external app. navigationType takes the NavigationType
 * codes, which BNavigation turns into URI mode strings.
 */
package com.norrerix.smartbike.map.base

interface INavigation {

    fun navigationTo(
        destName: String,
        destLat: Double,
        destLon: Double,
        @GoogleNavigationTypeValue navigationType: Int
    )

    /**
     * Codes run from 0 to 3; BNavigation treats any other value as riding.
     */
    object NavigationType {
        const val WALKING = 0
        const val RIDING = 1
        const val TRANSIT = 2
        const val DRIVING = 3
    }

    @Retention(AnnotationRetention.RUNTIME)
    private annotation class GoogleNavigationTypeValue

    @Retention(AnnotationRetention.RUNTIME)
    private annotation class NavigationTypeValue

}
