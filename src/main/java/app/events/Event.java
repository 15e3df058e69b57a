/*
 * Immutable value type extending the datatransport Event that carries an optional integer code, a
 * required payload and a required priority. Its equals, hashCode and toString are all based on
 * those three fields. The constructor is package-private, so instances are created only from
 * within app.events.
 */
package app.events;

import com.google.android.datatransport.Priority;

final class Event<T> extends com.google.android.datatransport.Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    /**
     * The code may be null; a null payload or priority throws NullPointerException with a message
     * naming the field.
     */
    Event(Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Matches any datatransport Event with equal code, payload and priority, not only Event.
        if (other instanceof com.google.android.datatransport.Event) {
            com.google.android.datatransport.Event<?> that = (com.google.android.datatransport.Event<?>) other;
            // Codes are compared null-safely; payload and priority are non-null by construction,
            // so equals can be called on them directly.
            return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload()) && this.priority.equals(that.getPriority());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Each step XORs in the next field's hash and multiplies by 1000003; a null code
        // contributes 0, which matches the case where equals treats two null codes as equal.
        return ((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
