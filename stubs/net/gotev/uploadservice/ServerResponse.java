// Stand-in for uploadservice 3.0's ServerResponse (net.gotev.uploadservice), which no registry
// serves in that version: the server's last reply (for FTP, its reply code and text).
package net.gotev.uploadservice;

public class ServerResponse {

    private final int code;
    private final String body;

    public ServerResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getHttpCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
