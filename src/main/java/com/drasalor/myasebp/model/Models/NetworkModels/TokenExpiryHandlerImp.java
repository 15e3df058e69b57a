/*
 * Opens LoginActivity with a "bearerTokenExpired" extra when asked, guarded by a static flag so
 * only the first request across all instances starts it until the flag is reset.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import android.content.Context;
import android.content.Intent;

import com.drasalor.myasebp.activities.login.LoginActivity;

public class TokenExpiryHandlerImp implements TokenExpiryHandler{

    /**
     * Stays true after a redirect until setAlreadyHandlingTokenExpiry(false); a null value would
     * throw on unboxing at the check.
     */
    private static Boolean alreadyHandlingTokenExpiry = false;
    private final Context context;

    public TokenExpiryHandlerImp(Context context) {
        this.context = context;
    }


    public static void setAlreadyHandlingTokenExpiry (Boolean handlingTokenExpiry) {
        TokenExpiryHandlerImp.alreadyHandlingTokenExpiry = handlingTokenExpiry;
    }

    @Override
    public void makeUserLogInAgain() {

        if (!alreadyHandlingTokenExpiry) {
            alreadyHandlingTokenExpiry = true;
            Intent intent = new Intent(context, LoginActivity.class);
            // Required to start an activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bearerTokenExpired", true);
            context.startActivity(intent);
        }
    }
}
