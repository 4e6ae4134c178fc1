// Stand-in for the system's network usage service ("netstats"), which the host has not: the app's
// NetworkStatsManager asks it for the usage per app over a time range, and it answers from the buckets the run
// feeds it with add. It is the host's service for every app context from the first use of this class on.
package stubs.device;

import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowServiceManager;

public final class NetstatsService extends INetworkStatsService.Default {
    /** uid, time (ms since the epoch), bytes received, bytes sent. */
    private static final List<long[]> buckets = new ArrayList<>();

    static {
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, new NetstatsService());
    }

    /** The app of [uid] received [rxBytes] and sent [txBytes] at [time]. */
    public static synchronized void add(int uid, long time, long rxBytes, long txBytes) {
        buckets.add(new long[] {uid, time, rxBytes, txBytes});
    }

    @Override
    public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
        return new INetworkStatsSession.Default() {
            /** Each bucket of the range [start, end) as one entry of its app. */
            @Override
            public NetworkStats getSummaryForAllUid(NetworkTemplate template, long start, long end, boolean includeTags) {
                NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), 0);
                synchronized (NetstatsService.class) {
                    for (long[] b : buckets) {
                        if (b[1] >= start && b[1] < end) {
                            stats = stats.addEntry(new NetworkStats.Entry(NetworkStats.IFACE_ALL, (int) b[0], NetworkStats.SET_DEFAULT,
                                    NetworkStats.TAG_NONE, NetworkStats.METERED_YES, NetworkStats.ROAMING_NO,
                                    NetworkStats.DEFAULT_NETWORK_YES, b[2], 0, b[3], 0, 0));
                        }
                    }
                }
                return stats;
            }
        };
    }
}
