/*
 * Declares a test of whether a target of type R matches the given Options.
 */
package unnamed;

public interface Filter<R> {
        interface Options {}

    boolean matches(R target, Options options);
}
