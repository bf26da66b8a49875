/*
 * Empty public class with no fields or methods.
 */
package com.solmelio.gansu.dao.api;

public class EmptyMarker {
}
