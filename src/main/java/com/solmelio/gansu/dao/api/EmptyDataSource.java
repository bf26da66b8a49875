/*
 * Declares a class with no fields, methods or superclass beyond Object.
 */
package com.solmelio.gansu.dao.api;

public class EmptyDataSource {
}
