/*
 * Implements en1 and gk1<sq1> by forwarding each call to one of two fields: visible and enabled go
 * to primaryFlags, and the other flag getters and setters go to secondaryFlags. s and x read and
 * write a tc2 through secondaryFlags, separate from the payload field that J and K use.
 */
package unnamed

class FlagState : en1  , gk1<sq1> {

	@t14("1")
	private val primaryFlags = q25()

	@t14("2")
	private val secondaryFlags = b25()

	@t14("10")
	private var payload: tc2? = null

	override fun G(): Boolean? = secondaryFlags.g()

	override fun g(): Boolean = primaryFlags.isVisible()

	override fun r(): Boolean? = secondaryFlags.h()

	override fun q(): Boolean = primaryFlags.isEnabled()

	override fun f(): Boolean = secondaryFlags.f()

	override fun H(value: Boolean) {
		secondaryFlags.s(value)
	}

	override fun E(value: Boolean) {
		secondaryFlags.E(value)
	}

	override fun h(value: Boolean?) {
		secondaryFlags.t(value)
	}

	override fun t(): Boolean? = secondaryFlags.j()

	override fun s(): tc2? = secondaryFlags.q()

	override fun M(value: Boolean) {
		primaryFlags.setEnabled(value)
	}

	override fun b(): Boolean = secondaryFlags.r()

	override fun n(value: Boolean?) {
		secondaryFlags.w(value)
	}

	override fun j(): Boolean? = secondaryFlags.n()

	override fun w(value: Boolean?) {
		secondaryFlags.x(value)
	}

	override fun y(value: Boolean?) {
		secondaryFlags.y(value)
	}

	override fun x(value: tc2?) {
		secondaryFlags.A(value)
	}

	override fun A(value: Boolean) {
		primaryFlags.setVisible(value)
	}

	/**
	 * Copies into both fields first, then replaces payload with the other's value, null included.
	 */
	override fun N(other: sq1) {
		primaryFlags.b(other)
		secondaryFlags.b(other)
		K(other.J())
	}

	override fun J(): tc2? = payload

	override fun K(payload: tc2?) {
		this.payload = payload
	}

	override fun equals(other: Any?): Boolean = other is sq1
			&& primaryFlags == other
			&& secondaryFlags == other
			&& J() == other.J()

	/**
	 * Output is "FlagState: " followed by the result of u02.d.f for this object.
	 */
	override fun toString(): String = FlagState::class.simpleName + ": " + u02.d.f(this)

}
