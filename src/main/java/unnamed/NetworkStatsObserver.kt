/*
 * Subscribes to packet-loss and delay results from the service held by ServiceHolder and writes
 * each result into this item's live values. The connected state is decided by comparing SSIDs with
 * the service's current item.
 */
package unnamed

class NetworkStatsObserver : WifiListItem(){
    fun observeStats(){
        val holder = ServiceHolder
        val losePacket = holder.getService().getLosePacketFlow()
        losePacket?.then() { res, rej ->
                logger.logDebug(msg = "getLosePacket: $res")
                getLosePacketData().value = res.value.toInt()
            }
        val delay = holder.getService().getDelayFlow()
        delay?.then() { res, rej ->
            logger.logDebug(msg = "getDelay: $res")
            getDelayData().value = res
        }

    }


    /**
     * This is true only when this item's ssid matches the current item's ssid; a null current item
     * compares the ssid against null.
     */
    override val isConnected: Boolean
        get() = ssid == ServiceHolder.getService().currentItem()?.ssid

    override fun toString(): String {
        return "${NetworkStatsObserver::class.simpleName}: ${JsonSerializer.instance.toJson(this)}"
    }
}
