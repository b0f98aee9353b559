package com.talravan.transport.driverl.reybao.utils;

import android.os.Looper;

/**
 * Keeps the app alive on an uncaught exception. Every uncaught exception goes to the installed
 * handler; when it ended the main thread's message loop, the loop is entered again, so the app
 * goes on handling messages. A QuitCockroachException leaves the loop.
 */
public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private Cockroach() {
    }

    public static void install(final ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // A quit request gets no handler call and no new loop, so the throwing thread ends.
            if (throwable instanceof QuitCockroachException) {
                return;
            }
            handler.handlerException(thread, throwable);
            // Other threads are only reported and then end; the process is not stopped here.
            if (thread != Looper.getMainLooper().getThread()) {
                return;
            }
            // Runs on the main thread, whose loop was left by the exception: loop again.
            while (true) {
                try {
                    // Handles messages until the loop quits or another exception is thrown.
                    Looper.loop();
                } catch (QuitCockroachException e) {
                    return;
                } catch (Throwable e) {
                    // Each later exception is reported and the loop is entered again.
                    handler.handlerException(thread, e);
                }
            }
        });
    }
}
