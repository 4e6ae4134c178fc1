/*
 * Looks up the user manager sub-manager by its fixed module id.
 */
package unnamed

val userManagerId = ModuleId("3c02cffd-f2ea-4c60-a4e3-7963792d9965")

val ManagerLifecycle.user: IUserManager
  get() {
    return getSubManager(userManagerId)!! as IUserManager
  }
