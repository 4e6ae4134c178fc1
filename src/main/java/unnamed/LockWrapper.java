/*
 * Adapts a java.util.concurrent Lock to the Lockable interface by passing lock and unlock straight
 * to it. The lock is fixed at construction, so each unlock must follow a lock on the same wrapper.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LockWrapper implements Lockable
{
    public final Lock lock;

    public LockWrapper(Lock lock)
    {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    // Default-argument constructor: bit 0 of the mask replaces the lock with a new ReentrantLock.
    public LockWrapper(Lock lock, int mask, DefaultConstructorMarker marker)
    {
        // Example: with mask 1 the given lock is ignored and a new ReentrantLock is used; with
        // mask 0 the given lock is kept and must not be null.
        this((mask & 1) != 0 ? new ReentrantLock() : lock);
    }

    public final Lock getLock()
    {
        return this.lock;
    }

    @Override
    public void lock()
    {
        this.lock.lock();
    }

    @Override
    public void unlock()
    {
        this.lock.unlock();
    }
}
