/*
 * An okio Sink that passes every write, flush, timeout and close to delegate, so subclasses
 * override only the calls they need to change.
 */
package unnamed

import okio.Buffer
import okio.Sink

abstract class ForwardingSink(val delegate: Sink) : Sink {

    override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

    override fun flush() = delegate.flush()

    override fun timeout() = delegate.timeout()

    override fun close() = delegate.close()

    override fun toString() = "${javaClass.simpleName}($delegate)"

}
