package com.esafirm.imagepicker.features;

/**
 * Stand-in for the esafirm image picker's ReturnMode (not served here). ALL: the pick returns at
 * once, as the stand-in's picker always does.
 */
public enum ReturnMode {
    ALL
}
