/*
 * Contract for rendering a DataState of any type and for resetting.
 */
package app.state;

public interface StateHandler {

    void render(DataState<?> state);

    void reset();

}
