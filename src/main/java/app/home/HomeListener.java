/*
 * The callback the home presenter uses to hand over actions, notices and messages; implementations
 * must accept null lists.
 */
package app.home;

import com.drasalor.myasebp.model.Models.Action;
import com.drasalor.myasebp.model.Models.Notice;

import java.util.List;

/**
 * Receives the home data as it loads. Either list may be null after an empty result.
 */
public interface HomeListener {
    void onActionsLoaded(List<Action> actions);

    void onNoticesLoaded(List<Notice> notices);

    void onMessage(String message);
}
