package com.welvolin.goru.ui.base;

/**
 * Base of the small screens shown as a popup over the previous screen (popup theme in the
 * manifest); closing one simply finishes it.
 */
public abstract class PopupActivity extends BaseActivity {
}
