/*
 * Declares get and set pairs for the member's access token and its expiry; the expiry is written
 * as a relative lifetime and read as an absolute time.
 */
package session;

/**
 * Holds the access token of the signed-in member and the time it expires.
 */
public interface AccessTokenStore {
    String getAccessToken();

    void setAccessToken(String token);

    /**
     * Absolute epoch milliseconds, or null when no token has been stored.
     */
    Long getTokenExpiryTime();

    /**
     * Takes the token lifetime in seconds from now.
     */
    void setTokenExpiryTime(Long time);
}
