package unnamed

object ModuleResults {
    /** The module a lookup found, or null when it found none. */
    fun unwrap(found: SubManager?): Any? = found
}
