/*
 * Runs a callback once a set of permissions is held. request checks the state through
 * XXPermissions and runs the callback at once when everything is granted. Otherwise it adds a
 * headless RequestFragment to the FragmentActivity. That fragment's onCreate opens either the
 * all-files-access settings page or the runtime permission dialog. Either answer reaches onAnswer,
 * which removes the fragment and runs the callback only if every permission is now granted; a
 * refusal runs nothing.
 */
package com.calderex.beauty.camera.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import com.hjq.permissions.XXPermissions;

public class PermissionHelper {
    /**
     * Runs onGranted at once when the permissions are granted. Otherwise asks for them (all-files
     * access through the system settings page) and runs onGranted when they come back granted.
     */
    public static void request(Context context, Runnable onGranted, String... permissions) {
        if (XXPermissions.isGranted(context, permissions)) {
            onGranted.run();
            return;
        }
        // The callback and the permissions are held in fields, not arguments, so a fragment the
        // system recreates has them null and removes itself. The context must be a
        // FragmentActivity because of the cast below.
        RequestFragment fragment = new RequestFragment();
        fragment.onGranted = onGranted;
        fragment.permissions = permissions;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    public static class RequestFragment extends Fragment {
        private Runnable onGranted;
        private String[] permissions;
        /**
         * Both launchers are registered in field initialisers, before the fragment is created, as
         * registerForActivityResult requires.
         */
        private final ActivityResultLauncher<Intent> settings =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAnswer());
        private final ActivityResultLauncher<String[]> runtime =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onAnswer());

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else if (Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // When MANAGE_EXTERNAL_STORAGE is among the permissions, only the settings page
                // opens and no other permission is asked for. onAnswer still checks all of them,
                // so the callback runs only if the others were granted already.
                settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                runtime.launch(permissions);
            }
        }

        /**
         * Both launchers ignore their result payload and come here, where the state is checked
         * again.
         */
        private void onAnswer() {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            // All permissions must be granted; a partial grant runs nothing.
            if (XXPermissions.isGranted(requireContext(), permissions)) {
                onGranted.run();
            }
        }
    }
}
