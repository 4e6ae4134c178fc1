// Stand-in for a Getui push SDK internal type (com.igexin.c.a.d.a.d) held by com.igexin.c.a.d.f,
// with the nested counter it reads.
package com.igexin.c.a.d.a;

public class d {
    public static class a {
        public static int a;
    }
}
