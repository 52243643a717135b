// Stand-in for Ping's shaded adapter logger AdptLogger; this one logs through log4j.
package com.teltatec.shaded.pingdirectory.common.adptlogger;

import org.apache.log4j.Logger;

/**
 * Logs events as "code message" through the log4j logger of the given name.
 */
public class AdptLogger {

    private final Logger logger;

    public AdptLogger(String name, LoggerConfiguration configuration) {
        this.logger = Logger.getLogger(name);
    }

    public void debug(Event event) {
        logger.debug(event.getCode() + " " + event.getMessage());
    }
}
