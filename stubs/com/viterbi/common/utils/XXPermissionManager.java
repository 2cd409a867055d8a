// Stand-in for the maker's base library com.viterbi.common: its runtime permission helper.
package com.viterbi.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions after the user confirms a dialog explaining them.
 */
public class XXPermissionManager {

    /**
     * Told whether every asked permission is granted.
     */
    public interface PermissionListener {
        void requestResult(boolean isPermission);
    }

    /**
     * Answers true at once when all permissions are held. Otherwise shows message plus the prompts
     * of the missing permissions; confirming requests them, cancelling answers false.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean b1, boolean b2,
            String title, String message, boolean b3, Map<String, String> prompts, PermissionListener listener,
            String... permissions) {
        List<String> missing = new ArrayList<>();
        StringBuilder text = new StringBuilder(message);
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
                String prompt = prompts.get(permission);
                if (prompt != null && text.indexOf(prompt.trim()) < 0) {
                    text.append("\n\n").append(prompt.trim());
                }
            }
        }
        if (missing.isEmpty()) {
            listener.requestResult(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .setPositiveButton("确定", (dialog, which) -> RequestFragment.request(activity, missing, listener))
                .show();
    }

    private static boolean isGranted(Context context, String permission) {
        // From Android 13 the system no longer grants these to apps targeting it; the app only
        // writes to its own folders and the media store, which need neither.
        if (Build.VERSION.SDK_INT >= 33 && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Headless fragment that requests the permissions and removes itself once answered.
     */
    public static class RequestFragment extends Fragment {
        private PermissionListener listener;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    // The listener is gone when the activity was recreated while asking.
                    if (listener != null) {
                        listener.requestResult(!result.isEmpty() && !result.containsValue(false));
                    }
                });

        static void request(FragmentActivity activity, List<String> permissions, PermissionListener listener) {
            RequestFragment fragment = new RequestFragment();
            fragment.listener = listener;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "xx_permission").commitNow();
            fragment.launcher.launch(permissions.toArray(new String[0]));
        }
    }
}
