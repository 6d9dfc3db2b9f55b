/*
 * Pairs a pager page's fragment with an optional title and setup callback.
 */
package com.norrerix.maintenance.viewpager

import androidx.fragment.app.Fragment

data class FragmentInfo(val fragment: Fragment, val title: String? = null, val init: ((Fragment) -> Unit)? = null)
