package unnamed

/** Dispatches a child view's nested scroll events to its parent (AndroidX). */
typealias NestedScrollHelper = androidx.core.view.NestedScrollingChildHelper
