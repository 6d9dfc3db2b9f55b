/*
 * Declares a singleton marker object visible only within this module.
 */
package com.norrerix.smartbike.utils

internal object UNINITIALIZED_VALUE
