/*
 * Pairs a message with a ResponseType and compares by value over both fields, nulls allowed.
 * ResponseType subclasses do not override equals, so two Responses match only when they hold the
 * same ResponseType instance, not merely the same kind.
 */
package app.state;

import java.util.Objects;

public final class Response {
    public final String message;
    public final ResponseType responseType;

    public Response(String message, ResponseType responseType) {
        this.message = message;
        this.responseType = responseType;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Response) {
                Response other = (Response) o;
                if (Objects.equals(message, other.message) && Objects.equals(responseType, other.responseType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (message != null ? message.hashCode() : 0) * 31;
        return result + (responseType != null ? responseType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Response(message=" + message + ", responseType=" + responseType + ")";
    }
}
