package unnamed

typealias DefaultJsonCodec = DefaultHolder
