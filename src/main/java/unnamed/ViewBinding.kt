package unnamed

typealias ViewBinding = androidx.viewbinding.ViewBinding
