/*
 * Declares an empty class with no fields or methods.
 */
package com.welvovan.jycl.adapter;

public class PersonViewHolder  { }
