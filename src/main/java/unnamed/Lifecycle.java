package unnamed;

/**
 * Something that follows the start, stop and destroy of the screen it belongs to.
 */
public interface Lifecycle extends com.bumptech.glide.manager.LifecycleListener {
}
