/*
 * Declares a single get and set pair for the stored refresh token.
 */
package session;

/**
 * Keeps the refresh token between launches.
 */
public interface RefreshTokenStore {
    String getRefreshToken();

    void setRefreshToken(String token);
}
