package unnamed

/** A view that takes part in nested scrolling as the parent (AndroidX NestedScrollingParent3). */
typealias NestedScrollParent = androidx.core.view.NestedScrollingParent3
