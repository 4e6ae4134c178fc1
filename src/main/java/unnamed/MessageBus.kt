package unnamed

typealias MessageBus<T> = ConnectStateFlow<T>
