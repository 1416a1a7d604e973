package app.session;

/**
 * Response codes and time durations.
 */
public final class Constants {

    
    /*  Constants for api call */
    public static final Integer code201 = Integer.valueOf(201), code202 = Integer.valueOf(202), code203 = Integer.valueOf(203), code204 = Integer.valueOf(204), code205 = Integer.valueOf(205), code206 = Integer.valueOf(206), code207 = Integer.valueOf(207), code208 = Integer.valueOf(208), code501 = Integer.valueOf(501), code200 = Integer.valueOf(200) ;

    /* Request codes of the screens started for a result */
    public static final Integer REQUEST_CODE_LOGIN = 101, REQUEST_CODE_SIGNUP = 102, REQUEST_CODE_VERIFY_OTP = 103, REQUEST_CODE_FORGOT_PASSWORD = 104, REQUEST_CODE_RESET_PASSWORD = 105, REQUEST_CODE_CATEGORY = 106, REQUEST_CODE_SUB_CATEGORY = 107;

    /* Durations in milliseconds */
    /** How long the OTP screen waits before the code can be sent again. */
    public static final Long RESEND_OTP_TIMER = 30_000L;
    public static Long oneMinuteMillis = 1000*60L;
    /**
     * Computed once when the class initializes: 60,000 ms times 60 gives 3,600,000 ms.
     */
    public static Long oneHourMillis = oneMinuteMillis * 60;
   
}
