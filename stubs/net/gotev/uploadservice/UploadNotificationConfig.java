// Stand-in for uploadservice 3.0's UploadNotificationConfig (net.gotev.uploadservice), which no
// registry serves in that version (3.3 and later configure it another way): the title and the
// messages of the notification an upload shows, and whether it goes away when the upload ends.
package net.gotev.uploadservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public final class UploadNotificationConfig {

    private static final String CHANNEL = "uploadservice";

    private String title = "Upload";
    private String inProgressMessage = "[[PROGRESS]]";
    private String completedMessage = "Upload completed in [[ELAPSED_TIME]]";
    private String errorMessage = "Upload failed";
    private boolean autoClearOnSuccess;
    private boolean autoClearOnError;

    public UploadNotificationConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public UploadNotificationConfig setInProgressMessage(String message) {
        this.inProgressMessage = message;
        return this;
    }

    public UploadNotificationConfig setCompletedMessage(String message) {
        this.completedMessage = message;
        return this;
    }

    public UploadNotificationConfig setAutoClearOnSuccess(boolean autoClear) {
        this.autoClearOnSuccess = autoClear;
        return this;
    }

    public UploadNotificationConfig setAutoClearOnError(boolean autoClear) {
        this.autoClearOnError = autoClear;
        return this;
    }

    /**
     * Shows the notification of an upload: in progress while finished is null, then its end
     * (true: completed, false: error), or removes it when that end is set to clear itself.
     */
    public void show(Context context, int id, UploadInfo info, Boolean finished) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (finished != null && (finished ? autoClearOnSuccess : autoClearOnError)) {
            manager.cancel(id);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        String message = finished == null ? inProgressMessage : finished ? completedMessage : errorMessage;
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(finished == null ? android.R.drawable.stat_sys_upload
                        : finished ? android.R.drawable.stat_sys_upload_done : android.R.drawable.stat_notify_error)
                .setContentTitle(title)
                .setContentText(info.replacePlaceholders(message))
                .setOngoing(finished == null)
                .build());
    }
}
