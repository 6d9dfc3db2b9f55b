// Stands in for Anko's sdk27 listeners (org.jetbrains.anko.sdk27.coroutines): the click handler runs on
// the main thread when the view is clicked.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) = setOnClickListener { handler(it) }
