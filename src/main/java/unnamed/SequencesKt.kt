/*
 * Sequence builders and flattening helpers. flatMap hands a MappedSequence to its own flatten and
 * wraps anything else in a FlatteningSequence with IdentityMapper. Sequences backed by an iterator
 * or a bare function are wrapped by constrainOnce, since their source cannot be restarted.
 */
package unnamed

internal fun <T, R> Sequence<T>.flatMap(iterator: (T) -> Iterator<R>): Sequence<R> {
    return if (this is MappedSequence<*, *>)
        (this as MappedSequence<*, T>).flatten(iterator)
    else
        FlatteningSequence(this, IdentityMapper as (T) -> T, iterator)
}


public fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
        if (seed == null) EmptySequence else GeneratorSequence({ seed }, nextFunction)


/**
 * The single iterator is returned on every call, so only one iteration is allowed.
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // Avoids wrapping an already constrained sequence twice.
    return if (this is ConstrainedOnceSequence) this else ConstrainedOnceSequence(this)
}

public fun <T> emptySequence(): Sequence<T> = EmptySequence

public fun <T> Sequence<Sequence<T>>.flatten(): Sequence<T> = flatMap(SequenceIteratorMapper as (Sequence<T>) -> Iterator<T>)


/**
 * The first element also comes from nextFunction, so each step depends on its internal state.
 */
public fun <T : Any> generateSequence(nextFunction: () -> T?): Sequence<T> = GeneratorSequence(nextFunction, { nextFunction() }).constrainOnce()


public fun <T> sequenceOf(vararg elements: T): Sequence<T> = if (elements.isEmpty()) emptySequence() else elements.asSequence()
