// Stand-in for Ping's shaded adapter logger LoggerConfiguration.
package com.teltatec.shaded.pingdirectory.common.adptlogger;

/**
 * The configuration of an {@link AdptLogger}: the code of the application that logs.
 */
public class LoggerConfiguration {

    private final String appCode;

    private LoggerConfiguration(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Builds a {@link LoggerConfiguration} for an application code.
     */
    public static class LoggerConfigurationBuilder {

        private final String appCode;

        public LoggerConfigurationBuilder(String appCode) {
            this.appCode = appCode;
        }

        public LoggerConfiguration build() {
            return new LoggerConfiguration(appCode);
        }
    }
}
