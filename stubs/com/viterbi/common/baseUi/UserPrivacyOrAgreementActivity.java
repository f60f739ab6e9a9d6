// Stand-in for the vendor base library's privacy / agreement page (com.viterbi.common, no registry serves it); no network.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows which page it is (extra "type"), the company and app names and the link it was given
 * ("app_terms" or "app_privacy"); the link is shown as text, not loaded.
 */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PageType {agreement, privacy}

    public enum Type {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = "privacy".equals(intent.getStringExtra("type"));
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText((privacy ? "隐私政策" : "用户协议")
                + "\n" + intent.getStringExtra("replayCompanyName")
                + "\n" + intent.getStringExtra("replayAppName")
                + "\n" + intent.getStringExtra(privacy ? "app_privacy" : "app_terms"));
        setContentView(text);
    }
}
