/*
 * Robolectric tests of the mosaic, sticker and filter editors. open writes a 410×410 picture,
 * opens an editor from the home screen, waits for the loading dialog to close and clears started
 * activities. save presses confirm, runs the save page, feeds its result back and returns the
 * decoded edited picture. The tests check the checked filter, a sticker in the saved picture,
 * mosaic blocks and that cancel saves nothing.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import magic.marvel.beauty.camera.R;

@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    static Activity open(int button) throws Exception {
        StartApp.writePicture("p.png", 410, 410);
        Activity editor = StartApp.openEditor(button);
        // Waits until the loading dialog is gone, so the picture is in place before any click.
        StartApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        // Cleared so that the only activity found later is the save page.
        shadowOf(editor).clearNextStartedActivities();
        return editor;
    }

    /** Confirm, the save page, its result back: the editor closes. Returns the saved picture. */
    static Bitmap save(Activity editor) throws Exception {
        editor.findViewById(R.id.top_bar_right_image).performClick();
        StartApp.waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null, 5000);
        IntentForResult save = shadowOf(editor).getNextStartedActivityForResult();
        Activity page = StartApp.start(save.intent);
        StartApp.waitFor(() -> shadowOf(page).getResultCode() == Activity.RESULT_OK, 5000);
        // The editor must stay open until the save page's result comes back, and only then finish.
        assertFalse(editor.isFinishing());
        shadowOf(editor).receiveResult(save.intent, shadowOf(page).getResultCode(), null);
        assertTrue(editor.isFinishing());
        // Decodes the file named in the intent sent to the save page, that is, the edited picture
        // the editor wrote.
        return BitmapFactory.decodeFile(save.intent.getStringExtra("Picture"));
    }

    /**
     * The tv_item text colour shows the checked state: white when checked, black otherwise.
     */
    static int textColor(ViewGroup row, int i) {
        return ((TextView) row.getChildAt(i).findViewById(R.id.tv_item)).getCurrentTextColor();
    }

    @Test
    public void filterIsCheckedAndSaved() throws Exception {
        Activity editor = open(R.id.qib3);
        ViewGroup filters = editor.findViewById(R.id.rv_filter);
        assertEquals(Color.WHITE, textColor(filters, 0));
        // Clicking the fifth filter must move the white mark from the first row to the fifth.
        filters.getChildAt(4).performClick(); // GRAYSCALE
        StartApp.idle();
        assertEquals(Color.BLACK, textColor(filters, 0));
        assertEquals(Color.WHITE, textColor(filters, 4));
        int p = save(editor).getPixel(10, 10);
        // A grey result has red equal to blue, and it must not be black.
        assertTrue(Color.red(p) == Color.blue(p) && Color.red(p) > 0);
    }

    @Test
    public void stickerIsInTheSavedPicture() throws Exception {
        Activity editor = open(R.id.qib2);
        RecyclerView stickers = editor.findViewById(R.id.rv_sticker);
        assertEquals(25, stickers.getAdapter().getItemCount());
        stickers.getChildAt(0).performClick();
        ViewGroup placed = editor.findViewById(R.id.fl_sticker);
        // Waits until the placed sticker has a laid-out width, so the capture on confirm includes
        // it.
        assertTrue(StartApp.waitFor(() -> placed.getChildAt(0).getWidth() > 0, 1000));
        Bitmap saved = save(editor);
        // (20,20) lies outside the centred sticker and keeps the picture's red; the centre
        // (205,205) must be covered by the sticker.
        assertEquals(Color.RED, saved.getPixel(20, 20));
        int p = saved.getPixel(205, 205);
        assertTrue(p != Color.RED && p != Color.BLUE);
    }

    @Test
    public void mosaicStrokeTurnsThatPartIntoBlocks() throws Exception {
        Activity editor = open(R.id.qib1);
        ((ViewGroup) editor.findViewById(R.id.rv_shape)).getChildAt(1).performClick(); // square
        StartApp.idle();
        ImageView image = editor.findViewById(R.id.image);
        // The point is given in picture pixels and mapped through the image matrix to view
        // coordinates for the touch.
        float[] at = {220, 220};
        image.getImageMatrix().mapPoints(at);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        Bitmap saved = save(editor);
        // Blocks of 10 pixels; the quarters meet at 205. In the square's corner (outside a circle)
        // the block is one colour; below the square the quarters still meet.
        assertEquals(saved.getPixel(203, 238), saved.getPixel(208, 238));
        assertNotEquals(saved.getPixel(203, 262), saved.getPixel(208, 262));
    }

    @Test
    public void cancelClosesWithoutSaving() throws Exception {
        // Cancel is checked in the mosaic, sticker and filter editors in turn.
        for (int button : new int[]{R.id.qib1, R.id.qib2, R.id.qib3}) {
            Activity editor = open(button);
            editor.findViewById(R.id.top_bar_left_image).performClick();
            StartApp.idle();
            assertTrue(editor.isFinishing());
            // Cancel must start no save page.
            assertNull(shadowOf(editor).getNextStartedActivityForResult());
        }
    }
}
