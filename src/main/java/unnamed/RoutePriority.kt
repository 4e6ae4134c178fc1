package unnamed

typealias RoutePriority = PriorityLevel
