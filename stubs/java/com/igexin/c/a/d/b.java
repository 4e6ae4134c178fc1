// Stand-in for the Getui push SDK's internal task base class (com.igexin.c.a.d.b), the superclass
// of the one SDK class in the tree (com.igexin.c.a.d.f). Its hooks do nothing.
package com.igexin.c.a.d;

public abstract class b {
    /** Runs the task body. */
    public void b_() throws Exception {
    }

    /** Marks the task done. */
    public void d() {
    }

    /** Called after the task ran. */
    public void d_() {
    }

    /** Releases what the task holds. */
    public void a() {
    }
}
