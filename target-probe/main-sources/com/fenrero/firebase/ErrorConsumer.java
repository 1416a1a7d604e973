package com.fenrero.firebase;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer used as the error handler, so a failure ends silently.
 */
public final class ErrorConsumer<T> implements Consumer {

    @Override
    public void accept(Object t) {
        // Errors are ignored.
    }
    public static final ErrorConsumer instance = new ErrorConsumer<>();
}
