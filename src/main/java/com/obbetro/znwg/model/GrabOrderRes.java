/*
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
package com.obbetro.znwg.model;

public class GrabOrderRes {
}
