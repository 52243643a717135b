/*
 * Contract for any object that exposes its name as a string.
 */
package com.fasterxml.jackson.pingdirectory.databind.util;

public interface Named {
  String getName();
}
