// Stand-in for the crash SDK's report handler (obfuscated outside code, no registry serves it):
// keeps each report as a line of crash_reports.log in the app's files folder; no server is called.
package com.bytedance.a.a.m;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class u {
    public static final String REPORT_FILE = "crash_reports.log";

    private final Context context;

    public u(Context context) {
        this.context = context;
    }

    public void I丨L(JSONObject report) throws IOException {
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), REPORT_FILE), true)) {
            writer.write(report.toString());
            writer.write('\n');
        }
    }
}
