package unnamed

/**
 * A reply or event that carries no data of its own; only its arrival matters.
 */
open class ReportInfo {
    override fun toString(): String = "ReportInfo"
}
