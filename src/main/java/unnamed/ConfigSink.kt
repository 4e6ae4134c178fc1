package unnamed

interface ConfigSink {
  /**
   * The interval is in milliseconds and is set separately from the active flag.
   */
  fun setIntervalMillis(intervalMillis: Long)
  fun setActive(active: Boolean)
}
