/*
 * Covers the wallpaper tab and the camera button. The first test checks the banner and both
 * wallpaper lists, and that the banner slide and items from both lists open the image preview. It
 * also checks that the preview's download writes the shipped picture into the public pictures
 * folder, and that both "more" grids hold the expected counts. The second test turns all-files
 * access off through the AppOps shadow and walks the permission dialog through 否, then 是, then the
 * settings page. The third denies and then grants the camera permission, picks a filter and checks
 * that a pixel of the shot is grey.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.beauty.camera.adapter.CameraFilterAdapter;
import com.calderex.beauty.camera.ui.second.CameraActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import magic.marvel.beauty.camera.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndCameraTest {
    @Test
    public void wallpapersShowAndEveryTapOpensThePreview() throws Exception {
        Activity main = openWallpapers(); // all-files access is on by default here
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        RecyclerView rv1 = main.findViewById(R.id.rv1), rv2 = main.findViewById(R.id.rv2);
        // The first slide is the first child of the ViewPager2's inner list.
        View slide = ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0);
        assertEquals(10, banner.getRealCount());
        // Both the slide image and the two 20-item lists load in the background, so the test waits
        // for all three.
        assertTrue(StartApp.waitFor(() -> ((ImageView) slide.findViewById(R.id.img)).getDrawable() != null
                && rv1.getAdapter().getItemCount() == 20 && rv2.getAdapter().getItemCount() == 20, 5000));
        tapToPreview(main, slide);
        tapToPreview(main, rv1.getChildAt(0));
        Intent preview = tapToPreview(main, rv2.getChildAt(1));
        // The download button is found by its text among the preview's views.
        find(StartApp.start(preview).getWindow().getDecorView(), "下载").performClick();
        // Everything up to the last slash is dropped, so ".../wallpaper/x.jpg" gives "x.jpg", the
        // name the saved file must have.
        String name = preview.getStringExtra("url").replaceAll(".*/", "");
        String saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + name;
        var shipped = BitmapFactory.decodeStream(main.getAssets().open("wallpaper/" + name));
        // The saver runs on its own thread, so the check waits until the file matches the asset
        // pixel for pixel.
        assertTrue(StartApp.waitFor(() -> shipped.sameAs(BitmapFactory.decodeFile(saved)), 5000));

        // These are pairs of button id and expected grid size: qtv_more holds 20 and qtv_more2
        // holds 45.
        int[] more = {R.id.qtv_more, 20, R.id.qtv_more2, 45};
        for (int i = 0; i < 4; i += 2) {
            main.findViewById(more[i]).performClick();
            StartApp.idle();
            Activity grid = StartApp.start(shadowOf(main).getNextStartedActivity());
            RecyclerView rv = grid.findViewById(R.id.rv);
            assertEquals(more[i + 1], rv.getAdapter().getItemCount());
            tapToPreview(grid, rv.getChildAt(0));
        }
    }

    @Test
    public void withoutStoragePermissionADialogAsksFirst() throws Exception {
        Activity main = openWallpapers();
        // MODE_DEFAULT for this op means access is not granted, so the app has to ask.
        allFilesAccess(main, AppOpsManager.MODE_DEFAULT);
        RecyclerView rv1 = main.findViewById(R.id.rv1);
        assertTrue(StartApp.waitFor(() -> rv1.getChildCount() > 0, 3000));
        // Each round clicks the same item again and answers the dialog that this brings up.
        for (String answer : new String[]{"否", "是"}) {
            rv1.getChildAt(0).performClick();
            StartApp.idle();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(find(dialog, "使用该功能需要以下权限：").isShown());
            find(dialog, answer).performClick();
            StartApp.idle();
            assertFalse(dialog.isShown());
            if (answer.equals("否")) { // a "more" after 否 opens its grid, not the declined item
                main.findViewById(R.id.qtv_more).performClick();
                StartApp.idle();
                assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("ImageActivity"));
            }
        }
        // 是 opened the settings page, where the user allows it.
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The settings page for all-files access is where the user can allow it.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        allFilesAccess(main, AppOpsManager.MODE_ALLOWED);
        // The settings page is answered with RESULT_CANCELED. The preview must still open because
        // access is now allowed.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        StartApp.idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName()
                .endsWith("ImagePreviewActivity"));
    }

    @Test
    public void cameraOpensOnceGrantedAndShootsThroughAFilter() throws Exception {
        Activity main = StartApp.launch();
        Intent opened = null;
        // -1 and 0 are Android's PERMISSION_DENIED and PERMISSION_GRANTED.
        for (int answer : new int[]{-1, 0}) { // denied, then granted
            // After a denial, nothing may have been started.
            assertNull(opened);
            main.findViewById(R.id.qib_camera).performClick();
            StartApp.idle();
            // The permission request is also recorded as a started activity. It is taken off the
            // queue so that opened only sees what the result handler starts.
            shadowOf(main).getNextStartedActivity(); // the system's question
            var asked = shadowOf(main).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            // The shadow is granted too, so a later permission check agrees with the result passed
            // below.
            if (answer == 0) shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer});
            opened = shadowOf(main).getNextStartedActivity();
        }
        CameraActivity camera = StartApp.start(opened);
        RecyclerView row = camera.findViewById(R.id.rv_filter);
        var filters = (CameraFilterAdapter) row.getAdapter();
        // At start, no filter is checked and the position is -1.
        assertEquals(-1, filters.getCheckedPosition());
        row.getChildAt(3).performClick(); // 黑白
        StartApp.idle();
        assertEquals(3, filters.getCheckedPosition());
        camera.findViewById(R.id.btn_shutter).performClick();
        // peek leaves the intent in place so it can be taken on the next line.
        assertTrue(StartApp.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null, 5000));
        Intent save = shadowOf(camera).getNextStartedActivity();
        assertTrue(save.getComponent().getClassName().endsWith("PsSaveActivity"));
        int sun = BitmapFactory.decodeFile(save.getStringExtra("Picture")).getPixel(340, 160);
        // Equal red, green and blue at this pixel mean grey, as the chosen filter should give.
        assertEquals(Color.red(sun), Color.green(sun));
        assertEquals(Color.green(sun), Color.blue(sun));
    }

    private static void allFilesAccess(Activity main, int mode) {
        // This is the AppOps name of all-files access, set for the app's uid and package.
        shadowOf(main.getSystemService(AppOpsManager.class))
                .setMode("android:manage_external_storage", main.getApplicationInfo().uid, main.getPackageName(), mode);
    }

    private static Activity openWallpapers() throws Exception {
        Activity main = StartApp.launch();
        // The tab strip's first child holds the tab views, and index 3 is the fourth tab.
        StartApp.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(3));
        return main;
    }

    private static Intent tapToPreview(Activity activity, View item) {
        item.performClick();
        StartApp.idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertTrue(preview.getComponent().getClassName().endsWith("ImagePreviewActivity"));
        return preview;
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view with the text is returned, and the call throws if there is none.
        return found.get(0);
    }
}
