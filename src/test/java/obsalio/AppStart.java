package obsalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import obsalio.network.RestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: the API stand-in serves stubs/data.json on this
 * machine, the manifest's launcher activity starts at phone size, and its screen is written to
 * target/screen.png. The README runs it with -Dtest; surefire does not pick it up by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back.
        ApiServer server = ApiServer.start(0, Paths.get("stubs/data.json"));
        // Set before the activity starts, because RestManager reads the property only when a
        // client is made.
        System.setProperty(RestManager.BASE_URL_PROPERTY, "http://localhost:" + server.port() + "/");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Whatever class the manifest names as launcher, so the test follows manifest changes.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs posted work, such as the fragment commits, before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, which setup has measured at the configured screen size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}
