package com.fenrero.firebase;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that discards whatever it receives. One shared instance serves every caller.
 */
public final class IgnoreResultConsumer<T> implements Consumer {
    public static final IgnoreResultConsumer instance = new IgnoreResultConsumer<>();

    @Override
    public void accept(Object t) {
        // The subscription is not used.
    }
}
