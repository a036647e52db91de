/*
 * Declares four callbacks: one taking an int code, and three that each take a g.
 */
package com.velbeno.download;

public interface f {
    void a(int code);
    void a(g task);
    void b(g task);
    void c(g task);
}
