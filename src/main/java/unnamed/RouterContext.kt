package unnamed

typealias RouterContext = IntentData
