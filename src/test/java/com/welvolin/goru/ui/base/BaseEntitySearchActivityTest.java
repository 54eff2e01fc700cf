/*
 * Checks the restaurant search screen opened from a RestaurantSection's search intent: it first
 * lists the section's restaurants, typed text narrows the list or shows the no-result view, and
 * clicking a result starts the detail screen with that restaurant's id. Rows are read from
 * laid-out view holders, so each poll advances the main looper clock to let a layout pass run.
 */
package com.welvolin.goru.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.RestaurantSection;
import com.welvolin.goru.testing.TestUtil;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantSearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseEntitySearchActivityTest {

  @BeforeClass
  public static void startServer() {
    stubserver.StubServers.start();
  }

  @Before
  public void reset() {
    TestUtil.stubAdmin("POST", "/__stub/reset");
  }

  /** Names shown by the search list (its laid-out rows). */
  private static List<String> shown(RecyclerView list) {
    // Advancing the clock 50 ms lets a Choreographer frame lay out the list before view holders
    // are looked up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    List<String> names = new ArrayList<>();
    // A row not laid out yet is recorded as null, so the names then differ from the expected list
    // and waitFor keeps polling.
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      names.add(holder == null ? null
          : ((TextView) holder.itemView.findViewById(R.id.text_title)).getText().toString());
    }
    return names;
  }

  @Test
  public void typedTextNarrowsTheSectionAndAResultOpensItsDetail() {
    Intent intent = new RestaurantSection().getSearchIntent(RuntimeEnvironment.getApplication());
    RestaurantSearchActivity activity =
        Robolectric.buildActivity(RestaurantSearchActivity.class, intent).setup().get();
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_search);
    EditText input = (EditText) activity.findViewById(R.id.input_search);
    View noResult = activity.findViewById(R.id.text_no_result);
    List<String> all = Arrays.asList("Lau Pa Sat Satay Street", "Jade Dragon Dim Sum",
        "Bella Italia Clarke Quay", "Spice Route");
    TestUtil.waitFor("the section's restaurants", () -> shown(list).equals(all));

    // A string matching no name must empty the list and show the no-result text.
    input.setText("zzz");
    TestUtil.waitFor("no result", () -> shown(list).isEmpty() && noResult.getVisibility() == View.VISIBLE);

    input.setText("dragon");
    TestUtil.waitFor("one result", () -> shown(list).equals(Arrays.asList("Jade Dragon Dim Sum")));
    // Once a match shows, the no-result view is gone again.
    assertEquals(View.GONE, noResult.getVisibility());

    // Row 0 is the single match; its click should start the detail screen with the restaurant's id
    // in the id extra, read as 0 if absent so the check fails.
    com.welvolin.goru.testing.TestUtil.click(list.findViewHolderForAdapterPosition(0).itemView);
    Intent detail = shadowOf(activity).getNextStartedActivity();
    assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(202, detail.getIntExtra("id", 0));
  }
}
