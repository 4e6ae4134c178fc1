package unnamed;

/**
 * Makes the monitor that tells image requests when the network comes back.
 */
public interface ConnectivityMonitorFactoryBase extends com.bumptech.glide.manager.ConnectivityMonitorFactory {
}
