package androidx.recyclerview.widget

import android.content.Context

/**
 * A vertical LinearLayoutManager that lays out every item and never recycles one. The monitor
 * cards each host a <fragment> with a fixed id, so a card view must be inflated once and kept:
 * a second inflation of the same layout would clash with the fragment already there.
 * It lives in this package to override the package-private resolveIsInfinite: an "infinite"
 * layout fills past the visible area and skips recycling on scroll.
 */
class DisRecyclerLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun resolveIsInfinite(): Boolean = true
}
