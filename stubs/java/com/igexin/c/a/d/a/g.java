// Stand-in for a Getui push SDK internal type (com.igexin.c.a.d.a.g) held by com.igexin.c.a.d.f.
package com.igexin.c.a.d.a;

public class g {
}
