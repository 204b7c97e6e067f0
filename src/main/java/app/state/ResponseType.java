/*
 * Closed set of response kinds: the private constructor lets only the three nested classes extend
 * it, and none of them carries data or overrides equals.
 */
package app.state;

public abstract class ResponseType {
    private ResponseType() {}

    public static final class Success extends ResponseType {
        public Success() {
            super();
        }
    }

    public static final class Error extends ResponseType {
        public Error() {
            super();
        }
    }

    public static final class Empty extends ResponseType {
        public Empty() {
            super();
        }
    }
}
