package unnamed

/**
 * The user manager (user store) of the application.
 */
fun getUserManager(manager: ManagerLifecycle): IUserManager = manager.user
