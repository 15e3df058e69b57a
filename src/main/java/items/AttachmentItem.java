/*
 * parseUri walks REGISTRY and returns the first entry whose pattern matches, or null. The list is
 * fixed when the class loads, so a new link needs a new entry placed before any shorter pattern
 * that would also match it.
 */
package items;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.drasalor.myasebp.activities.drugDetails.DrugDetailsActivity;
import com.drasalor.myasebp.activities.login.LoginActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's deep-link registry, written as DeepLinkDispatch's annotation processor writes its
 * loader: one entry per URI of each @DeepLink annotation, more path segments first. The first
 * entry that matches a URI wins. FamilyActivity, FamilyDependantActivity and ProfileActivity carry
 * @DeepLink with no URI and so have no entry.
 */
public final class AttachmentItem implements Parser {
    /**
     * Wrapped as unmodifiable, so the list can be read but any add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("https://memberapp.example/loginRouter/{route_param}", DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
            new DeepLinkEntry("memberapp://login/{route_param}", DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
            new DeepLinkEntry("memberplan://drugDetails", DeepLinkEntry.Type.CLASS, DrugDetailsActivity.class, null)
    ));

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // Null means no entry matches the URI.
        return null;
    }
}
