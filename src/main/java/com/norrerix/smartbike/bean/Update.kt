/*
 * Maps the XML update descriptor into a Parcelable object. Simple XML fills the annotated fields,
 * and the base entries v and f are required. Every uni. entry is optional. The secondary
 * constructor and writeToParcel move the same eight fields in the same order. The isUniUpdate flag
 * is set only through its setter and is neither read from XML nor parcelled.
 */
package com.norrerix.smartbike.bean

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false makes Simple XML skip elements that have no matching field instead of failing.
 */
@Root(name = "update", strict = false)
class Update() : Parcelable {

    /**
     * Required, so Simple XML throws when the v element is missing.
     */
    @field:Element(name = "v")
    var version: Int = 0

    @field:Element(name = "name", required = false)
    var versionName: String? = null

    @field:Element(name = "u", required = false)
    var apkPath: String? = null

    @field:Element(name = "f")
    var forceUpdateImpl: Int = 0

    /**
     * Not written to the parcel, so a copy made with createFromParcel always starts with false.
     */
    private var isUniUpdate = false

    @field:Element(name = "uni.v", required = false)
    var version_uni: Int = 0
    @field:Element(name = "uni.name", required = false)
    var versionName_uni: String? = null
    @field:Element(name = "uni.u", required = false)
    var apkPath_uni: String? = null
    @field:Element(name = "uni.f", required = false)
    var forceUpdateImpl_uni: Int = 0

    /**
     * True only when f is exactly 1; 0, 2 or any other value gives false.
     */
    val forceUpdate: Boolean
        get() = forceUpdateImpl == 1

    val forceUpdate_uni: Boolean
        get() = forceUpdateImpl_uni == 1

    fun isUniUpdate(): Boolean {
        return isUniUpdate
    }

    fun setUniUpdate(uniUpdate: Boolean) {
        isUniUpdate = uniUpdate
    }

    /**
     * Reads in the exact order that writeToParcel writes, with the four base fields first and the
     * four uni fields after them. Any change to one side must be made to the other.
     */
    constructor(parcel: Parcel) : this() {
        version = parcel.readInt()
        versionName = parcel.readString()
        apkPath = parcel.readString()
        forceUpdateImpl = parcel.readInt()
        version_uni = parcel.readInt()
        versionName_uni = parcel.readString()
        apkPath_uni = parcel.readString()
        forceUpdateImpl_uni = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeString(versionName)
        parcel.writeString(apkPath)
        parcel.writeInt(forceUpdateImpl)
        parcel.writeInt(version_uni)
        parcel.writeString(versionName_uni)
        parcel.writeString(apkPath_uni)
        parcel.writeInt(forceUpdateImpl_uni)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Update(version=$version, versionName=$versionName, apkPath=$apkPath, forceUpdateImpl=$forceUpdateImpl" +
                ",version_uni=$version_uni, versionName_uni=$versionName_uni, apkPath_uni=$apkPath_uni, forceUpdateImpl_uni=$forceUpdateImpl_uni" +
                ")"
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Parcelable needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Update> {
        override fun createFromParcel(parcel: Parcel): Update {
            return Update(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<Update?> {
            return arrayOfNulls(size)
        }
    }
}
