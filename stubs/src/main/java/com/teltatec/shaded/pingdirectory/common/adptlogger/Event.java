// Stand-in for Ping's shaded adapter logger Event.
package com.teltatec.shaded.pingdirectory.common.adptlogger;

/**
 * A log event: a message code and a message.
 */
public class Event {

    private String code;
    private String message;

    public Event setCode(String code) {
        this.code = code;
        return this;
    }

    public Event setMessage(String message) {
        this.message = message;
        return this;
    }

    String getCode() {
        return code;
    }

    String getMessage() {
        return message;
    }
}
