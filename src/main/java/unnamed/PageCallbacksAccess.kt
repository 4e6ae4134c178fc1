package unnamed

/*
 * The page events under the names the tab page calls them: info is entering an item, next is
 * leaving it.
 */

fun MovieEventListener.onInfo(params: Map<String, Any>) = onEnter(params)

fun MovieEventListener.onNext(params: Map<String, Any>) = onExit(params)
