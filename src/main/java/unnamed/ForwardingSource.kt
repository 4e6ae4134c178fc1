package unnamed

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * A source which forwards all its method calls to another source.
 *
 * Override this class to add behavior to another source.
 */
abstract class ForwardingSource(
  /** The [Source] instance to which this instance is delegating.  */
  val delegate: Source
) : Source {
  /**
   * Reads pass straight through. Subclasses override this to inspect or change the bytes written
   * into sink.
   */
  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

  @Throws(IOException::class)
  override fun close() {
    // Closing this source always closes the delegate.
    delegate.close()
  }

  override fun timeout(): Timeout = delegate.timeout()

  /**
   * Shows the subclass name and the delegate, for example "MySource(inner)".
   */
  override fun toString() = "${javaClass.simpleName}($delegate)"
}
