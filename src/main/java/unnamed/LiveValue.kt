package unnamed

/** An observable value held by a view model. */
typealias LiveValue<T> = androidx.lifecycle.MutableLiveData<T>
