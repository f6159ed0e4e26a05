/*
 * Holds the report service currently in use; the field can be replaced at any time.
 */
package reports;

import reporting.ReportService;

public final class ReportConfig {
    public ReportService current;
}
