/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.solmelio.gansu.core.placeholder;

public class Placeholder {
}
