/*
 * Pairs each priority level with a fixed int that getValue returns: LOW gives 1, NORMAL gives 5.
 */
package app.crash.thread;

/**
 * 线程优先级；只有LOW对应线程优先级1
 */
enum ThreadPriority {
    LOW(1),
    NORMAL(5);

    private final int value;

    ThreadPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
