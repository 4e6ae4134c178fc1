package unnamed;

/**
 * Told when a lifecycle starts and stops.
 */
public interface LifecycleListener {
    void onStart(Lifecycle lifecycle);

    void onStop(Lifecycle lifecycle);
}
