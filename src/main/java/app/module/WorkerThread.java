/*
 * A thread whose constructor picks one of two behaviours. With a group, it drops to priority 19
 * and waits on itself until interrupted. With only a name, it loops: under TimeoutNode.lock it
 * takes a node from k_2.e, and outside the lock it calls onTimeout on that node. The loop ends
 * when the node equals TimeoutNode.head, which is cleared before returning.
 */
package app.module;

import android.os.Process;

import app.timeout.TimeoutNode;

import net.time4j.i18n.k_2;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {

    /**
     * 0 selects idle waiting; run sends every other value to the timeout loop.
     */
    public final int mode;


    public WorkerThread(String name) {
        super(name);
        mode = 1;
    }

    public WorkerThread(ThreadGroup group, String name) {
        super(group, name);
        mode = 0;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:	{
                // 19 is the lowest priority Process.setThreadPriority accepts.
                Process.setThreadPriority(19);
                synchronized(this) {
                    try {
                        while(true) {
                            // wait needs this object's monitor, hence the synchronized block. The
                            // loop sends any wakeup back to waiting, so only an interrupt ends the
                            // thread.
                            this.wait();
                        }
                    } catch (InterruptedException ignored) {
                        // interrupted: let the thread finish
                    }
                }
                return;
            }
            default:
                // An InterruptedException is caught and the outer loop starts over, so interrupts
                // do not end this mode; only the head match returns.
                while(true) {
                        try {
                            while(true) {
                                ReentrantLock reentrantLock = TimeoutNode.lock;
                                reentrantLock.lock();

                                TimeoutNode ref;
                                try {
                                    ref = k_2.e();
                                    if (ref == TimeoutNode.head) {
                                        // head is cleared while the lock is still held, so other
                                        // holders of TimeoutNode.lock never see a match without
                                        // the reset.
                                        TimeoutNode.head = null;
                                        return;
                                    }
                                } finally {
                                    reentrantLock.unlock();
                                }

                                // runs outside the lock
                                if (ref != null) {
                                    // A null ref does nothing and the loop takes the lock again.
                                    ref.onTimeout();
                                }
                            }
                        } catch (InterruptedException ignored) {
                    }
                }
        }
    }
}
