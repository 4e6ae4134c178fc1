/*
 * Holds twenty optional text values describing a device, an app and a network, and converts them
 * to and from the protobuf wire format with the protobuf-lite runtime. Each value lives in a
 * String field that starts empty, and empty counts as unset, so size computation, writing and
 * merging all skip empty strings. Callers fill an instance through the nested Builder, whose
 * setters copy the working instance and then call this class's private setters; getters read the
 * values back. The runtime drives parsing, merging, building and parser lookup through
 * dynamicMethod. DEFAULT_INSTANCE, frozen in the static block, is the template for builders and
 * parsers.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf-lite message holding device, app and channel identification strings.
 */
public final class DeviceInfo2 extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements MessageLiteOrBuilder {
    /**
     * These numbers fix each value's position on the wire. The parse switch in dynamicMethod,
     * getSerializedSize and writeTo repeat them as literals rather than reading these constants,
     * so a renumbering has to be made in all four places to keep encoded data compatible.
     */
    public static final int APPV_FIELD_NUMBER = 14;
    public static final int APP_FIELD_NUMBER = 12;
    public static final int BRAND_FIELD_NUMBER = 16;
    public static final int CID_FIELD_NUMBER = 7;
    public static final int DHID_FIELD_NUMBER = 4;
    public static final int DID_FIELD_NUMBER = 1;
    public static final int MEID_FIELD_NUMBER = 3;
    public static final int MMODEL_FIELD_NUMBER = 15;
    public static final int NETTYPE_FIELD_NUMBER = 20;
    public static final int OAID_FIELD_NUMBER = 2;
    public static final int ORIENT_FIELD_NUMBER = 18;
    public static final int OSV_FIELD_NUMBER = 11;
    public static final int OS_FIELD_NUMBER = 10;
    /**
     * Created on the first GET_PARSER request. It is volatile so that the double-checked locking
     * in dynamicMethod hands other threads a fully constructed parser.
     */
    private static volatile Parser<DeviceInfo2> PARSER;
    public static final int PNAME_FIELD_NUMBER = 13;
    public static final int SCREEN_FIELD_NUMBER = 17;
    public static final int SUBCID_FIELD_NUMBER = 8;
    public static final int UA_FIELD_NUMBER = 19;
    public static final int UHID_FIELD_NUMBER = 5;
    public static final int UID_FIELD_NUMBER = 6;
    public static final int VEST_FIELD_NUMBER = 9;
    /**
     * Shared message with every field empty. It is the starting point for newBuilder, for the
     * parse methods and for the parser, and the source of default values in the clear methods.
     */
    private static final DeviceInfo2 DEFAULT_INSTANCE = new DeviceInfo2();
    /**
     * Every field starts as the empty string and can never become null, because the setters reject
     * null with NullPointerException. Emptiness is the only notion of presence: an empty field is
     * neither counted nor written, and it is reported as absent to the merge visitor.
     */
    private String did_ = "";
    private String oaid_ = "";
    private String meid_ = "";
    private String dhid_ = "";
    private String uhid_ = "";
    private String uid_ = "";
    private String cid_ = "";
    private String subcid_ = "";
    private String vest_ = "";
    private String os_ = "";
    private String osv_ = "";
    private String app_ = "";
    private String pname_ = "";
    private String appv_ = "";
    private String mmodel_ = "";
    private String brand_ = "";
    private String screen_ = "";
    private String orient_ = "";
    private String ua_ = "";
    private String nettype_ = "";

    static {
        // Freezes the shared template so builders and parsers can start from it; a builder works
        // on a copy obtained through copyOnWrite before its first write.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutable front end for DeviceInfo2. Each setter takes a private copy of the working instance
     * via copyOnWrite, writes through the outer class's private setter, and returns this so calls
     * chain, as in newBuilder().setDid2(a).setOs2(b).
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo2, Builder> implements MessageLiteOrBuilder {
        // Overload used by dynamicMethod(NEW_BUILDER); the argument is ignored.
        public Builder(ConstructorTag tag) {
            this();
        }

        /**
         * copyOnWrite has to come first: if the working instance is already shared with a built
         * message, writing without the copy would change that message. A null argument reaches
         * setApp and throws NullPointerException after the copy has been made, leaving the
         * builder's value unchanged.
         */
        public Builder setApp2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setApp(str);
            return this;
        }

        public Builder setAppv2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setAppv(str);
            return this;
        }

        public Builder setBrand2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setBrand(str);
            return this;
        }

        public Builder setCid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setCid(str);
            return this;
        }

        public Builder setDhid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setDhid(str);
            return this;
        }

        /**
         * Writes field 1. Passing an empty string has the same effect as clearing it, because
         * empty values are left out of the serialized form.
         */
        public Builder setDid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setDid(str);
            return this;
        }

        public Builder setMeid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setMeid(str);
            return this;
        }

        public Builder setMmodel2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setMmodel(str);
            return this;
        }

        public Builder setNettype2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setNettype(str);
            return this;
        }

        public Builder setOaid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setOaid(str);
            return this;
        }

        public Builder setOrient2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setOrient(str);
            return this;
        }

        public Builder setOs2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setOs(str);
            return this;
        }

        public Builder setOsv2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setOsv(str);
            return this;
        }

        public Builder setPname2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setPname(str);
            return this;
        }

        public Builder setScreen2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setScreen(str);
            return this;
        }

        public Builder setSubcid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setSubcid(str);
            return this;
        }

        /**
         * No length limit is applied. A long value grows the encoded size by its UTF-8 length plus
         * a longer length prefix; for example, a 200-byte value needs a two-byte length varint
         * because 200 exceeds 127.
         */
        public Builder setUa2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setUa(str);
            return this;
        }

        public Builder setUhid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setUhid(str);
            return this;
        }

        public Builder setUid2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setUid(str);
            return this;
        }

        public Builder setVest2(String str) {
            copyOnWrite();
            ((DeviceInfo2) this.instance).setVest(str);
            return this;
        }

        /**
         * Starts from the frozen DEFAULT_INSTANCE. The first setter call replaces it with a
         * mutable copy, so a builder that is never written to builds a message equal to the
         * default.
         */
        public Builder() {
            super(DeviceInfo2.DEFAULT_INSTANCE);
        }
    }

    /**
     * Private, so instances come only from the default instance, the runtime's
     * NEW_MUTABLE_INSTANCE request or a builder.
     */
    private DeviceInfo2() {
    }

    /**
     * Resets the field to the default instance's value, which is the empty string. The field then
     * counts as unset and is dropped from the serialized form.
     */
    private void clearApp() {
        this.app_ = getDefaultInstance().getApp();
    }

    private void clearAppv() {
        this.appv_ = getDefaultInstance().getAppv();
    }

    private void clearBrand() {
        this.brand_ = getDefaultInstance().getBrand();
    }

    private void clearCid() {
        this.cid_ = getDefaultInstance().getCid();
    }

    private void clearDhid() {
        this.dhid_ = getDefaultInstance().getDhid();
    }

    private void clearDid() {
        this.did_ = getDefaultInstance().getDid();
    }

    private void clearMeid() {
        this.meid_ = getDefaultInstance().getMeid();
    }

    private void clearMmodel() {
        this.mmodel_ = getDefaultInstance().getMmodel();
    }

    private void clearNettype() {
        this.nettype_ = getDefaultInstance().getNettype();
    }

    private void clearOaid() {
        this.oaid_ = getDefaultInstance().getOaid();
    }

    private void clearOrient() {
        this.orient_ = getDefaultInstance().getOrient();
    }

    private void clearOs() {
        this.os_ = getDefaultInstance().getOs();
    }

    private void clearOsv() {
        this.osv_ = getDefaultInstance().getOsv();
    }

    private void clearPname() {
        this.pname_ = getDefaultInstance().getPname();
    }

    private void clearScreen() {
        this.screen_ = getDefaultInstance().getScreen();
    }

    private void clearSubcid() {
        this.subcid_ = getDefaultInstance().getSubcid();
    }

    private void clearUa() {
        this.ua_ = getDefaultInstance().getUa();
    }

    private void clearUhid() {
        this.uhid_ = getDefaultInstance().getUhid();
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    private void clearVest() {
        this.vest_ = getDefaultInstance().getVest();
    }

    /**
     * Returns the single shared instance with every field empty; it is the same object on every
     * call.
     */
    public static DeviceInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * toBuilder on the default instance yields a new Builder through the NEW_BUILDER request, and
     * each call returns a distinct builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can sit back to back in one stream. The runtime returns null if the stream is
     * already at its end.
     */
    public static DeviceInfo2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Parses the whole ByteString as one message; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static DeviceInfo2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    /**
     * Stores the reference as given, with no length or content check. Null is rejected before any
     * assignment, so the old value stays in place.
     */
    private void setApp(String str) {
        if (str != null) {
            this.app_ = str;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The UTF-8 check runs before decoding, so invalid bytes throw from the runtime and leave the
     * field unchanged.
     */
    private void setAppBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.app_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setAppv(String str) {
        if (str != null) {
            this.appv_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppvBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.appv_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setBrand(String str) {
        if (str != null) {
            this.brand_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setBrandBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.brand_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setCid(String str) {
        if (str != null) {
            this.cid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setCidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.cid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setDhid(String str) {
        if (str != null) {
            this.dhid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setDhidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.dhid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setDid(String str) {
        if (str != null) {
            this.did_ = str;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Decoding happens only after the UTF-8 check passes, so the stored String encodes back to the
     * same bytes through getDidBytes.
     */
    private void setDidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.did_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setMeid(String str) {
        if (str != null) {
            this.meid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setMeidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.meid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setMmodel(String str) {
        if (str != null) {
            this.mmodel_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setMmodelBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.mmodel_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setNettype(String str) {
        if (str != null) {
            this.nettype_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setNettypeBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.nettype_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setOaid(String str) {
        if (str != null) {
            this.oaid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setOaidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.oaid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setOrient(String str) {
        if (str != null) {
            this.orient_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setOrientBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.orient_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setOs(String str) {
        if (str != null) {
            this.os_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setOsBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.os_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setOsv(String str) {
        if (str != null) {
            this.osv_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setOsvBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.osv_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setPname(String str) {
        if (str != null) {
            this.pname_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setPnameBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.pname_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setScreen(String str) {
        if (str != null) {
            this.screen_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setScreenBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.screen_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setSubcid(String str) {
        if (str != null) {
            this.subcid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setSubcidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.subcid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setUa(String str) {
        if (str != null) {
            this.ua_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setUaBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.ua_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setUhid(String str) {
        if (str != null) {
            this.uhid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setUhidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.uhid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setUid(String str) {
        if (str != null) {
            this.uid_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setUidBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.uid_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setVest(String str) {
        if (str != null) {
            this.vest_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setVestBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.vest_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Single entry point the protobuf-lite runtime calls for every generic operation. The method
     * argument selects the operation, and obj and obj2 carry its arguments, whose types depend on
     * the case: a visitor and another message for VISIT, a CodedInputStream and a registry for
     * MERGE_FROM_STREAM.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            // A new instance with all fields empty, used by the runtime as the target for parsing
            // and for copyOnWrite.
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo2();
            case NEW_BUILDER:
                return new Builder(null);
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // All fields are immutable Strings with no nested messages or lists, so there is
            // nothing further to freeze here.
            case MAKE_IMMUTABLE:
                return null;
            // Works field by field. For each String the visitor receives this instance's value and
            // obj2's value together with presence flags computed as non-emptiness, and its result
            // is stored back into this instance.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                DeviceInfo2 deviceInfo2 = (DeviceInfo2) obj2;
                // With the runtime's merge visitor, this did_ = "a" and the other's did_ = "b"
                // yield "b". If the other's did_ is "", the result stays "a", because an empty
                // value is reported as not present.
                this.did_ = visitor.visitString(!this.did_.isEmpty(), this.did_, !deviceInfo2.did_.isEmpty(), deviceInfo2.did_);
                this.oaid_ = visitor.visitString(!this.oaid_.isEmpty(), this.oaid_, !deviceInfo2.oaid_.isEmpty(), deviceInfo2.oaid_);
                this.meid_ = visitor.visitString(!this.meid_.isEmpty(), this.meid_, !deviceInfo2.meid_.isEmpty(), deviceInfo2.meid_);
                this.dhid_ = visitor.visitString(!this.dhid_.isEmpty(), this.dhid_, !deviceInfo2.dhid_.isEmpty(), deviceInfo2.dhid_);
                this.uhid_ = visitor.visitString(!this.uhid_.isEmpty(), this.uhid_, !deviceInfo2.uhid_.isEmpty(), deviceInfo2.uhid_);
                this.uid_ = visitor.visitString(!this.uid_.isEmpty(), this.uid_, !deviceInfo2.uid_.isEmpty(), deviceInfo2.uid_);
                this.cid_ = visitor.visitString(!this.cid_.isEmpty(), this.cid_, !deviceInfo2.cid_.isEmpty(), deviceInfo2.cid_);
                this.subcid_ = visitor.visitString(!this.subcid_.isEmpty(), this.subcid_, !deviceInfo2.subcid_.isEmpty(), deviceInfo2.subcid_);
                this.vest_ = visitor.visitString(!this.vest_.isEmpty(), this.vest_, !deviceInfo2.vest_.isEmpty(), deviceInfo2.vest_);
                this.os_ = visitor.visitString(!this.os_.isEmpty(), this.os_, !deviceInfo2.os_.isEmpty(), deviceInfo2.os_);
                this.osv_ = visitor.visitString(!this.osv_.isEmpty(), this.osv_, !deviceInfo2.osv_.isEmpty(), deviceInfo2.osv_);
                this.app_ = visitor.visitString(!this.app_.isEmpty(), this.app_, !deviceInfo2.app_.isEmpty(), deviceInfo2.app_);
                this.pname_ = visitor.visitString(!this.pname_.isEmpty(), this.pname_, !deviceInfo2.pname_.isEmpty(), deviceInfo2.pname_);
                this.appv_ = visitor.visitString(!this.appv_.isEmpty(), this.appv_, !deviceInfo2.appv_.isEmpty(), deviceInfo2.appv_);
                this.mmodel_ = visitor.visitString(!this.mmodel_.isEmpty(), this.mmodel_, !deviceInfo2.mmodel_.isEmpty(), deviceInfo2.mmodel_);
                this.brand_ = visitor.visitString(!this.brand_.isEmpty(), this.brand_, !deviceInfo2.brand_.isEmpty(), deviceInfo2.brand_);
                this.screen_ = visitor.visitString(!this.screen_.isEmpty(), this.screen_, !deviceInfo2.screen_.isEmpty(), deviceInfo2.screen_);
                this.orient_ = visitor.visitString(!this.orient_.isEmpty(), this.orient_, !deviceInfo2.orient_.isEmpty(), deviceInfo2.orient_);
                this.ua_ = visitor.visitString(!this.ua_.isEmpty(), this.ua_, !deviceInfo2.ua_.isEmpty(), deviceInfo2.ua_);
                this.nettype_ = visitor.visitString(!this.nettype_.isEmpty(), this.nettype_, !deviceInfo2.nettype_.isEmpty(), deviceInfo2.nettype_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            // Reads tag and value pairs until end of input (tag 0) or until skipField reports an
            // end-group tag. A field that appears twice keeps the last value read.
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs the field number and wire type as (number << 3) | type.
                        // Every field here is length-delimited (type 2), so field 1 arrives as 10
                        // and field 7 as 58.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input or at the stream's current limit,
                            // which ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, which the catch below wraps.
                            case 10:
                                this.did_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.oaid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.meid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.dhid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 42:
                                this.uhid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 50:
                                this.uid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 58:
                                this.cid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 66:
                                this.subcid_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 74:
                                this.vest_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 82:
                                this.os_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 90:
                                this.osv_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 98:
                                this.app_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 106:
                                this.pname_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 114:
                                this.appv_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 122:
                                this.mmodel_ = codedInputStream.readStringRequireUtf8();
                                break;
                            // From field 16 on, the tag needs more than seven bits: 16 << 3 | 2 =
                            // 130, which takes two varint bytes on the wire, while readTag still
                            // returns the single int 130.
                            case 130:
                                this.brand_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 138:
                                this.screen_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 146:
                                this.orient_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 154:
                                this.ua_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 162:
                                this.nettype_ = codedInputStream.readStringRequireUtf8();
                                break;
                            // Unknown fields are skipped rather than stored, including these
                            // twenty numbers when they arrive with another wire type (field 1 as a
                            // varint has tag 8). They are therefore absent on re-serialization.
                            // skipField returns false for an end-group tag, which stops the loop.
                            default:
                                if (!codedInputStream.skipField(tag)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance is attached so callers can see what was read.
                        // Wrapping in RuntimeException lets the exception leave dynamicMethod,
                        // which declares no checked exceptions; the runtime's parse methods unwrap
                        // it back into the InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException with
                        // the same message, so callers deal with one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // After parsing, control leaves the switch and the method returns
                // DEFAULT_INSTANCE. The runtime uses the instance it parsed into, not this return
                // value.
                break;
            // Also falls through to the final return, yielding the shared default instance.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read avoids taking the lock once the
                // parser exists, and the second check inside the lock stops two threads from each
                // creating one.
                if (PARSER == null) {
                    synchronized (DeviceInfo2.class) {
                        if (PARSER == null) {
                            // The parser creates new instances based on DEFAULT_INSTANCE and fills
                            // them through MERGE_FROM_STREAM.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any other request throws UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the stored String directly. It is never null, and it is empty when the field is
     * unset.
     */
    public String getApp() {
        return this.app_;
    }

    /**
     * Encodes the String again on every call, so each call allocates a new ByteString; an unset
     * field yields an empty ByteString.
     */
    public ByteString getAppBytes() {
        return ByteString.copyFromUtf8(this.app_);
    }

    public String getAppv() {
        return this.appv_;
    }

    public ByteString getAppvBytes() {
        return ByteString.copyFromUtf8(this.appv_);
    }

    public String getBrand() {
        return this.brand_;
    }

    public ByteString getBrandBytes() {
        return ByteString.copyFromUtf8(this.brand_);
    }

    public String getCid() {
        return this.cid_;
    }

    public ByteString getCidBytes() {
        return ByteString.copyFromUtf8(this.cid_);
    }

    public String getDhid() {
        return this.dhid_;
    }

    public ByteString getDhidBytes() {
        return ByteString.copyFromUtf8(this.dhid_);
    }

    public String getDid() {
        return this.did_;
    }

    public ByteString getDidBytes() {
        return ByteString.copyFromUtf8(this.did_);
    }

    public String getMeid() {
        return this.meid_;
    }

    public ByteString getMeidBytes() {
        return ByteString.copyFromUtf8(this.meid_);
    }

    public String getMmodel() {
        return this.mmodel_;
    }

    public ByteString getMmodelBytes() {
        return ByteString.copyFromUtf8(this.mmodel_);
    }

    public String getNettype() {
        return this.nettype_;
    }

    public ByteString getNettypeBytes() {
        return ByteString.copyFromUtf8(this.nettype_);
    }

    public String getOaid() {
        return this.oaid_;
    }

    public ByteString getOaidBytes() {
        return ByteString.copyFromUtf8(this.oaid_);
    }

    public String getOrient() {
        return this.orient_;
    }

    public ByteString getOrientBytes() {
        return ByteString.copyFromUtf8(this.orient_);
    }

    public String getOs() {
        return this.os_;
    }

    public ByteString getOsBytes() {
        return ByteString.copyFromUtf8(this.os_);
    }

    public String getOsv() {
        return this.osv_;
    }

    public ByteString getOsvBytes() {
        return ByteString.copyFromUtf8(this.osv_);
    }

    public String getPname() {
        return this.pname_;
    }

    public ByteString getPnameBytes() {
        return ByteString.copyFromUtf8(this.pname_);
    }

    public String getScreen() {
        return this.screen_;
    }

    public ByteString getScreenBytes() {
        return ByteString.copyFromUtf8(this.screen_);
    }

    public String getSubcid() {
        return this.subcid_;
    }

    public ByteString getSubcidBytes() {
        return ByteString.copyFromUtf8(this.subcid_);
    }

    public String getUa() {
        return this.ua_;
    }

    public ByteString getUaBytes() {
        return ByteString.copyFromUtf8(this.ua_);
    }

    public String getUhid() {
        return this.uhid_;
    }

    public ByteString getUhidBytes() {
        return ByteString.copyFromUtf8(this.uhid_);
    }

    public String getUid() {
        return this.uid_;
    }

    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    public String getVest() {
        return this.vest_;
    }

    public ByteString getVestBytes() {
        return ByteString.copyFromUtf8(this.vest_);
    }

    /**
     * For each non-empty field, adds the tag bytes, the length varint and the UTF-8 bytes, then
     * caches the total in memoizedSerializedSize so later calls return it at once.
     */
    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned without reading
        // the fields again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Example: did_ = "abc" adds 1 tag byte (10), 1 length byte (3) and 3 data bytes, giving
        // 5. An empty did_ adds nothing.
        if (!this.did_.isEmpty()) {
            i2 = 0 + CodedOutputStream.computeStringSize(1, getDid());
        }
        if (!this.oaid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, getOaid());
        }
        if (!this.meid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, getMeid());
        }
        if (!this.dhid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(4, getDhid());
        }
        if (!this.uhid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, getUhid());
        }
        if (!this.uid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(6, getUid());
        }
        if (!this.cid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(7, getCid());
        }
        if (!this.subcid_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(8, getSubcid());
        }
        if (!this.vest_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(9, getVest());
        }
        if (!this.os_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(10, getOs());
        }
        if (!this.osv_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(11, getOsv());
        }
        if (!this.app_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(12, getApp());
        }
        if (!this.pname_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(13, getPname());
        }
        if (!this.appv_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(14, getAppv());
        }
        if (!this.mmodel_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(15, getMmodel());
        }
        // brand_ = "abc" costs 6 bytes, one more than the same value in field 1, because its tag
        // 130 needs two varint bytes.
        if (!this.brand_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(16, getBrand());
        }
        if (!this.screen_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(17, getScreen());
        }
        if (!this.orient_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(18, getOrient());
        }
        if (!this.ua_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(19, getUa());
        }
        if (!this.nettype_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(20, getNettype());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Writes fields in ascending number order, with the same empty-means-absent checks as
     * getSerializedSize. The two methods must stay in step, since callers size output buffers from
     * getSerializedSize before calling this.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.did_.isEmpty()) {
            codedOutputStream.writeString(1, getDid());
        }
        if (!this.oaid_.isEmpty()) {
            codedOutputStream.writeString(2, getOaid());
        }
        if (!this.meid_.isEmpty()) {
            codedOutputStream.writeString(3, getMeid());
        }
        if (!this.dhid_.isEmpty()) {
            codedOutputStream.writeString(4, getDhid());
        }
        if (!this.uhid_.isEmpty()) {
            codedOutputStream.writeString(5, getUhid());
        }
        if (!this.uid_.isEmpty()) {
            codedOutputStream.writeString(6, getUid());
        }
        if (!this.cid_.isEmpty()) {
            codedOutputStream.writeString(7, getCid());
        }
        if (!this.subcid_.isEmpty()) {
            codedOutputStream.writeString(8, getSubcid());
        }
        if (!this.vest_.isEmpty()) {
            codedOutputStream.writeString(9, getVest());
        }
        if (!this.os_.isEmpty()) {
            codedOutputStream.writeString(10, getOs());
        }
        if (!this.osv_.isEmpty()) {
            codedOutputStream.writeString(11, getOsv());
        }
        if (!this.app_.isEmpty()) {
            codedOutputStream.writeString(12, getApp());
        }
        if (!this.pname_.isEmpty()) {
            codedOutputStream.writeString(13, getPname());
        }
        if (!this.appv_.isEmpty()) {
            codedOutputStream.writeString(14, getAppv());
        }
        if (!this.mmodel_.isEmpty()) {
            codedOutputStream.writeString(15, getMmodel());
        }
        if (!this.brand_.isEmpty()) {
            codedOutputStream.writeString(16, getBrand());
        }
        if (!this.screen_.isEmpty()) {
            codedOutputStream.writeString(17, getScreen());
        }
        if (!this.orient_.isEmpty()) {
            codedOutputStream.writeString(18, getOrient());
        }
        if (!this.ua_.isEmpty()) {
            codedOutputStream.writeString(19, getUa());
        }
        if (!this.nettype_.isEmpty()) {
            codedOutputStream.writeString(20, getNettype());
        }
    }

    /**
     * Starts from the default and then copies each non-empty field of the argument through the
     * VISIT merge, so the builder begins as a copy of deviceInfo2.
     */
    public static Builder newBuilder(DeviceInfo2 deviceInfo2) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(deviceInfo2);
    }

    /**
     * Same delimited read as the overload without a registry. This message has no extension
     * fields, so the registry does not change the result.
     */
    public static DeviceInfo2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Whole-ByteString parse; since the parse loop has no extensions to look up, the result
     * matches the overload without a registry.
     */
    public static DeviceInfo2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    /**
     * Parses the complete array as one message. Bytes that do not form valid fields cause
     * InvalidProtocolBufferException.
     */
    public static DeviceInfo2 parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    /**
     * Returns the lazily created shared parser through the GET_PARSER request, the same object on
     * every call.
     */
    public static Parser<DeviceInfo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Array parse with a registry; the result matches parseFrom(byte[]) because no field here is
     * an extension.
     */
    public static DeviceInfo2 parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    /**
     * Reads the stream to its end as a single message. Use parseDelimitedFrom when several
     * messages share one stream.
     */
    public static DeviceInfo2 parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Reads the stream to its end, like the overload above; the registry adds nothing for this
     * message.
     */
    public static DeviceInfo2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads from an existing CodedInputStream, so the caller controls buffering and limits.
     * Parsing stops at end of input or at the stream's current limit.
     */
    public static DeviceInfo2 parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    /**
     * Same as the overload above; no field here is an extension, so the registry does not affect
     * what is read.
     */
    public static DeviceInfo2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
