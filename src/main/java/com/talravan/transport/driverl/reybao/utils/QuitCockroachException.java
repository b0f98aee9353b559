/*
 * Unchecked exception that carries only a message.
 */
package com.talravan.transport.driverl.reybao.utils;

final class QuitCockroachException extends RuntimeException {
  public QuitCockroachException(String message) {
    super(message);
  }
}
