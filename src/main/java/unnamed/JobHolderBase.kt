/*
 * Holder tied to a late-set job, which detaches itself through removeHolder and always reports
 * active with a null state.
 */
package unnamed

abstract class JobHolderBase : BaseHolder(), Unregisterable, TaskHandle {
	override lateinit var job: JobRef

	override fun unregisterFromJob() {
		job.removeHolder(this)
	}

	override val isActive: Boolean
		get() = true
	override val state: JobState?
		get() = null

	override fun toString(): String {
		return "${classOf(this)}@${identityOf(this)}[job@${identityOf(job)}]"
	}
}
