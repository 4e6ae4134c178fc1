/*
 * A protobuf-lite message with four fields: string id (1), string eventId (2), int64 eventTime (3)
 * and string payload (4). Its setters are private and reached through EventMessageBuilder, which
 * calls copyOnWrite before each change. The parseFrom helpers hand parsing to the library with
 * DEFAULT_INSTANCE as the prototype, and the library calls back into dynamicMethod for stream
 * merging, visiting and parser creation. Serialization writes only fields that differ from their
 * defaults ("" or 0), and getSerializedSize caches its result in memoizedSerializedSize.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

public final class EventMessage extends com.google.protobuf.GeneratedMessageLite<EventMessage, EventMessage.EventMessageBuilder> implements BodyPartOrBuilder { 

	/**
	 * Dispatches each library request by MethodToInvoke and returns the object that request needs;
	 * a request with no case here throws UnsupportedOperationException.
	 */
	@Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EventMessage();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new EventMessageBuilder();
        }
        // For each field, the visitor receives whether this message and other hold non-default
        // values, plus both values, and the field takes whatever the visitor returns.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          EventMessage other = (EventMessage) arg1;
          id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
          eventId_ = visitor.visitString(!eventId_.isEmpty(), eventId_, !other.eventId_.isEmpty(), other.eventId_);
          eventTime_ = visitor.visitLong(eventTime_ != 0L, eventTime_, other.eventTime_ != 0L, other.eventTime_);
          payload_ = visitor.visitString(!payload_.isEmpty(), payload_, !other.payload_.isEmpty(), other.payload_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        // Reads tags until tag 0 (end of input) or until skipField returns false. A tag is (field
        // number << 3) | wire type: 10, 18 and 34 are fields 1, 2 and 4 as length-delimited
        // strings, and 24 is field 3 as a varint. Unknown fields are skipped, and a repeated field
        // overwrites its earlier value.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  id_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  eventId_ = input.readStringRequireUtf8();
                  break;
                case 24:
                  eventTime_ = input.readInt64();
                  break;
                case 34:
                  payload_ = input.readStringRequireUtf8();
                  break;
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking builds a single parser lazily; because PARSER is volatile, other
        // threads see the published instance.
        case GET_PARSER: {
          com.google.protobuf.Parser<EventMessage> parser = PARSER;
          if (parser == null) {
            synchronized (EventMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EventMessage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }
  
  /**
   * Starts each string field at "", so the isEmpty checks in serialization have a value to test.
   */
  private EventMessage() {
	    id_ = "";
	    eventId_ = "";
	    payload_ = "";
	  }
  
  public static final int EVENTID_FIELD_NUMBER = 2;
  private String eventId_;
  /**
   * <code>string eventId = 2;</code>
   * @return The eventId.
   */
  public java.lang.String getEventId() {
    return eventId_;
  }
  /**
   * <code>string eventId = 2;</code>
   * @return The bytes for eventId.
   */
  public com.google.protobuf.ByteString
      getEventIdBytes() {
    // Encodes the current string as UTF-8 on each call.
    return com.google.protobuf.ByteString.copyFromUtf8(eventId_);
  }
  /**
   * <code>string eventId = 2;</code>
   * @param value The eventId to set.
   */
  private void setEventId(
      java.lang.String value) {
    // A null value throws before the field is touched.
    Objects.requireNonNull(value);
  
    eventId_ = value;
  }
  /**
   * <code>string eventId = 2;</code>
   */
  private void clearEventId() {
  
    // Resets the field to the default instance's value, which the constructor sets to "".
    eventId_ = getDefaultInstance().getEventId();
  }
  /**
   * <code>string eventId = 2;</code>
   * @param value The bytes for eventId to set.
   */
  private void setEventIdBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Invalid UTF-8 throws here, so the field keeps its old value.
    checkByteStringIsUtf8(value);
    eventId_ = value.toStringUtf8();
  }
  
  public static final int EVENTTIME_FIELD_NUMBER = 3;
  private long eventTime_;
  /**
   * <code>eventTime = 3;</code>
   * @return The eventTime.
   */
  public long getEventTime() {
    return eventTime_;
  }
  /**
   * <code>eventTime = 3;</code>
   * @param value The eventTime to set.
   */
  private void setEventTime(long value) {
    
    eventTime_ = value;
  }
  /**
   * <code>eventTime = 3;</code>
   */
  private void clearEventTime() {
    
    // 0 is the default, so after this writeTo omits field 3.
    eventTime_ = 0L;
  }
  
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  public java.lang.String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    id_ = value;
  }
  /**
   * <code>string id = 1;</code>
   */
  private void clearId() {
  
    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 1;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }
  
  public static final int PAYLOAD_FIELD_NUMBER = 4;
  private String payload_;
  /**
   * <code>string payload = 4;</code>
   * @return The payload.
   */
  public java.lang.String getPayload() {
    return payload_;
  }
  /**
   * <code>string payload = 4;</code>
   * @return The bytes for payload.
   */
  public com.google.protobuf.ByteString
      getPayloadBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(payload_);
  }
  /**
   * <code>string payload = 4;</code>
   * @param value The payload to set.
   */
  private void setPayload(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    payload_ = value;
  }
  /**
   * <code>string payload = 4;</code>
   */
  private void clearPayload() {
  
    payload_ = getDefaultInstance().getPayload();
  }
  /**
   * <code>string payload = 4;</code>
   * @param value The bytes for payload to set.
   */
  private void setPayloadBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    payload_ = value.toStringUtf8();
  }

  /**
   * Returns the cached size unless it is -1, and otherwise counts only non-default fields, just as
   * writeTo does. computeStringSize includes the tag and length prefix, so an id of "abc" takes 1
   * + 1 + 3 = 5 bytes.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getId());
    }
    if (!eventId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getEventId());
    }
    if (eventTime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(3, eventTime_);
    }
    if (!payload_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getPayload());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Writes the fields in field-number order and skips defaults, so the output length matches
   * getSerializedSize.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!id_.isEmpty()) {
      output.writeString(1, getId());
    }
    if (!eventId_.isEmpty()) {
      output.writeString(2, getEventId());
    }
    if (eventTime_ != 0L) {
      output.writeInt64(3, eventTime_);
    }
    if (!payload_.isEmpty()) {
      output.writeString(4, getPayload());
    }
  }
  
  /**
   * Each parseFrom overload hands its input to the library with DEFAULT_INSTANCE as the prototype.
   */
  public static EventMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static EventMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EventMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static EventMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EventMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static EventMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix ahead of the message bytes.
   */
  public static EventMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static EventMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EventMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static EventMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the default instance; the prototype overload then merges the given
   * message's values in.
   */
  public static EventMessageBuilder newBuilder() {
    return (EventMessageBuilder) DEFAULT_INSTANCE.toBuilder();
  }
  public static EventMessageBuilder newBuilder(EventMessage prototype) {
    return (EventMessageBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each setter runs copyOnWrite, then calls the message's private setter, and returns the builder
   * for chaining.
   */
  public static final class EventMessageBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EventMessage, EventMessageBuilder> implements BodyPartOrBuilder {
    public EventMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string eventId = 2;</code>
     * @param value The eventId to set.
     * @return This builder for chaining.
     */
    public EventMessageBuilder setEventId(
        java.lang.String value) {
      copyOnWrite();
      instance.setEventId(value);
      return this;
    }
    
    /**
     * <code>eventTime = 3;</code>
     * @param value The eventTime to set.
     * @return This builder for chaining.
     */
    public EventMessageBuilder setEventTime(long value) {
      copyOnWrite();
      instance.setEventTime(value);
      return this;
    }

    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public EventMessageBuilder setId(
        java.lang.String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    
    /**
     * <code>string payload = 4;</code>
     * @param value The payload to set.
     * @return This builder for chaining.
     */
    public EventMessageBuilder setPayload(
        java.lang.String value) {
      copyOnWrite();
      instance.setPayload(value);
      return this;
    }
  }

  /**
   * The immutable default instance serves as the builder prototype, the parser seed and the source
   * of cleared values.
   */
  private static final EventMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EventMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static EventMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EventMessage> PARSER;

  /**
   * Reaches the lazily built parser through getParserForType and the GET_PARSER case.
   */
  public static com.google.protobuf.Parser<EventMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
