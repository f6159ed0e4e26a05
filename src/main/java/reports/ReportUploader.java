/*
 * Keeps cached reports keyed by session id, in insertion order. upload sends and removes the
 * reports for the matching session, or all of them when sessionId is null.
 */
package reports;

import java.util.LinkedHashMap;
import java.util.Map;

import reporting.ReportService;

public final class ReportUploader {
    public final Map<String, String> cached = new LinkedHashMap<>();

    public void upload(String sessionId, ReportService service) {
        // removeIf sends each matching entry and drops it in the same pass, so a report is never
        // sent twice by repeated uploads.
        this.cached.entrySet().removeIf(entry -> {
            boolean send = sessionId == null || sessionId.equals(entry.getKey());
            if (send) {
                service.send(entry.getValue());
            }
            return send;
        });
    }
}
