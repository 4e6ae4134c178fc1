// Stand-in for a Getui push SDK internal interface (com.igexin.c.a.d.a.f) implemented by
// com.igexin.c.a.d.f.
package com.igexin.c.a.d.a;

public interface f {
}
