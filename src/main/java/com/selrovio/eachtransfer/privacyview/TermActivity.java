/*
 * Shows a titled document page chosen by the "type" extra. onCreate stores the title and content
 * TextViews in static fields and starts loadPage with the matching URL. loadPage reads the page on
 * a background thread into the static pageContent, then sends message 291 to the static handler,
 * which renders the text as HTML. Because this state is static, all instances share it, and a
 * finished load fills whichever content view the latest onCreate stored.
 */
package com.selrovio.eachtransfer.privacyview;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovio.eachtransfer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TermActivity extends AppCompatActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that initialises this class, and
     * handleMessage runs there; it acts only on code 291, the value loadPage sends.
     */
    public static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                contentView.setText(Html.fromHtml(pageContent));
            }
        }
    };
    public String type;
    public static String pageContent = "";
    public static TextView titleView, contentView;

    public static void loadPage(String pageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String local = System.getProperty("eachtransfer.local");
                    String url = local == null ? pageUrl : "http://" + local + ":8090" + new URL(pageUrl).getPath();
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestMethod("GET");
                    // On an error status getInputStream throws IOException, which ends the run in
                    // the catch without sending message 291, so the view keeps its earlier text.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                    // Cleared before reading so an earlier load's text is not appended to.
                    TermActivity.pageContent = "";
                    if (urlConnection.getResponseCode() == 200) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Lines are joined again with newlines, which Html.fromHtml treats as
                            // ordinary whitespace.
                            TermActivity.pageContent = TermActivity.pageContent + line + "\n";
                            Log.d("TermActivity", TermActivity.pageContent);
                        }
                        reader.close();
                    }
                    urlConnection.disconnect();
                    // Also sent for a non-200 status that did not throw; pageContent is then empty
                    // and the view is cleared.
                    TermActivity.messageHandler.sendEmptyMessage(291);
                } catch (IOException e) {
                }
            }
        }).start();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term);
        // The switch below needs a non-null type; a value other than "Term" or "Privacy" matches
        // no case and leaves both views as laid out.
        if (getIntent() != null) {
            this.type = getIntent().getStringExtra("type");
        }
        // Kept in static fields so the static handler can reach the content view.
        titleView = findViewById(R.id.txt_Title);
        contentView = findViewById(R.id.tx_Content);

        switch (type) {
            case "Term":
                loadPage("http://docs.example/app/privacy/term.html");
                titleView.setText("用户协议");
                break;
            case "Privacy":
                // Holds the CHANNEL_TITLE entry from the app's manifest metadata; it stays empty
                // if the package lookup throws.
                String channelTitle = "";
                try {
                    PackageManager packageManager = getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    channelTitle = applicationInfo.metaData.getString("CHANNEL_TITLE");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (channelTitle.equals("vivo")) {
                    loadPage("http://docs.example/app/privacy/privacy_240919.html");
                } else {
                    loadPage("http://docs.example/app/privacy/privacy_240919.html");
                }
                titleView.setText("隐私政策");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
