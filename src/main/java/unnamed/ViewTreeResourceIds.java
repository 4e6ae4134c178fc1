/*
 * Holds a single compile-time int constant, inlined into every class that reads it.
 */
package unnamed;

public final class ViewTreeResourceIds
{
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a03d2;
}
