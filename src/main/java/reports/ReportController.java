/*
 * Owns a completion task together with an uploader and a config. ensureReady throws unless both
 * the uploader and the config have been assigned, so callers must set them first.
 */
package reports;

import tasks.TaskCompletion;

public final class ReportController {
    public final TaskCompletion completion = new TaskCompletion();
    public ReportUploader uploader;
    public ReportConfig config;

    public static void ensureReady(ReportController controller) {
        if (controller.uploader == null || controller.config == null) {
            throw new IllegalStateException("Report uploader or config is not set");
        }
    }
}
