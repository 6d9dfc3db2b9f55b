/*
 * Compares calendars by year and day of year, each read in its own time zone, to decide whether
 * two instants fall on the same calendar day.
 */
package com.norrerix.smartbike.utils

import java.util.Calendar

object TimeUtil {
    fun isToday(calendar: Calendar): Boolean {
        val now = Calendar.getInstance()
        return isSameDay(now,calendar)
    }

    fun isSameDay(calendar1:Calendar,calendar2: Calendar): Boolean {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }
}
