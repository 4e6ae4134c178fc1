package unnamed

typealias ViewModelProvider = androidx.lifecycle.ViewModelProvider
