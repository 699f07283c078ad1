/*
 * Drives the blur, crop and graffiti tools through their own touch handling, then checks the saved
 * pictures pixel by pixel. Each test first writes a picture split into quarters, red at top-left
 * and bottom-right and blue at the other two, which the editor flow then picks. tool() opens the
 * editor behind qib5 and clicks a row of its tool list to get that tool's intent. loaded() waits
 * until a view has been sized, and save() presses the top-bar button and returns the picture once
 * the save page shows it. at() reads a pixel by fractions of the size, so offsets taken from the
 * view map onto the saved picture.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.calderex.beauty.camera.StartApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.magicshow.widget.BlurView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import magic.marvel.beauty.camera.R;

@RunWith(RobolectricTestRunner.class)
public class PsToolsTest {

    @Test
    public void blurAt35() throws Exception {
        // In a picture 200 wide, row 9 crosses from red to blue at x = 100.
        writePicture("blur.png", 200, 150);
        Activity blur = start(tool(1));
        assertTrue(waitFor(() -> ((BlurView) blur.findViewById(R.id.blur)).getImageBitmap() != null, 5000));
        SeekBar bar = blur.findViewById(R.id.sb_size);
        // One drag point gives a down and an up at the same spot, 35.2% along the track inside its
        // padding, just past 35 so the progress reads 35.
        drag(bar, bar.getPaddingLeft() + .352f * (bar.getWidth() - 2 * bar.getPaddingLeft()), 9);
        assertEquals(35, bar.getProgress());
        blur.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(waitFor(blur::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        String path = shadowOf(blur).getResultIntent().getStringExtra("Picture");
        // The result must be written inside the app's temp cache folder.
        assertTrue(path.startsWith(App.getInstance().getCacheTempPath()));
        Bitmap b = BitmapFactory.decodeFile(path);
        int step = 0; // the largest step between neighbours: 255 in the input
        // Only the red channel is compared. At the raw red/blue edge it jumps by 255, so the blur
        // must spread that jump to steps below 40.
        for (int x = 1; x < 200; x++) step = Math.max(step, Math.abs(Color.red(b.getPixel(x, 9)) - Color.red(b.getPixel(x - 1, 9))));
        assertTrue(step < 40);
    }

    @Test
    public void freeCropFromTheEditTab() throws Exception {
        writePicture("crop.png", 300, 200);
        // With the crop box left alone, the saved picture must keep the full 300x200.
        Bitmap b = save(loaded(openEditor(R.id.qib4), R.id.crop_image));
        assertEquals("300x200", b.getWidth() + "x" + b.getHeight());
    }

    @Test
    public void cropRatios() throws Exception {
        writePicture("ratio.png", 700, 500);
        Intent intent = tool(3);
        int[] ids = {R.id.rb_crop2, R.id.rb_crop3, R.id.rb_crop4, R.id.rb_crop5, R.id.rb_crop6};
        // These sizes are worked from 700x500: 500x500 is square, 666 = 500*4/3 truncated, 400 =
        // 500*4/5, 466 = 700*2/3 truncated, and 350 = 700/2.
        String[] sizes = {"500x500", "666x500", "400x500", "700x466", "700x350"};
        for (int i = 0; i < 5; i++) {
            // Each ratio gets a fresh editor started from the same intent, so earlier choices do
            // not carry over.
            Activity crop = loaded(start(intent), R.id.crop_image);
            tap(crop.findViewById(ids[i]));
            Bitmap b = save(crop);
            int w = b.getWidth(), h = b.getHeight();
            assertEquals(sizes[i], w + "x" + h);
            // The points 3 px up-left and up-right of the centre fall in the red and blue quarters
            // only if the crop box is centred.
            assertEquals(Color.RED, b.getPixel(w / 2 - 3, h / 2 - 3)); // the quarters meet in the middle
            assertEquals(Color.BLUE, b.getPixel(w / 2 + 3, h / 2 - 3));
        }
    }

    @Test
    public void graffitiStroke() throws Exception {
        writePicture("graffiti.png", 1600, 1200);
        Activity g = loaded(start(tool(2)), R.id.graffiti);
        View picker = g.findViewById(R.id.color_picker), bar = g.findViewById(R.id.sb_size), view = g.findViewById(R.id.graffiti);
        drag(picker, picker.getWidth() / 3f, 9); // green in the spectrum
        // The bar's right end is its largest size, which reads 50.
        drag(bar, bar.getWidth() - 1, 9);
        assertEquals("50", ((TextView) g.findViewById(R.id.tv_size)).getText().toString());
        float w = view.getWidth(), h = view.getHeight();
        // A horizontal stroke runs through the middle row, from a quarter to three quarters of the
        // width.
        drag(view, w / 4, h / 2, w / 2, h / 2, w * 3 / 4, h / 2);
        Bitmap b = save(g);
        // The offsets are in view pixels: 20 below the line is inside the 25 half-width, and 32 is
        // outside it.
        assertEquals(Color.GREEN, at(b, .4f, (h / 2 + 20) / h)); // half the width is 25
        assertNotEquals(Color.GREEN, at(b, .4f, (h / 2 + 32) / h));
        // Right of where the stroke ends, the top-right quarter keeps its original blue.
        assertEquals(Color.BLUE, at(b, .9f, .48f));
    }

    @Test
    public void graffitiEraserUndoAndNoStrokes() throws Exception {
        writePicture("erase.png", 1600, 1200);
        Intent intent = tool(2);
        Activity empty = loaded(start(intent), R.id.graffiti);
        empty.findViewById(R.id.top_bar_right_image).performClick();
        // With no strokes, the button finishes the editor straight away, without waiting for any
        // background save.
        assertTrue(empty.isFinishing()); // at once: no save was started
        Activity g = loaded(start(intent), R.id.graffiti);
        View view = g.findViewById(R.id.graffiti);
        float w = view.getWidth(), h = view.getHeight();
        // Two strokes are drawn, across the top quarter row and across the bottom quarter row.
        drag(view, w / 4, h / 4, w * 3 / 4, h / 4);
        drag(view, w / 4, h * 3 / 4, w * 3 / 4, h * 3 / 4);
        tap(g.findViewById(R.id.btn_graffiti));
        tap(g.findViewById(R.id.rb_graffiti2));
        assertEquals("30", ((TextView) g.findViewById(R.id.tv_size)).getText().toString());
        // A vertical drag at 0.4 of the width runs from the top edge down to the middle, crossing
        // only the top stroke.
        drag(view, w * .4f, 0, w * .4f, h / 2);
        Bitmap b = save(g);
        // The top stroke stays cyan away from the vertical drag. Where the drag crossed it, the
        // original red shows. The bottom stroke has gone, leaving the bottom-right red.
        assertEquals(Color.CYAN, at(b, .6f, .25f));
        assertEquals(Color.RED, at(b, .4f, .25f));
        assertEquals(Color.RED, at(b, .6f, .75f));
    }

    /** The intent that a tool of PsActivity's row starts. */
    static Intent tool(int position) throws Exception {
        Activity ps = openEditor(R.id.qib5);
        ((RecyclerView) ps.findViewById(R.id.rv_tools)).getChildAt(position).performClick();
        // Idling lets the click's request to start an activity be recorded before it is read.
        idle();
        return shadowOf(ps).getNextStartedActivity();
    }

    static Activity loaded(Activity editor, int id) throws Exception {
        View view = editor.findViewById(id);
        // Being shown is not enough: the width must also be set, which waits until the editor has
        // sized the view.
        assertTrue(waitFor(() -> view.isShown() && view.getLayoutParams().width > 0, 5000));
        return editor;
    }

    /** Saves, and returns the picture once the save page shows it. */
    static Bitmap save(Activity editor) throws Exception {
        editor.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(waitFor(editor::isFinishing, 5000));
        // Saving finishes the editor and starts the save page, whose intent carries the file path
        // as "Picture".
        Activity page = start(shadowOf(editor).getNextStartedActivity());
        Bitmap saved = BitmapFactory.decodeFile(page.getIntent().getStringExtra("Picture"));
        ImageView image = page.findViewById(R.id.image);
        assertTrue(waitFor(() -> image.getDrawable() != null, 5000));
        var d = image.getDrawable();
        // The shown drawable must match the file's aspect ratio within 0.02, for example 700x466
        // giving about 1.50.
        assertEquals(saved.getWidth() / (float) saved.getHeight(), d.getIntrinsicWidth() / (float) d.getIntrinsicHeight(), .02);
        return saved;
    }

    /** The colour at a fraction of the width and height. */
    static int at(Bitmap b, float x, float y) {
        // Fractions are truncated to a pixel index, so a fraction of 1 would fall outside the
        // bitmap.
        return b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight()));
    }
}
