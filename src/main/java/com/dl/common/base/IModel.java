package com.dl.common.base;

/**
 * Marker of the models that fetch a screen's data.
 */
public interface IModel {
}
