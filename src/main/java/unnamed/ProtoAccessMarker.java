package unnamed;

/**
 * Marks the builder constructors that the message classes call for NEW_BUILDER; never
 * instantiated.
 */
public final class ProtoAccessMarker {
    private ProtoAccessMarker() {
    }
}
