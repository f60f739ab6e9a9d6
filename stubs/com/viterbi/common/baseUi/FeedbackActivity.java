// Stand-in for the vendor base library's feedback page (com.viterbi.common, no registry serves it); sends to no server.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** A text field and a send button; sending confirms with a toast and clears the field. */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            input.setText("");
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        });
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }
}
