package unnamed

typealias OaidKey = IdType
