package unnamed

/**
 * The identifiers the MSA SDK can supply.
 */
enum class IdType {
    OAID,
    VAID,
    AAID
}
