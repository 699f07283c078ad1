/*
 * Robolectric tests that run the editing flow from the home screen. They check that each editor
 * button opens its editor with the newest picture, that PsActivity opens its tools and shows a
 * returned picture, and that saving copies into the app folder and closes the editor. They also
 * check the adjust editor's modes, values and result, and its no-change and bad-picture paths.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.BitmapFactory;
import android.view.*;
import android.widget.*;

import com.calderex.beauty.camera.ui.second.*;
import com.zero.magicshow.core.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import magic.marvel.beauty.camera.R;

@RunWith(RobolectricTestRunner.class)
public class EditTest {

    @Test
    public void buttonsOpenTheirEditorWithThePickedPicture() throws Exception {
        // An older modification time makes "new.png" the newest file, which is the one every
        // editor must receive.
        new File(StartApp.writePicture("old.png", 40, 40)).setLastModified(1000);
        String newest = StartApp.writePicture("new.png", 40, 40);
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5};
        Class<?>[] editors = {PsMosaicActivity.class, PsStickerActivity.class, PsFilterActivity.class, PsCropActivity.class, PsActivity.class};
        // Each of the five buttons must open its own editor with that path and leave it open.
        for (int i = 0; i < 5; i++) {
            Activity editor = StartApp.openEditor(buttons[i]);
            assertEquals(editors[i], editor.getClass());
            assertEquals(newest, editor.getIntent().getStringExtra("Picture"));
            assertFalse(editor.isFinishing());
        }
        Activity main = StartApp.launch();
        // Taps the second tab before pressing qib5 from the home screen.
        StartApp.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1));
        main.findViewById(R.id.qib5).performClick();
        StartApp.idle();
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        Activity picker = StartApp.start(pick.intent);
        // Backing out of the picker returns its result code unchanged to the home screen, which
        // must then start no editor.
        picker.onBackPressed();
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartApp.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void psActivityOpensItsToolsAndShowsAReturnedPicture() throws Exception {
        StartApp.writePicture("a.png", 40, 40);
        PsActivity ps = StartApp.openEditor(R.id.qib5);
        ImageView image = ps.findViewById(R.id.image);
        // The picture loads off the main thread, so the test polls for up to 5 seconds.
        assertTrue(StartApp.waitFor(() -> image.getDrawable() != null, 5000));
        ViewGroup tools = ps.findViewById(R.id.rv_tools);
        Class<?>[] editors = {PsAdjustActivity.class, PsBlurActivity.class, PsGraffitiActivity.class, PsCropActivity.class};
        IntentForResult tool = null;
        // Each of the first four tool items must start its matching editor for a result, and that
        // editor must stay open.
        for (int i = 0; i < 4; i++) {
            tools.getChildAt(i).performClick();
            tool = shadowOf(ps).getNextStartedActivityForResult();
            assertFalse(StartApp.start(tool.intent).isFinishing());
            assertEquals(editors[i].getName(), tool.intent.getComponent().getClassName());
        }
        // An 80×40 picture returned by the last tool must replace the one shown; a wider-than-tall
        // drawable shows the new path was used.
        String wide = StartApp.writePicture("wide.png", 80, 40);
        shadowOf(ps).receiveResult(tool.intent, Activity.RESULT_OK, new Intent().putExtra("Picture", wide));
        assertTrue(StartApp.waitFor(() -> image.getDrawable() != null
                && image.getDrawable().getIntrinsicWidth() > image.getDrawable().getIntrinsicHeight(), 5000));
    }

    @Test
    public void saveCopiesIntoTheAppFolderAndClosesTheEditor() throws Exception {
        StartApp.writePicture("a.png", 40, 40);
        PsActivity ps = StartApp.openEditor(R.id.qib5);
        // Confirm in PsActivity opens the save page for a result.
        ps.findViewById(R.id.top_bar_right_image).performClick();
        IntentForResult save = shadowOf(ps).getNextStartedActivityForResult();
        Activity page = StartApp.start(save.intent);
        assertTrue(StartApp.waitFor(() -> shadowOf(page).getResultCode() == Activity.RESULT_OK, 5000));
        assertTrue(StartApp.waitFor(() -> ((ImageView) page.findViewById(R.id.image)).getDrawable() != null, 5000));
        // The copy keeps the name "a.png", and a width of 40 shows it holds the source picture.
        File saved = new File(App.getInstance().getImgPath(), "a.png");
        assertEquals(40, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("已保存到：" + saved, ((TextView) page.findViewById(R.id.tv_path)).getText().toString());
        // Feeding RESULT_OK back to PsActivity must make it finish.
        shadowOf(ps).receiveResult(save.intent, Activity.RESULT_OK, null);
        StartApp.idle();
        assertTrue(ps.isFinishing());
        // Without a "Picture" extra, the save page finishes at once.
        assertTrue(StartApp.start(new Intent(ps, PsSaveActivity.class)).isFinishing());
    }

    // A finger down and up at a share of the bar's track.
    private static void drag(View bar, float share) {
        // Converts the share into an x inside the padded track: share 0 is the left end of the
        // track and share 1 is the right end.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 9, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, 9, 0));
    }

    private static void assertRgb(int rgb, int pixel) {
        // Compares blue, green and red in turn (shifts 0, 8 and 16), allowing a difference of 2
        // per channel and ignoring alpha.
        for (int s = 0; s < 24; s += 8) assertEquals(rgb >> s & 255, pixel >> s & 255, 2);
    }

    @Test
    public void adjustModesMapTheBarKeepValuesConfirmReturnsPicture() throws Exception {
        StartApp.writePicture("a.png", 40, 40);
        PsActivity ps = StartApp.openEditor(R.id.qib5);
        ((ViewGroup) ps.findViewById(R.id.rv_tools)).getChildAt(0).performClick();
        PsAdjustActivity a = StartApp.start(shadowOf(ps).getNextStartedActivityForResult().intent);
        MagicImageView image = a.findViewById(R.id.magic_image);
        TwoLineSeekBar bar = a.findViewById(R.id.two_line_seek_bar);
        TextView value = a.findViewById(R.id.tv_adjust);
        assertTrue(StartApp.waitFor(() -> image.getLayoutParams().width > 0, 5000));
        // Per mode: the bar share dragged to, the red corner then, the share of its default.
        int[] modes = {R.id.rb_adjust_brightness, R.id.rb_adjust_contrast, R.id.rb_adjust_exposure,
                R.id.rb_adjust_hue, R.id.rb_adjust_saturation, R.id.rb_adjust_sharpening};
        // At share 0 every mode but hue reads -100.0, while hue reads 180.0 at share .5, as
        // checked below.
        float[] to = {0, 0, 0, .5f, 0, 0}, back = {.5f, .25f, .5f, 0, .5f, .5f};
        int[] rgb = {0x800000, 0x808080, 0x400000, 0x006D6D, 0x363636, 0xFF0000};
        String labels = "";
        for (int i = 0; i < 6; i++) {
            TextView mode = a.findViewById(modes[i]);
            labels += mode.getText() + " ";
            mode.performClick();
            drag(bar, to[i]);
            assertEquals(i == 3 ? "180.0" : "-100.0", value.getText().toString());
            assertRgb(rgb[i], image.getBitmap().getPixel(0, 0));
            // Puts this mode back to its default before the next mode is tried.
            drag(bar, back[i]);
        }
        assertEquals("亮度 对比度 曝光 色调 饱和度 锐化 ", labels);
        a.findViewById(modes[0]).performClick();
        // Brightness at share .75 reads 50. Contrast was left at share .25, so switching to it
        // shows -50, and switching back to brightness shows its kept 50: the bar keeps a value per
        // mode.
        drag(bar, .75f);
        a.findViewById(modes[1]).performClick();
        assertEquals("-50.0 -50.0", bar.getValue() + " " + value.getText());
        a.findViewById(modes[0]).performClick();
        assertEquals("50.0 50.0", bar.getValue() + " " + value.getText());

        a.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(StartApp.waitFor(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Confirm writes the adjusted picture and returns its path in "Picture" with RESULT_OK.
        assertRgb(0xFF4040, BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("Picture")).getPixel(0, 0));
    }

    @Test
    public void adjustWithoutChangesJustClosesABadPictureSaysSo() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // createIntent opens the adjust editor directly, without the home screen.
        PsAdjustActivity a = StartApp.start(PsAdjustActivity.Companion.createIntent(c, StartApp.writePicture("a.png", 40, 40)));
        // Confirm with no change finishes at once with RESULT_CANCELED.
        a.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        File bad = new File(c.getCacheDir(), "bad.png");
        // A one-byte file cannot be decoded, so the editor must show the "图片错误" toast.
        Files.write(bad.toPath(), new byte[]{1});
        StartApp.start(PsAdjustActivity.Companion.createIntent(c, bad.getPath()));
        assertTrue(StartApp.waitFor(() -> "图片错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
