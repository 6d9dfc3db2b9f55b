package com.norrerix.smartbike.service

import com.google.gson.reflect.TypeToken
import com.norrerix.smartbike.bean.DeviceUploadData
import java.lang.reflect.Type

/**
 * Open so that the caller's anonymous subclass gets the type of DeviceUploadData for parsing; Gson
 * reads the type argument only from a direct subclass of TypeToken, so that subclass is made here.
 */
internal open class DeviceUploadDataType {
    val type: Type = object : TypeToken<DeviceUploadData>() {}.type
}
