// Stand-in for the maker's base library (no registry serves it): a plain feedback page.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        EditText text = new EditText(this);
        text.setHint("请输入您的意见或建议");
        setContentView(text);
    }
}
