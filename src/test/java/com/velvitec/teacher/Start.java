package com.velvitec.teacher;

import android.app.Activity;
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

import standin.media.MediaStoreStandIn;
import standin.ndn.Forwarder;
import standin.server.StandInServer;

/**
 * The program's start: the server, MediaStore and NDN forwarder stand-ins, then the launcher activity under Robolectric; prints what
 * the screen shows and saves it as target/screens/start.png. Robolectric runs only inside its JUnit
 * runner, so this is run as `mvn test -Dtest=Start` (its name keeps it out of a plain `mvn test`).
 * -Dport=N picks the server's port (default 8080).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MediaStoreStandIn.register();
        StandInServer server = Ui.startServer(Integer.getInteger("port", 8080));
        Forwarder forwarder = Forwarder.start(Integer.getInteger("teacher.ndn.port", 6363));
        try {
            Activity screen = Ui.launch();
            Ui.settle();
            System.out.println("Server stand-in: " + server.url());
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : Ui.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            save(screen.getWindow().getDecorView(), new File("target/screens/start.png"));
        } finally {
            forwarder.stop();
            server.stop();
        }
    }

    static void save(View root, File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
