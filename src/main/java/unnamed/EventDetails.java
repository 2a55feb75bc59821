/*
 * Holds one function's name, date, time and venue. Every field starts as the empty string, so an
 * untouched slot of a FunctionSchedule shows blank text rather than null.
 */
package unnamed;

import java.io.Serializable;

public class EventDetails implements Serializable {
    String functionName = "", time = "", date = "", venue = "";

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
