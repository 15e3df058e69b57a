/*
 * Turns each reported failure into an AppCenter handled-error record. The FailureReason's enum
 * name is the only property, and there are no attachments, which is the null third argument.
 */
package app.errors;

import com.microsoft.appcenter.crashes.Crashes;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each handled failure to AppCenter Crashes, with the reason as the "reason" property.
 * Nothing is sent until AppCenter has been started with Crashes.
 */
public class AppErrorReporter implements ErrorReporter {

    @Override
    public void reportError(FailureReason reason, Throwable throwable) {
        Map<String, String> properties = new HashMap<>();
        properties.put("reason", reason.name());
        Crashes.trackError(throwable, properties, null);
    }
}
