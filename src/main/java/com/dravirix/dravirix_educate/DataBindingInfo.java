/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravirix.dravirix_educate;

public class DataBindingInfo {}
