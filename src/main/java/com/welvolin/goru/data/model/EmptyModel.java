package com.welvolin.goru.data.model;

/**
 * A dummy model to indicate [Empty Model] requirement for generic
 * based classes
 */
public class EmptyModel {
}
