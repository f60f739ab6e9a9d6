/*
 * Checks the names, priorities and daemon flag of the threads NamedThreadFactory makes. Both tests
 * only read back the threads that newThread returns, and never start them.
 */
package app.crash.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {
    private final Runnable task = () -> { };

    @Test
    public void namesThreadsPerPoolAndGivesLowPriorityOne() {
        NamedThreadFactory factory = new NamedThreadFactory(ThreadPriority.LOW, "io-");
        Thread first = factory.newThread(task);
        Thread second = factory.newThread(task);

        // The pool number between the prefix and "-thread-" is matched as any digits, so the test
        // does not depend on its value.
        assertTrue(first.getName().matches("io-\\d+-thread-1"));
        // A second thread from the same factory keeps the pool number and counts its thread suffix
        // up to 2.
        assertEquals(first.getName().replace("thread-1", "thread-2"), second.getName());
        assertEquals(1, first.getPriority());
        assertFalse(first.isDaemon());
        // A null priority with an empty prefix is expected to give names that begin with
        // "ttdefault-".
        assertTrue(new NamedThreadFactory(null, "").newThread(task).getName().matches("ttdefault-\\d+-thread-1"));
    }

    @Test
    public void otherPrioritiesGiveFiveOrThreeAndNeverDaemon() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory(ThreadPriority.NORMAL, "p-");
        assertEquals(5, factory.newThread(task).getPriority());

        // A thread made from a high-priority daemon thread inherits both; the factory resets them.
        AtomicReference<Thread> made = new AtomicReference<>();
        // The factory is called on the maker thread so that the new thread starts out with the
        // maker's daemon flag and priority.
        Thread maker = new Thread(() -> made.set(factory.newThread(task)));
        maker.setDaemon(true);
        maker.setPriority(8);
        maker.start();
        // join makes the value set on the maker thread visible here before made.get() reads it.
        maker.join();
        assertEquals(3, made.get().getPriority());
        assertFalse(made.get().isDaemon());
    }
}
