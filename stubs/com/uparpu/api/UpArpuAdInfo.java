/*
 * Stand-in for the UpArpu ad SDK's info on a shown ad; the placeholder ad has none.
 */
package com.uparpu.api;

public class UpArpuAdInfo {
}
