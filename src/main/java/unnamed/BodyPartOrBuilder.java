package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * An EventMessage or its builder: one body part of an Envelope.
 */
public interface BodyPartOrBuilder extends MessageLiteOrBuilder {
}
