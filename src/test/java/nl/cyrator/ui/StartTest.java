/*
 * Launches the app twice. The first start waits until the fetched language has replaced the
 * built-in texts; the second checks that a fresh login screen shows them, then draws its window
 * into a PNG file. The graphics mode and qualifiers give real drawing on a fixed 360 x 640 dp
 * xhdpi screen, which is 720 x 1280 pixels.
 */
package nl.cyrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.cyrator.logic.settings.Language;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * The app's start, as Android does it: the launcher activity shows the login screen, filled from
 * the fetched settings and language once they are in. It also saves the screen to target/screenshots/start.png
 * (the README's start command runs just this test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheLoginScreenFromTheFetchedSettings() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof AndroidLoginScreen);
        // The first screen shows the built-in texts while the settings and language are fetched;
        // a later start in the same process shows what was fetched.
        waitFor("the fetched language", () -> "INLOGGEN".equals(Language.get("login_button")));
        first.finish();

        Activity login = launch();
        assertEquals("INLOGGEN", text(login, R.id.login_button));
        assertEquals("Welkom bij Conference Day 2026", text(login, R.id.login_text));
        // Lets the remaining queued work run, so the drawn screen is complete.
        settle();

        View root = login.getWindow().getDecorView();
        // Sized from the laid-out decor view; ARGB_8888 keeps full colour for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // The path is relative to the working directory, and the folder is made when it is
        // missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when encoding fails; the quality argument has no effect for
            // PNG.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("The app's start screen: " + png.getAbsolutePath());
    }
}
