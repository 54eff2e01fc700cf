/*
 * A compound view that shows a counted amount between minus and plus buttons. Construction
 * inflates the layout and binds the amount view. bind must then be called to set the value, the
 * two format strings and the lower limit before any text is drawn. Each click changes the value,
 * tells the listener when it changed and redraws the text.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvolin.goru.R;

public class NumberPickerView extends LinearLayout {
    @Bind(R.id.text_amount) TextView amountTextView;

    private OnValueChangedListener onValueChangedListener;

    private Context context;

    private int currentValue;
    /**
     * Both strings are passed to String.format with the value as the only argument. The singular
     * one is used only when the value is exactly 1.
     */
    private String unitSingularFormat;
    private String unitPluralFormat;
    /**
     * Only the minus button checks this lower bound. The plus button has no upper limit.
     */
    private int minValue;

    public NumberPickerView(Context context) {
        super(context);
        init(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_number_picker, this);
        // Binding must follow the inflate call, because the text_amount view exists only after it.
        ButterKnife.bind(this);
    }

    /**
     * The value is not checked against minValue, and the listener is not notified here.
     */
    public void bind(int value, String unitSingular, String unitPlural, int minValue) {
        this.currentValue = value;
        this.unitSingularFormat = unitSingular;
        this.unitPluralFormat = unitPlural;
        this.minValue = minValue;
        updateAmountText();
    }

    private void updateAmountText() {
        // With "%d item" and "%d items", a value of 1 shows "1 item", while 0 or 2 use the plural
        // form.
        String amountText = String.format(currentValue == 1 ? unitSingularFormat : unitPluralFormat,
                currentValue);
        amountTextView.setText(amountText);
    }

    public int getValue() {
        return currentValue;
    }

    @OnClick(R.id.button_minus)
    void onMinusButtonClick() {
        // At the minimum the value stays the same and the listener is not called, but the text is
        // still redrawn.
        if (currentValue > minValue) {
            currentValue--;
            notifyListener();
        }
        updateAmountText();
    }

    private void notifyListener() {
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChange(currentValue);
        }
    }

    @OnClick(R.id.button_plus)
    void onPlusButtonClick() {
        currentValue++;
        notifyListener();
        updateAmountText();
    }

    public interface OnValueChangedListener {
        void onValueChange(int value);
    }
}
