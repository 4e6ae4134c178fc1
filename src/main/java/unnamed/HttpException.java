/*
 * Builds an unchecked exception from a retrofit2 Response with the message "HTTP <code>
 * <message>", for example "HTTP 404 Not Found". It keeps the code, the message and the response in
 * public fields.
 */
package unnamed;

import java.util.Objects;

public class HttpException extends RuntimeException
{
    public final int code;
    public final String message;
    public final transient retrofit2.Response<?> response;

    public HttpException(retrofit2.Response<?> response) {
        super(buildMessage(response));
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public static String buildMessage(retrofit2.Response<?> response) {
        // The constructor passes the response here inside super(...) before it reads the response
        // itself, so a null response fails at this point with this message.
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }

}
