package com.welvolin.goru.ui.base;

/**
 * What a presenter may ask of its screen.
 */
public interface GoruView {

  void showProgressIndicator();

  void hideProgressIndicator();

  void showMessage(String message);
}
