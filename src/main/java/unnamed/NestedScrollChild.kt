package unnamed

/** A view that can start nested scrolls (AndroidX NestedScrollingChild). */
typealias NestedScrollChild = androidx.core.view.NestedScrollingChild
