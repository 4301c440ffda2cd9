// Stand-in for uploadservice 3.0's UploadStatusDelegate (net.gotev.uploadservice). The app is
// written against this 3.0 interface (onError without a server response); the releases a registry
// serves (3.3 and later) have another one.
package net.gotev.uploadservice;

import android.content.Context;

public interface UploadStatusDelegate {

    void onProgress(Context context, UploadInfo uploadInfo);

    void onError(Context context, UploadInfo uploadInfo, Exception exception);

    void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);

    void onCancelled(Context context, UploadInfo uploadInfo);
}
