package unnamed

/**
 * Rebuilds a context, replacing each ScopedState with its child copy.
 */
val ContextPlusFold: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = fold@{ acc, element ->
    if (element !is ScopedState) return@fold acc + element
    acc + element.copyForChild()
}
