package unnamed

/**
 * Why a keep-alive component opened the app: the kernel's ScheduleType. code() is sent as
 * openType.
 */
typealias KaOpenType = ScheduleType

fun ScheduleType.code(): Int = value
