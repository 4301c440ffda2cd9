// Stand-in for uploadservice's FTP upload request (net.gotev.uploadservice.ftp, the uploadservice-ftp
// module), which no registry serves, written on Apache commons-net. Requests wait in one queue and
// run one after another on a background thread: connect, log in, then for each file create its
// remote folder (relative to the FTP user's home) and store it there in binary passive mode. The
// delegate hears about it on the main thread: progress after each file, then completed (with the
// server's last reply) or error (with the files stored so far); files are reported by name.
package net.gotev.uploadservice.ftp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FTPUploadRequest {

    private static final int TIMEOUT = 15000;
    private static final ExecutorService queue = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FTPUploadRequest");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final String server;
    private final int port;
    private final String uploadId = UUID.randomUUID().toString();
    private final Map<String, String> files = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String username;
    private String password;
    private UploadNotificationConfig notificationConfig;
    private UploadStatusDelegate delegate;

    public FTPUploadRequest(Context context, String server, int port) {
        this.context = context.getApplicationContext();
        this.server = server;
        this.port = port;
    }

    public FTPUploadRequest setUsernameAndPassword(String username, String password) {
        this.username = username;
        this.password = password;
        return this;
    }

    /** remotePath: the folder the file goes to, relative to the FTP user's home. */
    public FTPUploadRequest addFileToUpload(String filePath, String remotePath) {
        files.put(filePath, remotePath);
        return this;
    }

    public FTPUploadRequest setNotificationConfig(UploadNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public FTPUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /** Puts the request in the queue and gives its id. */
    public String startUpload() {
        queue.execute(this::upload);
        return uploadId;
    }

    private void upload() {
        long start = System.currentTimeMillis();
        long total = 0;
        for (String path : files.keySet()) {
            total += new File(path).length();
        }
        long sent = 0;
        List<String> uploaded = new ArrayList<>();
        FTPClient ftp = new FTPClient();
        try {
            report(new UploadInfo(uploadId, start, 0, total, uploaded), null, null, null);
            ftp.setConnectTimeout(TIMEOUT);
            ftp.setDefaultTimeout(TIMEOUT);
            ftp.connect(server, port);
            check(ftp, FTPReply.isPositiveCompletion(ftp.getReplyCode()));
            check(ftp, ftp.login(username, password));
            ftp.enterLocalPassiveMode();
            check(ftp, ftp.setFileType(FTP.BINARY_FILE_TYPE));
            String home = ftp.printWorkingDirectory();
            for (Map.Entry<String, String> file : files.entrySet()) {
                File local = new File(file.getKey());
                check(ftp, ftp.changeWorkingDirectory(home));
                for (String folder : file.getValue().split("/")) {
                    if (!folder.isEmpty() && !ftp.changeWorkingDirectory(folder)) {
                        check(ftp, ftp.makeDirectory(folder) && ftp.changeWorkingDirectory(folder));
                    }
                }
                try (InputStream in = new FileInputStream(local)) {
                    check(ftp, ftp.storeFile(local.getName(), in));
                }
                uploaded.add(local.getName());
                sent += local.length();
                report(new UploadInfo(uploadId, start, sent, total, uploaded), null, null, null);
            }
            ServerResponse response = new ServerResponse(ftp.getReplyCode(), ftp.getReplyString());
            ftp.logout();
            report(new UploadInfo(uploadId, start, sent, total, uploaded), true, response, null);
        } catch (Exception e) {
            report(new UploadInfo(uploadId, start, sent, total, uploaded), false, null, e);
        } finally {
            try {
                if (ftp.isConnected()) {
                    ftp.disconnect();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private static void check(FTPClient ftp, boolean ok) throws IOException {
        if (!ok) {
            throw new IOException("FTP: " + ftp.getReplyString());
        }
    }

    /** finished: null while in progress, true when completed, false on error. */
    private void report(final UploadInfo info, final Boolean finished, final ServerResponse response, final Exception error) {
        if (notificationConfig != null) {
            notificationConfig.show(context, uploadId.hashCode(), info, finished);
        }
        if (delegate == null) {
            return;
        }
        mainThread.post(() -> {
            if (finished == null) {
                delegate.onProgress(context, info);
            } else if (finished) {
                delegate.onCompleted(context, info, response);
            } else {
                delegate.onError(context, info, error);
            }
        });
    }
}
