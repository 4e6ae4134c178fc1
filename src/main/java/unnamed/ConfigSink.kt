/*
 * Receives an interval duration and an on/off flag as configuration.
 */
package unnamed

interface ConfigSink {
  fun setIntervalMillis(intervalMillis: kotlin.time.Duration)
  fun setActive(active: Boolean)
}
