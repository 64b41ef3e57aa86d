// Stand-in for the maker's base library (no registry serves it): checks and asks for permissions.
package com.viterbi.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.UUID;

public class PermissionHelper {
    public interface PermissionCallback {
        void onResult(boolean isAllGranted);
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Calls back at once when all are granted. Otherwise, with showTip, the message is shown first
     * and 确定 asks; the callback gets whether every permission was granted.
     */
    public static void requestPermissions(Fragment fragment, boolean showTip, boolean cancelable, String title, String message,
                                          boolean showPrompt, String prompt, PermissionCallback callback, String... permissions) {
        if (checkPermissions(fragment.requireContext(), permissions)) {
            callback.onResult(true);
        } else if (showTip) {
            new AlertDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(message).setCancelable(cancelable)
                    .setPositiveButton("确定", (d, w) -> ask(fragment, callback, permissions))
                    .setNegativeButton("取消", (d, w) -> callback.onResult(false)).show();
        } else {
            ask(fragment, callback, permissions);
        }
    }

    private static void ask(Fragment fragment, PermissionCallback callback, String... permissions) {
        fragment.requireActivity().getActivityResultRegistry().register(UUID.randomUUID().toString(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> callback.onResult(!result.containsValue(false) && result.size() == permissions.length))
                .launch(permissions);
    }
}
