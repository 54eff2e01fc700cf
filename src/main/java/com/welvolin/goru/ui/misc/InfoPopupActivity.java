/*
 * Shows a popup whose title and HTML body come from a PopupInfo passed in the launching intent. An
 * empty body is replaced with a fallback message. getScreenName returns whatever title was set
 * here.
 */
package com.welvolin.goru.ui.misc;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.PopupInfo;
import com.welvolin.goru.ui.base.PopupActivity;

import java.util.List;

import org.parceler.Parcels;

public class InfoPopupActivity extends PopupActivity {

    public static final String POPUP_INFO_KEY = "popup_info";
    private PopupInfo popupInfo;

    @Bind(R.id.webview_content)
    WebView contentWebView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_popup);

        // The extra is required, because popupInfo is used below without a null check.
        popupInfo = Parcels.unwrap((Parcelable) getIntent().getExtras().get(POPUP_INFO_KEY));

        setTitle(popupInfo.getTitle());

        String content = popupInfo.getContent();
        // isEmpty covers both null and empty content, so either case shows the
        // no_content_available string, loaded as HTML with no base URL.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.no_content_available);
        }
        // Load the content to the web view
        contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    protected String getScreenName() {
        // Returns the title that onCreate set from popupInfo, so each popup reports its own name.
        return getTitle().toString();
    }

    @Override
    public List<Object> getModules() {
        return null;
    }
}
