/*
 * Location source that sends fixes through RxJava PublishSubjects, so subscribers see only fixes
 * sent after they subscribe; it also keeps the last fix.
 */
package com.norrerix.smartbike.map.base

import com.norrerix.smartbike.map.bean.Location
import io.reactivex.subjects.PublishSubject

interface ILocation {

    fun requestLocation(): PublishSubject<Location>

    fun requestDisposableLocation(): PublishSubject<Location>

    fun getLastLocation(): Location?

    fun destroy()

}
