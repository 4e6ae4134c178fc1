/*
 * Chooses a connectivity monitor based on the ACCESS_NETWORK_STATE permission: a result of 0 from
 * the permission check builds a NetworkConnectivityMonitor around the listener, and any other
 * result builds a NoOpConnectivityMonitor. The choice is logged at debug level (3) when that tag
 * allows it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.bumptech.glide.manager.ConnectivityMonitor;

public class ConnectivityMonitorFactory implements ConnectivityMonitorFactoryBase {
	@Override
	public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
		int res = PermissionChecker2.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE");
		boolean hasPermission = res == 0;

		if (Log.isLoggable("ConnectivityMonitor", 3)) {
			Log.d("ConnectivityMonitor",
					(hasPermission ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" :
							"ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor"));
		}

		return hasPermission ? new NetworkConnectivityMonitor(context, listener) :
				new NoOpConnectivityMonitor();
	}
}
