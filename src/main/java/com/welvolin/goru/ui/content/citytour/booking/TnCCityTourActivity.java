/*
 * Shows the city tour terms and conditions page in a web view, with the same title in the action
 * bar and as the screen name, and supplies a city tour module to the base activity.
 */
package com.welvolin.goru.ui.content.citytour.booking;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.citytour.CityTourModule;

import java.util.Arrays;
import java.util.List;

public class TnCCityTourActivity extends BaseActivity{

 @Bind(R.id.webview_content)
 WebView contentWebView;

 @Override
 public void onCreate(Bundle savedInstanceState) {

   super.onCreate(savedInstanceState);
   setContentView(R.layout.activity_tn_ccity_tour);

   // Runs after setContentView so the page loads into the web view of this layout.
   initContentWebview();

   getSupportActionBar().setTitle("Term and Condition");
 }

	@Override
	protected String getScreenName() {
		return "Term and Condition";
	}
 private void initContentWebview(){
  contentWebView.loadUrl("http://www.citytours.sg/terms-of-use.html");
 }

 @Override
 public List<Object> getModules() {
   // Builds a new one-element list with a fresh CityTourModule on each call.
   return Arrays.<Object>asList(new CityTourModule());
 }
}
