package unnamed

/**
 * The user sub manager of the running app.
 */
object UserManager {
    fun of(owner: Any?): IUserManager = getApplication().user

    fun get(owner: Any?): IUserManager = of(owner)
}
