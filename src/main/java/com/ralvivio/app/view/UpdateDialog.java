/*
 * Once created, this dialog shows the update_dialog layout at 70% of the screen width, with a
 * fixed promotional line whose amount is coloured red. Tapping tv_iKnow runs the OkListener and
 * then cancels the dialog. setOkListener must therefore be called before the user can tap, since
 * the listener is called without a null check.
 */
package com.ralvivio.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.listener.OkListener;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * The context is kept for inflating the layout and reading resources in initView.
     */
    private Context context;
    private OkListener okListener;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on first show or create, so the views exist only from then on.
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.update_dialog, null);
        setContentView(contentView);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        contentView.findViewById(R.id.tv_iKnow).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080px-wide screen gives a 756px-wide window.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(p);

        //TextView显示不同颜色的文字,金额用红色显示
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        String money = 3 + "";
        String content = "1." + "升级送" + money + "元红包,填写邀请码" + "007";
        // The built string is "1.升级送3元红包,填写邀请码007". "送" is at index 4 and the only "元" is at 6, so
        // the span [5, 6) covers the amount "3". A longer amount would still be covered, because
        // the end tracks "元".
        int start = content.indexOf("送");
        int end = content.lastIndexOf("元");
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end also turns red, but text
        // inserted at its start does not.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), start + 1, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(style);
    }

    public void setOkListener(OkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_iKnow) {
            // The listener runs before cancel(), while the dialog is still showing.
            okListener.ok();
            this.cancel();
        }
    }
}
