// Stand-in for the Zenmen data SDK's ProtobufResponseModel message
// (com.zenmen.sdk.api.protobuf), which no Maven registry serves. It reads a small protobuf
// message: field 1 the code, field 2 the message text, both strings; other fields are skipped.
package com.zenmen.sdk.api.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtobufResponseModelOuterClass {
    private ProtobufResponseModelOuterClass() {
    }

    public static final class ProtobufResponseModel {
        private String code = "";
        private String msg = "";

        public static ProtobufResponseModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            ProtobufResponseModel model = new ProtobufResponseModel();
            CodedInputStream input = CodedInputStream.newInstance(data);
            try {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag == 10) {
                        model.code = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        model.msg = input.readStringRequireUtf8();
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return model;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
