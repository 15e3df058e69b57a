/*
 * Declares the session entry point: startSession must run before getMemberProvider, and
 * setDrasalorId supplies the id that analytics is tagged with.
 */
package session;

import com.drasalor.myasebp.model.Providers.MemberProvider;

/**
 * The member session that login starts: it builds the member-scoped module and tags analytics with
 * the member's id.
 */
public interface MemberSessionHost {
    /**
     * Valid only after startSession.
     */
    MemberProvider getMemberProvider();

    void startSession();

    void setDrasalorId(String drasalorId);
}
