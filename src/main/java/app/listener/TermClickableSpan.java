/*
 * Clickable text span that opens the terms screen with the type extra Term, launched from the kept
 * splash activity.
 */
package app.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selrovio.eachtransfer.activity.SplashActivity;
import com.selrovio.eachtransfer.privacyview.TermActivity;

public class TermClickableSpan extends ClickableSpan {

    public final SplashActivity activity;

    public TermClickableSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(activity, TermActivity.class).putExtra("type", "Term"));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the span applies no link color; only the underline is turned
        // off.
        ds.setUnderlineText(false);
    }
}
