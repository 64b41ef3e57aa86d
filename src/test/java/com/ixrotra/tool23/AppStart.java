/*
 * Takes a screenshot of each main tab. It launches with data served and waits until the first
 * guide row has its image. It then clicks the four tab buttons in turn, lets the looper run, draws
 * the window into a bitmap and writes target/tab-1.png through tab-4.png.
 */
package com.ixrotra.tool23;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.tool23.ui.mime.main.MainActivity;
import com.lgzkmxy.suyu.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command (mvn test -Dtest=AppStart): the app against the stand-in server, each tab saved as a PNG. */
public class AppStart extends AppTestBase {
    /**
     * NATIVE graphics make draw produce real pixels. The qualifiers fix a 360 by 640 dp screen at
     * xhdpi, two pixels per dp, which sets the bitmap size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void start() throws Exception {
        MainActivity activity = launchWithData();
        RecyclerView guides = activity.findViewById(R.id.rvOne);
        until(() -> ((ImageView) guides.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFish)).getDrawable() != null);
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // until with a condition that is already true idles once and returns, so twenty rounds
            // give each tab 2 seconds of looper time to settle.
            for (int wait = 0; wait < 20; wait++) until(() -> true);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/tab-" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("tab " + (i + 1) + ": " + png.getAbsolutePath());
        }
    }
}
