/*
 * Schedule kinds with integer codes; UNKNOWN is -1 and the others run from 1 to 5.
 */
package unnamed

enum class ScheduleType(val value: Int) {
    UNKNOWN(-1),
    TYPE_DP(1),
    TYPE_DP2(2),
    TYPE_DP3(3),
    TYPE_ALARM(4),
    TYPE_JOB(5);
}
