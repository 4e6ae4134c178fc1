package unnamed

/** Logs [message] under [tag] at debug level. */
fun LogHelper.log(tag: String, message: String) {
    Logger.debug(tag, message)
}

/** Logs [msg] under [tag] (the app's tag unless given) at debug level. */
fun LogHelper.debug(tag: String = "app", msg: String) {
    Logger.debug(tag, msg)
}
