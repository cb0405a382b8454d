/*
 * Stand-in for the outside org.seldavik.utils library, which cannot be had here: only the members
 * this project calls.
 */
package org.seldavik.utils.helper;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Turns dates into RFC 3339 text and back.
 */
public final class DateTimeHelper {

    private DateTimeHelper() {
    }

    /**
     * @return the date as RFC 3339 text in UTC, or null for a null date
     */
    public static String toRFC3339(Date date) {
        return date == null ? null
                : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date.toInstant().atOffset(ZoneOffset.UTC));
    }

    /**
     * @return the date and time as RFC 3339 text in UTC, or null for a null one
     */
    public static String toRFC3339(ZonedDateTime date) {
        return date == null ? null : toRFC3339(Date.from(date.toInstant()));
    }

    /**
     * Reads RFC 3339 text, a plain date (taken as midnight UTC), or milliseconds since the epoch.
     *
     * @return the date, or null when the text is none of these
     */
    public static Date fromRFC3339(String text) {
        try {
            return Date.from(OffsetDateTime.parse(text).toInstant());
        } catch (DateTimeParseException e) {
            try {
                return Date.from(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant());
            } catch (DateTimeParseException e2) {
                try {
                    return new Date(Long.parseLong(text));
                } catch (NumberFormatException e3) {
                    return null;
                }
            }
        }
    }
}
