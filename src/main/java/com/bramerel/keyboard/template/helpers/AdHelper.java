/*
 * Holds an empty class with no fields or methods, so it has no behavior.
 */
package com.bramerel.keyboard.template.helpers;

public class AdHelper {
}
