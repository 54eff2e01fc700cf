package com.welvolin.goru.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screen steps the booking tests share: open the next started screen, pick a date, tap a list row, choose in a dialog. */
public final class Screens {
  private Screens() {}

  /** Builds (create/start/resume) the activity the given screen started last, with its intent. */
  public static <T extends Activity> T next(Activity from, Class<T> expected) {
    // Takes the started intent off the queue, so a second call checks the next one.
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
      throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
    }
    // setup runs create, start, postCreate, resume and visible.
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** Taps the section that opens a date picker, sets the date (days from today) and presses OK. */
  public static void pickDate(AppCompatActivity activity, int sectionId, int daysFromToday) {
    TestUtil.click(activity.findViewById(sectionId));
    List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
    // The date picker is taken to be the last fragment added by the click.
    DialogFragment fragment = (DialogFragment) fragments.get(fragments.size() - 1);
    DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
    Calendar day = Calendar.getInstance();
    // Adding days rolls over month and year ends; 0 is today, at the current time of day.
    day.add(Calendar.DAY_OF_YEAR, daysFromToday);
    dialog.date(day.getTimeInMillis());
    try {
      // The positive button is a private field of the library Dialog; tapping it runs its listener
      // as a user's tap would.
      Field ok = com.rey.material.app.Dialog.class.getDeclaredField("mPositiveAction");
      ok.setAccessible(true);
      com.welvolin.goru.testing.TestUtil.click(((View) ok.get(dialog)));
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    // Runs what the OK handler posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The latest dialog if it is a (support) AlertDialog that is showing, else null. */
  public static AlertDialog shownAlert() {
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a support AlertDialog that is showing counts; a platform dialog gives null.
    return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
  }

  /** Taps the item at the position in the shown AlertDialog's list (setItems / setSingleChoiceItems). */
  public static void chooseItem(int position) {
    // Idles first so a dialog posted by the previous step is already showing.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = shownAlert();
    if (dialog == null || dialog.getListView() == null) {
      throw new AssertionError("no list dialog shown");
    }
    ListView list = dialog.getListView();
    // getView builds a fresh row view to pass as the clicked view; the click goes through the
    // list's item-click listener.
    list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Whether the shown AlertDialog has a text view with exactly this text (title or message). */
  public static boolean shownAlertHasText(String text) {
    AlertDialog dialog = shownAlert();
    return dialog != null && hasText(dialog.getWindow().getDecorView(), text);
  }

  private static boolean hasText(View view, String text) {
    // The whole text must match; a substring does not count.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Lays the list out and returns the row's view at the position. */
  public static View row(RecyclerView list, int position) {
    // Views have no size until measured; a fixed 1080x1920 layout creates the visible rows, and a
    // row outside it gives null and throws.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }
}
