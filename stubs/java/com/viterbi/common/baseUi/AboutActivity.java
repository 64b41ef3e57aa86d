// Stand-in for the maker's base library (no registry serves it): the app's name and version.
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        TextView text = new TextView(this);
        try {
            text.setText(getApplicationInfo().loadLabel(getPackageManager()) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            text.setText(getApplicationInfo().loadLabel(getPackageManager()));
        }
        setContentView(text);
    }
}
