/*
 * Holds a token, its expiry and a refresh token, all read-only here; no code in the class assigns
 * them.
 */
package app.api;

import java.util.Date;

public class AuthToken {
    private String token;

    private Date expiration;

    private String refreshToken;

    public Date getExpiration() {
        return expiration;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() { return refreshToken; }
}
