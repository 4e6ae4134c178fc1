package unnamed;

/**
 * Marks the DeviceInfo2 builder constructor that NEW_BUILDER calls; never instantiated.
 */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
