/*
 * Serves per-uid upload and download totals for today and for the month so far. Each comes from an
 * in-memory map that is rebuilt when its one-minute RefreshTimer expires. Every getter first calls
 * a validity check, which reloads its map under a lock through loadTrafficForDay. The monthly map
 * sums that method over each day from the 1st through today. A past day is queried once and then
 * saved to DailyTrafficRecord, while today combines the live snapshot with stored rows and is
 * never saved.
 */
package unnamed

import kotlin.time.Duration.Companion.minutes

object TrafficStatsRepository {
    val instance: TrafficStatsRepository get() = this

    private var monthlyTraffic: MutableMap<Int, TrafficStats2> = mutableMapOf()
    @get:JvmName("monthlyTimer")
    private val monthlyCache by lazy { RefreshTimer(1.minutes) }
    private var dailyTraffic: MutableMap<Int, TrafficStats2> = mutableMapOf()
    @get:JvmName("dailyTimer")
    private val dailyCache by lazy { RefreshTimer(1.minutes) }

    fun getMonthlyRx(uid: Int): Long? {
        // The Boolean result is discarded; the call matters only for the reload it can trigger.
        isMonthlyCacheValid()

        return monthlyTraffic[uid]?.downloaded
    }

    fun getMonthlyTx(uid: Int): Long? {
        isMonthlyCacheValid()

        return monthlyTraffic[uid]?.uploaded
    }

    fun getDailyRx(uid: Int): Long? {
        isDailyCacheValid()

        return dailyTraffic[uid]?.downloaded
    }

    fun getDailyTx(uid: Int): Long? {
        isDailyCacheValid()

        return dailyTraffic[uid]?.uploaded
    }

    private fun getDailyCache(): RefreshTimer {
        return dailyCache
    }

    fun getMonthlyCache(): RefreshTimer {
        return monthlyCache
    }

    /**
     * Sums the stored rows per uid; the mode and the network key (the SIM's subscriber id) are
     * passed to the store.
     */
    private fun queryTraffic(from: Long, to: Long, mode: Int): Map<Int, TrafficStats2> {
        // monthStartDay holds networkKey(), which is also printed in the log line.
        val monthStartDay = NetworkFeature.get(getApplication()).networkKey()
        Logger.info("wifi", "统计流量使用情况: $from - $to [${mode}/$monthStartDay]")
        return TrafficStatsUtil.sumByUid(
            CoroutineScopes.trafficStore(getApplicationContext2(getApplication())).query(mode, monthStartDay, from, to)
        )
    }

    fun loadTrafficForDay(day: CalendarDay): Map<Int, TrafficStats2> {
        val result = mutableMapOf<Int, TrafficStats2>()

        val today = CalendarDay()
        // There are three cases: a past day uses its saved record or is queried and saved, today
        // combines live and stored data, and a later day falls through and returns an empty map.
        if (day.isBefore(today)) {
            DailyTrafficRecord.find(day)?.let {
                result.putAll(it.traffic)
            } ?: run {
                val from = day.startOfDay().millis()
                // For the 5th, the range runs from the start of the 5th to the start of the 6th.
                val to = day.plusDays(1).startOfDay().millis()

                // The stored rows are added together per uid; the live snapshot belongs to today only.
                for (stats in listOf(
                    queryTraffic(from, to, 0),
                )) {
                    for ((uid, stats2) in stats) {
                        result.getOrPut(uid) { TrafficStats2().also { result[uid] = it } }.apply {
                            uploaded += stats2.uploaded
                            downloaded += stats2.downloaded
                        }
                    }
                }

                // Saving means a past day is queried only once, and later calls take the find
                // branch.
                DailyTrafficRecord.save(day, DailyTrafficRecord().also {
                    it.traffic = result
                })
            }
        } else if (day == today) {
            // The range starts at today's midnight and has no upper bound, so every stored row
            // from today onward counts.
            val from = DateTimeValue.now().atStartOfDay().millis()
            val to = Long.MAX_VALUE

            for (stats in listOf(
                LiveTraffic.snapshot(),
                queryTraffic(from, to, 0),
            )) {
                // A uid present in both sources gets one entry holding their sum: 100 uploaded
                // bytes in the snapshot and 50 in the store give 150.
                for ((uid, stats2) in stats) {
                    result.getOrPut(uid) { TrafficStats2().also { result[uid] = it } }.apply {
                        uploaded += stats2.uploaded
                        downloaded += stats2.downloaded
                    }
                }
            }
        }

        return result
    }

    private fun isMonthlyCacheValid(): Boolean {
        return getMonthlyCache().runIfExpired {
            Logger.info("wifi", "更新当月流量数据库")
            // The monthly reload locks on the monthlyTraffic map, while the daily reload locks on
            // the daily timer.
            SyncUtils.runLocked(monthlyTraffic) {
                // reload
                monthlyTraffic.clear()

                val today = CalendarDay()
                with(today.dayOfMonth()) {
                    // On the 3rd, dayOfMonth is 3, so i runs from 1 to 3 and minusDays gives
                    // offsets 2, 1 and 0, which are the 1st, 2nd and 3rd. Today goes through the
                    // live path, and earlier days through saved records or a query.
                    for (i in 1..this) {
                        loadTrafficForDay(today.minusDays(this - i)).forEach { (uid, data) ->
                            monthlyTraffic.getOrPut(uid) { TrafficStats2().also { monthlyTraffic[uid] = it } }
                                .apply {
                                    downloaded += data.downloaded
                                    uploaded += data.uploaded
                                }
                        }
                    }
                }
            }
        }
    }

    private fun isDailyCacheValid(): Boolean {
        return getDailyCache().runIfExpired {
            Logger.info("wifi", "更新当日流量数据库")
            SyncUtils.runLocked(getDailyCache()) {
                // reload
                dailyTraffic.apply {
                    clear()
                    // Clearing first drops any uid that has no traffic in the new load.
                    putAll(loadTrafficForDay(CalendarDay()))
                }
            }
        }
    }

}
