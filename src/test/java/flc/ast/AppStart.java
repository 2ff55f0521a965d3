/*
 * Captures the home screen as a PNG rather than checking behaviour. It launches HomeActivity
 * through HomeJobsTest.launch and gives off-thread image loading about two seconds. It then draws
 * the decor view into a bitmap the size of the window and writes it under target/screens. The only
 * assertion is that the file is not empty.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * "Start the app": launches the manifest's launcher activity under Robolectric and writes a PNG of the
 * home screen to target/screens/home.png. Run by name (a plain test run skips it):
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        HomeActivity home = HomeJobsTest.launch();
        // Glide loads the banner's slides off the main thread.
        for (int i = 0; i < 40; i++) {
            Host.later(50);
            Thread.sleep(50);
        }
        View root = home.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, which the w360dp-h640dp-xhdpi
        // qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("home screen: " + out.getAbsolutePath());
        assertTrue(out.length() > 0);
    }
}
