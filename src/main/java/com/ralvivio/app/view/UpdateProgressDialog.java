/*
 * Shows a progress bar from the update_progress_dialog layout at 80% of the screen width. The bar
 * reference is set only in onCreate, which Dialog runs on first show or create, so setProgressBar
 * must be called after that. Each call resets both the maximum and the current value.
 */
package com.ralvivio.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ralvivio.app.R;

public class UpdateProgressDialog extends Dialog {
    private Context context;
    /**
     * This field stays null until onCreate runs initView.
     */
    private ProgressBar progressBar;

    public UpdateProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected UpdateProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.update_progress_dialog, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar1);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080px-wide screen gives an 864px-wide window.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(p);
    }

    public void setProgressBar(int max, int progress) {
        // The maximum is set before the progress, so the new value is clamped against the new
        // range rather than the old one. If the layout's bar is a MyProgressBar, its percentage
        // label also uses this maximum.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }
}
