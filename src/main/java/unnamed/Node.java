package unnamed;

/**
 * A node of a bit-field tree; each node writes its own bits.
 */
public abstract class Node {
    public final Node parent;

    protected Node(Node parent) {
        this.parent = parent;
    }

    public abstract void writeBits(BitWriter bitWriter, byte[] bytes);
}
