package unnamed

typealias EventSubscription<T> = Emitter<T>
