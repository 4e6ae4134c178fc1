// Stand-in for the Getui push SDK's internal task manager (com.igexin.c.a.d.g), referenced by
// com.igexin.c.a.d.f. Its queue records the tasks and delays it is given and runs nothing.
package com.igexin.c.a.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class g {
    public final Queue s = new Queue();

    public static final class Queue {
        private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

        /** Records a delayed task; -1 tells the caller the task is scheduled for later. */
        public int a(f task, long delay, TimeUnit unit) {
            log.add("schedule:" + task + ":" + unit.toMillis(delay));
            return -1;
        }

        /** Records that a task's state changed. */
        public void b(f task) {
            log.add("update:" + task);
        }

        public List<String> getLog() {
            return new ArrayList<>(log);
        }
    }
}
