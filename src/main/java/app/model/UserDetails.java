/*
 * Holds a single integer counter; two instances are equal exactly when their counters match.
 */
package app.model;

public final class UserDetails {

    public int counter;

    public UserDetails(int counter) {
        this.counter = counter;
    }

    /**
     * The no-argument constructor starts the counter at 1, not 0.
     */
    public UserDetails() {
        this.counter = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserDetails)) {
            return false;
        }
        // Only the counter is compared, since it is the sole field.
        return counter == ((UserDetails) o).counter;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(counter);
    }

    @Override
    public String toString() {
        return "UserDetails(counter=" + counter + ")";
    }

}
