package unnamed

interface TaskRunner {
  /**
   * The context is exposed alongside run(), which itself takes no arguments.
   */
  val context: TaskContext

  fun run()
}
