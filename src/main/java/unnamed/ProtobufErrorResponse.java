/*
 * Builds an error response from a status code. For code -1 only, it parses the body as a protobuf
 * response model and copies that model's code and message into the base response.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmen.sdk.api.protobuf.ProtobufResponseModelOuterClass;

public class ProtobufErrorResponse extends BaseResponse {
    public int errorCode;

    public ProtobufErrorResponse(int errorCode, byte[] errorBody) {
        super();
        this.errorCode = errorCode;

        // Other codes leave code and message as the base constructor set them.
        if (errorCode == -1) {
            try {
                ProtobufResponseModelOuterClass.ProtobufResponseModel model = ProtobufResponseModelOuterClass.ProtobufResponseModel.parseFrom(errorBody);
                if (model != null) {
                    this.setCode(model.getCode());
                    this.setMessage(model.getMsg());
                }
            } catch (InvalidProtocolBufferException e) {
                this.setCode("-2");
                this.setMessage("InvalidProtocolBufferException");
            }
        }
    }
}
