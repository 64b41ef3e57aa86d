// Stand-in for the maker's base library (no registry serves it): the privacy policy or the user
// agreement, as the extras name them.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum ContentType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = ContentType.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        setTitle(privacy ? "隐私政策" : "用户协议");
        TextView text = new TextView(this);
        text.setText(privacy
                ? company + "重视您的隐私。" + app + "仅在您允许时使用定位权限获取当地天气，数据只保存在本机。"
                : "欢迎使用" + app + "。本软件由" + company + "提供，使用即表示您同意本协议。");
        setContentView(text);
    }
}
