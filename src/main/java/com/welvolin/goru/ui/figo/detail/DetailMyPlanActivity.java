/*
 * Shows one purchased data plan chosen by the "id" extra. onCreate hides the content and renders
 * whatever Despatcher holds locally. When online, it then clears the stored plan list, requests it
 * again and renders the matching item on the UI thread. showPlan is the one renderer both paths
 * use; it keeps the item in userPurchaseItems, which the action button reads to open either the
 * deactivate or the activate screen.
 */
package com.welvolin.goru.ui.figo.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.active.ActivePlanFigoActivity;
import com.welvolin.goru.ui.figo.deactive.DeactivePlanFigoActivity;
import com.welvolin.goru.ui.figo.explore.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * One purchased plan: usage, days left and the activation window. An inactive plan can be
 * activated here; an active one leads to the deactivation walkthrough.
 */
public class DetailMyPlanActivity extends BaseActivity {

    @Bind(R.id.btn_active)
    Button activeBtn;
    @Bind(R.id.btn_active_timer)
    TextView btnActiveTimer;
    @Bind(R.id.image_telco)
    ImageView telcoImageView;
    @Bind(R.id.image_status)
    ImageView statusImageView;
    @Bind(R.id.text_status)
    TextView statusTextView;
    @Bind(R.id.text_active_day_remain)
    TextView activeDayRemainTextView;
    @Bind(R.id.text_title)
    TextView titleTextView;
    @Bind(R.id.text_percent_data)
    TextView percentTextView;
    @Bind(R.id.text_volume_used)
    TextView usedVolumeTextView;
    @Bind(R.id.text_volume_remain)
    TextView remainVolumeTextView;
    @Bind(R.id.progress_volume_remain)
    ProgressBar volumeRemainProgress;
    @Bind(R.id.text_duration)
    TextView durationTextView;
    @Bind(R.id.text_volume)
    TextView volumeTextView;
    @Bind(R.id.text_speed)
    TextView speedTextView;
    @Bind(R.id.text_start_month)
    TextView startMonthTextView;
    @Bind(R.id.text_end_month)
    TextView endMonthTextView;
    @Bind(R.id.text_start_activation_day)
    TextView startActivationDayTextView;
    @Bind(R.id.text_end_activation_day)
    TextView endActivationDayTextView;
    @Bind(R.id.label_remain_day)
    TextView labelRemainDayTextView;
    @Bind(R.id.text_remain_day)
    TextView remainDayTextView;
    @Bind(R.id.label_used)
    TextView usedLabel;
    @Bind(R.id.label_remain)
    TextView remainLabel;
    @Bind(R.id.view_remain_day)
    View remainDayView;
    @Bind(R.id.view_progress_day)
    View processDayView;
    @Bind(R.id.layout_content_my_plan)
    View contentView;

    /**
     * Filled by DetailMyPlanActivity$$InjectAdapter and read only in showPurchaseTime, keyed by
     * purchase id.
     */
    @Inject
    @Named("UserCacheStorage")
    CacheStorage userCacheStorage;

    /**
     * Null when the intent has no "id"; then neither load path renders anything and the content
     * stays hidden.
     */
    String purchaseId;
    /**
     * The last item rendered; it stays null until a load path succeeds, and while it is null the
     * action button does nothing.
     */
    UserPurchaseItems userPurchaseItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_my_plan);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        purchaseId = getIntent().getStringExtra("id");
        // Hidden until showPlan has data, so a missing or unmatched plan leaves the content hidden
        // rather than showing empty views.
        contentView.setVisibility(View.GONE);
        loadFromLocalCache();
        // Offline, only the locally stored copy is shown.
        if (Utils.isConnectedToInternet(this)) {
            loadFromFigoServer();
        }
    }

    @Override
    protected String getScreenName() {
        return "Detail My Plan FiGO";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new DetailMyPlanModule());
    }

    private void loadFromLocalCache() {
        if (purchaseId == null) {
            return;
        }
        UserPurchaseItems item = Despatcher.getmDespatcher(getApplicationContext()).getMyPlanByPurchaseIDfromDB(purchaseId);
        if (item != null && item.getDataXPlan() != null) {
            showPlan(item);
        }
    }

    private void loadFromFigoServer() {
        showProgressIndicator();
        UICallbackInterface<UserPurchaseItems> callback = new UICallbackInterface() {
            @Override
            public void responseRecieved(int i, String s, String s1, int i1, ArrayList arrayList) {
                // All view work, including hiding the progress indicator, is posted to the UI
                // thread whatever thread the response arrives on.
                runOnUiThread(() -> {
                    hideProgressIndicator();
                    // A null list only hides the progress indicator; anything already rendered
                    // from the local copy stays.
                    if (arrayList == null) {
                        return;
                    }
                    for (Object o : arrayList) {
                        UserPurchaseItems item = (UserPurchaseItems) o;
                        // Takes the first item whose id equals purchaseId and that has a plan; if
                        // none matches, nothing is rendered again.
                        if (item.getId() != null && item.getId().equals(purchaseId) && item.getDataXPlan() != null) {
                            showPlan(item);
                            break;
                        }
                    }
                });
            }
        };
        // Clears the stored plans before requesting them again; views already rendered from the
        // local copy are not touched.
        Despatcher.getmDespatcher(getApplicationContext()).clearMyPlansFromDb();
        Despatcher.getmDespatcher(getApplicationContext()).getMyPlans(callback, "", "");
    }

    private void showPlan(UserPurchaseItems item) {
        userPurchaseItems = item;
        PlansAndTopUps plan = item.getDataXPlan();
        contentView.setVisibility(View.VISIBLE);
        setTitle(plan.getTitle());
        titleTextView.setText(plan.getTitle());
        // The logo URL is the endpoint prefix plus the hash shared through Constant, not a value
        // from this plan.
        ImageLoader.loadUrlToImageView(this, Constant.IMAGE_API_URL + Constant.imageHash, telcoImageView);
        durationTextView.setText(plan.getValidityTerm() + " " + StringUtils.convertTimeUnit(plan.getValidityTerm(), plan.getValidityTermUnit()));
        volumeTextView.setText(StringUtils.convertToHighestVolume(item.getStartVolume()));
        speedTextView.setText(plan.getNetworkType());
        usedLabel.setText(StringUtils.convertUsedReset(this, plan.getResetValidityTermUnit()));
        remainLabel.setText(StringUtils.convertRemainReset(this, plan.getResetValidityTermUnit()));

        // Remaining volume over the base and throttling allowances together, as in the list rows.
        long totalVolume = parseVolume(item.getStartVolume());
        // A missing current volume counts as untouched, equal to the start volume; unparsable
        // strings become 0 through parseVolume.
        long remainVolume = item.getVolume() != null ? parseVolume(item.getVolume()) : totalVolume;
        long totalThrottlingVolume = parseVolume(item.getThrottlingStartVolume());
        long remainThrottlingVolume = item.getThrottlingVolume() != null ? parseVolume(item.getThrottlingVolume()) : totalThrottlingVolume;
        // A throttling allowance that is absent or used up is dropped from both totals. Example:
        // base 1000 with 400 left and throttling 500 with 0 left gives total 1000, remain 400,
        // 40%.
        if (totalThrottlingVolume == 0 || remainThrottlingVolume == 0) {
            totalThrottlingVolume = 0;
            remainThrottlingVolume = 0;
        }
        long total = totalVolume + totalThrottlingVolume;
        long remain = remainVolume + remainThrottlingVolume;
        // Integer percentage, truncated, and a zero total shows 0% instead of dividing by zero.
        // Example: 1499 of 1500 left gives 99%.
        int percentRemain = total == 0 ? 0 : (int) (remain * 100 / total);
        // Clamped at zero for when the remaining figure is larger than the total.
        usedVolumeTextView.setText(StringUtils.convertToHighestVolume(Math.max(total - remain, 0)));
        remainVolumeTextView.setText(StringUtils.convertToHighestVolume(Math.max(remain, 0)));
        percentTextView.setText(percentRemain + "%");
        volumeRemainProgress.setProgress(percentRemain);

        LocalDateTime purchaseDate = parseDate(item.getPurchaseDate());
        LocalDateTime activationDate = parseDate(item.getActivationDate());
        LocalDateTime expirationDate = parseDate(item.getExpirationDate());
        startActivationDayTextView.setText(DateHelper.getCommonDateAsString(purchaseDate));
        endActivationDayTextView.setText(DateHelper.getCommonDateAsString(expirationDate));
        // The period starts at activation, or at purchase when the plan has no activation date.
        startMonthTextView.setText(DateHelper.getCommonDateAsString(activationDate != null ? activationDate : purchaseDate));
        endMonthTextView.setText(DateHelper.getCommonDateAsString(expirationDate));
        // A part of a day counts as a day: a 7-day plan activated just now has 7 days left.
        long dayRemain = expirationDate == null ? 0 : Math.max((LocalDateTime.now().until(expirationDate, ChronoUnit.HOURS) + 23) / 24, 0);
        // Examples of the rounding above: 25 hours left gives (25+23)/24 = 2 days; -30 hours gives
        // -7/24, which truncates to 0, and the max keeps it at 0.
        remainDayTextView.setText(String.valueOf(dayRemain));
        // The singular label is used only for exactly one day; 0 uses the plural.
        labelRemainDayTextView.setText(dayRemain == 1 ? R.string.day_left : R.string.days_left);

        // isCheckEnabled chooses the layout: an active plan gets the day counters and the
        // deactivate label, an inactive one gets an activate-by date, the activate label and the
        // purchase time.
        if (item.isCheckEnabled()) {
            statusTextView.setText(R.string.active);
            statusImageView.setImageResource(R.drawable.circle_blue);
            statusTextView.setTextColor(ContextCompat.getColor(this, R.color.blue));
            volumeRemainProgress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_day_remain));
            activeDayRemainTextView.setVisibility(View.GONE);
            remainDayView.setVisibility(View.VISIBLE);
            processDayView.setVisibility(View.VISIBLE);
            activeBtn.setText(R.string.deactivate);
            btnActiveTimer.setVisibility(View.GONE);
        } else {
            statusTextView.setText(R.string.inactive);
            statusImageView.setImageResource(R.drawable.circle_grey);
            statusTextView.setTextColor(ContextCompat.getColor(this, R.color.grey));
            volumeRemainProgress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_remain_inactive));
            // For an inactive plan the expiration date is shown as the date to activate by.
            activeDayRemainTextView.setText(getString(R.string.activate_by, DateHelper.getCommonDateAsString(expirationDate)));
            activeDayRemainTextView.setVisibility(View.VISIBLE);
            remainDayView.setVisibility(View.GONE);
            processDayView.setVisibility(View.GONE);
            activeBtn.setText(R.string.activate);
            showPurchaseTime(item.getId());
        }
        // An expired plan disables the button in both states, so onActiveBtnClick cannot open
        // either flow for it.
        activeBtn.setEnabled(!item.isExpired());
    }

    /**
     * The time the app first saw this purchase (stored by the payment and redeem screens).
     */
    private void showPurchaseTime(String id) {
        // The cache holds epoch milliseconds as a string under the purchase id; with no id or no
        // entry, the line is hidden.
        String millis = id == null ? null : userCacheStorage.getString(id);
        if (TextUtils.isEmpty(millis)) {
            btnActiveTimer.setVisibility(View.GONE);
            return;
        }
        try {
            // Converted in the device's current time zone.
            LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(millis)), ZoneId.systemDefault());
            btnActiveTimer.setText(getString(R.string.purchased_on, DateHelper.getCommonDateAsString(time)));
            btnActiveTimer.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            btnActiveTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Volumes arrive as decimal strings; empty, null or non-numeric input gives 0.
     */
    private static long parseVolume(String volume) {
        if (TextUtils.isEmpty(volume)) {
            return 0;
        }
        try {
            return Long.parseLong(volume);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Empty input, or any RuntimeException from DateHelper, gives null, which the callers pass on
     * to DateHelper as-is.
     */
    private static LocalDateTime parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return DateHelper.parseStringToDateTime(date);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @OnClick(R.id.btn_active)
    void onActiveBtnClick() {
        // Does nothing until a plan has been rendered.
        if (userPurchaseItems == null) {
            return;
        }
        Intent intent;
        // An active plan goes to deactivation with only the purchase id; an inactive one goes to
        // activation with the purchase id plus the plan's id and title.
        if (userPurchaseItems.isCheckEnabled()) {
            intent = new Intent(this, DeactivePlanFigoActivity.class);
            intent.putExtra("purchase_id", userPurchaseItems.getId());
        } else {
            intent = new Intent(this, ActivePlanFigoActivity.class);
            intent.putExtra("purchase_id", userPurchaseItems.getId());
            intent.putExtra("plan_id", userPurchaseItems.getDataXPlan().getId());
            intent.putExtra("plan_title", userPurchaseItems.getDataXPlan().getTitle());
        }
        startActivity(intent);
    }
}
