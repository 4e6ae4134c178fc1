/*
 * Push module identified by the service identity module id.
 */
package unnamed

internal class ServiceIdentity : PushBase() {
  override val id: ModuleId = serviceIdentityId
}
