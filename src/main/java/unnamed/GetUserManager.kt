package unnamed

/**
 * The user sub manager of app.
 */
fun getUserManager(app: ManagerLifecycle): IUserManager = app.user
