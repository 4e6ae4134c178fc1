/*
 * Parameter bean whose eight fields are keyed "1" through "8" via FieldKey; only content may be
 * null.
 */
package unnamed

open class ParamBean {
    @field:FieldKey("1")
    var content: String? = null

    @field:FieldKey("2")
    var field2: String = ""

    @field:FieldKey("3")
    var field3: String = ""

    @field:FieldKey("4")
    var field4: String = ""

    @field:FieldKey("5")
    var field5: String = ""

    @field:FieldKey("6")
    var field6: String = ""

    @field:FieldKey("7")
    var field7: String = ""

    @field:FieldKey("8")
    var field8: String = ""

    override fun toString(): String {
        // The prefix is always ParamBean, including for subclass instances, since it comes from
        // this class literal.
        return "${ParamBean::class.simpleName}: ${ObjectFormatter.format(this)}"
    }
}
