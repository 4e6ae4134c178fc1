package unnamed;

import java.util.concurrent.Future;

/**
 * The pending result of an AsyncFunction.
 */
public interface AsyncResult<V> extends Future<V> {
}
