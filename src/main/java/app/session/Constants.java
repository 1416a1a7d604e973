package app.session;

/**
 * Response codes and time durations.
 */
public final class Constants {

    
    /*  Constants for api call */
    public static final Integer code201 = Integer.valueOf(201), code202 = Integer.valueOf(202), code203 = Integer.valueOf(203), code204 = Integer.valueOf(204), code205 = Integer.valueOf(205), code206 = Integer.valueOf(206), code207 = Integer.valueOf(207), code208 = Integer.valueOf(208), code501 = Integer.valueOf(501), code200 = Integer.valueOf(200) ;

    /* Durations in milliseconds */
    public static Long oneMinuteMillis = 1000*60L;
    /**
     * Computed once when the class initializes: 60,000 ms times 60 gives 3,600,000 ms.
     */
    public static Long oneHourMillis = oneMinuteMillis * 60;
   
}
