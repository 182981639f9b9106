/*
 * Starts the main activity under Robolectric and prints the toolbar title, every home list row and
 * every drawer entry. It then lays out the window at 480 by 800 pixels, draws it into a bitmap and
 * saves the result as a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.obsafen.truyencuoidacsac;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (mvn -q test -Dtest=Launch): opens the home screen, prints it and saves target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The same lookup as HomeTest.homeList: the home ListView is the first child of
        // fragment_container.
        ListView home = (ListView) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < home.getCount(); i++) {
            System.out.println("Home list: " + home.getItemAtPosition(i));
        }
        ViewGroup drawer = activity.navigationView;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Every child of the navigation view must be a TextView, or the cast throws.
            System.out.println("Drawer: " + ((TextView) drawer.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand with fixed sizes, because nothing else
        // would give it a size before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Writes relative to the working directory, so target must exist there, as it does after a
        // Maven build.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
    }
}
