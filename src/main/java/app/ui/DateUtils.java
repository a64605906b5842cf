/*
 * Formats timestamps for display and counts minutes until a fixed time of day, both in the
 * device's default locale and time zone. formatDateTime compares calendar days and picks a
 * time-only or a date-and-time pattern. getMinutesUntilNextWindow measures from now to 09:00
 * today, or to 21:00 today once 09:00 has passed.
 */
package app.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    /**
     * Same-day check compares the dd/MM/yyyy strings of now and the timestamp, so it is by
     * calendar date, not by the last 24 hours.
     */
    public static String formatDateTime(Long timestamp) {
        String currentDateObj = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(System.currentTimeMillis());
        String timeStampDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(timestamp);


        try {
            final DateFormat formatter;
            // Example: a timestamp from today at 14:05 gives "02:05 PM" in an English locale; one
            // from an earlier day gives "dd/MM/yyyy | 02:05 PM".
            if (currentDateObj.equals(timeStampDate)) {
                formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            } else {
                formatter = new SimpleDateFormat("dd/MM/yyyy | hh:mm a", Locale.getDefault());
            }
            return String.valueOf(timestamp != null ? formatter.format(new Date(timestamp)) : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getMinutesUntilNextWindow() {
        Calendar now = Calendar.getInstance();
        Calendar nextStart = Calendar.getInstance();
        Calendar nextEnd = Calendar.getInstance();

        nextStart.set(Calendar.HOUR_OF_DAY, 9);
        nextStart.set(Calendar.MINUTE, 0);
        nextStart.set(Calendar.SECOND, 0);

        nextEnd.set(Calendar.HOUR_OF_DAY, 21);
        nextEnd.set(Calendar.MINUTE, 0);
        nextEnd.set(Calendar.SECOND, 0);

        Date nowDate = now.getTime();
        Date startDate = nextStart.getTime();
        Date endDate = nextEnd.getTime();

        // Example: at 08:30 the delay is 30 minutes; at 10:00 it is 21:00 minus 10:00, 660
        // minutes; after 21:00 both differences are negative and so is the result.
        long delay = startDate.getTime() - nowDate.getTime();
        if (delay <= 0) {
            delay = endDate.getTime() - nowDate.getTime();
        }

        // toMinutes truncates, so 29 minutes 59 seconds gives 29.
        return TimeUnit.MILLISECONDS.toMinutes(delay);
    }

}
