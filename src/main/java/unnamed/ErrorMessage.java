/*
 * Holds an error's formatted text, message and params, plus any unrecognised JSON fields, which
 * are kept in a map so they are written back out. serialize writes only the fields that are set,
 * skips an empty params list and appends the extra fields after the known ones. The Deserializer
 * reads fields until the next token is not a name. Known names go through the static assign
 * helpers, and every other name is collected into a map created the first time one is needed.
 */
package unnamed;

import android.util.JsonToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrorMessage implements JsonSerializable {

    public String formatted;
    public String message;
    public List<String> params;
    public Map<String, Object> extraFields;

    @Override
    public void serialize(JsonWriter jsonWriter_, SerializationContext serializationContext_) throws IOException {
        jsonWriter_.beginObject();
        if (this.formatted != null) {
            jsonWriter_.name("formatted").value(this.formatted);
        }

        if (this.message != null) {
            jsonWriter_.name("message").value(this.message);
        }

        // An empty params list is omitted, so reading this output back leaves params null.
        if (this.params != null && !this.params.isEmpty()) {
            jsonWriter_.name("params").writeValue(serializationContext_, this.params);
        }

        if (this.extraFields != null) {
            // Extra fields are written in the map's key order, each under its stored name.
            for (String fieldName_ : this.extraFields.keySet()) {
                Object value_ = this.extraFields.get(fieldName_);
                jsonWriter_.name(fieldName_);
                jsonWriter_.writeValue(serializationContext_, value_);
            }
        }

        jsonWriter_.endObject();
    }

    /**
     * These helpers return the value they assign, so a caller can use the assignment as an
     * expression.
     */
    public static String assignFormatted(ErrorMessage errorMessage_, String formatted_) {
        errorMessage_.formatted = formatted_;
        return formatted_;
    }

    public static String assignMessage(ErrorMessage errorMessage_, String message_) {
        errorMessage_.message = message_;
        return message_;
    }

    public static List assignParams(ErrorMessage errorMessage_, List params_) {
        errorMessage_.params = params_;
        return params_;
    }

    public void setMessage(String message_) {
        this.message = message_;
    }

    public void setExtraFields(Map<String, Object> extraFields_) {
        this.extraFields = extraFields_;
    }

    public static final class Deserializer implements JsonDeserializer<ErrorMessage> {
        @Override
        public ErrorMessage deserialize(JsonReader reader_, SerializationContext serializationContext_) throws
                Exception {
            reader_.beginObject();
            ErrorMessage errorMessage_ = new ErrorMessage();
            // Created lazily, so a message that has only known fields ends up with extraFields set
            // to null.
            ConcurrentHashMap<String, Object> extraFields_ = null;
            // The loop stops at the first token that is not a field name, which endObject below
            // then consumes.
            while (reader_.peek() == JsonToken.NAME) {
                final String fieldNameString_ = reader_.nextName();
                switch (fieldNameString_) {
                    case "formatted":{
                        String str_ = reader_.nextString();
                        assignFormatted(errorMessage_, str_);
                        continue;
                    }
                    case "message":{
                        String str_ = reader_.nextString();
                        assignMessage(errorMessage_, str_);
                        continue;
                    }
                    case "params":{
                        List list_ = (List) reader_.readObject();
                        // A null params value leaves the field unset instead of assigning null.
                        if (list_ != null) {
                            assignParams(errorMessage_, list_);
                        }
                        continue;
                    }
                    default:{
                        if (extraFields_ == null) {
                            extraFields_ = new ConcurrentHashMap<>();
                        }
                        // Any unrecognised field is read into the map under its own name.
                        reader_.readIntoMap(serializationContext_, extraFields_, fieldNameString_);
                        continue;
                    }
                }
            }

            errorMessage_.setExtraFields(extraFields_);
            reader_.endObject();
            return errorMessage_;
        }
    }
}
