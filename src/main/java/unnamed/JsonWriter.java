package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Writes JSON to a stream. writeValue writes any supported value: null, strings, numbers,
 * booleans, dates (as milliseconds), maps, collections, arrays and JsonSerializable objects.
 */
public class JsonWriter implements Closeable {
    private final android.util.JsonWriter writer;

    public JsonWriter(Writer out) {
        this.writer = new android.util.JsonWriter(out);
    }

    public JsonWriter beginObject() throws IOException {
        writer.beginObject();
        return this;
    }

    public JsonWriter endObject() throws IOException {
        writer.endObject();
        return this;
    }

    public JsonWriter beginArray() throws IOException {
        writer.beginArray();
        return this;
    }

    public JsonWriter endArray() throws IOException {
        writer.endArray();
        return this;
    }

    public JsonWriter name(String name) throws IOException {
        writer.name(name);
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        writer.value(value);
        return this;
    }

    public JsonWriter writeValue(SerializationContext context, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Character) {
            writer.value(value.toString());
        } else if (value instanceof Date) {
            writer.value(((Date) value).getTime());
        } else if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).serialize(this, context);
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(entry.getKey()));
                writeValue(context, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                writeValue(context, item);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                writeValue(context, Array.get(value, i));
            }
            writer.endArray();
        } else {
            writer.value(value.toString());
        }
        return this;
    }

    public void flush() throws IOException {
        writer.flush();
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }
}
