package com.norrerix.smartbike.bean

/**
 * A row of the upload table: the value is the JSON of the data the device uploaded.
 */
class UploadData(val id: Int, val type: Int, val key: String?, val value: String?)
