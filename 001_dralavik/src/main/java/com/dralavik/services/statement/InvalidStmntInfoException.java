/*
 * Checked exception whose toString returns just the stored message, which is empty when it is
 * built without arguments.
 */
package com.dralavik.services.statement;

public class InvalidStmntInfoException extends Exception {

  public String message;

  public InvalidStmntInfoException() {
    this("");
  }

  public InvalidStmntInfoException(String message) {
    this.message = message;
  }

  public String toString() {

    return message;
  }
}
