package unnamed

typealias AppEnvironment = Environment
