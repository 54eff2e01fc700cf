package com.welvolin.goru.data.api.response;

/**
 * The dismissable bar shown on the home screen; no field of it is read yet.
 */
public class Banner {
}
