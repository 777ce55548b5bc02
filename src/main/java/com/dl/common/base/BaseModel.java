/*
 * Empty base model that subclasses extend to satisfy IModel.
 */
package com.dl.common.base;

public class BaseModel implements IModel {
}
