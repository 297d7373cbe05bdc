/*
 * Carries one serializable name and value pair; neither field is checked, so either may be null.
 */
package com.dralavik.enrollment;

import java.io.Serializable;

/**
 * One name/value pair.
 */
public class NameValue implements Serializable
{
  public String name;
  public String value;

  public NameValue(String name, String value)
  {
    this.name = name;
    this.value = value;
  }
}
