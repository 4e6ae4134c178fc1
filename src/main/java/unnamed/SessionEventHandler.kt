/*
 * A node group with a required primary provider and callbacks for state enter and exit.
 */
package unnamed

interface SessionEventHandler : NodeGroup {
    override val primary: CapabilityProvider
    fun onStateEnter(provider: CapabilityProvider)
    fun onStateExit(provider: CapabilityProvider)
}
