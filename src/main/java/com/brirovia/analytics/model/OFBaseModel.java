package com.brirovia.analytics.model;

/**
 * Base class of the request models. It holds no state of its own.
 */
public class OFBaseModel {
}
