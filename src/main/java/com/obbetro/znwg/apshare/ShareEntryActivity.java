/*
 * Declares an empty public class with no fields or methods.
 */
package com.obbetro.znwg.apshare;

public class ShareEntryActivity
{
}
