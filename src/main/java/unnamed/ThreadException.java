/*
 * An unchecked exception that carries a thread and replaces its own stack trace with that thread's
 * current stack, so the trace shows where that thread was, not where the exception was created.
 */
package unnamed;

public final class ThreadException extends RuntimeException {
  private static final long serialVersionUID = 252541144579117016L;
  public final Thread thread;
  public ThreadException(String str, Thread thread)
  {
    super(str);
    this.thread = Checks.checkNotNull(thread, "Thread must be provided.");
    setStackTrace(this.thread.getStackTrace());
  }
  
  public Thread getThread()
  {
    return thread;
  }
}
