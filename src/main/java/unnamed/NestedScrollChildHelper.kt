package unnamed

/** Dispatches a child view's nested scroll events to its parent (AndroidX). */
typealias NestedScrollChildHelper = androidx.core.view.NestedScrollingChildHelper
