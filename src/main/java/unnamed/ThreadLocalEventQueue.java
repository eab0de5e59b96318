/*
 * Gives each thread its own posting state for the event center, created fresh the first time that
 * thread asks for it.
 */
package unnamed;

public class ThreadLocalEventQueue
        extends ThreadLocal<EventCenter.PostingState> {
    public final EventCenter bus;

    public ThreadLocalEventQueue(EventCenter bus) {
        this.bus = bus;
    }

    @Override
    public EventCenter.PostingState initialValue() {
        return new EventCenter.PostingState();
    }
}
