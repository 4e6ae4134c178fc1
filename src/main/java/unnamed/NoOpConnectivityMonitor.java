package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Used when the network state cannot be read: it never reports anything.
 */
public class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
