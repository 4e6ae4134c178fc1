/*
 * A protocol-buffer lite message with an optional DeviceInfo2 header (field 1) and a repeated list
 * of EventMessage bodies (field 2). Code builds it through MessageBuilder, which copies its
 * wrapped instance before each change and then calls the private mutators. Parsing goes through
 * the static parseFrom and parseDelimitedFrom overloads, which pass DEFAULT_INSTANCE to the
 * library; the library then uses dynamicMethod to create an instance and fill it from the stream.
 * The body list is copy-on-write: it starts as the shared empty list and ensureBodyIsMutable
 * copies it before the first change. Serialization writes the header, then each body entry in list
 * order, and caches the total size.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public final class Envelope extends GeneratedMessageLite<Envelope, Envelope.MessageBuilder> implements MessageLiteOrBuilder {
    public static final int BODY_FIELD_NUMBER = 2;
    /**
     * A shared empty message, frozen in the static block; it serves as the prototype for builders
     * and parsers and as the GET_DEFAULT_INSTANCE result.
     */
    private static final Envelope DEFAULT_INSTANCE;
    public static final int HEADER_FIELD_NUMBER = 1;
    /**
     * Volatile, so the double-checked creation in GET_PARSER hands other threads a fully
     * constructed parser.
     */
    private static volatile Parser<Envelope> PARSER;
    /**
     * Presence bits; in the shown code, only the merge branch of VISIT changes them.
     */
    private int bitField0_;
    /**
     * Starts as the library's shared immutable empty list, so every mutator must call
     * ensureBodyIsMutable before add, set or remove.
     */
    private Internal.ProtobufList<EventMessage> body_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Null means unset; getHeader hides this by returning the default instance, so use hasHeader
     * to tell the cases apart.
     */
    private DeviceInfo2 header_;

    private Envelope() {
    }

    static {
        DEFAULT_INSTANCE = new Envelope();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void addAllBody(Iterable<? extends EventMessage> iterable) {
        ensureBodyIsMutable();
        // Appends the iterable's elements in iteration order after any existing entries.
        AbstractMessageLite.addAll(iterable, this.body_);
    }

    private void addBody(int index, EventMessage eventMessage) {
        Objects.requireNonNull(eventMessage);
        ensureBodyIsMutable();
        this.body_.add(index, eventMessage);
    }

    private void addBody(EventMessage eventMessage) {
        Objects.requireNonNull(eventMessage);
        ensureBodyIsMutable();
        this.body_.add(eventMessage);
    }

    private void clearBody() {
        // Assigns a new empty list rather than clearing in place, because the current list may be
        // frozen or shared.
        this.body_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearHeader() {
        this.header_ = null;
    }

    private void ensureBodyIsMutable() {
        if (!this.body_.isModifiable()) {
            // Copies instead of changing in place, so a list still shared with another instance,
            // such as the default one, stays untouched.
            this.body_ = GeneratedMessageLite.mutableCopy(this.body_);
        }
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHeader(DeviceInfo2 deviceInfo2) {
        DeviceInfo2 currentHeader = this.header_;
        // An unset or default header has nothing to keep, so the incoming one is taken as is.
        // Otherwise deviceInfo2 is merged over the current header: set singular fields overwrite
        // and repeated fields append. buildPartial skips the required-field check.
        if (currentHeader == null || currentHeader == DeviceInfo2.getDefaultInstance()) {
            this.header_ = deviceInfo2;
        } else {
            this.header_ = DeviceInfo2.newBuilder(this.header_).mergeFrom(deviceInfo2).buildPartial();
        }
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Envelope parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<Envelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeBody(int index) {
        ensureBodyIsMutable();
        this.body_.remove(index);
    }

    private void setBody(int index, EventMessage eventMessage) {
        Objects.requireNonNull(eventMessage);
        ensureBodyIsMutable();
        this.body_.set(index, eventMessage);
    }

    private void setHeader(DeviceInfo2 deviceInfo2) {
        Objects.requireNonNull(deviceInfo2);
        this.header_ = deviceInfo2;
    }

    /**
     * The single entry point the protobuf lite runtime calls to create instances, freeze them,
     * make builders, merge, parse a stream and fetch the parser; cases that break end at the final
     * return of DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the body list, so any later change has to go through
                // ensureBodyIsMutable's copy.
                this.body_.makeImmutable();
                return null;
            case NEW_BUILDER:
                // The null is the ProtoAccessMarker argument, which that constructor ignores.
                return new MessageBuilder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                Envelope envelope = (Envelope) obj2;
                this.header_ = visitor.visitMessage(this.header_, envelope.header_);
                this.body_ = visitor.visitList(this.body_, envelope.body_);
                // Presence bits are OR-ed in only when merging; any other visitor leaves them as
                // they are.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= envelope.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // A tag is (field number << 3) | wire type; 0 signals the end of input
                            // and stops the loop.
                            int tag = codedInputStream.readTag();
                            if (tag != 0) {
                                // 10 = (1 << 3) | 2, meaning field 1 with the length-delimited
                                // wire type: the header.
                                if (tag == 10) {
                                    DeviceInfo2.Builder builder = null;
                                    GeneratedMessageLite generatedMessageLite = this.header_;
                                    if (generatedMessageLite != null) {
                                        // When a header already exists, the newly read one is
                                        // merged into it. A header that occurs several times in
                                        // the stream therefore combines instead of the last one
                                        // winning.
                                        builder = (DeviceInfo2.Builder) generatedMessageLite.toBuilder();
                                    }
                                    DeviceInfo2 deviceInfo2 = codedInputStream.readMessage(DeviceInfo2.parser(), extensionRegistryLite);
                                    this.header_ = deviceInfo2;
                                    if (builder != null) {
                                        builder.mergeFrom(deviceInfo2);
                                        this.header_ = (DeviceInfo2) builder.buildPartial();
                                    }
                                } else if (tag != 18) {
                                    if (!codedInputStream.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    if (!this.body_.isModifiable()) {
                                        this.body_ = GeneratedMessageLite.mutableCopy(this.body_);
                                    }
                                    // Each occurrence of field 2 appends one entry, so list order
                                    // follows stream order.
                                    this.body_.add(codedInputStream.readMessage(EventMessage.parser(), extensionRegistryLite));
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the exception and wraps it
                            // unchecked, because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converts a plain I/O failure to the protobuf exception type first,
                            // so callers see both failures in the same form.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check avoids synchronizing once PARSER exists; the second check
                // under the lock means only one parser is ever created.
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after stream parsing finishes and for GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public EventMessage getBody(int i) {
        return this.body_.get(i);
    }

    public int getBodyCount() {
        return this.body_.size();
    }

    public List<EventMessage> getBodyList() {
        // Returns the internal list itself, not a copy.
        return this.body_;
    }

    public BodyPartOrBuilder getBodyOrBuilder(int i) {
        return this.body_.get(i);
    }

    public List<? extends BodyPartOrBuilder> getBodyOrBuilderList() {
        return this.body_;
    }

    public DeviceInfo2 getHeader() {
        DeviceInfo2 deviceInfo2 = this.header_;
        // Never returns null: an unset header reads as DeviceInfo2's default instance.
        return deviceInfo2 == null ? DeviceInfo2.getDefaultInstance() : deviceInfo2;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the first call stores the total and later calls
        // return it.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each message field costs its tag byte, a varint length and the message bytes; for
        // example, a 5-byte header adds 1 + 1 + 5 = 7.
        int headerSize = this.header_ != null ? CodedOutputStream.computeMessageSize(1, getHeader()) + 0 : 0;
        int i2 = headerSize;
        for (int i3 = 0; i3 < this.body_.size(); i3++) {
            // Every body entry is counted under field 2; for example, two 3-byte entries add 2 ×
            // (1 + 1 + 3) = 10.
            i2 += CodedOutputStream.computeMessageSize(2, this.body_.get(i3));
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Header first and only when set, then the body entries in order; this mirrors the sum in
        // getSerializedSize, so the cached size matches the bytes written.
        if (this.header_ != null) {
            codedOutputStream.writeMessage(1, getHeader());
        }
        for (int i = 0; i < this.body_.size(); i++) {
            codedOutputStream.writeMessage(2, this.body_.get(i));
        }
    }

    public static MessageBuilder newBuilder(Envelope envelope) {
        // Starts from an empty builder and merges the given message's fields into it.
        return ((MessageBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(envelope);
    }

    public static Envelope parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Envelope parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Envelope parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Envelope parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    private void setHeader(DeviceInfo2.Builder builder) {
        this.header_ = builder.build();
    }

    public static Envelope parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Envelope parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Envelope parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Envelope parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Envelope parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    private void setBody(int i, EventMessage.EventMessageBuilder eventMessageBuilder) {
        ensureBodyIsMutable();
        this.body_.set(i, eventMessageBuilder.build());
    }

    private void addBody(int i, EventMessage.EventMessageBuilder eventMessageBuilder) {
        ensureBodyIsMutable();
        this.body_.add(i, eventMessageBuilder.build());
    }

    private void addBody(EventMessage.EventMessageBuilder eventMessageBuilder) {
        ensureBodyIsMutable();
        this.body_.add(eventMessageBuilder.build());
    }

    /**
     * Each mutator calls copyOnWrite before changing the wrapped instance, so a message already
     * returned by build() is not altered by later builder calls.
     */
    public static final class MessageBuilder extends GeneratedMessageLite.Builder<Envelope, MessageBuilder> implements MessageLiteOrBuilder {
        public MessageBuilder() {
            // Wraps the default instance; the first mutation replaces it with a private copy.
            super(Envelope.DEFAULT_INSTANCE);
        }

        public MessageBuilder addBody2(EventMessage eventMessage) {
            copyOnWrite();
            ((Envelope) this.instance).addBody(eventMessage);
            return this;
        }

        public MessageBuilder setHeader2(DeviceInfo2 deviceInfo2) {
            copyOnWrite();
            ((Envelope) this.instance).setHeader(deviceInfo2);
            return this;
        }

        /**
         * The marker is unused; this overload only gives NEW_BUILDER a constructor it can call
         * with null.
         */
        public MessageBuilder(ProtoAccessMarker marker) {
            this();
        }
    }
}
