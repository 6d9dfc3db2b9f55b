package com.norrerix.smartbike.custom.badgeview

import android.view.View

/**
 * A count badge drawn over a target view. Each setter returns the badge, so calls can be chained.
 */
interface Badge {
    fun bindTarget(target: View): Badge

    /** Gravity constants (Gravity.TOP or GravityCompat.END …) giving the corner of the target. */
    fun setBadgeGravity(gravity: Int): Badge

    /** Moves the badge inward from that corner; values are dp when isDpValue, else pixels. */
    fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge

    /** Shows the number (99+ above 99); 0 or less hides the badge. */
    fun setBadgeNumber(number: Int): Badge
}
