/*
 * Holds helpers for an APK install intent and for a full-size, undimmed loading dialog with an
 * animated image. getDialog builds that dialog from the loading_dialog layout. startDialog needs a
 * dialog built this way, because it looks up R.id.img inside it, shows the dialog and only then
 * starts the animation.
 */
package com.ralvivio.app.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvivio.app.R;

import java.io.File;

public class DialogUtils {
    /**
     * 安装
     */
    public static void installApk(Context context, File file) {
        // ACTION_VIEW with the package-archive MIME type lets the system open the file as an
        // installable APK; the Uri is built straight from the file path.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static Dialog getDialog(Context context) {
        LayoutInflater factory_me = LayoutInflater.from(context);
        View vi = factory_me.inflate(R.layout.loading_dialog, null);
        LinearLayout view = (LinearLayout) vi.findViewById(R.id.dialog_view);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog
        // The content fills the dialog window in both directions; FILL_PARENT is the older name
        // for MATCH_PARENT.
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        // Clearing both flags leaves the screen behind the loading dialog neither darkened nor
        // blurred.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // An alpha of 1.0 draws the dialog window fully opaque.
        lp.alpha = 1.0f;
        win.setAttributes(lp);
        return dialog;
    }

    /**
     * The dialog is shown before the animation starts on its image.
     */
    public static void startDialog(Context context, Dialog dialog) {
        // 加载动画的ImageView
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img);
        // 显示加载dailog
        dialog.show();
        // 开始动画
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
    }
}
