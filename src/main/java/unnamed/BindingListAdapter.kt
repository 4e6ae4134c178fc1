package unnamed

/** A list adapter whose rows are data bindings. */
typealias BindingListAdapter<B> = BindingAdapter<B>
