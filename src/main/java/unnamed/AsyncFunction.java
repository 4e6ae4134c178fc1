/*
 * Maps one input to an AsyncResult; apply may throw any Exception.
 */
package unnamed;

public interface AsyncFunction<I, O>
{
    AsyncResult<O> apply(I in) throws Exception;
}
