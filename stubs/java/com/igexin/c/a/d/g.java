// Stand-in for the Getui push SDK's internal task manager (com.igexin.c.a.d.g), referenced by
// com.igexin.c.a.d.f. Its queue takes the tasks it is given and runs nothing.
package com.igexin.c.a.d;

import java.util.concurrent.TimeUnit;

public class g {
    public final Queue s = new Queue();

    public static final class Queue {
        /** Takes a delayed task; -1 tells the caller the task is scheduled for later. */
        public int a(f task, long delay, TimeUnit unit) {
            return -1;
        }

        /** Told that a task's state changed. */
        public void b(f task) {
        }
    }
}
