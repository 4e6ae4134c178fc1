package unnamed

/** The Wi-Fi feature module: scanning and connecting. */
typealias IFeatureWifi = PrioritizedModule
