package app.network;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Generic class for all api responses
 * @param <T>
 */
public final class Resource<T> {

        /**
         * Holds a status with either data or a message. The factory methods never set both.
         */
        public final Status status;
        public final T data;
        public final String message;

        public Resource(Status status, T data, String message) {
            this.status = status;
            this.data = data;
            this.message = message;
        }

        /**
         * These are instance methods, so an existing Resource is needed to make another. Each one
         * returns a new object.
         */
        public final Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        /**
         * Timeouts and unknown hosts map to the connectivity message, and HttpException maps to the invalid
         * request message. Anything else, including null, gets the generic text.
         */
        public final Resource<T> error(Throwable e) {
            String errorMsg = (e instanceof SocketTimeoutException ||
                    e instanceof UnknownHostException) ?
                    "It seems you are not connected to internet!!"
                    : (e instanceof HttpException) ? "Invalid Request!!" : "Something is went wrong, Please try again!!";
            return new Resource<>(Status.ERROR, null, errorMsg);
        }

        public final Resource<T> loading() {
            return new Resource<>(Status.LOADING, null, null);
        }

        //Status of a resource that is provided to the UI.

        public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
