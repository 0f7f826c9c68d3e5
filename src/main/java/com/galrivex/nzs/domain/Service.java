/*
 * Declares no methods; the service interfaces shown here all extend it raw.
 */
package com.galrivex.nzs.domain;

public interface Service<T> {

}
