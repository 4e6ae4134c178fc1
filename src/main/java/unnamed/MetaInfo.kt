package unnamed

interface MetaInfo {
    companion object {
        /** The shared data-less event. */
        fun empty(): ReportInfo = EMPTY

        private val EMPTY = ReportInfo()
    }
}
