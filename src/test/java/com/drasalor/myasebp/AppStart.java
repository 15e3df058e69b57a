/*
 * Launches the app once under Robolectric with native graphics, prints the login screen's visible
 * text and saves a PNG of the whole window. The server starts in @BeforeClass, before the
 * application and its modules exist, and is stopped at the end of the single run.
 */
package com.drasalor.myasebp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drasalor.myasebp.activities.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import memberapi.stub.MemberApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, mvn -B -Pstart test), not a test: starts the stand-in server, launches
 * the app from its launcher intent, prints the screen's text and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static MemberApiServer server;

    /** Before the application is created, so that its modules reach the stand-in. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppFlow.startServer();
        System.out.println("Member API stand-in at " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        LoginActivity login = AppFlow.launch();
        // Waits only until the login fragment is added, not until its view is laid out.
        AppFlow.waitFor(() -> AppFlow.fragment(login, "loginScreen") != null);
        View screen = login.getWindow().getDecorView();
        System.out.println("--- " + login.getClass().getSimpleName() + " ---");
        System.out.print(AppFlow.screenText(screen));
        // Math.max keeps the bitmap at least one pixel each way, since createBitmap rejects a zero
        // width or height, which a window not yet laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file lands in target under the working directory, which must
        // already exist.
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        server.stop();
    }
}
