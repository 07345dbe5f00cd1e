package com.quasaria.clinic.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.login.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher against the server stand-in, as the
 * host does, logs in with the seed account and prints what each screen shows, with a screenshot
 * of each in target/screens. Not a test: run it with
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void run() throws Exception {
        System.out.println("server stand-in: " + server.url() + " (log in: demo / 123456)");
        Activity screen = follow(startApp());
        show(screen);
        if (screen instanceof GuideActivity) {
            click(screen, R.id.tv_guide_jump);
            screen = follow(nextStarted(screen));
            show(screen);
        }
        type(screen, R.id.et_login_name, "demo");
        type(screen, R.id.et_login_pwd, "123456");
        click(screen, R.id.tv_login);
        final MainActivity main = follow(nextStarted(screen));
        waitFor(() -> find(main.getWindow().getDecorView(), "患者管理") != null);
        show(main);
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(root));
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }
}
