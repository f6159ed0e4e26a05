/* Stand-in for the crash-report service: it logs each report. */
package reporting;

import android.util.Log;

public class ReportService {
    public void send(String report) {
        Log.i("ReportService", report);
    }
}
