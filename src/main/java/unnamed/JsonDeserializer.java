package unnamed;

/**
 * Reads one object of type T from JSON.
 */
public interface JsonDeserializer<T> {
    T deserialize(JsonReader reader, SerializationContext context) throws Exception;
}
