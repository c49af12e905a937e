package com.alnorel.truestcheatingquotesbasic;

/**
 * The type of FragmentOne's stoe_v field.
 */
public class Stoe_v {
}
