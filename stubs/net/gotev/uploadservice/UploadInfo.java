// Stand-in for uploadservice 3.0's UploadInfo (net.gotev.uploadservice), which no registry serves
// in that version: where an upload stands, with the names of the files already uploaded.
package net.gotev.uploadservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UploadInfo {

    private final String uploadId;
    private final long startTime;
    private final long uploadedBytes;
    private final long totalBytes;
    private final ArrayList<String> successfullyUploadedFiles;

    public UploadInfo(String uploadId, long startTime, long uploadedBytes, long totalBytes,
                      List<String> successfullyUploadedFiles) {
        this.uploadId = uploadId;
        this.startTime = startTime;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.successfullyUploadedFiles = new ArrayList<>(successfullyUploadedFiles);
    }

    public String getUploadId() {
        return uploadId;
    }

    /** File names (without their folder). */
    public ArrayList<String> getSuccessfullyUploadedFiles() {
        return successfullyUploadedFiles;
    }

    /** Replaces the [[ELAPSED_TIME]], [[UPLOAD_RATE]] and [[PROGRESS]] placeholders of a message. */
    public String replacePlaceholders(String message) {
        long elapsed = Math.max(System.currentTimeMillis() - startTime, 1);
        int progress = totalBytes == 0 ? 100 : (int) (uploadedBytes * 100 / totalBytes);
        return message
                .replace("[[ELAPSED_TIME]]", String.format(Locale.US, "%.1f s", elapsed / 1000.0))
                .replace("[[UPLOAD_RATE]]", String.format(Locale.US, "%.1f kB/s", uploadedBytes / (double) elapsed))
                .replace("[[PROGRESS]]", progress + "%");
    }
}
