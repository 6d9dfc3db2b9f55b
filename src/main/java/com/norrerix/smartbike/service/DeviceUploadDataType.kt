package com.norrerix.smartbike.service

import com.google.gson.reflect.TypeToken
import com.norrerix.smartbike.bean.DeviceUploadData

/**
 * Open so that an anonymous subclass can capture the generic type that Gson needs for parsing.
 */
internal open class DeviceUploadDataType : TypeToken<DeviceUploadData>()
