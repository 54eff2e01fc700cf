/*
 * Checked exception that may carry the Redemption it concerns; the message-only constructor leaves
 * it null until setRedemption is called.
 */
package com.welvolin.goru.common.exception;

import com.welvolin.goru.data.model.Redemption;

public class RedemptionNotVerifiedException extends Exception {
    /**
     * Package-private, so same-package code can also set it directly.
     */
    Redemption redemption;

    public RedemptionNotVerifiedException(String msg) {
        super(msg);
    }

    public RedemptionNotVerifiedException(String msg, Redemption data) {
        super(msg);
        this.redemption = data;
    }

    public Redemption getRedemption() {
        return redemption;
    }

    public void setRedemption(Redemption redemption) {
        this.redemption = redemption;
    }
}
