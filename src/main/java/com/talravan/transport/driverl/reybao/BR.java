/*
 * Fixed int ids for binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.talravan.transport.driverl.reybao;

public class BR {
  public static final int _all = 0;

  public static final int host = 1;
}
