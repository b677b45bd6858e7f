/*
 * Stand-in for the Aliyun device SDK's session: a result code (10000 on success) and the session
 * string.
 */
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;

    SecuritySession(int code, String session) {
        this.code = code;
        this.session = session;
    }
}
