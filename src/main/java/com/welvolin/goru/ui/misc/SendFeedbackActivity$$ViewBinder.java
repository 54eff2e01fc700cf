/*
 * Binds the email and feedback inputs of SendFeedbackActivity and their TextInputLayouts, and
 * wires the send button to onSendButtonClicked. Unbind clears the four fields after the base class
 * clears its own.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class SendFeedbackActivity$$ViewBinder<T extends SendFeedbackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's views are bound first, and the fields for this screen follow.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_email, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.layout_input_email, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_feedback, "field 'feedbackEditText'");
    target.feedbackEditText = finder.castView(view, R.id.input_feedback, "field 'feedbackEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_feedback, "field 'feedbackTextInputLayout'");
    target.feedbackTextInputLayout = finder.castView(view, R.id.layout_input_feedback, "field 'feedbackTextInputLayout'");
    // The send button is looked up only to attach a listener; it is never stored in a field.
    // DebouncingOnClickListener filters out rapid repeat taps before onSendButtonClicked is
    // called.
    view = finder.findRequiredView(source, R.id.button_send, "method 'onSendButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the four view fields are cleared, because the send button has no field to release.
    super.unbind(target);

    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.feedbackEditText = null;
    target.feedbackTextInputLayout = null;
  }
}
