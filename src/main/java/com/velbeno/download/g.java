package com.velbeno.download;

/**
 * The task that the callbacks of f are given.
 */
public class g {
}
