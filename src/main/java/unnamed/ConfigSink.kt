package unnamed

interface ConfigSink {
  /**
   * The interval is set separately from the active flag.
   */
  fun setIntervalMillis(intervalMillis: kotlin.time.Duration)
  fun setActive(active: Boolean)
}
