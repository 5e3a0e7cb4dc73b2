/*
 * Declares an empty public class with no fields or methods.
 */
package com.obbetro.znwg.base;

public class BaseFragment
{
}
