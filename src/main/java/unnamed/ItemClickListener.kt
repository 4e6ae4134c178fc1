package unnamed

typealias ItemClickListener = ItemListener
