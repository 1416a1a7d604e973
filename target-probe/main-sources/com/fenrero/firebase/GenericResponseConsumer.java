package com.fenrero.firebase;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that discards the response. One shared instance serves every caller.
 */
public final class GenericResponseConsumer<T> implements Consumer {

    @Override
    public void accept(Object t) {
        // The server response is ignored.
    }
    public static final GenericResponseConsumer instance = new GenericResponseConsumer<>();

}
